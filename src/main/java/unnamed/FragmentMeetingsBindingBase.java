/*
 * Abstract base binding that keeps the meetings screen's close icon, view pager and tab layout in
 * public final fields. It does not look the views up itself: a subclass supplies them through the
 * protected constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zoho.backstage.view.CustomTablayout;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_meetings: the views its screen uses (MeetingsFragmentBinding binds them). */
public abstract class FragmentMeetingsBindingBase extends ViewDataBinding {
    public final ImageView fragmentMeetingsCloseIv;
    public final ViewPager fragmentMeetingsViewPager;
    public final CustomTablayout tabLayout;

    /**
     * The views are stored exactly as passed, so a null argument leaves that field null for good.
     */
    protected FragmentMeetingsBindingBase(DataBindingComponent bindingComponent, View root, ImageView fragmentMeetingsCloseIv,
            ViewPager fragmentMeetingsViewPager, CustomTablayout tabLayout) {
        super(bindingComponent, root);
        this.fragmentMeetingsCloseIv = fragmentMeetingsCloseIv;
        this.fragmentMeetingsViewPager = fragmentMeetingsViewPager;
        this.tabLayout = tabLayout;
    }
}
