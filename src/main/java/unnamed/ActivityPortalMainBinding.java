/*
 * Data binding for activity_portal_main that looks up the search text field and the voice button
 * once, at construction. Their ids carry a portal_ prefix that the field names drop, so searching
 * by field name will not find the ids in the layout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_portal_main. */
public class ActivityPortalMainBinding extends ViewDataBinding {
    public final EditText searchEt;
    public final Button voiceBtn;

    public ActivityPortalMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        searchEt = root.findViewById(R.id.portal_search_et);
        voiceBtn = root.findViewById(R.id.portal_voice_btn);
    }
}
