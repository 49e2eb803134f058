/*
 * Gson deserializer that builds a NetworkTablesResponse from two parallel arrays. Each entry of
 * "networkTables" gets the name from its matching entry in "networkTableTranslations" and is then
 * parsed as NetworkTables. Matching is a linear scan for each table, so the work grows with tables
 * times translations. The table JSON objects in the input are modified in place.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.NetworkTablesResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.GsonHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;
public final class NetworkTablesDeserializer implements JsonDeserializer<NetworkTablesResponse> {
    @Override
    public NetworkTablesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List tablesList = new ArrayList();
        // A null input yields a response with an empty list rather than null.
        if(json != null) {
            JsonArray networkTables = json.getAsJsonObject().get("networkTables").getAsJsonArray();
            JsonArray networkTableTranslations = json.getAsJsonObject().get("networkTableTranslations").getAsJsonArray();
            if (networkTables.size() > 0) {

                for (JsonElement table : networkTables) {
                    // first translation belonging to this table
                    JsonElement translation = null;
                    for (JsonElement t : (Iterable<? extends JsonElement>) networkTableTranslations) {
                        // Element equality compares JSON values. For example, a table with id "7"
                        // matches the first translation whose networkTable is "7" and takes its
                        // name, such as "Lounge". A table with no id matches a translation with no
                        // networkTable.
                        if (Intrinsics.areEqual(table.getAsJsonObject().get("id"), t.getAsJsonObject().get("networkTable"))) {
                            translation = t;
                            break;
                        }
                    }
                    // Every table needs a translation: without one, requireNonNull throws
                    // NullPointerException, and a translation without a name fails in getAsString
                    // as well.
                    table.getAsJsonObject().addProperty("name", Objects.requireNonNull(translation).getAsJsonObject().get("name").getAsString());
                    Object networkTable = GsonHolder.get().fromJson(table, NetworkTables.class);
                    Intrinsics.checkNotNullExpressionValue(networkTable, "gson.fromJson(networkTab…etworkTables::class.java)");
                    tablesList.add((NetworkTables) networkTable);
                }
            }
        }
        return new NetworkTablesResponse(tablesList);
    }
}
