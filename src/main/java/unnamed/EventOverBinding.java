package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout event_over. */
public class EventOverBinding extends ViewDataBinding {
    public EventOverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
