package com.zoho.backstage.model.web.onAir;

/** A request from the event site to join a session. */
public class OnAirSessionJoin {
    public String sessionId;
}
