/*
 * Stand-in: the library types (CameraX, Room's executor, Fragment strict mode, Material's date
 * picker) that the library branches of DispatchRunnable and DispatchTask act on. Those libraries are
 * not served here; these plain targets hold only the members the branches use, and the state those
 * members change. CameraX's video encoder is also DispatchRunnable2's RecordingSource.
 */
package unnamed

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.MediaFormat
import android.util.Log
import android.view.Surface
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TaskQueue {
    interface Runner {
        fun onTaskDone()
    }
}

interface CameraCallback

class CallbackHost {
    class Registry {
        @JvmField val primaryCallbacks = mutableSetOf<CameraCallback>()
        @JvmField val secondaryCallbacks = mutableSetOf<CameraCallback>()
    }

    @JvmField val callbackRegistry = Registry()
}

class CaptureSessionHandle

class SessionRepository {
    @JvmField val lock = Any()
    @JvmField val openingSessions = mutableSetOf<CaptureSessionImpl>()
    @JvmField val activeSessions = mutableSetOf<CaptureSessionImpl>()
}

open class CaptureSessionImpl(@JvmField val repository: SessionRepository) {
    interface StateCallback {
        fun onSessionFinished(handle: CaptureSessionHandle)
    }

    @JvmField var stateCallback: StateCallback? = null
    @JvmField var closed = false

    open fun onSessionClosed(handle: CaptureSessionHandle) {
        closed = true
    }
}

class CaptureSessionCallbacks {
    class ExecutorSessionForwarder(@JvmField val sessionCallback: CameraCaptureSession.StateCallback)
    class Adapter(@JvmField val callback: CameraCaptureSession.StateCallback)
}

class DeviceStateCallbacks {
    class ExecutorDeviceForwarder(@JvmField val deviceCallback: CameraDevice.StateCallback)
}

class DeviceCallbacks {
    class Adapter(@JvmField val callback: CameraDevice.StateCallback)
}

class CameraAvailability {
    class ExecutorAvailabilityForwarder(@JvmField val availabilityCallback: CameraManager.AvailabilityCallback)
}

class ImageSource {
    interface Listener {
        fun onImageAvailable(image: androidx.camera.core.e)
    }
}

/** A capture request: told of its processed image or of the failure. */
class CaptureRequestState(@JvmField val callback: Callback) {
    interface Callback {
        fun onImageCaptured(image: androidx.camera.core.d)
        fun onProcessFailure(error: CaptureException)
    }

    @JvmField var outputTarget: Any? = null
}

class CaptureException(message: String, cause: Throwable?) : RuntimeException(message, cause)

open class CaptureProcessor {
    class Packet(private val request: CaptureRequestState, @JvmField val image: androidx.camera.core.d) {
        fun getRequest(): CaptureRequestState = request
    }

    open fun processToOutput(packet: Packet) {}

    /** In memory the captured image is the result (the stand-in's images hold no pixels to convert). */
    open fun processToImage(packet: Packet): androidx.camera.core.d = packet.image

    companion object {
        @JvmStatic
        fun reportError(request: CaptureRequestState, error: CaptureException) {
            CameraLog.logErrorWithCause("CaptureProcessor", error.message ?: "", error)
            request.callback.onProcessFailure(error)
        }
    }
}

/** Runs what it is given on its handler's thread. */
class HandlerExecutor(private val handler: android.os.Handler) : ScheduledThreadPoolExecutor(0) {
    /**
     * Only plain execute calls reach the handler; schedule calls go through the inherited pool,
     * which starts its own worker thread even with zero core threads, whereas CameraX's
     * main-thread executor runs scheduled tasks on the handler as well.
     */
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}

object MainExecutors {
    private val main by lazy { HandlerExecutor(android.os.Handler(android.os.Looper.getMainLooper())) }

    @JvmStatic
    fun mainThread(): java.util.concurrent.ScheduledExecutorService = main
}

/** Kind 7 hands the processed image to its request. */
class DeliveryTask(private val request: CaptureRequestState, private val result: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 7) request.callback.onImageCaptured(result as androidx.camera.core.d)
    }
}

