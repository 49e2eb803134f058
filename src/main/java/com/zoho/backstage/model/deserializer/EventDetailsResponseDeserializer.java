package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse;

import java.lang.reflect.Type;

import unnamed.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import unnamed.JsonUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
/**
 * This class is used to construct a [EventDetailsResponse] object from a json response
 */
public final class EventDetailsResponseDeserializer implements JsonDeserializer<EventDetailsResponse> {
    @Override
    public EventDetailsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement firstItem;
        // Example: {"events":[e1,e2],"portals":[p1],...} becomes {"event":e1,"portal":p1,...}.
        // Only the first element of each array is kept.
        JsonObject jsonObject = json.getAsJsonObject();

        //for each of the array responses received, add its first element to jsonObj under a singular key to deserialize

        //--adding eventResponse Values to jsonObject
        JsonElement eventElem = CollectionsKt.first(jsonObject.remove("events").getAsJsonArray());
        JsonUtils.addPair(jsonObject, new Pair<>("event", eventElem));

        //--adding PortalResponse Values to jsonObject
        JsonElement portalElem = CollectionsKt.first(jsonObject.remove("portals").getAsJsonArray());
        JsonUtils.addPair(jsonObject, new Pair<>("portal", portalElem));

        //--adding EventMeta Values to jsonObject
        JsonElement eventMetaElem = CollectionsKt.first(jsonObject.remove("eventMetas").getAsJsonArray());
        JsonUtils.addPair(jsonObject, new Pair<>("eventMeta", eventMetaElem));

        //--adding LiveEvent Values to jsonObject
        JsonElement liveEventElem = CollectionsKt.first(jsonObject.remove("liveEvents").getAsJsonArray());
        JsonUtils.addPair(jsonObject, new Pair<>("liveEvent", liveEventElem));

        //--adding EventSocialHandle Values to jsonObject if present.
        JsonElement eventSocialHandlesElem = jsonObject.remove("eventSocialHandles");

        if (eventSocialHandlesElem != null) {
            firstItem = CollectionsKt.firstOrNull(eventSocialHandlesElem.getAsJsonArray());
            if (firstItem != null) {
                JsonUtils.addPair(jsonObject, new Pair<>("eventSocialHandle", firstItem));
            }
        }


        //--adding SponsorshipSettings Values to jsonObject if present.
        JsonElement sponsorshipSettingsElem = jsonObject.remove("sponsorshipSettings");

        if (sponsorshipSettingsElem != null) {
            firstItem = CollectionsKt.firstOrNull(sponsorshipSettingsElem.getAsJsonArray());
            if (firstItem != null) {
                JsonUtils.addPair(jsonObject, new Pair<>("sponsorshipSetting", firstItem));
            }
        }


        //--adding Webinar Values to jsonObject if present.
        JsonElement webinarsElem = jsonObject.remove("webinars");

        if (webinarsElem != null) {
            firstItem = CollectionsKt.firstOrNull(webinarsElem.getAsJsonArray());
            if (firstItem != null) {
                JsonUtils.addPair(jsonObject, new Pair<>("webinar", firstItem));
            }

        }


        // jsonObject has been modified in place by the steps above, so the caller's element no
        // longer holds the plural keys.
        Object response = GsonHolder.get().fromJson(jsonObject, EventDetailsResponse.class);
        Intrinsics.checkNotNullExpressionValue(response, "gson.fromJson(jsonObject…ailsResponse::class.java)");
        return (EventDetailsResponse) response;
    }
}
