package com.zoho.backstage.model.web.timezones;

/** A Gson model; the first commit reads none of its members. */
public class TimezonesResponse {
}
