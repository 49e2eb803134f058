package com.zoho.backstage.model.network;

/** A Gson model; the first commit reads none of its members. */
public class ActiveRunResponse {
}
