package unnamed;

import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.Collections;
import java.util.List;

/** The latest batch of the portal's events that the event list loaded. */
public final class EventUpdates {
    public List<PortalEventMetaEntity> latest = Collections.emptyList();

    public void emit(List<PortalEventMetaEntity> events) {
        latest = events;
    }
}
