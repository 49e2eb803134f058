/*
 * Gson deserializer that reads only the first element of the "liveEvent" array in the response
 * object and parses it as a LiveEventResponse.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.model.eventDetails.networkResponse.LiveEventResponse;

import java.lang.reflect.Type;

import unnamed.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;
public final class LiveEventDeserializer implements JsonDeserializer<LiveEventResponse> {
    @Override
    public LiveEventResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The key must exist and hold a non-empty array: a missing key throws NullPointerException
        // and an empty array throws IndexOutOfBoundsException. Later elements are ignored.
        JsonElement jsonObject = json.getAsJsonObject().get("liveEvent").getAsJsonArray().get(0);
        Object liveEvent = GsonHolder.get().fromJson(jsonObject, LiveEventResponse.class);
        Intrinsics.checkNotNullExpressionValue(liveEvent, "gson.fromJson(liveEventJ…ventResponse::class.java)");
        return (LiveEventResponse) liveEvent;
    }
}
