/*
 * Deserialized registration list; each entry pairs its own id with the session it names.
 */
package com.zoho.backstage.model.onAir;

import java.util.List;

/** The user's session registrations. */
public class SessionRegistrationsResponse {
    public List<Registration> sessionRegistrations;

    public static class Registration {
        public String id;
        public String session;
    }
}
