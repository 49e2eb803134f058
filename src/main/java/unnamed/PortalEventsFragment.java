package unnamed;

import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.ArrayList;
import java.util.List;

/** The portal screen's event list. */
public class PortalEventsFragment extends EventListFragment {
    public static final int classInitMarker = 0;

    /** The events read from the database: the list (filled by EventsTask 16), or no results. */
    public void showEvents(List<PortalEventMetaEntity> loaded) {
        events.clear();
        events.addAll(loaded);
        showEmptyState(events.isEmpty());
        if (!events.isEmpty()) {
            getBaseBinding().portalEventList.recyclerView.post(new EventsTask(this, new ArrayList<>(events), 16));
        }
        ViewVisibility.hide(getBaseBinding().progressBar);
    }
}
