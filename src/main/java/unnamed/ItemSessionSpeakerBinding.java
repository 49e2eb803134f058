package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout item_session_speaker. */
public class ItemSessionSpeakerBinding extends ViewDataBinding {
    public ItemSessionSpeakerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
