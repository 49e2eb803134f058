package com.zoho.backstage.model.attendeeSession;

/** A Gson model; the first commit reads none of its members. */
public class AttendeeSessionResponse {
}