class PictureCapture {
    class SavedResult
    interface SavedListener {
        fun onSaved()
    }
}

class SaveRequest(private val listener: PictureCapture.SavedListener?) {
    fun getSavedListener(): PictureCapture.SavedListener? = listener
}

class FutureBridge {
    interface Sink {
        fun complete(value: Any?)
        fun fail(error: Throwable)
    }

    interface ResultSink : Sink

    companion object {
        @JvmStatic
        fun create(waiter: SessionUpdateWaiter): Future<Long> = java.util.concurrent.CompletableFuture.completedFuture(waiter.id)
    }
}

object FutureUtils {
    @JvmStatic
    fun propagate(future: Future<*>, sink: FutureBridge.Sink) {
        // Blocks the caller in future.get() and then completes or fails the sink, with a failure
        // still wrapped in ExecutionException; CameraX's Futures.propagate adds a listener,
        // returns at once and passes on the cause.
        try {
            sink.complete(future.get())
        } catch (e: Exception) {
            sink.fail(e)
        }
    }
}

class LiveValueObservable {
    class Result(@JvmField val value: Any?, @JvmField val error: Throwable?) {
        fun isSuccess(): Boolean = error == null
    }

    class LiveValue {
        @JvmField var value: Any? = null
        fun currentValue(): Any? = value
    }

    @JvmField val liveData = LiveValue()
}

object CameraLog {
    /**
     * Every call here logs unconditionally, while CameraX's Logger first shortens tags over 23
     * characters and drops messages that the tag's loggable level or its minimum level filters
     * out.
     */
    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun logError(tag: String, message: String) { Log.e(tag, message) }
    @JvmStatic fun logWarning(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun logErrorWithCause(tag: String, message: String, cause: Throwable) { Log.e(tag, message, cause) }
}

open class VideoEncoder : RecordingSource() {
    class ObserverRegistry {
        @JvmField val observers = mutableSetOf<DataSource.Listener>()
    }

    class CodecCallback(@JvmField val encoder: VideoEncoder) {
        @JvmField var codecReset = false
    }

    @JvmField val acquisitions = mutableSetOf<FutureBridge.Sink>()
    @JvmField val inputBuffers = mutableSetOf<EncoderInput>()
    @JvmField val tag = "VideoEncoder"
    @JvmField var state = 0
    @JvmField val lock = Any()
    @JvmField var encoderListener: EncoderListener = object : EncoderListener {}
    @JvmField var callbackExecutor: Executor = Executor { it.run() }
}

class EncoderInput

interface EncoderListener {
    fun onOutputConfigUpdate(format: MediaFormat) {}
}

object EncoderStates {
    @JvmStatic fun ordinal(state: Int): Int = state
    @JvmStatic fun name(state: Int): String = "STATE_$state"
}

class VideoSourceOutput {
    enum class SourceState { ACTIVE_STREAMING, ACTIVE_NON_STREAMING, INACTIVE }
}

open class VideoRecorder {
    @JvmField var sourceState: VideoSourceOutput.SourceState? = null
    @JvmField var activeRecording: Any? = null
    @JvmField var sourceStopTimeout: Future<*>? = null
    @JvmField var videoEncoder: VideoEncoder? = null

    /** Back to no encoder and no pending stop. */
    open fun resetState() {
        sourceStopTimeout?.cancel(false)
        sourceStopTimeout = null
        videoEncoder = null
    }

