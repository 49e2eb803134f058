package com.zoho.backstage.model.onAir;

/** A room run's recording state, as the room's messages send it. */
public class OnAirRoomRecording {
    public String roomRun;
    public int state;
}
