/*
 * Finds the progress bar by id and wraps the portal_event_list view in a nested EventListBinding
 * sharing this binding component.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_portal_event_list. */
public class FragmentPortalEventListBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final EventListBinding portalEventList;

    public FragmentPortalEventListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        progressBar = root.findViewById(R.id.progress_bar);
        // The nested binding is built on the subview found by id, not on this root.
        portalEventList = new EventListBinding(bindingComponent, root.findViewById(R.id.portal_event_list));
    }
}
