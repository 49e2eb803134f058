/*
 * Data binding for activity_pdf_viewer; it passes the component and root view to ViewDataBinding
 * and exposes no child views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_pdf_viewer. */
public class ActivityPdfViewerBinding extends ViewDataBinding {
    public ActivityPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
