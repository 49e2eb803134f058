package unnamed;

import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.ArrayList;
import java.util.List;

/** The portal screen's event list. */
public class PortalEventsFragment extends EventListFragment {
    /** The events read from the database: the list (filled by EventsTask 16), or no results (DispatchRunnable 23). */
    public void showEvents(List<PortalEventMetaEntity> loaded) {
        events.clear();
        events.addAll(loaded);
        requireActivity().runOnUiThread(new DispatchRunnable(this, new ArrayList<>(events), 23));
    }
}
