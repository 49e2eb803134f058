/*
 * Shows one plain TextView row per event name, drawing from a list it shares with its creator
 * rather than copying it. The visible count is kept separately and capped by the list's size, so
 * setItemCount can show fewer rows than are stored.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.List;

/** The portal's events by name, one row each; the first itemCount of its list are shown. */
public final class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference: EventListFragment passes searchResults, so changes to that list show at
     * the next notify.
     */
    private final List<PortalEventMetaEntity> items;
    private int itemCount;

    public EventsAdapter(List<PortalEventMetaEntity> items) {
        this.items = items;
    }

    public void addItems(List<PortalEventMetaEntity> events) {
        items.addAll(events);
        setItemCount(items.size());
    }

    public void setItems(List<PortalEventMetaEntity> events) {
        items.clear();
        addItems(events);
    }

    public void setItemCount(int count) {
        itemCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: itemCount 10 with 4 items shows 4 rows, and setItemCount(2) with 4 items shows
        // 2.
        return Math.min(itemCount, items.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).name);
    }
}
