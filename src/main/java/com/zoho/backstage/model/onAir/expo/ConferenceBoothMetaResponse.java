package com.zoho.backstage.model.onAir.expo;

/** A Gson model; the first commit reads none of its members. */
public class ConferenceBoothMetaResponse {
}
