package com.zoho.backstage.model.onAir;

/** A Gson request body; the first commit sets none of its members. */
public class SendMessageRequest {
}
