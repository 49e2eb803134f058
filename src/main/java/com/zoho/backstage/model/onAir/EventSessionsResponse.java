/*
 * Gson model of the sessions list; EventActivity stores each Session's id, name, type and track
 * and lists its name.
 */
package com.zoho.backstage.model.onAir;

import java.util.ArrayList;
import java.util.List;

/** The event's sessions. */
public class EventSessionsResponse {
    public List<Session> sessions = new ArrayList<>();

    public static class Session {
        public String id;
        public String name;
        public int sessionType;
        public String trackId;
    }
}
