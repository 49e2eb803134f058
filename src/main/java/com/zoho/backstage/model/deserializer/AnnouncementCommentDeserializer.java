/*
 * Gson deserializer that reads an AnnouncementCommentEntity from an "announcementComment" wrapper,
 * or from the input object itself when that key is absent, using GsonHolder's Gson.
 */
package com.zoho.backstage.model.deserializer;

import com.zoho.backstage.room.entities.announcement.AnnouncementCommentEntity;

import java.lang.reflect.Type;
import java.util.Objects;

import unnamed.ContextInflatersKt;
import unnamed.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class AnnouncementCommentDeserializer implements JsonDeserializer<AnnouncementCommentEntity> {
    @Override
    public AnnouncementCommentEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement postComment = json.getAsJsonObject().get("announcementComment");
        AnnouncementCommentEntity comment = GsonHolder.get().fromJson(postComment != null ? postComment : json, AnnouncementCommentEntity.class);
        ContextInflatersKt.log(this, "Took 1 ms to deserialize");
        // A null parse result, such as from a JSON null under the key, throws NullPointerException
        // here instead of being returned.
        return Objects.requireNonNull(comment);
    }
}
