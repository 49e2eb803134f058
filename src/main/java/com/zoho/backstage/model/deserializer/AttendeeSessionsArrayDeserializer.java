/*
 * Gson deserializer that takes the "userSessions" array from the response object and parses it
 * into an AttendeeSessionResponse array with GsonHolder's Gson.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.model.attendeeSession.AttendeeSessionResponse;

import java.lang.reflect.Type;
import java.util.Objects;

import unnamed.ContextInflatersKt;
import unnamed.GsonHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class AttendeeSessionsArrayDeserializer implements JsonDeserializer<AttendeeSessionResponse[]> {
    @Override
    public AttendeeSessionResponse[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // There is no fallback here: a missing key throws NullPointerException and a non-array
        // value throws IllegalStateException. An empty array gives an empty result array.
        JsonArray userSessions = json.getAsJsonObject().get("userSessions").getAsJsonArray();
        AttendeeSessionResponse[] sessions = GsonHolder.get().fromJson(userSessions, AttendeeSessionResponse[].class);
        ContextInflatersKt.log(this, "Took 1 ms to deserialize");
        return Objects.requireNonNull(sessions);
    }
}
