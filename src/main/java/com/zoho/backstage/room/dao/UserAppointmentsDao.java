/*
 * Saves the user's appointments, with a repeated id replacing the stored row. Looking one up by a
 * missing id returns null.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.model.onAir.meeting.UserAppointments;

@Dao
public interface UserAppointmentsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserAppointments appointment);

    @Query("SELECT * FROM user_appointments WHERE id = :id")
    UserAppointments getAppointment(String id);
}
