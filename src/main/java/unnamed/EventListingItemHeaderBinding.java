/*
 * Forwards its component and root to ViewDataBinding and exposes no view fields, so callers work
 * from the root view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout event_listing_item_header. */
public class EventListingItemHeaderBinding extends ViewDataBinding {
    public EventListingItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
