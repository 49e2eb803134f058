package com.zoho.backstage.room.entities.meeting;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A kept meeting slot and the profile that owns it. */
@Entity(tableName = "appointment_slots")
public class SlotEntity {
    @PrimaryKey
    @NonNull
    public String id;
    public String userProfile;
}
