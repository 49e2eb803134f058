/*
 * View binding for a meetings fragment layout that tracks pending work in one dirty-flag long
 * guarded by synchronized(this). A static table maps seven view ids to slots 1 to 7 of an
 * eight-slot array. The constructor passes the image, pager and tab layout slots to the base
 * class. invalidateAll sets the flags to 2 and requests a rebind, and onFieldChange sets bit 1
 * when field 0 of local field 0 changes. executeBindings only clears the flags and binds no
 * values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chennai.umagine.R;
import com.zoho.backstage.view.AppBarLayout;
import com.zoho.backstage.view.CustomTablayout;
import com.zoho.backstage.view.ZTextView;
import androidx.databinding.DataBindingComponent;

public final class MeetingsFragmentBinding extends FragmentMeetingsBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.fragment_meetings_tb, 2);
        sViewsWithIds.put(R.id.fragment_meetings_name_tv, 3);
        sViewsWithIds.put(R.id.fragment_meetings_close_iv, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.fragment_meetings_div_2, 6);
        sViewsWithIds.put(R.id.fragment_meetings_view_pager, 7);
    }

    public MeetingsFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots hold the root at index 0 plus the seven ids from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private MeetingsFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[4], (ViewPager) bindings[7], (CustomTablayout) bindings[5]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ImageView imageView = (ImageView) bindings[4];
        View view2 = (View) bindings[6];
        ZTextView zTextView = (ZTextView) bindings[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last so that the first binding pass is requested once the fields are set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, cast to MeetingsViewModel, with fieldId 0 marks the binding dirty;
        // returning true reports the change as handled.
        if (localFieldId != 0) {
            return false;
        }
        MeetingsViewModel meetingsViewModel = (MeetingsViewModel) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings false until the next
        // invalidateAll or field change.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        MeetingsViewModel meetingsViewModel = (MeetingsViewModel) object;
        return true;
    }
}
