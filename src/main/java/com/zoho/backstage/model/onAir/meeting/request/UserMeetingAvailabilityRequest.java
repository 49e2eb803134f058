package com.zoho.backstage.model.onAir.meeting.request;

/** A Gson request body; the first commit sets none of its members. */
public class UserMeetingAvailabilityRequest {
}
