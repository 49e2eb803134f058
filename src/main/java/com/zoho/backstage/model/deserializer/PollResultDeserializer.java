/*
 * Gson deserializer that parses the "onAirRoomPollResults" value of the response object as
 * OnAirRoomPollResults.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.model.onAir.OnAirRoomPollResults;

import java.lang.reflect.Type;

import unnamed.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class PollResultDeserializer implements JsonDeserializer<OnAirRoomPollResults> {

    @Override
    public OnAirRoomPollResults deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Returns null for a null input; a missing key also gives null, because Gson's fromJson
        // returns null for a null element.
        if(json != null) {
            JsonElement onAirRoomPollResults = json.getAsJsonObject().get("onAirRoomPollResults");
            return GsonHolder.get().fromJson(onAirRoomPollResults,OnAirRoomPollResults.class);
        }
        return null;
    }
}
