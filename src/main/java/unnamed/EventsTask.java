/*
 * Replaces the contents of the fragment's event adapter with eventsList when run. Because setItems
 * notifies the RecyclerView, run must happen on the main thread.
 */
package unnamed;

import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.ArrayList;

/** Kind 16: the portal's events read from the database become the fragment's list. */
public final class EventsTask implements Runnable {
    public final PortalEventsFragment fragment;
    public final ArrayList<PortalEventMetaEntity> eventsList;
    public final int kind;

    public EventsTask(PortalEventsFragment fragment, ArrayList<PortalEventMetaEntity> eventsList, int kind) {
        this.fragment = fragment;
        this.eventsList = eventsList;
        this.kind = kind;
    }

    @Override
    public void run() {
        // setItems clears the adapter's list first, so an empty eventsList blanks the list.
        fragment.eventAdapter.setItems(eventsList);
    }
}
