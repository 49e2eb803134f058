package com.zoho.backstage.model.onAir.meeting;

import java.util.List;

/** The user's one-to-one meetings. */
public class MeetingsResponse {
    public List<UserAppointments> userMeetings;
}
