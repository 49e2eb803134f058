/*
 * Gson deserializer that turns a top-level JSON array of country objects into a
 * CountryMetaResponse. Each element is parsed as Countries with GsonHolder's Gson, in array order.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.model.onAir.Countries;
import com.zoho.backstage.model.onAir.CountryMetaResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;
public final class CountryMetaDeserializer implements JsonDeserializer<CountryMetaResponse> {
    @Override
    public CountryMetaResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The input must itself be an array, not an object; otherwise getAsJsonArray throws
        // IllegalStateException. An empty array gives a response with an empty list.
        Iterable countriesArray = json.getAsJsonArray();
        List countriesList = new ArrayList<Countries>();
        Collection addResults = new ArrayList();

        for (Object t : countriesArray) {
            JsonElement country = (JsonElement) t;
            Object element = GsonHolder.get().fromJson(country, Countries.class);
            // A JSON null element parses to null and fails this check instead of adding null to
            // the list.
            Intrinsics.checkNotNullExpressionValue(element, "gson.fromJson(countryJson, Countries::class.java)");
            addResults.add(countriesList.add((Countries) element));
        }
        return new CountryMetaResponse(countriesList);
    }
}
