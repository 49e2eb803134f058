package com.zoho.backstage.model.onAir;

import com.google.gson.JsonObject;

/** The user's answer to one poll (#110, #111). */
public class OnAirRoomPollResults {
    public String onAirRoomPoll;
    public JsonObject formData;
}
