package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_book_meeting. */
public class FragmentBookMeetingBinding extends ViewDataBinding {
    public FragmentBookMeetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
