/*
 * Data binding for activity_session_join. The constructor resolves the session-join screen's views
 * by id in the root view and wraps the included session card in its own binding. Two pairs of
 * fields are aliases of a single object each. setHandler wires only the mic icon's clicks to a
 * SessionJoinHandler, and inflate builds the binding from the layout resource through
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chennai.umagine.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.backstage.view.ZTextView;
import com.zoho.showtime.conference.view.ZcSurfaceViewRenderer;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_session_join. */
public class ActivitySessionJoinBinding extends ViewDataBinding {
    /**
     * The root view is kept in a public field besides the one ViewDataBinding holds, so callers
     * can set it as content directly.
     */
    public final View root;
    public final DrawerLayout activitySessionJoinDrawerLayout;
    public final View activitySessionJoinLayout;
    public final Toolbar activitySessionJoinToolbar;
    public final TextView activitySessionJoinNameTv;
    public final Chronometer activitySessionJoinChronometer;
    public final TextView activitySessionJoinRecordingTv;
    public final ImageView activitySessionJoinExitIv;
    public final FrameLayout activitySessionJoinVideoContainer;
    public final ItemSessionCardBinding activitySessionJoinIncludeView;
    public final ItemSessionCardBinding activitySessionCardView;
    public final ConstraintLayout activitySessionJoinScreenShareCl;
    public final ZcSurfaceViewRenderer activitySessionJoinScreenShareView;
    public final ZTextView activitySessionJoinScreenShareRoleTv;
    public final View activitySessionJoinScreenSharePresenterDiv;
    public final ZTextView activitySessionJoinScreenSharePresenterTv;
    public final ConstraintLayout activitySessionJoinBroadcastStatusCl;
    public final Button activitySessionJoinViewModuleBtn;
    public final ImageView activitySessionJoinEnterSessionIv;
    public final ImageView activitySessionJoinJoinSessionIv;
    public final ImageView activitySessionJoinLikeIv;
    public final ImageView activitySessionJoinMicIv;
    public final ProgressBar activitySessionJoinAudioPb;
    public final FloatingActionButton activitySessionJoinVideoFab;
    public final FloatingActionButton activitySessionJoinReactionsFab;
    public final BottomNavigationView activitySessionJoinBottomNavigation;
    public final BottomNavigationView activitySessionJoinMenu;
    public final FrameLayout activitySessionJoinFrameLayout;
    public final TextView activitySessionJoinDrawerExhibitorTv;
    public final TextView activitySessionJoinDrawerSessionsTv;
    public final TextView activitySessionJoinDrawerNetworkTv;
    public final TextView activitySessionJoinDrawerMyMeetingsTv;
    public final TextView activitySessionJoinDrawerExitVirtualSpaceTv;
    public final RecyclerView activitySessionJoinParticipantsRv;

    public ActivitySessionJoinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.root = root;
        // Android's findViewById returns null for an id the layout lacks, so such a field ends up
        // null here instead of failing at construction.
        activitySessionJoinDrawerLayout = root.findViewById(R.id.activity_session_join_drawer_layout);
        activitySessionJoinLayout = root.findViewById(R.id.activity_session_join_layout);
        activitySessionJoinToolbar = root.findViewById(R.id.activity_session_join_toolbar);
        activitySessionJoinNameTv = root.findViewById(R.id.activity_session_join_name_tv);
        activitySessionJoinChronometer = root.findViewById(R.id.activity_session_join_chronometer);
        activitySessionJoinRecordingTv = root.findViewById(R.id.activity_session_join_recording_tv);
        activitySessionJoinExitIv = root.findViewById(R.id.activity_session_join_exit_iv);
        activitySessionJoinVideoContainer = root.findViewById(R.id.activity_session_join_video_container);
        // The included session card gets its own ItemSessionCardBinding over the view with id
        // activity_session_join_include_view, sharing this binding's component.
        activitySessionJoinIncludeView = new ItemSessionCardBinding(bindingComponent, root.findViewById(R.id.activity_session_join_include_view));
        // activitySessionCardView is the same binding object as activitySessionJoinIncludeView,
        // not a second card, so changes through either field affect the one included view.
        activitySessionCardView = activitySessionJoinIncludeView;
        activitySessionJoinScreenShareCl = root.findViewById(R.id.activity_session_join_screen_share_cl);
        // The screen-share view is a ZcSurfaceViewRenderer, so its frames, zoom gesture and
        // resolution events follow that class's rules.
        activitySessionJoinScreenShareView = root.findViewById(R.id.activity_session_join_screen_share_view);
        activitySessionJoinScreenShareRoleTv = root.findViewById(R.id.activity_session_join_screen_share_role_tv);
        activitySessionJoinScreenSharePresenterDiv = root.findViewById(R.id.activity_session_join_screen_share_presenter_div);
        activitySessionJoinScreenSharePresenterTv = root.findViewById(R.id.activity_session_join_screen_share_presenter_tv);
        activitySessionJoinBroadcastStatusCl = root.findViewById(R.id.activity_session_join_broadcast_status_cl);
        activitySessionJoinViewModuleBtn = root.findViewById(R.id.activity_session_join_view_module_btn);
        activitySessionJoinEnterSessionIv = root.findViewById(R.id.activity_session_join_enter_session_iv);
        activitySessionJoinJoinSessionIv = root.findViewById(R.id.activity_session_join_join_session_iv);
        activitySessionJoinLikeIv = root.findViewById(R.id.activity_session_join_like_iv);
        activitySessionJoinMicIv = root.findViewById(R.id.activity_session_join_mic_iv);
        activitySessionJoinAudioPb = root.findViewById(R.id.activity_session_join_audio_pb);
        activitySessionJoinVideoFab = root.findViewById(R.id.activity_session_join_video_fab);
        activitySessionJoinReactionsFab = root.findViewById(R.id.activity_session_join_reactions_fab);
        activitySessionJoinBottomNavigation = root.findViewById(R.id.activity_session_join_bottom_navigation);
        // activitySessionJoinMenu refers to the same BottomNavigationView as
        // activitySessionJoinBottomNavigation; no separate menu view is looked up.
        activitySessionJoinMenu = activitySessionJoinBottomNavigation;
        activitySessionJoinFrameLayout = root.findViewById(R.id.activity_session_join_frame_layout);
        activitySessionJoinDrawerExhibitorTv = root.findViewById(R.id.activity_session_join_drawer_exhibitor_tv);
        activitySessionJoinDrawerSessionsTv = root.findViewById(R.id.activity_session_join_drawer_sessions_tv);
        activitySessionJoinDrawerNetworkTv = root.findViewById(R.id.activity_session_join_drawer_network_tv);
        activitySessionJoinDrawerMyMeetingsTv = root.findViewById(R.id.activity_session_join_drawer_my_meetings_tv);
        activitySessionJoinDrawerExitVirtualSpaceTv = root.findViewById(R.id.activity_session_join_drawer_exit_virtual_space_tv);
        activitySessionJoinParticipantsRv = root.findViewById(R.id.activity_session_join_participants_rv);
    }

    /** The layout's handler: the mic button goes to it. */
    public void setHandler(SessionJoinHandler handler) {
        // Only the mic icon is wired. Each call replaces its click listener with one that passes
        // the clicked View to handler.onMicClick; the other buttons get no listener here.
        activitySessionJoinMicIv.setOnClickListener(handler::onMicClick);
    }

    public static ActivitySessionJoinBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // binding's root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_session_join, null, false, null);
    }
}
