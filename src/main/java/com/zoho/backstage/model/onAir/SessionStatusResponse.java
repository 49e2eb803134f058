package com.zoho.backstage.model.onAir;

import java.util.List;

/** The event's sessions with their statuses (the room's session cache). */
public class SessionStatusResponse {
    public List<Session> sessions;
}
