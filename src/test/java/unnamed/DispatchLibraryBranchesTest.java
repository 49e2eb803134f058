/*
 * Drives the library-side branches of DispatchRunnable and DispatchTask through the dr and dt
 * helpers. The targets are camera callbacks, camera and encoder objects, and strict-mode
 * reporting. Every observable effect is appended to the seen list, so the order of dispatches can
 * be compared against one expected list. The tests cover four areas: callbacks forwarded to their
 * listeners, resources released or removed from registries, branches whose outcome depends on held
 * state, and failures reported to a listener or thrown to the caller.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.VideoSourceOutput.SourceState.*;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.*;
import android.media.MediaFormat;
import android.os.*;
import android.view.*;

import androidx.camera.core.d;

import com.chennai.umagine.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.FutureTask;

/** The library branches of DispatchRunnable (dr) and DispatchTask (dt) on their targets, by kind. */
@RunWith(RobolectricTestRunner.class)
public class DispatchLibraryBranchesTest {
    /**
     * JUnit builds a new test instance for each method, so this list starts empty in every test.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Both helpers run the dispatch synchronously on the calling thread. Only branches that post
     * to the main looper need idling afterwards.
     */
    private static void dr(Object a, Object b, int i) { new DispatchRunnable(a, b, i).run(); }
    private static void dt(Object a, Object b, int k) { new DispatchTask(a, b, k).run(); }
    /**
     * List.of rejects null elements, so every value recorded through add must be non-null.
     */
    private void add(Object... o) { seen.addAll(List.of(o)); }
    /**
     * Fails if nothing has been recorded yet.
     */
    private Object last() { return seen.get(seen.size() - 1); }

    /**
     * Each method records a label followed by the device, so after opening the device sits at
     * index 1. onError records nothing.
     */
    class Device extends CameraDevice.StateCallback {
        public void onOpened(CameraDevice c) { add("opened", c); }
        public void onDisconnected(CameraDevice c) { add("disconnected", c); }
        public void onError(CameraDevice c, int error) { }
    }
    /**
     * Labels are recorded the same way. After configuration the session follows "opened", the
     * device and "configured", so it lands at index 3.
     */
    class Session extends CameraCaptureSession.StateCallback {
        public void onConfigured(CameraCaptureSession s) { add("configured", s); }
        public void onConfigureFailed(CameraCaptureSession s) { add("failed", s); }
        public void onActive(CameraCaptureSession s) { add("active", s); }
    }
    /**
     * One object serves as every listener type used here. Each method appends its argument, so
     * results and failures land in seen in the order they arrive.
     */
    class Sink implements FutureBridge.ResultSink, DataSource.Listener, CaptureRequestState.Callback {
        public void complete(Object v) { seen.add(v); }
        public void fail(Throwable t) { seen.add(t); }
        public void onData(Object v) { seen.add(v); }
        public void onFailure(Throwable t) { seen.add(t); }
        public void onImageCaptured(d image) { seen.add(image); }
        public void onProcessFailure(CaptureException t) { seen.add(t); }
    }

    @Test
    public void callbacksGetTheirEvents() throws Exception {
        var cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // Registers camera "0" with default characteristics, so openCamera has a device to open.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        var main = new Handler(Looper.getMainLooper());
        Device device = new Device();
        Session session = new Session();
        cameras.openCamera("0", device, main);
        ShadowLooper.idleMainLooper();
        var camera = (CameraDevice) seen.get(1);
        camera.createCaptureSession(List.of(new Surface(new SurfaceTexture(0))), session, main);
        ShadowLooper.idleMainLooper();
        var capture = (CameraCaptureSession) seen.get(3);
        // Clearing here leaves only the dispatches below in the expected list.
        seen.clear();
        dr(new CaptureSessionCallbacks.ExecutorSessionForwarder(session), capture, 4);
        dr(new DeviceStateCallbacks.ExecutorDeviceForwarder(device), camera, 5);
        dt(new CaptureSessionCallbacks.Adapter(session), capture, 3);
        dt(new DeviceCallbacks.Adapter(device), camera, 4);
        dr(new CameraAvailability.ExecutorAvailabilityForwarder(new CameraManager.AvailabilityCallback() {
            public void onCameraAvailable(String id) { seen.add(id); }
        }), "0", 6);
        var proxy = new androidx.camera.core.e();
        var source = new StateSource();
        var value = new StateValue();
        var request = new SessionRequest();
        var state = new ObservedState();
        dr(proxy, (ImageSource.Listener) seen::add, 7);
        dr(new SaveRequest(() -> seen.add("saved")), new PictureCapture.SavedResult(), 9);
        dr(source, (StateRegistry.Listener) seen::add, 13);
        // The entry's key is the observer that receives the value. Its 0 value is passed along
        // unchanged.
        dr(new AbstractMap.SimpleEntry<>((StateObservable.Observer) seen::add, 0), value, 14);
        dt((SessionHandler) seen::add, request, 1);
        // Branch 2 only performs the task, so a null second argument is accepted.
        dt((Scheduler.Task) () -> seen.add("performed"), null, 2);
        dt(state, (StateSource.Listener) seen::add, 5);
        // Each dispatch appends synchronously, so the list follows call order. For example, the
        // forwarder's branch 4 calls onActive, giving "active" then the session.
        assertEquals(List.of("active", capture, "disconnected", camera, "failed", capture, "opened", camera,
                "0", proxy, "saved", source, value, request, "performed", state), seen);
    }

