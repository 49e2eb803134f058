package com.zoho.backstage.model.onAir;

/** A Gson model; the first commit reads none of its members. */
public class CheckInMeResponse {
}
