package com.zoho.backstage.model.onAir.meeting;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A booked one-to-one meeting: the slot it takes and the profile that booked it. */
@Entity(tableName = "user_appointments")
public class UserAppointments {
    @PrimaryKey
    @NonNull
    public String id;
    public String appointmentSlot;
    public String userProfile;
}