    @Test
    public void resourcesAreReleasedRemovedOrQueued() {
        var host = new CallbackHost();
        CameraCallback gone = new CameraCallback() { }, kept = new CameraCallback() { };
        host.callbackRegistry.primaryCallbacks.add(gone);
        host.callbackRegistry.secondaryCallbacks.addAll(List.of(gone, kept));
        // Branch 1 removes the callback from both registries and leaves the other one in place.
        dr(host, gone, 1);
        assertEquals(List.of(Set.of(), Set.of(kept)), List.of(host.callbackRegistry.primaryCallbacks, host.callbackRegistry.secondaryCallbacks));

        // release is overridden to record the call, which shows that branch 2 releases the texture
        // as well as invalidating the surface.
        var texture = new SurfaceTexture(0) { public void release() { seen.add("texture released"); } };
        var surface = new Surface(texture);
        dr(surface, texture, 2);
        assertFalse(surface.isValid());

        var repository = new SessionRepository();
        var session = new CaptureSessionImpl(repository);
        repository.openingSessions.add(session);
        repository.activeSessions.add(session);
        // Records the handle only if the session is already closed when notified. This proves that
        // branch 3 closes the session before telling its callback.
        session.stateCallback = h -> seen.add(session.closed ? h : "told before closing");
        var handle = new CaptureSessionHandle();
        dr(session, handle, 3);
        assertTrue(repository.openingSessions.isEmpty() && repository.activeSessions.isEmpty());
        assertEquals(List.of("texture released", handle), seen);

        var registry = new VideoEncoder.ObserverRegistry();
        registry.observers.add(new Sink());
        // Branch 17 removes the given observer from the registry.
        dt(registry, registry.observers.iterator().next(), 17);
        assertTrue(registry.observers.isEmpty());

        var gl = new GlSurfaceProcessor(Runnable::run);
        var output = new OutputSurface(surface);
        gl.getRenderer().getOutputSurfaceMap().put(surface, "egl"); // an earlier registration stays
        // Branch 11 maps the output to its surface in the processor's outputs and leaves the
        // renderer's existing entry unchanged.
        dt(gl, output, 11);
        assertEquals(List.of(Map.of(surface, "egl"), Map.of(output, surface)), List.of(gl.getRenderer().getOutputSurfaceMap(), gl.getOutputSurfaces()));
    }

    @Test
    public void statesDecideWhatHappens() {
        TaskQueue.Runner runner = () -> seen.add("done");
        dr(runner, (Runnable) () -> seen.add("task"), 0);
        // The runner's "done" is still recorded when the task throws, and the exception reaches
        // the caller. This gives "task", "done", "done".
        assertThrows(IllegalStateException.class, () -> dr(runner, (Runnable) () -> { throw new IllegalStateException(); }, 0));
        assertEquals(List.of("task", "done", "done"), seen);

        var sink = new Sink();
        var live = new LiveValueObservable();
        dr(live, sink, 10);
        // With no value held, the sink receives an IllegalStateException.
        assertTrue(last() instanceof IllegalStateException);
        live.liveData.value = new LiveValueObservable.Result("v", null);
        dr(live, sink, 10);
        var adapter = new ObservableData.ObserverAdapter(sink);
        var error = new Exception();
        dt(adapter, new ObservableData.Result("w", null), 10);
        dt(adapter, new ObservableData.Result(null, error), 10);
        adapter.getActive().set(false);
        dt(adapter, new ObservableData.Result("dropped", null), 10);
        // Indices 0 to 3 hold the three runner entries and the exception. The value goes to onData
        // and the error to onFailure, and the inactive adapter drops "dropped".
        assertEquals(List.of("v", "w", error), seen.subList(4, seen.size()));

        var recorder = new VideoRecorder();
        var encoder = new VideoEncoder();
        var timeout = new FutureTask<>(() -> null);
        recorder.videoEncoder = encoder;
        recorder.sourceStopTimeout = timeout;
        dr(recorder, ACTIVE_NON_STREAMING, 12);
        // Moving to ACTIVE_NON_STREAMING cancels the pending stop timeout and stops the encoder's
        // source.
        assertTrue(timeout.isCancelled() && encoder.sourceStopped);
        recorder.activeRecording = "recording";
        dr(recorder, INACTIVE, 12);
        recorder.activeRecording = null;
        dr(recorder, INACTIVE, 12); // no transition
        // Neither INACTIVE call so far released the encoder.
        assertSame(encoder, recorder.videoEncoder);
        dr(recorder, ACTIVE_STREAMING, 12);
        dr(recorder, INACTIVE, 12);
        // Going from streaming to INACTIVE with no active recording clears the encoder.
        assertNull(recorder.videoEncoder);

        var tasks = new TaskRunner();
        PendingTask task = new PendingTask(), other = new PendingTask();
        var signal = new CompletionSignal();
        tasks.currentTask = other;
        tasks.completionCallback = signal;
        dr(tasks, task, 15);
        // When the task is not the current one, the current task stays, the signal is counted down
        // and the completion callback is dropped.
        assertTrue(tasks.currentTask == other && signal.signalled.getCount() == 0 && tasks.completionCallback == null);
        tasks.currentResult = "result";
        dr(tasks, other, 15);
        // When the task is the current one, both the task and its result are cleared.
        assertTrue(tasks.currentTask == null && tasks.currentResult == null);

        var posted = new ArrayList<Runnable>();
        // The consumer posts through posted::add, so queued work can be counted instead of run.
        var handler = new ImageHandler(new ImageConsumer(posted::add, "callback"));
        dt(new ImageListenerHolder(handler), new d(), 7);
        handler.setClosed(true);
        dt(new ImageListenerHolder(handler), new d(), 7);
        // Only the handler that was still open posted work, and that work is a kind-8
        // DispatchTask.
        assertTrue(posted.size() == 1 && ((DispatchTask) posted.get(0)).kind == 8);

        var codec = new VideoEncoder.CodecCallback(encoder);
        encoder.encoderListener = seen::add;
        var format = new MediaFormat();
        encoder.state = 1;
        dt(codec, format, 18);
        codec.codecReset = true;
        dt(codec, new MediaFormat(), 18);
        // With codecReset set, the new format is not delivered, so the last recorded value is
        // still the first format.
        assertSame(format, last());
        codec.codecReset = false;
        encoder.state = 9;
        // An unrecognised encoder state is rejected with its number in the message.
        assertEquals("Unknown state: STATE_9", assertThrows(IllegalStateException.class, () -> dt(codec, format, 18)).getMessage());
    }

