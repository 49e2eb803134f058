/*
 * Screen that lists the questions of the joined session and lets the user react to them.
 * initialize reads the join session details from the database, builds the adapter over this
 * activity's own lists, and wires the tabs, send button and input. It then calls loadQuestions,
 * which copies questions, replies and reactions from PollRepository only when the session's room
 * matches the active room. Reaction taps come back through onQuestionReaction, which either
 * deletes a given reaction or posts a new one through the exhibitor or session API. List,
 * empty-state and message work is posted to the UI thread.
 */
package com.zoho.backstage.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import com.google.android.material.tabs.TabLayout;
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings;
import com.zoho.backstage.model.onAir.OnAirRoomQnReactions;
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies;
import com.zoho.backstage.model.onAir.OnAirRoomQuestions;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityQuestionsBinding;
import unnamed.ApiClient;
import unnamed.ApiRequest;
import unnamed.BackstageApi;
import unnamed.BaseActivity;
import unnamed.ClickAction;
import unnamed.ContextInflatersKt;
import unnamed.DrawableUtils;
import unnamed.EmptyStateModel;
import unnamed.FunctionConsumer;
import unnamed.JoinUtilsKt;
import unnamed.JsonBuilderKt;
import unnamed.MessageTask;
import unnamed.PollRepository;
import unnamed.PollStatus;
import unnamed.QuestionsAdapter;
import unnamed.QuestionsTask;
import unnamed.ResourceProvider;
import unnamed.UiTask;
import unnamed.ViewClickAction;
import unnamed.ViewUtilsKt;
import unnamed.WmsMessageListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import kotlin.Pair;
import kotlin.text.StringsKt;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.kotlin.DisposableKt;

public final class QuestionsActivity extends BaseActivity implements WmsMessageListener, TabLayout.OnTabSelectedListener, QuestionsAdapter.ReactionListener {
    /**
     * Inflates the binding on first access; getBaseBinding and the root view both go through it,
     * so the layout is built once.
     */
    public final Lazy baseBindingDelegate;
    /**
     * Reading the root view forces the binding to be inflated first, so getContentView works
     * before anything else has run.
     */
    public final Lazy rootViewDelegate;
    /**
     * questions, replies and reactions are cleared and refilled in place by loadQuestions from
     * PollRepository.
     */
    public final ArrayList<OnAirRoomQuestions> questions;
    /**
     * Final lists handed to the adapter by reference; the adapter only sees changes made to these
     * same instances.
     */
    public final ArrayList<OnAirRoomQuestions> displayedQuestions;
    public final ArrayList<OnAirRoomQnReplies> displayedReplies;
    public final ArrayList<OnAirRoomQnReplies> replies;
    /**
     * Also shared with the adapter; loadQuestions clears and refills it, and onQuestionReaction
     * removes entries from it.
     */
    public final ArrayList<OnAirRoomQnReactions> reactions;
    public final ArrayList<OnAirRoomQuestions> openQuestions;
    public final ArrayList<OnAirRoomQuestions> answeredQuestions;
    /**
     * Read once when the activity is constructed and sent with every reaction request, so this
     * instance keeps the code it started with.
     */
    public final String languageCode;
    public static final int DEFAULT_FLAG = 0;
    public QuestionsAdapter questionsAdapter;
    /**
     * Label of the chosen tab; it starts as the first label and is updated by onTabSelected.
     */
    public String selectedTab;
    /**
     * Tab labels in display order; onTabSelected uses a tab's position as an index into this list.
     */
    public List<String> tabList;
    /**
     * Set in initialize; getJoinSessionDetails throws if it is read before then.
     */
    public JoinSessionDetailsResponse joinSessionDetails;

    public QuestionsActivity() {
        // Inflates the layout with no parent and sets the empty state to show the question icon.
        final class BindingFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                LayoutInflater inflater = ContextInflatersKt.layoutInflater(QuestionsActivity.this);
                // Not attached to any parent here; the root view is passed to setupRootView in
                // initialize.
                ActivityQuestionsBinding binding = (ActivityQuestionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_questions, null, false, null);
                binding.emptyStateLayout.setModel(new EmptyStateModel(DrawableUtils.getDrawable(QuestionsActivity.this, R.drawable.ic_question), null, 126));
                return binding;
            }

