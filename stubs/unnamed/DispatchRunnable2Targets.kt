/*
 * Stand-in: the library targets of DispatchRunnable2's library kinds (CameraX recorder and state
 * helpers, download helpers, and Compose UI's accessibility delegate with its semantics types under
 * R8's names). Those internals can't be had under these names; these plain targets hold only the
 * members the kinds touch, and the delegate sends its events to a list.
 */
package unnamed

import android.util.Log
import android.view.accessibility.AccessibilityEvent
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.text.AnnotatedString

/**
 * Bare state holders for library targets, plus a semantics model whose delegate builds
 * accessibility events and appends them to sent.
 */
class StateForwarder(@JvmField val source: Source) {
    class Source(@JvmField var state: Any?)

    @JvmField var forwarded: Any? = null

    fun update(state: Any?) {
        forwarded = state
    }
}

open class StreamGate {
    @JvmField var isOpen = false
    open fun dispatch() {}
}

open class Downloader {
    @JvmField var cancelled = false
    open fun start() {}
    open fun cancel() {
        cancelled = true
    }
}

class DownloadQueue(@JvmField val downloads: Map<Any, Downloader>?)

class DeferredRunner(@JvmField val task: Task) {
    fun interface Task {
        fun execute()
    }
}

/** CameraX's video encoder: told that its source stopped. */
open class RecordingSource {
    @JvmField var sourceStopped = false
    fun signalSourceStopped() {
        sourceStopped = true
    }
}

/** The quirk class whose presence makes the recorder stop the encoder's source itself. */
class StreamSource

object RecorderSources {
    fun onStreamingTimeout(source: RecordingSource) = source.signalSourceStopped()
}

object Logger {
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}

// ---- Compose UI semantics, under the names DispatchRunnable2 uses

class SemanticsKey<T>(val name: String)

class SemanticsConfiguration : Iterable<Map.Entry<SemanticsKey<*>, Any?>> {
    private val values = LinkedHashMap<SemanticsKey<*>, Any?>()
    operator fun <T> set(key: SemanticsKey<T>, value: T) {
        values[key] = value
    }
    operator fun contains(key: SemanticsKey<*>) = values.containsKey(key)
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: SemanticsKey<T>): T = if (key in this) values[key] as T else throw IllegalStateException("Key not present: ${key.name}")
    override fun iterator() = values.entries.iterator()
}

class Role(@JvmField val value: Int)

class TextSelectionRange(@JvmField val packedValue: Long)

class AccessibilityActionValue<T>(@JvmField val label: String?, @JvmField val action: T?)

object SemanticsProperties {
    val horizontalScrollRange = SemanticsKey<Any>("HorizontalScrollAxisRange")
    val verticalScrollRange = SemanticsKey<Any>("VerticalScrollAxisRange")
    val text = SemanticsKey<List<String>>("Text")
    val paneTitle = SemanticsKey<String>("PaneTitle")
    val stateDescription = SemanticsKey<String>("StateDescription")
    val toggleableState = SemanticsKey<Any>("ToggleableState")
    val progressRange = SemanticsKey<Any>("ProgressBarRangeInfo")
    val selected = SemanticsKey<Boolean>("Selected")
    val role = SemanticsKey<Role>("Role")
    val contentDescription = SemanticsKey<List<String>>("ContentDescription")
    val editableText = SemanticsKey<AnnotatedString>("EditableText")
    val password = SemanticsKey<Unit>("Password")
    val textSelectionRange = SemanticsKey<TextSelectionRange>("TextSelectionRange")
    val focused = SemanticsKey<Boolean>("Focused")
}

object SemanticsActionKeys {
    val setText = SemanticsKey<AccessibilityActionValue<*>>("SetText")
    val customActions = SemanticsKey<List<AccessibilityActionValue<*>>>("CustomActions")
}

object SemanticsConfigs {
    fun <T> getOrNull(config: SemanticsConfiguration, key: SemanticsKey<T>): T? = if (key in config) config[key] else null
}

object CollectionExtensions {
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}

object StringJoins {
    fun join(list: List<String>, separator: String) = list.joinToString(separator)
}

object TextSelection {
    fun endOf(packed: Long) = (packed and 0xffffffffL).toInt()
}

class ContentCaptureSessionWrapper {
    object Api29 {
        fun notifyViewTextChanged(session: ContentCaptureSession, id: AutofillId, text: String) =
            session.notifyViewTextChanged(id, text)
    }
}

class SemanticsNode(val outerNode: Any?, val mergingEnabled: Boolean, val layoutNode: Any?, val unmergedConfig: SemanticsConfiguration) {
    var id = 0
    /**
     * Gives the unmerged config even when mergingEnabled, unlike Compose, which merges
     * descendants' properties into a merging node.
     */
    fun mergedConfig() = unmergedConfig
}