    @Test
    public void errorsAreReportedOrThrown() {
        var image = new d();
        var packet = new CaptureProcessor.Packet(new CaptureRequestState(new Sink()), image);
        dr(new CaptureProcessor(), packet, 8);
        // Branch 8 posts its result, so nothing is recorded until the main looper idles.
        assertTrue(seen.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(image), seen);
        var failures = new ArrayDeque<>(List.of(new OutOfMemoryError(), new IllegalStateException()));
        var failing = new CaptureProcessor() {
            public d processToImage(Packet p) {
                // The queue makes the first call throw an Error and the second a RuntimeException.
                if (failures.peek() instanceof Error) throw (Error) failures.poll();
                throw (RuntimeException) failures.poll();
            }
        };
        dr(failing, packet, 8);
        dr(failing, packet, 8);
        // An OutOfMemoryError becomes a low-memory failure, recorded at index 1 after the earlier
        // image.
        assertEquals("Processing failed due to low memory.", ((Throwable) seen.get(1)).getMessage());
        assertEquals("Processing failed.", ((Throwable) last()).getMessage());
        // Any other exception becomes a generic failure that keeps the original as its cause.
        assertTrue(((Throwable) last()).getCause() instanceof IllegalStateException);

        var violation = new PolicyViolation("reused");
        // Branch 16 logs the tag under FragmentStrictMode and rethrows the same violation object.
        assertSame(violation, assertThrows(PolicyViolation.class, () -> dr("Tag", violation, 16)));
        assertEquals("Policy violation with PENALTY_DEATH in Tag", ShadowLog.getLogsForTag("FragmentStrictMode").get(0).msg);

        // The layout is built with the app theme applied.
        var layout = new TextInputLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        var accepted = new SimpleDateFormat("dd MM yyyy", Locale.US);
        var watcher = new SelectorDateWatcher(layout, accepted);
        watcher.selectionListener = () -> seen.add("invalid date");
        dr(watcher, "dd MM yyyy", 17);
        String[] lines = layout.getError().toString().split("\n");
        // The error's second line shows the pattern with non-breaking spaces. The third shows
        // today's date in that pattern.
        assertTrue(lines[1].contains("dd\u00a0MM\u00a0yyyy"));
        assertTrue(lines[2].contains(accepted.format(new Date()).replace(' ', '\u00a0')));
        // The selector keeps the same error text, and the selection listener has been told about
        // the invalid date.
        assertTrue(watcher.dateSelector.lastError == layout.getError() && last().equals("invalid date"));

        var broken = new ManagedSurface();
        broken.getTerminationFuture().completeExceptionally(new Exception("lost"));
        // Branch 9 on a surface whose termination failed throws. Its message ends with the surface
        // state, and the original failure sits two causes down.
        var thrown = assertThrows(IllegalArgumentException.class, () -> dt(broken, "trace", 9));
        assertTrue(thrown.getMessage().endsWith("[closed: false, use_count: 0] terminated with unexpected exception."));
        assertEquals("lost", thrown.getCause().getCause().getMessage());
    }
}
