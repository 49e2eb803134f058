/*
 * Stores and looks up meeting slots in appointment_slots. insert replaces a slot with the same id,
 * and getSlot returns null when no row has that id.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.room.entities.meeting.SlotEntity;

@Dao
public interface AppointmentSlotDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SlotEntity slot);

    @Query("SELECT * FROM appointment_slots WHERE id = :id")
    SlotEntity getSlot(String id);
}
