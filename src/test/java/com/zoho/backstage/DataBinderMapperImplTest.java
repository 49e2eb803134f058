/*
 * Checks the generated data-binding mapper under Robolectric. Layouts inflated through
 * DataBindingUtil, or through a binding's static inflate, must come back with their binding: its
 * fields point at the layout's views, and its root maps back to the same binding. The mapper is
 * also called directly. Those tests show how it rejects a view with no tag or with another
 * layout's tag, returns null for layouts it doesn't know and for view arrays, and reaches layouts
 * of other modules through collectDependencies. Every view is built with the one shared inflater.
 */
package com.zoho.backstage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chennai.umagine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivitySessionJoinBinding;
import unnamed.DialogConfirmationBinding;
import unnamed.ItemQuestionBinding;
import unnamed.LeadsDisabledAlertBinding;
import unnamed.MeetingsFragmentBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * Wrapped in AppTheme so that theme attributes used by the app's layouts resolve during
     * inflation.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    /**
     * A separate instance for the tests that call the mapper directly instead of going through
     * DataBindingUtil.
     */
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void inflatingALayoutGivesItsBindingWhichItsRootKeeps() {
        LeadsDisabledAlertBinding binding = DataBindingUtil.inflate(inflater, R.layout.leads_disabled_alert, null, false);
        assertEquals(R.id.leads_disabled_alert_okay_btn, binding.leadsDisabledAlertOkayBtn.getId());
        assertSame(binding.root, binding.leadsDisabledAlertCloseIv.getParent());
        assertSame(binding, DataBindingUtil.getBinding(binding.root));
    }

    @Test
    public void meetingsBindingGetsItsSlotsAndBindsOnTheNextFrame() {
        MeetingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meetings, null, false);
        assertEquals(R.id.tab_layout, binding.tabLayout.getId());
        assertEquals(R.id.fragment_meetings_view_pager, binding.fragmentMeetingsViewPager.getId());
        // Binding is deferred. It stays pending until the main looper runs the queued work, which
        // idle() does on the next line.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void bindingAPlainlyInflatedRootFindsTheLayoutByItsTag() {
        // Inflated without data binding. bind() then finds the layout from the "layout/..." tag on
        // the root.
        View root = inflater.inflate(R.layout.item_question, null, false);
        ItemQuestionBinding binding = DataBindingUtil.bind(root);
        assertSame(root.findViewById(R.id.profile_view), binding.profileView);
    }

    @Test
    public void staticInflateBindsIncludedLayoutsToo() {
        ActivitySessionJoinBinding binding = ActivitySessionJoinBinding.inflate(inflater);
        assertNotNull(binding.activitySessionCardView.itemSessionCardUserSvr);
        assertNotNull(binding.activitySessionJoinMenu.getMenu().findItem(R.id.menu_questions));
        assertSame(binding, DataBindingUtil.getBinding(binding.root));
    }

    @Test
    public void knownLayoutWithoutTagFails() {
        View view = new View(inflater.getContext());
        // The layout id is one the mapper knows, but a bare View carries no tag, so the lookup
        // fails before any binding is built.
        RuntimeException e = assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.textview));
        assertEquals("view must have a tag", e.getMessage());
    }

    @Test
    public void knownLayoutWithAnotherLayoutsTagFails() {
        View view = inflater.inflate(R.layout.item_question, null, false);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_questions));
        // The tag names item_question while activity_questions was asked for. The message names
        // the requested layout and quotes the tag it received.
        assertEquals("The tag for activity_questions is invalid. Received: layout/item_question_0", e.getMessage());
    }

    @Test
    public void unknownLayoutGivesNoBinding() {
        // activity_splash has no binding class, so inflate returns null instead of throwing.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false));
    }

    @Test
    public void viewArraysAndOtherGroupsBindNothing() {
        View[] views = {inflater.inflate(R.layout.textview, null, false)};
        // The array overload returns null for this layout.
        assertNull(mapper.getDataBinder(null, views, R.layout.textview));
        // Lookup by tag with layout id 50 also returns null, even though the tag is a real one.
        assertNull(mapper.getDataBinderByTag(null, views[0], 50, "layout/fragment_meetings_0"));
    }

    @Test
    public void layoutsOfTheModulesItDependsOnBindThroughItsDependencies() {
        // The first dependency is the base-adapters mapper. DialogConfirmationBinding's layout
        // binds through the dependency chain, not through this mapper's own table.
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, mapper.collectDependencies().get(0).getClass());
        DialogConfirmationBinding binding = DialogConfirmationBinding.inflate(inflater);
        assertEquals(R.id.yes_tv, binding.yesTv.getId());
        assertSame(binding, DataBindingUtil.bind(binding.root));
    }
}
