package com.zoho.backstage.model.onAir;

import com.google.gson.JsonObject;

/** One poll of a room; PollsDeserializer sets isPollAnswered and the user's answer (formDatas). */
public class OnAirRoomPolls {
    public String id;
    public Boolean isPollAnswered;
    public Integer state;
    public JsonObject formDatas;
}
