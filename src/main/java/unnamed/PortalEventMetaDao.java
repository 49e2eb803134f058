package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.List;

/** The portal's events in the event list. */
@Dao
public interface PortalEventMetaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalEventMetaEntity event);

    @Query("SELECT * FROM portal_event_metas ORDER BY name")
    List<PortalEventMetaEntity> getAll();

    @Query("SELECT * FROM portal_event_metas WHERE name LIKE '%' || :query || '%' ORDER BY name")
    List<PortalEventMetaEntity> search(String query);

    /** Those of the ids whose details are not stored yet. */
    @Query("SELECT eventId FROM portal_event_metas WHERE eventId IN (:eventIds) AND synced = 0")
    List<String> findStaleEventIds(List<String> eventIds);
}
