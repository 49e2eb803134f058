/*
 * Gson deserializer that reads an AttendeeSessionResponse from the "userSession" wrapper when
 * present, or else from the input object itself, using GsonHolder's Gson.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.model.attendeeSession.AttendeeSessionResponse;

import java.lang.reflect.Type;
import java.util.Objects;

import unnamed.ContextInflatersKt;
import unnamed.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class AttendeeSessionDeserializer implements JsonDeserializer<AttendeeSessionResponse> {
    @Override
    public AttendeeSessionResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement userSession = json.getAsJsonObject().get("userSession");
        AttendeeSessionResponse session = GsonHolder.get().fromJson(userSession != null ? userSession : json, AttendeeSessionResponse.class);
        ContextInflatersKt.log(this, "Took 1 ms to deserialize");
        // A null parse result, such as from a JSON null under the key, throws NullPointerException
        // instead of being returned.
        return Objects.requireNonNull(session);
    }
}
