/*
 * Stores exhibitors by id and replaces a row when the id repeats. getExhibitor returns null for an
 * unknown id, and getExhibitors returns every row, or an empty list when the table is empty.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import com.zoho.backstage.room.entities.exhibitor.ExhibitorEntity;

@Dao
public interface ExhibitorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ExhibitorEntity exhibitor);

    @Query("SELECT * FROM exhibitors WHERE id = :id")
    ExhibitorEntity getExhibitor(String id);

    @Query("SELECT * FROM exhibitors")
    List<ExhibitorEntity> getExhibitors();
}
