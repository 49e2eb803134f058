package com.zoho.backstage.model.onAir;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A one-to-one chat of the user (stored when a message carries one). */
@Entity(tableName = "direct_chats")
public class DirectChats {
    @PrimaryKey
    @NonNull
    public String id;
}
