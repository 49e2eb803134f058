/*
 * Finds the event list's views once by id and keeps them in final fields. EventListFragment
 * switches between the recycler and the no-results views through these fields and hides the
 * progress bar.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chennai.umagine.R;
import androidx.databinding.DataBindingComponent;

/** The binding of layout event_list. */
public class EventListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LottieAnimationView noResultsAnimation;
    public final TextView noResultsText;
    public final ProgressBar viewMore;

    public EventListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // A missing id leaves its field null, and nothing here checks for that.
        recyclerView = root.findViewById(R.id.recycler_view);
        noResultsAnimation = root.findViewById(R.id.no_results_animation);
        noResultsText = root.findViewById(R.id.no_results_text);
        viewMore = root.findViewById(R.id.view_more);
    }
}