            BindingFactory() {
                super(0);
            }
        }
        this.baseBindingDelegate = LazyKt.lazy(new BindingFactory());
        final class RootViewFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                View root = getBaseBinding().s;
                Intrinsics.checkNotNullExpressionValue(root, "baseBinding.root");
                return root;
            }

            RootViewFactory() {
                super(0);
            }
        }
        this.rootViewDelegate = LazyKt.lazy(new RootViewFactory());
        this.questions = new ArrayList<>();
        this.displayedQuestions = new ArrayList<>();
        this.displayedReplies = new ArrayList<>();
        this.replies = new ArrayList<>();
        this.reactions = new ArrayList<>();
        this.openQuestions = new ArrayList<>();
        this.answeredQuestions = new ArrayList<>();
        this.languageCode = ResourceProvider.INSTANCE.getLanguageCode();
    }

    @Override
    public final View getContentView() {
        return (View) this.rootViewDelegate.getValue();
    }

    /**
     * Join session details are stored before loadQuestions, which reads their rDet to match the
     * active room.
     */
    @Override
    public final void initialize(Bundle bundle) {
        JoinSessionDetailsResponse joinSessionDetails = BackstageDatabase.Companion.getInstance().joinSessionDao().getJoinSessionDetails();
        // A null result from the DAO fails here at once rather than at a later read.
        Intrinsics.checkNotNullParameter(joinSessionDetails, "<set-?>");
        this.joinSessionDetails = joinSessionDetails;
        ContextInflatersKt.setupRootView(this, getContentView());
        // The activity is passed both as the context and as the ReactionListener, so reaction taps
        // arrive in onQuestionReaction.
        this.questionsAdapter = new QuestionsAdapter(this, this.displayedQuestions, this.displayedReplies, this.reactions, this);
        getBaseBinding().questionsRecyclerView.setAdapter(this.questionsAdapter);
        // Stores this activity as JoinUtilsKt's current listener; as a WmsMessageListener, its
        // sessionBasedWmsMessage receives session messages.
        JoinUtilsKt.currentListener = this;
        getBaseBinding().closeButton.setOnClickListener(new ClickAction(this, 5));
        // Tab labels in order: open, then answered.
        List<String> tabs = JoinUtilsKt.listOf(getString(R.string.open), getString(R.string.answered));
        Intrinsics.checkNotNullParameter(tabs, "<set-?>");
        this.tabList = tabs;
        // selectedTab starts as the open label at index 0.
        String str = getTabList().get(0);
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.selectedTab = str;
        // The labels go to the tab layout in the same order, so a tab's position matches its index
        // in tabList.
        getBaseBinding().tabLayout.setTabText(getTabList());
        getBaseBinding().tabLayout.addOnTabSelectedListener(this);
        getBaseBinding().sendButton.setOnClickListener(new ViewClickAction(this, 5));
        // Dims the send button to 0.5 alpha while the input is null, empty or blank, and restores
        // 1.0 otherwise; for example "   " dims it, while " a" does not.
        getBaseBinding().questionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                boolean isBlank;
                if (editable == null || StringsKt.isBlank(editable)) {
                    isBlank = true;
                } else {
                    isBlank = false;
                }
                if (isBlank || (editable != null && editable.length() == 0)) {
                    QuestionsActivity.this.getBaseBinding().sendButton.setAlpha(0.5f);
                } else {
                    QuestionsActivity.this.getBaseBinding().sendButton.setAlpha(1.0f);
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            }
        });
        // Fills the lists and shows either the questions or the empty state.
        loadQuestions();
        // The anonymous option stays visible only outside the EXHIBITORS module and when anonymous
        // questions are allowed; in the EXHIBITORS module it is hidden whatever the preference.
        if (!Intrinsics.areEqual(ResourceProvider.INSTANCE.getModuleType(), "EXHIBITORS") && OnAirPreferenceSettings.INSTANCE.getAllowAnonQuestion()) {
            return;
        }
        CheckBox checkBox = getBaseBinding().activityQuestionAnonymouslyCb;
        Intrinsics.checkNotNullExpressionValue(checkBox, "baseBinding.activityQuestionAnonymouslyCb");
        ViewUtilsKt.hide(checkBox);
    }

    /**
     * Rebuilds the local lists from PollRepository's shared lists, taking the entries present at
     * the time of the call.
     */
    public final void loadQuestions() {
        ArrayList<OnAirRoomQuestions> arrayList;
        ArrayList<OnAirRoomQnReplies> arrayList2;
        // Clearing first keeps a repeated call from duplicating entries.
        this.questions.clear();
        this.replies.clear();
        this.reactions.clear();
        // The room run id is the first "&" part of rDet ("<roomRunId>&<status>"); for example
        // "r42&LIVE" gives "r42", which is compared with PollStatus.activeRoomId.
        if (Intrinsics.areEqual(StringsKt.split(getJoinSessionDetails().getRDet(), new String[]{"&"}, false, 0).get(0), PollStatus.activeRoomId)) {
            ArrayList<OnAirRoomQuestions> arrayList3 = this.questions;
            PollRepository pollRepository = PollRepository.INSTANCE;
            arrayList = PollRepository.questions;
            arrayList3.addAll(arrayList);
            ArrayList<OnAirRoomQnReplies> arrayList4 = this.replies;
            arrayList2 = PollRepository.replies;
            arrayList4.addAll(arrayList2);
            ArrayList<OnAirRoomQnReactions> arrayList5 = this.reactions;
            ArrayList<OnAirRoomQnReactions> arrayList6 = PollRepository.reactions;
            arrayList5.addAll(arrayList6);
            // With at least one question, the list is refreshed on the UI thread; with none, or
            // with a different room, the empty state is shown.
            if (this.questions.size() > 0) {
                runOnUiThread(new QuestionsTask(this, 0));
                return;
            } else {
                showNoQuestions();
                return;
            }
        }
        showNoQuestions();
    }

    /**
     * With a non-null qnReaction, that reaction is deleted by its id; with null, a new reaction is
     * posted, of type 1 when z is true and type 0 when false. The view goes back to full opacity
     * when the request ends, on success or error.
     */
    @Override
    public final void onQuestionReaction(OnAirRoomQuestions question, boolean z, OnAirRoomQnReactions qnReaction, View view) {
        JoinSessionDetailsResponse joinSessionDetails;
        OnAirRoomQnReactions existingReaction = null;
        int reactionType;
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(view, "view");
        if (qnReaction != null) {
            ResourceProvider resourceProvider = ResourceProvider.INSTANCE;
            // The exhibitor endpoint also needs the exhibitor id; a null event or exhibitor id
            // throws NullPointerException from checkNotNull before any request is made.
            if (Intrinsics.areEqual(resourceProvider.getModuleType(), "EXHIBITORS")) {
                CompositeDisposable disposables = this.disposables;
                BackstageApi backstageApi = ApiClient.getApi();
                String portalId = getPortalId();
                String eventId = resourceProvider.getEventId();
                Intrinsics.checkNotNull(eventId);
                String exhibitorId = resourceProvider.getExhibitorId();
                Intrinsics.checkNotNull(exhibitorId);
                // Deletes by the given reaction's id only; the local reactions list is not changed
                // on this path.
                ApiRequest removeExhibitorQuestionReaction = backstageApi.removeExhibitorQuestionReaction(portalId, eventId, exhibitorId, qnReaction.getId(), this.languageCode);
                ExhibitorReactionSuccessHandler exhibitorReactionSuccessHandler = new ExhibitorReactionSuccessHandler(view);
                FunctionConsumer successConsumer = new FunctionConsumer(exhibitorReactionSuccessHandler, 6);
                Objects.requireNonNull(removeExhibitorQuestionReaction);
                SingleDoOnSuccess successRequest = new SingleDoOnSuccess<>(removeExhibitorQuestionReaction, successConsumer);
                ExhibitorReactionErrorHandler exhibitorReactionErrorHandler = new ExhibitorReactionErrorHandler(view);
                FunctionConsumer errorConsumer = new FunctionConsumer(exhibitorReactionErrorHandler, 8);
                // The request is wrapped so that success and error both reset the view; the
                // subscription is added to the activity's CompositeDisposable.
                DisposableKt.plusAssign(disposables, new SingleDoOnError<>(successRequest, errorConsumer).subscribe());
            } else {
                CompositeDisposable disposables2 = this.disposables;
                BackstageApi backstageApi2 = ApiClient.getApi();
                String portalId2 = getPortalId();
                String eventId2 = resourceProvider.getEventId();
                Intrinsics.checkNotNull(eventId2);
                // Outside the EXHIBITORS module the session endpoint is used, which takes no
                // exhibitor id.
                ApiRequest removeSessionQuestionReaction = backstageApi2.removeSessionQuestionReaction(portalId2, eventId2, qnReaction.getId(), this.languageCode);
                ReactionSuccessHandler reactionSuccessHandler = new ReactionSuccessHandler(view, this);
                FunctionConsumer successConsumer2 = new FunctionConsumer(reactionSuccessHandler, 6);
                Objects.requireNonNull(removeSessionQuestionReaction);
                SingleDoOnSuccess successRequest2 = new SingleDoOnSuccess<>(removeSessionQuestionReaction, successConsumer2);
                ReactionErrorHandler reactionErrorHandler = new ReactionErrorHandler(view, this);
                FunctionConsumer errorConsumer2 = new FunctionConsumer(reactionErrorHandler, 4);
                DisposableKt.plusAssign(disposables2, new SingleDoOnError<>(successRequest2, errorConsumer2).subscribe());
            }
        } else {
            // Rereads the join session details from the database to get the current profile.
            joinSessionDetails = BackstageDatabase.Companion.getInstance().joinSessionDao().getJoinSessionDetails();
            // Looks for the user's own reaction of the opposite type on this question: for z true
            // that is type 0, and the new reaction is type 1. Only the first match is taken.
            if (z) {
                for (OnAirRoomQnReactions reaction : this.reactions) {
                    if (reaction.getReactionType() == 0 && Intrinsics.areEqual(joinSessionDetails.getProfile(), reaction.getCreatedBy()) && Intrinsics.areEqual(question.getId(), reaction.getOnAirRoomQuestion())) {
                        existingReaction = reaction;
                        break;
                    }
                }
                reactionType = 1;
            } else {
                // Mirror case: finds an existing type 1 reaction and posts type 0.
                for (OnAirRoomQnReactions reaction : this.reactions) {
                    if (1 == reaction.getReactionType() && Intrinsics.areEqual(joinSessionDetails.getProfile(), reaction.getCreatedBy()) && Intrinsics.areEqual(question.getId(), reaction.getOnAirRoomQuestion())) {
                        existingReaction = reaction;
                        break;
                    }
                }
                reactionType = 0;
            }
            // The opposite reaction leaves only the local list. For example, z true with a type 0
            // reaction by this user on the question removes it here and then sends reactionType 1;
            // no removal request is sent for it.
            if (existingReaction != null) {
                this.reactions.remove(existingReaction);
            }
            // Example body: {"onAirRoomQnReaction":{"reactionType":1,"createdBy":<the user's
            // profile>,"onAirRoomQuestion":<question id>}}.
            RequestBody requestBody = ContextInflatersKt.toRequestBody(JsonBuilderKt.jsonObjectOf(new Pair("onAirRoomQnReaction", JsonBuilderKt.jsonObjectOf(new Pair("reactionType", Integer.valueOf(reactionType)), new Pair("createdBy", joinSessionDetails.getProfile()), new Pair("onAirRoomQuestion", question.getId())))));
            ResourceProvider resourceProvider2 = ResourceProvider.INSTANCE;
            // EXHIBITORS posts to the exhibitor endpoint and returns; every other module falls
            // through to the session endpoint.
            if (Intrinsics.areEqual(resourceProvider2.getModuleType(), "EXHIBITORS")) {
                CompositeDisposable disposables3 = this.disposables;
                BackstageApi backstageApi3 = ApiClient.getApi();
                String portalId3 = getPortalId();
                String eventId3 = resourceProvider2.getEventId();
                Intrinsics.checkNotNull(eventId3);
                String exhibitorId2 = resourceProvider2.getExhibitorId();
                Intrinsics.checkNotNull(exhibitorId2);
                ApiRequest reactToExhibitorQuestion = backstageApi3.reactToExhibitorQuestion(portalId3, eventId3, exhibitorId2, requestBody, this.languageCode);
                ExhibitorReactionDeleteSuccessHandler exhibitorReactionDeleteSuccessHandler = new ExhibitorReactionDeleteSuccessHandler(view, this);
                FunctionConsumer successConsumer3 = new FunctionConsumer(exhibitorReactionDeleteSuccessHandler, 9);
                Objects.requireNonNull(reactToExhibitorQuestion);
                SingleDoOnSuccess successRequest3 = new SingleDoOnSuccess<>(reactToExhibitorQuestion, successConsumer3);
                ExhibitorReactionDeleteErrorHandler exhibitorReactionDeleteErrorHandler = new ExhibitorReactionDeleteErrorHandler(view, this);
                FunctionConsumer errorConsumer3 = new FunctionConsumer(exhibitorReactionDeleteErrorHandler, 7);
                DisposableKt.plusAssign(disposables3, new SingleDoOnError<>(successRequest3, errorConsumer3).subscribe());
                return;
            }
            CompositeDisposable disposables4 = this.disposables;
            BackstageApi backstageApi4 = ApiClient.getApi();
            String portalId4 = getPortalId();
            String eventId4 = resourceProvider2.getEventId();
            Intrinsics.checkNotNull(eventId4);
            ApiRequest reactToSessionQuestion = backstageApi4.reactToSessionQuestion(portalId4, eventId4, requestBody, this.languageCode);
            ReactionDeleteSuccessHandler reactionDeleteSuccessHandler = new ReactionDeleteSuccessHandler(view, this);
            FunctionConsumer successConsumer4 = new FunctionConsumer(reactionDeleteSuccessHandler, 7);
            Objects.requireNonNull(reactToSessionQuestion);
            SingleDoOnSuccess successRequest4 = new SingleDoOnSuccess<>(reactToSessionQuestion, successConsumer4);
            ReactionDeleteErrorHandler reactionDeleteErrorHandler = new ReactionDeleteErrorHandler(view, this);
            FunctionConsumer errorConsumer4 = new FunctionConsumer(reactionDeleteErrorHandler, 9);
            DisposableKt.plusAssign(disposables4, new SingleDoOnError<>(successRequest4, errorConsumer4).subscribe());
        }
    }

    @Override
    public final void onBackPressed() {
        // Returns Activity.RESULT_OK (-1) to the caller, then closes with a slide-down exit and no
        // enter animation.
        setResult(-1);
        finish();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    public final void showNoQuestions() {
        // Posted to the UI thread, so it can be called from any thread.
        runOnUiThread(new UiTask(this, 17));
    }

    public final ActivityQuestionsBinding getBaseBinding() {
        // The first call inflates the layout through the lazy delegate.
        return (ActivityQuestionsBinding) this.baseBindingDelegate.getValue();
    }

    public final JoinSessionDetailsResponse getJoinSessionDetails() {
        // Throws UninitializedPropertyAccessException if initialize has not yet stored the
        // details.
        JoinSessionDetailsResponse joinSessionDetailsResponse = this.joinSessionDetails;
        if (joinSessionDetailsResponse != null) {
            return joinSessionDetailsResponse;
        }
        Intrinsics.throwUninitializedPropertyAccessException("joinSessionDetails");
        throw null;
    }

    public final List<String> getTabList() {
        // Throws UninitializedPropertyAccessException if initialize has not yet built the tab
        // list.
        List<String> list = this.tabList;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tabList");
        throw null;
    }

    /**
     * A null tab is ignored. Otherwise the position picks the label, so position 1 gives the
     * answered label, and the list is redrawn on the UI thread.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Integer position;
        if (tab != null) {
            position = (Integer) tab.getPosition();
        } else {
            position = null;
        }
        if (position != null) {
            String str = getTabList().get(position);
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.selectedTab = str;
            position.intValue();
            runOnUiThread(new QuestionsTask(this, 0));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Hands the message and this activity to a task run on the UI thread.
     */
    @Override
    public final void sessionBasedWmsMessage(Hashtable<String, String> hashtable) {
        runOnUiThread(new MessageTask(hashtable, this, 12));
    }

    /**
     * Closing behaves exactly like back: it sets result OK and finishes.
     */
    @Override
    public final void onClose() {
        onBackPressed();
    }
}
