/*
 * Gson deserializer for AnnouncementEntity that unwraps an "announcement" key when present and
 * otherwise parses the whole object with GsonHolder's Gson. The result is not null-checked, so a
 * JSON null under the key returns null.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.room.entities.announcement.AnnouncementEntity;

import java.lang.reflect.Type;

import unnamed.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class AnnouncementDeserializer implements JsonDeserializer<AnnouncementEntity> {
    @Override
    public AnnouncementEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement announcement = json.getAsJsonObject().get("announcement");
        return GsonHolder.get().fromJson(announcement != null ? announcement : json, AnnouncementEntity.class);
    }
}
