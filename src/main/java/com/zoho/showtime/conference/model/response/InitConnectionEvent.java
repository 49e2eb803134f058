package com.zoho.showtime.conference.model.response;

/** The media server's connection settings: ICE servers and the ICE transport policy per plugin. */
public class InitConnectionEvent {
    public IceServerCredential turnServer;
    public IceServerCredential fallbackTurnServer;
    public IceServerCredential stunServer;
    public IceServerCredential tlsTurnServer;
    public String iceTransportsType;
    public String audioBridgeIceTransportsType;
}
