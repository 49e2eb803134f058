package com.zoho.backstage.model.web.onAir;

/** A member's access and media states, as the room's messages send them. */
public class MicAndCameraAccessStatus {
    public Msg msg;

    public static class Msg {
        public String ruId;
        public int audioState;
        public int videoState;
        public int allowedAccess;
    }
}
