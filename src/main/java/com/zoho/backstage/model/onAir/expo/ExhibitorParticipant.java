/*
 * Room table row linking an exhibitor and a profile with a status string; setStatus changes that
 * status on the row object in place.
 */
package com.zoho.backstage.model.onAir.expo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A profile taking part in an exhibitor's booth. */
@Entity(tableName = "exhibitor_participants")
public class ExhibitorParticipant {
    @PrimaryKey
    @NonNull
    public String id;
    public String exhibitor;
    public String profile;
    public String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
