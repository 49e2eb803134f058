package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chennai.umagine.R;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The portal's events from the database (fragment_portal_event_list), and their search. The loaded
 * batches go through eventAdapter, a search's results through searchAdapter.
 */
public class EventListFragment extends Fragment {
    public final ArrayList<PortalEventMetaEntity> events = new ArrayList<>();
    public final ArrayList<PortalEventMetaEntity> allEvents = new ArrayList<>();
    public final ArrayList<PortalEventMetaEntity> cachedEvents = new ArrayList<>();
    public final ArrayList<PortalEventMetaEntity> searchResults = new ArrayList<>();
    public final EventsAdapter eventAdapter = new EventsAdapter(new ArrayList<>());
    public final EventsAdapter searchAdapter = new EventsAdapter(searchResults);
    public final EventUpdates eventUpdates = new EventUpdates();
    public int resultCount;
    public int page;
    public int searchPage;
    public boolean isLoaded;
    private FragmentPortalEventListBinding baseBinding;

    public BackstageDatabase getDatabase() {
        return BackstageDatabase.getInstance();
    }

    public FragmentPortalEventListBinding getBaseBinding() {
        return baseBinding;
    }

    public Context getHostContext() {
        return requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_portal_event_list, container, false);
        baseBinding.portalEventList.recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        baseBinding.portalEventList.recyclerView.setAdapter(eventAdapter);
        ViewVisibility.hide(baseBinding.portalEventList.viewMore);
        // The events cached by earlier runs show at once (DispatchTask 25); stale ones are synced.
        new DispatchTask(this, null, 25).run();
        return baseBinding.getRoot();
    }

    /** The list, or the no-results animation and text when there is nothing to show. */
    public void showEmptyState(boolean empty) {
        EventListBinding list = baseBinding.portalEventList;
        list.noResultsAnimation.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        list.noResultsText.setText(empty ? getHostContext().getString(R.string.no_results_found) : "");
    }

    /** A search's results in the list. */
    public void showSearchResults(List<PortalEventMetaEntity> results) {
        baseBinding.portalEventList.recyclerView.setAdapter(searchAdapter);
        showEmptyState(results.isEmpty());
    }

    /** Searches the cached events by name; an empty query shows the loaded events again. */
    public void search(String query) {
        if (query.isEmpty()) {
            baseBinding.portalEventList.recyclerView.setAdapter(eventAdapter);
            showEmptyState(events.isEmpty());
            return;
        }
        new DispatchTask(this, query, 25).run();
    }
}
