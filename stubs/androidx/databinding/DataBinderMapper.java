package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Data binding's layout-to-binding mapper (AndroidX's androidx.databinding.DataBinderMapper, whose
 * runtime no registry here serves): each module's generated mapper extends it.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout resource for a root tag "layout/<name>_0"; 0 when this mapper has none. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
