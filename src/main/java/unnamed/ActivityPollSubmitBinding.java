/*
 * Data binding for activity_poll_submit that finds the submit button by id submit_button in the
 * root view once, at construction, and exposes it as a final field.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_poll_submit. */
public class ActivityPollSubmitBinding extends ViewDataBinding {
    public final Button submitButton;

    public ActivityPollSubmitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        submitButton = root.findViewById(R.id.submit_button);
    }
}
