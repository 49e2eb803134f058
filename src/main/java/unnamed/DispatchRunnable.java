/*
 * Bundles a deferred action with two arguments so an executor, handler or view post can run it
 * later. The constructor only stores the values, and run picks a branch by caseIndex, casting both
 * arguments to the types that branch expects. The branches cover camera and recording work
 * (releasing surfaces, closing capture sessions, forwarding device, session and availability
 * callbacks, delivering processed images, video source state changes) and observer and state
 * notifications. They also cover a strict-mode penalty, date-input error text, and screen updates
 * for joining sessions and network tables, dialogs and lists. A wrong argument type only fails
 * inside run, as a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chennai.umagine.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.backstage.activity.ChatActivity;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.model.network.NetworkTableJoinResponse;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.view.ZTextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import org.webrtc.SurfaceViewRenderer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Runs one of several deferred actions, chosen by {@code caseIndex}, on two captured arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Receiver for most branches (task runner, callback host, capture session, activity or
     * fragment); its real type depends on caseIndex and is only checked by the cast in run.
     */
    public final Object firstArg;
    /**
     * Payload for the chosen branch, such as a task, listener, camera id, new state or server
     * response; some branches accept it as null and test for that, others throw on null.
     */
    public final Object secondArg;
    public final int caseIndex;

    /**
     * Stores the arguments without checking them, so a bad combination of index and argument types
     * only surfaces when run executes.
     */
    public DispatchRunnable(Object firstArg, Object secondArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // Any index not matched below, including 11 and anything above 23, falls through to the
        // default branch, which treats the arguments as a fragment and a Kotlin reference holder.
        switch(this.caseIndex) {
            case 0: {
                TaskQueue.Runner runner = (TaskQueue.Runner)this.firstArg;
                Runnable task = (Runnable)this.secondArg;
                // Checked before the task runs, so a null runner fails at once instead of the task
                // running and the finally block then failing.
                Objects.requireNonNull(runner);
                // The finally block reports completion even when the task throws, so the runner's
                // bookkeeping still moves on; the task's exception still propagates after
                // onTaskDone returns.
                try {
                    task.run();
                } finally {
                    runner.onTaskDone();
                }

                return;
            }
            case 1: {
                CallbackHost host = (CallbackHost)this.firstArg;
                CameraCallback listener = (CameraCallback)this.secondArg;
                // The listener is removed from both lists, so it stops getting either kind of
                // callback whichever list it was registered in.
                CallbackHost.Registry registry = host.callbackRegistry;
                registry.primaryCallbacks.remove(listener);
                registry.secondaryCallbacks.remove(listener);
                return;
            }
            case 2: {
                Surface surface = (Surface)this.firstArg;
                SurfaceTexture surfaceTexture = (SurfaceTexture)this.secondArg;
                // Releases the Surface and then the SurfaceTexture; after this branch neither
                // object may be drawn to or reused.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 3: {
                CaptureSessionImpl session = (CaptureSessionImpl)this.firstArg;
                CaptureSessionHandle opResult = (CaptureSessionHandle)this.secondArg;
                SessionRepository listenerSet = session.repository;
                // Both registrations are removed under the repository's lock, so code that reads
                // the opening and active sets under the same lock never sees the session in one
                // set but not the other.
                synchronized(listenerSet.lock) {
                    listenerSet.openingSessions.remove(session);
                    listenerSet.activeSessions.remove(session);
                }

                // Runs only after the session has left both sets, so the close handling and the
                // state callback see it as no longer registered.
                session.onSessionClosed(opResult);
                // A null state callback throws NullPointerException here, after the session has
                // already been unregistered and told it is closed.
                Objects.requireNonNull(session.stateCallback);
                session.stateCallback.onSessionFinished(opResult);
                return;
            }
            case 4: {
                CaptureSessionCallbacks.ExecutorSessionForwarder forwarder = (CaptureSessionCallbacks.ExecutorSessionForwarder)this.firstArg;
                CameraCaptureSession session = (CameraCaptureSession)this.secondArg;
                // Forwards the active notification to the wrapped session callback on whatever
                // thread runs this task.
                forwarder.sessionCallback.onActive(session);
                return;
            }
            case 5: {
                DeviceStateCallbacks.ExecutorDeviceForwarder forwarder = (DeviceStateCallbacks.ExecutorDeviceForwarder)this.firstArg;
                CameraDevice camera = (CameraDevice)this.secondArg;
                // Forwards the disconnect of this camera device to the wrapped device callback.
                forwarder.deviceCallback.onDisconnected(camera);
                return;
            }
            case 6: {
                CameraAvailability.ExecutorAvailabilityForwarder forwarder = (CameraAvailability.ExecutorAvailabilityForwarder)this.firstArg;
                String cameraId = (String)this.secondArg;
                // Forwards the availability of the camera with this id to the wrapped availability
                // callback.
                forwarder.availabilityCallback.onCameraAvailable(cameraId);
                return;
            }
            case 7: {
                androidx.camera.core.e imageProxy = (androidx.camera.core.e)this.firstArg;
                ImageSource.Listener callback = (ImageSource.Listener)this.secondArg;
                // Fails with NullPointerException before the listener is called if no image was
                // captured.
                Objects.requireNonNull(imageProxy);
                callback.onImageAvailable(imageProxy);
                return;
            }
            case 8: {
                CaptureProcessor processor = (CaptureProcessor)this.firstArg;
                CaptureProcessor.Packet request = (CaptureProcessor.Packet)this.secondArg;
                Objects.requireNonNull(processor);
                // The request state is read once before the try, so every error path below reports
                // against the same request object.
                CaptureRequestState requestEdge = request.getRequest();

                try {
                    // A request with an output target is processed to that output; one without it
                    // is turned into an image and delivered.
                    if ((request.getRequest()).outputTarget != null) {
                        processor.processToOutput(request);
                        throw null;
                    }

                    androidx.camera.core.d result = processor.processToImage(request);
                    // The cast on the next line requires this executor to be a HandlerExecutor, or
                    // a ClassCastException escapes, because none of the catch clauses handle that
                    // type.
                    ScheduledExecutorService executor = MainExecutors.mainThread();
                    // Wraps the request state and the processed result in a DeliveryTask (index 7)
                    // so delivery happens on the executor's thread, not the processing thread.
                    DeliveryTask delivery = new DeliveryTask(requestEdge, result, 7);
                    ((HandlerExecutor)executor).execute(delivery);
                    return;
                } catch (CaptureException e) {
                    CaptureProcessor.reportError(requestEdge, e);
                    return;
                } catch (OutOfMemoryError e) {
                    CaptureProcessor.reportError(requestEdge, new CaptureException("Processing failed due to low memory.", e));
                    return;
                } catch (RuntimeException e) {
                    CaptureProcessor.reportError(requestEdge, new CaptureException("Processing failed.", e));
                    return;
                }
            }
            case 9: {
                SaveRequest saveRequest = (SaveRequest)this.firstArg;
                PictureCapture.SavedResult fileMetadata = (PictureCapture.SavedResult)this.secondArg;
                // Both the listener and the saved result must be non-null, but only the listener
                // is used: onSaved takes no arguments.
                PictureCapture.SavedListener target = saveRequest.getSavedListener();
                Objects.requireNonNull(target);
                Objects.requireNonNull(fileMetadata);
                target.onSaved();
                return;
            }
            case 10: {
                LiveValueObservable observable = (LiveValueObservable)this.firstArg;
                FutureBridge.ResultSink callback = (FutureBridge.ResultSink)this.secondArg;
                // Reads the observable's current value once, so the branches below all test the
                // same snapshot.
                LiveValueObservable.Result result = (LiveValueObservable.Result)observable.liveData.currentValue();
                Throwable t;
                // No value yet means the sink fails with an IllegalStateException rather than
                // waiting for a value.
                if (result == null) {
                    t = new IllegalStateException("Observable has not yet been initialized with a value.");
                    callback.fail(t);
                    return;
                }

                if (result.isSuccess()) {
                    if (!result.isSuccess()) {
                        t = new IllegalStateException("Result contains an error. Does not contain a value.");
                        throw (IllegalStateException)t;
                    }

                    // A successful result completes the sink with its stored value.
                    Object value = result.value;
                    callback.complete(value);
                    return;
                }

                // A failed result must carry an error; a null error throws NullPointerException
                // here instead of failing the sink.
                Objects.requireNonNull(result.error);
                t = result.error;
                callback.fail(t);
                return;
            }
            case 12: {
                VideoRecorder recorder = (VideoRecorder)this.firstArg;
                VideoSourceOutput.SourceState currentState = (VideoSourceOutput.SourceState)this.secondArg;
                // The new state is stored before the comparison, so sourceState always holds the
                // latest report, even when it repeats the previous one.
                VideoSourceOutput.SourceState previousState = recorder.sourceState;
                recorder.sourceState = currentState;
                if (previousState != currentState) {
                    CameraLog.debug("Recorder", "Video source has transitioned to state: " + currentState);
                    // Going inactive resets the recorder only when no recording is active; with a
                    // recording in progress the state is left alone.
                    if (currentState == VideoSourceOutput.SourceState.INACTIVE) {
                        if (recorder.activeRecording != null) {
                            return;
                        }

                        recorder.resetState();
                        return;
                    }

                    if (currentState == VideoSourceOutput.SourceState.ACTIVE_NON_STREAMING) {
                        // cancel(false) returns true only if the pending stop timeout had not yet
                        // run or been cancelled; only then is the encoder source stopped here.
                        // Example: if the timeout already fired, cancel returns false and nothing
                        // more happens.
                        Future future = recorder.sourceStopTimeout;
                        if (future != null && future.cancel(false)) {
                            VideoEncoder encoder = recorder.videoEncoder;
                            if (encoder != null) {
                                VideoRecorder.stopEncoderSource(encoder);
                            }
                        }
                    }
                } else {
                    // A repeated state is only logged; no reset or encoder action follows.
                    CameraLog.debug("Recorder", "Video source transitions to the same state: " + currentState);
                }

                return;
            }
            case 13: {
                StateSource source = (StateSource)this.firstArg;
                StateRegistry.Listener listener = (StateRegistry.Listener)this.secondArg;
                // Fails before notifying if the state source is null, so the listener is never
                // called with null.
                Objects.requireNonNull(source);
                listener.onStateChanged(source);
                return;
            }
            case 14: {
                Map.Entry entry = (Map.Entry)this.firstArg;
                StateValue pin = (StateValue)this.secondArg;
                ((StateObservable.Observer)entry.getKey()).onNewValue(pin);
                return;
            }
            case 15: {
                TaskRunner runner = (TaskRunner)this.firstArg;
                PendingTask task = (PendingTask)this.secondArg;
                PendingTask curTask = runner.currentTask;
                // The current task and its result are cleared only when the finished task is still
                // the current one (same reference), so a late completion of an older task can't
                // wipe out a newer task's state.
                if (curTask != null && curTask == task) {
                    runner.currentTask = null;
                    runner.currentResult = null;
                }

                Completion.Callback cb = runner.completionCallback;
                // The completion callback is signalled at most once per registration: it is
                // cleared right after signalling, so a second run of this branch finds it null.
                if (cb != null) {
                    ((CompletionSignal)cb).signal();
                    runner.completionCallback = null;
                }

                return;
            }
            case 16: {
                String tag = (String)this.firstArg;
                PolicyViolation violation = (PolicyViolation)this.secondArg;
                StrictModePolicy policy = StrictModePolicy.INSTANCE;
                // Throws if the violation is null, before anything is logged.
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // Logs the violation with the fragment tag, then rethrows it on whatever thread
                // runs this task, which ends that thread unless something catches it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                throw violation;
            }
            case 17: {
                com.google.android.material.datepicker.b dateWatcher = (com.google.android.material.datepicker.b)this.firstArg;
                String dateString = (String)this.secondArg;
                TextInputLayout dateFormatTextInputLayout = dateWatcher.o;
                DateFormat validFormat = dateWatcher.p;
                Context context = dateFormatTextInputLayout.getContext();
                String dateFormat = context.getString(R.string.mtrl_picker_invalid_format);
                String validFormatString = context.getString(R.string.mtrl_picker_invalid_format_use);
                // Spaces in the text are replaced with non-breaking spaces so that line of the
                // error message won't wrap inside it.
                String calendar = String.format(validFormatString, dateString.replace(' ', '\u00a0'));
                String example = context.getString(R.string.mtrl_picker_invalid_format_example);
                // The example line shows today's date formatted with the expected DateFormat and
                // passed through the watcher's own transform.
                String formattedDate = dateWatcher.b(validFormat.format(new Date(DateHelper.today().getTimeInMillis())));
                // The error text has three lines: the invalid-format message, the expected-format
                // line and the example line.
                dateFormatTextInputLayout.setError(dateFormat + "\n" + calendar + "\n" + String.format(example, formattedDate));
                // The cast requires this watcher to be a SelectorDateWatcher. The error text just
                // set is copied to the selector's lastError, and then the selection listener is
                // told something changed.
                SelectorDateWatcher selectorWatcher = (SelectorDateWatcher)dateWatcher;
                selectorWatcher.dateSelector.lastError = selectorWatcher.inputLayout.getError();
                selectorWatcher.selectionListener.onChanged();
                return;
            }
            case 18: {
                Hashtable message = (Hashtable)this.firstArg;
                HostActivity activity = (ChatActivity)this.secondArg;
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                QuestionProjectorFragment fragment = new QuestionProjectorFragment();
                Bundle bundle = new Bundle();
                // String.valueOf turns a missing "msg" entry into the text "null" rather than
                // throwing, so the fragment always gets a question string.
                bundle.putString("question", String.valueOf(message.get("msg")));
                fragment.applyArguments(bundle);
                fragment.prepareDialog();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                // The fragment is shown through the activity's support fragment manager under a
                // fixed tag.
                fragment.showIn(fragmentManager, "QuestionProjectorFragment");
                return;
            }
            case 19: {
                SessionJoinActivity activity = (SessionJoinActivity)this.firstArg;
                Boolean disConnect = (Boolean)this.secondArg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When join details are present the user confirms leaving in a dialog; otherwise
                // the branch below leaves at once without asking.
                if (activity.joinDetails != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    View dialogView = ExitDialogBinding.inflate(Inflaters.from(activity)).root;
                    Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(inflater).root");
                    alertDialogBuilder.setView(dialogView);
                    alertDialogBuilder.setCancelable(true);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    Intrinsics.checkNotNullExpressionValue(alertDialog, "dialogBuilder.create()");
                    Window window = alertDialog.getWindow();
                    // A transparent window background lets the inflated layout's own background
                    // show as the dialog's shape.
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }

                    String dialogMessage;
                    // The disconnect warning appears only when disConnect is exactly TRUE and the
                    // activity has not been told to skip it; null or FALSE falls through to the
                    // text for the current module.
                    if (Intrinsics.areEqual(disConnect, Boolean.TRUE) && !activity.skipExitWarning) {
                        dialogMessage = Labels.get("msg.exit.virtual.space.warning.description");
                    } else {
                        OnAirState state = OnAirState.INSTANCE;
                        if (Intrinsics.areEqual(state.getCurrentModule(), "SESSIONS")) {
                            dialogMessage = activity.getString(R.string.leave_session);
                        } else if (Intrinsics.areEqual(state.getCurrentModule(), "NETWORKING")) {
                            dialogMessage = activity.getString(R.string.leave_network);
                        } else if (Intrinsics.areEqual(state.getCurrentModule(), "EXHIBITORS") && activity.exhibitorId != null) {
                            dialogMessage = activity.getLeaveBoothMessage();
                        } else {
                            dialogMessage = activity.getString(R.string.leave_appointment_meeting);
                        }
                    }

                    ExitDialogBinding binding = DataBindingUtil.getBinding(dialogView);
                    // Each view is set only if the binding and that view exist; with no binding
                    // the dialog still shows, but without message text or button handlers.
                    TextView messageView = binding != null ? binding.messageText : null;
                    if (messageView != null) {
                        messageView.setText(dialogMessage);
                    }

                    TextView exitView = binding != null ? binding.exitButton : null;
                    if (exitView != null) {
                        exitView.setText(activity.getString(R.string.exit));
                    }

                    AppCompatTextView exitCompatView = binding != null ? binding.exitButton : null;
                    if (exitCompatView != null) {
                        exitCompatView.setAllCaps(true);
                    }

                    TextView cancelView = binding != null ? binding.cancelButton : null;
                    if (cancelView != null) {
                        cancelView.setText(activity.getString(R.string.cancel));
                    }

                    ZTextView cancelButton = binding != null ? binding.cancelButton : null;
                    if (cancelButton != null) {
                        cancelButton.setAllCaps(true);
                    }

                    if (binding != null) {
                        ZTextView negativeButton = binding.cancelButton;
                        if (negativeButton != null) {
                            // Cancel gets a DialogClickAction (index 6) built on the dialog; exit
                            // gets an ExitClickAction carrying the activity, the disConnect flag
                            // and the dialog.
                            negativeButton.setOnClickListener(new DialogClickAction(alertDialog, 6));
                        }
                    }

                    if (binding != null) {
                        ZTextView positiveButton = binding.exitButton;
                        if (positiveButton != null) {
                            positiveButton.setOnClickListener(new ExitClickAction(activity, disConnect, alertDialog));
                        }
                    }

                    alertDialog.show();
                } else {
                    OnAirState state = OnAirState.INSTANCE;
                    // Leaving without a dialog first tells the server: an exhibitor participant is
                    // marked as left and sent as an update; a one-to-one meeting with an id is
                    // ended.
                    if (Intrinsics.areEqual(state.getCurrentModule(), "EXHIBITORS")) {
                        ExhibitorParticipant participant = activity.exhibitorParticipant;
                        if (participant != null) {
                            participant.setStatus(SessionConstants.STATUS_LEFT);
                            SessionApi.Companion sessionApi = SessionApi.Companion;
                            String eventKey = activity.getPortalId();
                            ExhibitorParticipant currentParticipant = activity.exhibitorParticipant;
                            Intrinsics.checkNotNull(currentParticipant);
                            sessionApi.updateParticipant(eventKey, currentParticipant);
                        }
                    } else if (Intrinsics.areEqual(state.getCurrentModule(), "ONE-ONE_MEETING") && activity.meetingId != null) {
                        SessionApi.Companion sessionApi = SessionApi.Companion;
                        String eventKey = activity.getPortalId();
                        String memberKey = activity.getEventId();
                        String meetingId = activity.meetingId;
                        Intrinsics.checkNotNull(meetingId);
                        sessionApi.endMeeting(eventKey, memberKey, meetingId);
                    }

                    // Only an exact TRUE exits the session; null or FALSE leaves with the left
                    // status instead.
                    if (Intrinsics.areEqual(disConnect, Boolean.TRUE)) {
                        disConnect.booleanValue();
                        activity.exitSession();
                    } else {
                        activity.leaveWithStatus(SessionConstants.STATUS_LEFT);
                    }
                }

                return;
            }
            case 20: {
                SessionJoinActivity activity = (SessionJoinActivity)this.firstArg;
                JoinSessionDetailsResponse sessionDetails = (JoinSessionDetailsResponse)this.secondArg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Loading is dismissed before the null check, so a missing response still clears
                // the loading state.
                activity.dismissLoading();
                if (sessionDetails != null) {
                    activity.joinDetails = sessionDetails;
                    SessionJoinActivity.onJoinDetailsReady(activity);
                    SessionApi.Companion sessionApi = SessionApi.Companion;
                    String eventKey = activity.getPortalId();
                    String meetingId = activity.meetingId;
                    // A null meetingId throws NullPointerException here, after the join details
                    // have already been stored and onJoinDetailsReady has run.
                    Intrinsics.checkNotNull(meetingId);
                    EventApiService service = ApiClient.service();
                    OnAirState state = OnAirState.INSTANCE;
                    AsyncResult joinCall = service.markMeetingJoined(eventKey, meetingId, state.getRegion());
                    MeetingJoinHandler joinHandler = MeetingJoinHandler.INSTANCE;
                    // The join call's result is mapped through MeetingJoinHandler and subscribed
                    // to; nothing here waits for it or handles its failure.
                    FunctionAdapter function = new FunctionAdapter(joinHandler, 5);
                    Objects.requireNonNull(joinCall);
                    new MappedResult<>(joinCall, function).subscribe();
                    // Stored join details are cleared before this response is inserted.
                    activity.database.joinDetailsDao().clear();
                    activity.database.joinDetailsDao().insert(sessionDetails);
                    // The room detail is the text of RDet before its first '&'; for example
                    // "abc&x=1" gives "abc", and a string without '&' is used whole.
                    state.setRoomDetail(StringsKt.split(sessionDetails.getRDet(), new String[]{"&"}, false, 0).get(0));
                    // Audio, video and access states go back to the defaults, and the presenter
                    // and hand-raised flags are cleared before the controller is attached.
                    activity.audioState = SessionConstants.DEFAULT_AUDIO_STATE;
                    activity.videoState = SessionConstants.DEFAULT_VIDEO_STATE;
                    activity.allowedAccess = SessionConstants.DEFAULT_ACCESS;
                    activity.isPresenter = false;
                    SessionPrefs.setHandRaised(false);
                    SessionPrefs.setJoined(true);
                    MenuItem panelistItem = activity.getBaseBinding().activitySessionJoinMenu.getMenu().findItem(R.id.menu_panelist);
                    String participantsLabel = Labels.get("lbl.event.participants");
                    String title = null;
                    if (participantsLabel != null) {
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        // Upper-cases with Locale.ROOT so the title does not change with the
                        // device language; a missing label leaves the title null.
                        title = participantsLabel.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toUpperCase(locale)");
                    }

                    panelistItem.setTitle(title);
                    // Questions, polls and more are hidden for this kind of join.
                    activity.getBaseBinding().activitySessionJoinMenu.getMenu().findItem(R.id.menu_questions).setVisible(false);
                    activity.getBaseBinding().activitySessionJoinMenu.getMenu().findItem(R.id.menu_polls).setVisible(false);
                    activity.getBaseBinding().activitySessionJoinMenu.getMenu().findItem(R.id.menu_more).setVisible(false);
                    ConferenceController controller = ConferenceController.INSTANCE;
                    Lifecycle lifecycle = activity.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    SurfaceViewRenderer renderer = activity.getBaseBinding().activitySessionCardView.itemSessionCardUserSvr;
                    Intrinsics.checkNotNullExpressionValue(renderer, "baseBinding.activitySess…ew.itemSessionCardUserSvr");
                    // The activity is passed for three parameters, together with its lifecycle,
                    // the join details and the user's video renderer.
                    controller.attach(activity, lifecycle, activity, activity, sessionDetails, renderer);
                    FloatingActionButton reactionsFab = activity.getBaseBinding().activitySessionJoinReactionsFab;
                    Intrinsics.checkNotNullExpressionValue(reactionsFab, "baseBinding.activitySessionJoinReactionsFab");
                    ViewVisibility.hide(reactionsFab);
                    // Runs last so the controls see the audio, video and presenter values set
                    // above.
                    activity.refreshControls();
                }
                return;
            }
            case 21: {
                SessionJoinActivity activity = (SessionJoinActivity)this.firstArg;
                NetworkTableJoinResponse it = (NetworkTableJoinResponse)this.secondArg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissLoading();
                if (it != null) {
                    JoinSessionDetailsResponse sessionObj = it.getJoinDetail();
                    // The response's join detail is read twice, once for local use and once for
                    // the activity field; both reads must give usable details, since the code
                    // below uses the local without a null check.
                    activity.joinDetails = it.getJoinDetail();
                    SessionJoinActivity.onJoinDetailsReady(activity);
                    activity.database.joinDetailsDao().clear();
                    activity.database.joinDetailsDao().insert(sessionObj);
                    List rDetParts = StringsKt.split(sessionObj.getRDet(), new String[]{"&"}, false, 0);
                    OnAirState state = OnAirState.INSTANCE;
                    state.setRoomDetail((String)rDetParts.get(0));
                    // Unlike session joins, audio state and allowed access come from the response
                    // instead of the defaults.
                    activity.audioState = sessionObj.getAudioState();
                    activity.allowedAccess = sessionObj.getAllowedAccess();
                    activity.isPresenter = false;
                    SessionPrefs.setHandRaised(false);
                    SessionPrefs.setJoined(true);
                    MenuItem chatItem = activity.getBaseBinding().activitySessionJoinMenu.getMenu().findItem(R.id.menu_chat);
                    NetworkTables chatTable = activity.networkTables;
                    // networkTables must be set before this response arrives; each checkNotNull on
                    // it throws NullPointerException if it is null.
                    Intrinsics.checkNotNull(chatTable);
                    // Chat is visible when the table supports chat or direct chat is enabled in
                    // preferences; the fetch below, by contrast, runs only for table support.
                    chatItem.setVisible(chatTable.isSupportChat() || OnAirPreferenceSettings.INSTANCE.getIsDirectChatEnabled());
                    MenuItem pollsItem = activity.getBaseBinding().activitySessionJoinMenu.getMenu().findItem(R.id.menu_polls);
                    NetworkTables pollsTable = activity.networkTables;
                    Intrinsics.checkNotNull(pollsTable);
                    pollsItem.setVisible(pollsTable.isSupportPolls());
                    NetworkTables videoTable = activity.networkTables;
                    Intrinsics.checkNotNull(videoTable);
                    activity.isVideoSupported = videoTable.isSupportVideo();
                    NetworkTables videoCheckTable = activity.networkTables;
                    Intrinsics.checkNotNull(videoCheckTable);
                    // A table without video forces videoState to 0 and hides the video button;
                    // otherwise the response's video state is used.
                    if (!videoCheckTable.isSupportVideo()) {
                        String emptyState = SessionConstants.EMPTY_STATE;
                        activity.videoState = 0;
                        FloatingActionButton videoFab = activity.getBaseBinding().activitySessionJoinVideoFab;
                        Intrinsics.checkNotNullExpressionValue(videoFab, "baseBinding.activitySessionJoinVideoFab");
                        ViewVisibility.hide(videoFab);
                    } else {
                        activity.videoState = sessionObj.getVideoState();
                    }

                    NetworkTables chatCheckTable = activity.networkTables;
                    Intrinsics.checkNotNull(chatCheckTable);
                    if (chatCheckTable.isSupportChat()) {
                        SessionApi.Companion sessionApi = SessionApi.Companion;
                        String eventKey = activity.getPortalId();
                        String memberKey = activity.getEventId();
                        NetworkTables table = activity.networkTables;
                        Intrinsics.checkNotNull(table);
                        String tableId = table.getId();
                        Intrinsics.checkNotNullParameter(tableId, "networkTableId");
                        // Table chats are fetched, mapped through ChatResponseHandler (given the
                        // member key, event key, activity and table id) and given an error handler
                        // before subscribing.
                        AsyncResult chatCall = ApiClient.service().getTableChats(eventKey, tableId, state.getRegion());
                        ChatResponseHandler chatHandler = new ChatResponseHandler(memberKey, eventKey, activity, tableId);
                        FlatMapAdapter chatMapper = new FlatMapAdapter(chatHandler, 11);
                        Objects.requireNonNull(chatCall);
                        MappedResult mappedChats = new MappedResult<>(chatCall, chatMapper);
                        ChatErrorHandler chatErrorHandler = ChatErrorHandler.INSTANCE;
                        CallbackAdapter chatErrorAdapter = new CallbackAdapter(chatErrorHandler, 11);
                        new ErrorHandledResult<>(mappedChats, chatErrorAdapter).subscribe();
                    }

                    NetworkTables pollsCheckTable = activity.networkTables;
                    Intrinsics.checkNotNull(pollsCheckTable);
                    if (pollsCheckTable.isSupportPolls()) {
                        SessionApi.Companion sessionApi = SessionApi.Companion;
                        String eventKey = activity.getPortalId();
                        NetworkTables table = activity.networkTables;
                        Intrinsics.checkNotNull(table);
                        String tableId = table.getId();
                        // The polls request uses the member id from joinDetails, which was set
                        // from this response above.
                        JoinSessionDetailsResponse joinDetails = activity.joinDetails;
                        Intrinsics.checkNotNull(joinDetails);
                        String memberId = joinDetails.getId();
                        Intrinsics.checkNotNullParameter(tableId, "tableId");
                        Intrinsics.checkNotNullParameter(memberId, "memberId");
                        // Fetches the table's polls, maps them through PollsResponseHandler,
                        // attaches an error handler and subscribes without waiting.
                        AsyncResult pollsCall = ApiClient.service().getTablePolls(eventKey, tableId, memberId, state.getRegion());
                        PollsResponseHandler pollsHandler = PollsResponseHandler.INSTANCE;
                        CallbackAdapter pollsMapper = new CallbackAdapter(pollsHandler, 8);
                        Objects.requireNonNull(pollsCall);
                        MappedResult mappedPolls = new MappedResult<>(pollsCall, pollsMapper);
                        PollsErrorHandler pollsErrorHandler = PollsErrorHandler.INSTANCE;
                        ConsumerAdapter pollsErrorAdapter = new ConsumerAdapter(pollsErrorHandler, 5);
                        new ErrorHandledResult<>(mappedPolls, pollsErrorAdapter).subscribe();
                    }

                    OnAirPreferenceSettings settings = OnAirPreferenceSettings.INSTANCE;
                    NetworkTables allowChatTable = activity.networkTables;
                    Intrinsics.checkNotNull(allowChatTable);
                    // Stores the table's chat and polls support in the shared preferences object,
                    // apart from the menu visibility set above.
                    settings.setAllowChat(allowChatTable.isSupportChat());
                    NetworkTables allowPollsTable = activity.networkTables;
                    Intrinsics.checkNotNull(allowPollsTable);
                    settings.setAllowPolls(allowPollsTable.isSupportPolls());
                    MenuItem panelistItem = activity.getBaseBinding().activitySessionJoinMenu.getMenu().findItem(R.id.menu_panelist);
                    String participants = activity.getString(R.string.participants);
                    Intrinsics.checkNotNullExpressionValue(participants, "getString(R.string.participants)");
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    // Both titles are upper-cased with Locale.ROOT, as in the session branch; here
                    // the "more" item becomes an edit-profile entry with a profile icon.
                    String participantsTitle = participants.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(participantsTitle, "this as java.lang.String).toUpperCase(locale)");
                    panelistItem.setTitle(participantsTitle);
                    activity.getBaseBinding().activitySessionJoinMenu.getMenu().findItem(R.id.menu_questions).setVisible(false);
                    MenuItem moreItem = activity.getBaseBinding().activitySessionJoinMenu.getMenu().findItem(R.id.menu_more);
                    String editProfile = activity.getString(R.string.edit_profile);
                    Intrinsics.checkNotNullExpressionValue(editProfile, "getString(R.string.edit_profile)");
                    String editProfileTitle = editProfile.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(editProfileTitle, "this as java.lang.String).toUpperCase(locale)");
                    moreItem.setTitle(editProfileTitle);
                    activity.getBaseBinding().activitySessionJoinMenu.getMenu().findItem(R.id.menu_more).setIcon(R.drawable.ic_profile);
                    ConferenceController controller = ConferenceController.INSTANCE;
                    Lifecycle lifecycle = activity.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    SurfaceViewRenderer renderer = activity.getBaseBinding().activitySessionCardView.itemSessionCardUserSvr;
                    Intrinsics.checkNotNullExpressionValue(renderer, "baseBinding.activitySess…ew.itemSessionCardUserSvr");
                    controller.attach(activity, lifecycle, activity, activity, sessionObj, renderer);
                    activity.refreshControls();
                    NetworkTables currentTable = activity.networkTables;
                    Intrinsics.checkNotNull(currentTable);
                    // The table id is saved in shared state before the join call is sent.
                    state.setNetworkTableId(currentTable.getId());
                    String eventKey = activity.getPortalId();
                    NetworkTables joinTable = activity.networkTables;
                    Intrinsics.checkNotNull(joinTable);
                    String tableId = joinTable.getId();
                    // Sends the table join with the activity's auth token; the reply is handled by
                    // TableJoinHandler, which is given the activity and event key.
                    AsyncResult joinCall = ApiClient.service().joinNetworkTable(eventKey, tableId, activity.getAuthToken());
                    TableJoinHandler joinHandler = new TableJoinHandler(activity, eventKey);
                    ResponseAdapter joinMapper = new ResponseAdapter(joinHandler, 17);
                    Objects.requireNonNull(joinCall);
                    new MappedResult<>(joinCall, joinMapper).subscribe();
                    // Schedules ActivityTask (index 3) on the activity's handler 7500 ms after the
                    // join has been sent.
                    activity.handler.postDelayed(new ActivityTask(activity, 3), 7500L);
                }

                return;
            }
            case 22: {
                AppointmentSlotFragment fragment = (AppointmentSlotFragment)this.firstArg;
                ArrayList appointmentSlots = (ArrayList)this.secondArg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(appointmentSlots, "$appointmentSlots");
                // A new adapter over the slots replaces any earlier one, and the fragment is
                // passed as its third argument.
                fragment.slotAdapter = new AppointmentSlotAdapter(fragment.getHostContext(), appointmentSlots, fragment);
                RecyclerView slotsView = fragment.getBaseBinding().slotsRecyclerView;
                AppointmentSlotAdapter adapter = fragment.slotAdapter;
                if (adapter != null) {
                    // Attaching the adapter makes the slots list show the new slots.
                    slotsView.setAdapter(adapter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("slotAdapter");
                    throw null;
                }
                return;
            }
            case 23: {
                PortalEventsFragment fragment = (PortalEventsFragment)this.firstArg;
                ArrayList eventsList = (ArrayList)this.secondArg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(eventsList, "$eventsList");
                // Whether the list is empty is decided by the fragment's own events, not by the
                // eventsList captured here.
                if (fragment.events.isEmpty()) {
                    LottieAnimationView noResultsAnimation = fragment.getBaseBinding().portalEventList.noResultsAnimation;
                    Intrinsics.checkNotNullExpressionValue(noResultsAnimation, "baseBinding.portalEventList.noResultsAnimation");
                    ViewVisibility.show(noResultsAnimation);
                    RecyclerView recyclerView = fragment.getBaseBinding().portalEventList.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "baseBinding.portalEventList.recyclerView");
                    ViewVisibility.hide(recyclerView);
                    // For an empty list the no-results animation and text show in place of the
                    // list.
                    fragment.getBaseBinding().portalEventList.noResultsText.setText(fragment.getHostContext().getString(R.string.no_results_found));
                } else {
                    LottieAnimationView noResultsAnimation = fragment.getBaseBinding().portalEventList.noResultsAnimation;
                    Intrinsics.checkNotNullExpressionValue(noResultsAnimation, "baseBinding.portalEventList.noResultsAnimation");
                    ViewVisibility.hide(noResultsAnimation);
                    RecyclerView recyclerView = fragment.getBaseBinding().portalEventList.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "baseBinding.portalEventList.recyclerView");
                    ViewVisibility.show(recyclerView);
                    fragment.getBaseBinding().portalEventList.noResultsText.setText("");
                    // The list update is posted to the RecyclerView, so it runs later on that
                    // view's message queue rather than inside this task.
                    fragment.getBaseBinding().portalEventList.recyclerView.post(new EventsTask(fragment, eventsList, 16));
                }

                // The progress bar is hidden in both cases, empty or not.
                ProgressBar progressBar = fragment.getBaseBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.progressBar");
                ViewVisibility.hide(progressBar);
                return;
            }
            default: {
                QuestionProjectorFragment fragment = (QuestionProjectorFragment)this.firstArg;
                // The holder's element is read when this task runs, so it sees whatever profile
                // was stored there last.
                Ref.ObjectRef userProfile = (Ref.ObjectRef)this.secondArg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(userProfile, "$userProfile");
                ItemQuestionBinding itemQuestionBinding = fragment.itemQuestionBinding;
                if (itemQuestionBinding != null) {
                    // The profile view shows the profile metadata held by the reference; an
                    // uninitialized binding throws instead.
                    itemQuestionBinding.profileView.setProfileMeta((ProfileMetas)userProfile.element);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("itemQuestionBinding");
                    throw null;
                }
                return;
            }
        }
    }
}
