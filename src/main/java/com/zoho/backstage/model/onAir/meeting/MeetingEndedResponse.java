package com.zoho.backstage.model.onAir.meeting;

/** The meeting-ended message: the room run and its status. */
public class MeetingEndedResponse {
    public OnAirRoomRun onAirRoomRun;

    public static class OnAirRoomRun {
        public String id;
        public String status;
    }
}