    companion object {
        @JvmStatic
        fun stopEncoderSource(encoder: VideoEncoder) = encoder.signalSourceStopped()
    }
}

open class StateSource {
    interface Listener {
        fun onUpdate(state: ObservedState)
    }
}

class ObservedState

class StateRegistry {
    interface Listener {
        fun onStateChanged(source: StateSource)
    }
}

class StateValue

class StateObservable {
    interface Observer {
        fun onNewValue(value: StateValue)
    }
}

class PendingTask

class Completion {
    interface Callback
}

open class CompletionSignal : Completion.Callback {
    @JvmField val signalled = java.util.concurrent.CountDownLatch(1)
    open fun signal() = signalled.countDown()
}

class TaskRunner {
    @JvmField var currentTask: PendingTask? = null
    @JvmField var currentResult: Any? = null
    @JvmField var completionCallback: Completion.Callback? = null
}

class PolicyViolation(message: String) : RuntimeException(message)

object StrictModePolicy

object DateHelper {
    /**
     * Returns the current moment in the default time zone with its time of day kept; Material's
     * date picker takes today as a UTC calendar cleared to midnight.
     */
    @JvmStatic fun today(): Calendar = Calendar.getInstance()
}

class SelectorDateWatcher(layout: TextInputLayout, format: java.text.DateFormat) :
    com.google.android.material.datepicker.b(layout, format) {
    class DateSelector {
        @JvmField var lastError: CharSequence? = null
    }

    interface SelectionListener {
        fun onChanged()
    }

    @JvmField val dateSelector = DateSelector()
    @JvmField val inputLayout: TextInputLayout = layout
    @JvmField var selectionListener: SelectionListener = object : SelectionListener {
        override fun onChanged() {}
    }
}

class CaptureControl {
    private var sessionUpdates = 0L
    fun updateSessionConfig(): Long = ++sessionUpdates
}

class SessionUpdateWaiter(val control: CaptureControl, val id: Long)

class SessionRequest

interface SessionHandler {
    fun process(request: SessionRequest)
}

class Scheduler {
    interface Task {
        fun perform()
    }
}

class ActionQueue {
    val actions = ArrayDeque<Runnable>()
    fun enqueue(action: Runnable) {
        actions.addLast(action)
    }
}

class KindTask(private val kind: Int, private val payload: Any?) : Runnable {
    override fun run() {}
}

class SurfaceRequestHolder

class SurfaceAction(private val holder: SurfaceRequestHolder) : Runnable {
    override fun run() {}
}

class ImageConsumer(val executor: Executor, val callback: Any?)

class ImageHandler(val consumer: ImageConsumer) {
    var closed = false
    fun reset() {}
    fun update() {}
}

class ImageListenerHolder(val handler: Any)

object ThreadChecks {
    @JvmStatic
    fun checkMainThread() {
        check(android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) { "Not in application's main thread" }
    }
}

class ManagedSurface {
    val terminationFuture = java.util.concurrent.CompletableFuture<Void?>()
    val lock = Any()
    var closed = false
    var useCount = 0

    fun printCounts(message: String, total: Int, used: Int) {
        Log.d("DeferrableSurface", "$message total_surfaces=$total used_surfaces=$used")
    }

    companion object {
        val totalCount = AtomicInteger()
        val usedCount = AtomicInteger()
    }
}

class DataSource {
    interface Listener {
        fun onData(value: Any?)
        fun onFailure(error: Throwable?)
    }
}

class ObservableData {
    class Result(val value: Any?, val error: Throwable?) {
        fun isSuccess(): Boolean = error == null
    }

    class ObserverAdapter(val observer: DataSource.Listener) {
        val active = AtomicBoolean(true)
    }
}

class OutputSurface(private val surface: Surface) {
    /**
     * Ignores the executor and close listener, so no close request ever reaches the caller;
     * CameraX's SurfaceOutput keeps them and notifies the listener on that executor when the
     * surface should close.
     */
    fun getSurface(executor: Executor, onClose: OutputCloseListener): Surface = surface
}

class OutputCloseListener(val processor: GlSurfaceProcessor, val output: OutputSurface)

/** Initialized on the thread that makes it, which is its GL thread. */
class GlRenderer {
    private val glThread = Thread.currentThread()
    val outputSurfaceMap = HashMap<Surface, Any>()
    fun checkInitialized(initialized: Boolean) = check(initialized) { "OpenGlRenderer is initialized" }
    fun checkGlThread() = check(Thread.currentThread() == glThread) { "Not in GL thread" }

    companion object {
        val NO_OUTPUT_SURFACE = Any()
    }
}

class GlSurfaceProcessor(val glExecutor: Executor) {
    class PendingRequest

    val renderer = GlRenderer()
    val outputSurfaces = HashMap<OutputSurface, Surface>()
    val pendingRequests = ArrayList<PendingRequest>()
}
