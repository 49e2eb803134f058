/*
 * Data binding for activity_event_base that resolves one view at construction: the movable
 * floating scan button, found by id scan_iv in the root view and exposed as a final field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import com.zoho.backstage.view.MovableFloatingActionButton;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_event_base. */
public class ActivityEventBaseBinding extends ViewDataBinding {
    public final MovableFloatingActionButton scanIv;

    public ActivityEventBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        scanIv = root.findViewById(R.id.scan_iv);
    }
}
