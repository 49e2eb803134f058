/*
 * Gson deserializer that builds an OnAirPollsResponse from the "onAirRoomPolls" array. Each poll
 * is marked answered or not by looking it up in "onAirRoomPollResults". The extra fields are
 * written into each poll object of the input in place before it is parsed as OnAirRoomPolls, and
 * the list keeps the order of the polls array.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.model.onAir.OnAirPollsResponse;
import com.zoho.backstage.model.onAir.OnAirRoomPolls;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.GsonHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import kotlin.jvm.internal.Intrinsics;
public final class PollsDeserializer implements JsonDeserializer<OnAirPollsResponse> {
    @Override
    public OnAirPollsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List onAirRoomPolls = new ArrayList();
        // A null input gives an empty list; otherwise both keys must be present and hold arrays.
        if (json != null) {
            JsonArray pollsArray = json.getAsJsonObject().get("onAirRoomPolls").getAsJsonArray();
            JsonArray pollResults = json.getAsJsonObject().get("onAirRoomPollResults").getAsJsonArray();

            if(pollsArray.size() > 0) {
                for (JsonElement poll : pollsArray) {
                    // first result belonging to this poll
                    JsonElement result = null;

                    for (JsonElement onAirRoomPollResult : (Iterable<? extends JsonElement>) pollResults) {
                        // The first result whose onAirRoomPoll equals the poll's id is used, and
                        // the scan starts over for every poll.
                        if (Intrinsics.areEqual(poll.getAsJsonObject().get("id"), onAirRoomPollResult.getAsJsonObject().get("onAirRoomPoll"))) {
                            result = onAirRoomPollResult;
                            break;
                        }
                    }

                    // For example, poll id 12 with a result {onAirRoomPoll: 12, formData: [...]}
                    // gets isPollAnswered true and formDatas set to that formData, or JsonNull if
                    // the result has none. Poll id 13 with no result gets isPollAnswered false and
                    // no formDatas.
                    if (result != null && !(result instanceof JsonNull)) {
                        poll.getAsJsonObject().add("isPollAnswered", new com.google.gson.JsonPrimitive(true));
                        poll.getAsJsonObject().add("formDatas", result.getAsJsonObject().get("formData"));
                    }else {
                        poll.getAsJsonObject().add("isPollAnswered", new com.google.gson.JsonPrimitive(false));
                    }

                    Object roomPoll = GsonHolder.get().fromJson(poll, OnAirRoomPolls.class);
                    Intrinsics.checkNotNullExpressionValue(roomPoll, "gson.fromJson(poll, OnAirRoomPolls::class.java)");
                    onAirRoomPolls.add((OnAirRoomPolls) roomPoll);

                }
            }
        }
        return new OnAirPollsResponse(onAirRoomPolls);
    }
}
