/*
 * A row of the exhibitors table, keyed by a non-null id, with the exhibitor's name as its only
 * other column.
 */
package com.zoho.backstage.room.entities.exhibitor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An exhibitor (booth) of an event. */
@Entity(tableName = "exhibitors")
public class ExhibitorEntity {
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
}
