package com.zoho.backstage.model.onAir.meeting;

/** A Gson model; the first commit reads none of its members. */
public class UserMeetingPreferencesResponse {
}
