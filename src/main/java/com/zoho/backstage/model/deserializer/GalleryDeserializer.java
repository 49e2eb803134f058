/*
 * Gson deserializer for GalleryEntity that unwraps "albumResource" when present and otherwise
 * parses the whole object. The result is not null-checked, so a JSON null under the key returns
 * null.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.room.entities.gallery.GalleryEntity;

import java.lang.reflect.Type;

import unnamed.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class GalleryDeserializer implements JsonDeserializer<GalleryEntity> {
    @Override
    public GalleryEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement albumResource = json.getAsJsonObject().get("albumResource");
        return GsonHolder.get().fromJson(albumResource != null ? albumResource : json, GalleryEntity.class);
    }
}
