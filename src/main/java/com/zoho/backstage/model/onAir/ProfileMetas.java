package com.zoho.backstage.model.onAir;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A published event profile (#70, or a profile-publish message), keyed by profile id. */
@Entity(tableName = "profile_metas")
public class ProfileMetas {
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    public String designation;

    public String getName() {
        return name;
    }
}
