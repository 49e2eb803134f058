/*
 * Its constructor just passes component and root to ViewDataBinding; no views or variables are
 * declared.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_book_meeting. */
public class FragmentBookMeetingBinding extends ViewDataBinding {
    public FragmentBookMeetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