class SemanticsNodeWithAdjustedBounds(val semanticsNode: SemanticsNode)

class ScrollObservationScope(@JvmField val semanticsNodeId: Int, val allScopes: MutableList<ScrollObservationScope>) {
    var horizontalRange: Any? = null
    var verticalRange: Any? = null
}

class IndexedArraySet<E>(capacity: Int) {
    private val items = ArrayList<E>(capacity)
    val elementCount get() = items.size
    val elementArray: Array<Any?> get() = items.toTypedArray()
    fun add(element: E) = element !in items && items.add(element)
    fun remove(element: E) = items.remove(element)
    fun ElementIterator(): Iterator<E> = ArrayList(items).iterator()
}

/** Compose UI's accessibility delegate of a compose view; what it sends lands in [sent]. */
class AndroidComposeViewAccessibilityDelegateCompat(root: SemanticsNode) {
    class SemanticsOwner(private val root: SemanticsNode) {
        fun a() = root
    }

    class ComposeViewHost(@JvmField val semanticsOwner: SemanticsOwner) {
        fun a(sendPointerUpdate: Boolean) {}
    }

    class CaptureSession(@JvmField val session: Any) {
        /**
         * Always null, unlike androidx's ContentCaptureSessionCompat, which makes an id from the
         * session on API 29 and up.
         */
        fun newAutofillId(id: Int): AutofillId? = null
    }

    class h(@JvmField val a: SemanticsNode, nodes: Map<Int, SemanticsNodeWithAdjustedBounds>) {
        @JvmField val b: SemanticsConfiguration = a.unmergedConfig
    }

    @JvmField val r = ComposeViewHost(SemanticsOwner(root))
    @JvmField var H: CaptureSession? = null
    @JvmField var T = h(root, emptyMap())
    @JvmField val W: MutableList<ScrollObservationScope> = ArrayList()
    @JvmField val S: MutableMap<Int, h> = HashMap()
    @JvmField val M = IndexedArraySet<Int>(0)
    @JvmField var U = true
    @JvmField var enabled = true
    @JvmField val currentNodes = LinkedHashMap<Int, SemanticsNodeWithAdjustedBounds>()
    @JvmField val sent = ArrayList<AccessibilityEvent>()

    fun B() = enabled
    fun L(root: SemanticsNode, previous: h) {}
    fun s(): Map<Int, SemanticsNodeWithAdjustedBounds> = currentNodes
    /**
     * Cuts at 100000 even inside a surrogate pair; Compose steps back one char there to keep the
     * pair whole.
     */
    fun W(text: CharSequence): CharSequence = if (text.length > 100000) text.subSequence(0, 100000) else text
    fun S(scope: ScrollObservationScope) {
        M(n(K(scope.semanticsNodeId), AccessibilityEvent.TYPE_VIEW_SCROLLED))
    }
    /**
     * Returns the id unchanged; Compose maps the root node's id to the host view's id.
     */
    fun K(id: Int) = id
    /**
     * Ignores virtualId, so the event has no source, unlike Compose, which sets the view and
     * virtual id.
     */
    fun n(virtualId: Int, type: Int): AccessibilityEvent = AccessibilityEvent.obtain(type)
    /**
     * Keeps events even when enabled is false; Compose sends none while accessibility is off.
     */
    fun M(event: AccessibilityEvent) {
        sent.add(event)
    }
    fun N(virtualId: Int, type: Int, contentChangeType: Int, descriptions: List<String>?) {
        val event = n(virtualId, type)
        event.contentChangeTypes = contentChangeType
        if (descriptions != null) event.contentDescription = descriptions.joinToString(",")
        M(event)
    }
    fun P(id: Int, paneChange: Int, title: String?) {
        val event = n(K(id), AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        event.contentChangeTypes = paneChange
        if (title != null) event.text.add(title)
        M(event)
    }
    fun y(config: SemanticsConfiguration): AnnotatedString? = SemanticsConfigs.getOrNull(config, SemanticsProperties.editableText)
    fun o(virtualId: Int, from: Int, to: Int, count: Int, text: CharSequence): AccessibilityEvent {
        val event = n(virtualId, AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED)
        event.fromIndex = from
        event.toIndex = to
        event.itemCount = count
        event.text.add(text)
        return event
    }
    fun Q(id: Int) {}
    fun E(layoutNode: Any?) {}

    companion object {
        fun O(delegate: AndroidComposeViewAccessibilityDelegateCompat, virtualId: Int, type: Int, contentChangeType: Int, mask: Int) =
            delegate.N(virtualId, type, contentChangeType, null)
    }
}
