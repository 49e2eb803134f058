/*
 * Finds the alert's title, description, okay button and close icon by id under the root when
 * constructed, and also keeps the root itself in a public field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import com.zoho.backstage.view.ZTextView;
import androidx.databinding.DataBindingComponent;

/** The binding of layout leads_disabled_alert. */
public class LeadsDisabledAlertBinding extends ViewDataBinding {
    public final View root;
    public final TextView leadsDisabledAlertTitleTv;
    public final TextView leadsDisabledAlertDescTv;
    public final ZTextView leadsDisabledAlertOkayBtn;
    public final ImageView leadsDisabledAlertCloseIv;

    public LeadsDisabledAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Stored as a field so callers can read the root directly as well as through getRoot().
        this.root = root;
        leadsDisabledAlertTitleTv = root.findViewById(R.id.leads_disabled_alert_title_tv);
        leadsDisabledAlertDescTv = root.findViewById(R.id.leads_disabled_alert_desc_tv);
        // The okay button is typed as ZTextView, so a view of another type at this id fails with
        // ClassCastException here.
        leadsDisabledAlertOkayBtn = root.findViewById(R.id.leads_disabled_alert_okay_btn);
        leadsDisabledAlertCloseIv = root.findViewById(R.id.leads_disabled_alert_close_iv);
    }
}
