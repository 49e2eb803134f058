/*
 * Finds the participant screen's tab layout and participant list by id under the given root once,
 * at construction.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chennai.umagine.R;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_participant. */
public class FragmentParticipantBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final RecyclerView fragmentParticipantListRv;

    public FragmentParticipantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the root has no view with that id, so either field can be
        // null.
        tabLayout = root.findViewById(R.id.tab_layout);
        fragmentParticipantListRv = root.findViewById(R.id.fragment_participant_list_rv);
    }
}
