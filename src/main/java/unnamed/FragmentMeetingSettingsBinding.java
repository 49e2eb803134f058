package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_meeting_settings. */
public class FragmentMeetingSettingsBinding extends ViewDataBinding {
    public FragmentMeetingSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
