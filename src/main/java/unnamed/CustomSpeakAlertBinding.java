/*
 * Wraps an inflated custom_speak_alert root in a data binding with no view fields; the constructor
 * only passes both arguments up.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout custom_speak_alert. */
public class CustomSpeakAlertBinding extends ViewDataBinding {
    public CustomSpeakAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
