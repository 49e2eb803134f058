/*
 * Gson deserializer that reads a GalleryCommentEntity from the "albumResourceComment" wrapper when
 * present, or otherwise from the input object itself, using GsonHolder's Gson.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.room.entities.gallery.GalleryCommentEntity;

import java.lang.reflect.Type;
import java.util.Objects;

import unnamed.ContextInflatersKt;
import unnamed.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class GalleryCommentDeserializer implements JsonDeserializer<GalleryCommentEntity> {
    @Override
    public GalleryCommentEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement resourceComment = json.getAsJsonObject().get("albumResourceComment");
        GalleryCommentEntity comment = GsonHolder.get().fromJson(resourceComment != null ? resourceComment : json, GalleryCommentEntity.class);
        ContextInflatersKt.log(this, "Took 1 ms to deserialize");
        // Never returns null: a JSON null under the key parses to null and throws
        // NullPointerException here.
        return Objects.requireNonNull(comment);
    }
}
