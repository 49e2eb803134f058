/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores a target
 * object and an integer kind, and run casts the target to the type that kind expects before acting
 * on it. Most kinds make one or two calls on the target, such as starting or cancelling downloads,
 * releasing a video buffer, granting a web permission or filling a participant list. Kind 7 passes
 * the target to sendSemanticsChanges, which compares each node's current semantics configuration
 * with the snapshot kept from the previous call, sends events for the differences, and then
 * replaces the snapshots. A target of the wrong type for its kind fails at the cast with
 * ClassCastException.
 */
package unnamed

import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.webkit.PermissionRequest
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zoho.backstage.activity.PollSubmitActivity
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.view.panoramicVideoViews.PanoramicYoutubeView
import java.util.LinkedHashSet
import java.util.Objects
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame

/**
 * Runs one of several small deferred actions on [target], chosen by [kind].
 */
class DispatchRunnable2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        // Kinds 0 to 15 have their own branch; every other value, negative ones included, falls to
        // the last branch and treats the target as a VideoFileRenderer.
        when (kind) {
            0 -> {
                val forwarder = target as StateForwarder
                // The source's state is read when the runnable executes, not when it was
                // constructed, so the forwarder receives whatever the state is at that moment.
                forwarder.update(forwarder.source.state)
            }
            1 -> (target as androidx.camera.core.f).a()
            2 -> {
                val owner = target as androidx.camera.core.c
                // Everything below runs while holding the monitor of u; v is read and set to null
                // before f receives it, so a value waiting in v is passed on at most once.
                synchronized(owner.u) {
                    owner.w = null
                    val pending = owner.v
                    if (pending != null) {
                        owner.v = null
                        owner.f(pending)
                    }
                }
            }
            3 -> {
                val gate = target as StreamGate
                // The flag is set before dispatch so that dispatch already sees the gate as open.
                gate.isOpen = true
                gate.dispatch()
            }
            4 -> {
                val downloader = target as Downloader
                // A cancel that arrives between posting and running wins: a cancelled downloader
                // is never started here.
                if (!downloader.cancelled) {
                    downloader.start()
                }
            }
            5 -> {
                val downloads = (target as DownloadQueue).downloads
                // A null map means there is nothing to cancel; each downloader in the map gets
                // cancel, but the map itself is left as it is.
                if (downloads != null) {
                    for (downloader in downloads.values) {
                        downloader.cancel()
                    }
                }
            }
            6 -> {
                val source = target as RecordingSource
                // The warning is logged every time; the timeout handler runs only when
                // ServiceLocator returns a StreamSource.
                Logger.warn("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms")
                if (ServiceLocator.get(StreamSource::class.java) != null) {
                    RecorderSources.onStreamingTimeout(source)
                }
            }
            7 -> sendSemanticsChanges(target as AndroidComposeViewAccessibilityDelegateCompat)
            8 -> {
                val runner = target as DeferredRunner
                runner.task.execute()
            }
            9 -> {
                // Grants exactly the resources listed in the request itself, nothing more.
                val request = target as PermissionRequest?
                request!!.grant(request.resources)
            }
            10 -> {
                val activity = target as PollSubmitActivity
                // The poll is looked up again by id rather than read from the activity's copy; a
                // null id throws at the assertion, and an unknown poll leaves the screen
                // untouched.
                val poll = PollRepository.findPoll(activity.poll.id!!)
                if (poll != null && poll.state == PollStatus.CLOSED) {
                    // A closed poll only dims the submit button to half opacity; this code does
                    // not disable the button.
                    activity.binding.submitButton.alpha = 0.5f
                }
            }
            11 -> {
                val fragment = target as ParticipantsFragment
                val members = BackstageDatabase.getInstance().onAirRoomMemberDao().getAll()
                val activeMembers = ArrayList<OnAirRoomMemberEntity>()
                for (member in members) {
                    // isActive is compared with true, so members whose flag is null count as
                    // inactive.
                    if (member.isActive == true) {
                        activeMembers.add(member)
                    }
                }
                // With no active members, nothing in the fragment changes.
                if (!activeMembers.isEmpty()) {
                    // Appends to the existing participants rather than replacing them, so the tab
                    // count below is the total size: with 3 existing entries and 2 active members,
                    // the label ends in (5).
                    fragment.participants.addAll(activeMembers)
                    val tab = fragment.baseBinding.tabLayout.getTabAt(0)
                    if (tab != null) {
                        tab.setText(LabelProvider.participantsLabel() + " (" + fragment.participants.size + ")")
                    }
                    val recyclerView: RecyclerView = fragment.baseBinding.fragmentParticipantListRv
                    ViewUtils.show(recyclerView)
                    // The adapter receives only this run's active members, not the whole
                    // participants list.
                    fragment.baseBinding.fragmentParticipantListRv.adapter = ParticipantsAdapter(
                        fragment.requireContext(), false, activeMembers, fragment.participantOptions, fragment
                    )
                }
            }
            12 -> {
                val fragment = target as BookMeetingFragment
                val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
                val root = DialogBookMeetingSuccessBinding.inflate(fragment.requireContext().inflater).root
                dialogBuilder.setView(root)
                dialogBuilder.setCancelable(true)
                val dialog = dialogBuilder.create()
                // If no binding is found for the inflated root, the dialog is built but never
                // shown.
                val binding = ViewDataBinding.J(root) as DialogBookMeetingSuccessBinding?
                if (binding != null) {
                    val window = dialog.window
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent)
                    }
                    binding.profileView.setProfileMeta(fragment.profileMeta)
                    binding.nameText.text = fragment.profileMeta.name
                    binding.closeButton.setOnClickListener(DialogClickListener(dialog, 3))
                    binding.designationText.text = fragment.profileMeta.designation
                    val baseDate = fragment.eventStartDate
                    // The selected slot must be set, along with its start time and duration; a
                    // null in any of them throws at these assertions.
                    val dayIndex = fragment.selectedSlot!!.dayIndex
                    val startTime = fragment.selectedSlot!!.startTime!!
                    val start = DateTimeUtils.atSlot(baseDate, dayIndex, startTime)
                    val duration = fragment.selectedSlot!!.duration!!
                    // The duration is a string of minutes, and parseInt throws
                    // NumberFormatException for non-numeric text. A slot starting at 10:00 with
                    // duration "45" ends at 10:45.
                    val end = DateTimeUtils.plusMinutes(start, Integer.parseInt(duration))
                    val dateView = binding.dateText
                    // computeFields is called before each field read, so the day and the year come
                    // from freshly computed fields of start.
                    start.computeFields()
                    val day = start.dayOfMonth
                    val monthName = DateTimeUtils.monthName(start)
                    start.computeFields()
                    val year = start.year
                    dateView.text = "$day $monthName, $year"
                    // Both ends use the same formatter with a null second argument and are joined
                    // by a hyphen.
                    binding.timeText.text = DateTimeUtils.formatTime(start, null) + "-" + DateTimeUtils.formatTime(end, null)
                    // Close and Done each get their own listener, with the same dialog and a
                    // different kind number.
                    binding.doneButton.setOnClickListener(DialogDismissListener(dialog, 7))
                    dialog.show()
                }
            }
            13 -> {
                val view = target as PanoramicYoutubeView
                val player = view.player
                // With no player, there is nothing to stop.
                if (player != null) {
                    player.stop()
                }
            }
            14 -> (target as VideoFrame.I420Buffer).release()
            15 -> SurfaceTextureHelper.b(target as SurfaceTextureHelper)
            else -> VideoFileRenderer.a(target as VideoFileRenderer)
        }
    }

    /**
     * Compares the current semantics tree with the previously seen one and sends the
     * matching accessibility events, then stores the current tree for the next round.
     */
    private fun sendSemanticsChanges(delegate: AndroidComposeViewAccessibilityDelegateCompat) {
        delegate.r.a(true)
        // L runs only when B() returns true. It receives the current root from r's semantics owner
        // and T, which the end of this method sets to the root snapshot from the previous call.
        if (delegate.B()) {
            delegate.L(delegate.r.semanticsOwner.a(), delegate.T)
        }
        val currentNodes = delegate.s()
        // The previous round's scroll observations are copied before W is cleared. Lookups below
        // search the copy, and W is refilled only for nodes that still report a scroll range, so
        // observations for other nodes are dropped.
        val previousScrollObservations = ArrayList(delegate.W)
        delegate.W.clear()
        for (nodeId in currentNodes.keys) {
            // Nodes without an entry in S had no snapshot last round, so they are skipped and
            // produce no change event here.
            val oldNode = delegate.S.get(nodeId) as AndroidComposeViewAccessibilityDelegateCompat.h? ?: continue
            val node = currentNodes.get(nodeId)?.semanticsNode!!
            var propertyChanged = false
            for (entry in node.unmergedConfig) {
                val key = entry.key
                val newScrollObservation: Boolean
                // For a scroll-range key, an observation already held for this node is reused;
                // otherwise a new one is created and flagged, so the equality check below cannot
                // skip its first report.
                if (key != SemanticsProperties.horizontalScrollRange && entry.key != SemanticsProperties.verticalScrollRange) {
                    newScrollObservation = false
                } else {
                    var observation = androidx.compose.ui.platform.a.e(previousScrollObservations, nodeId)
                    if (observation != null) {
                        newScrollObservation = false
                    } else {
                        observation = ScrollObservationScope(nodeId, delegate.W)
                        newScrollObservation = true
                    }
                    delegate.W.add(observation)
                }
                // An entry whose value equals the old snapshot's value for the same key is
                // skipped, unless it has just created a scroll observation.
                if (!newScrollObservation && entry.value == SemanticsConfigs.getOrNull(oldNode.b, entry.key)) {
                    continue
                }
                val changedKey = entry.key
                val textKey = SemanticsProperties.text
                // 2048 is TYPE_WINDOW_CONTENT_CHANGED
                if (changedKey == textKey) {
                    val oldTexts = SemanticsConfigs.getOrNull(oldNode.b, textKey)
                    val oldText = if (oldTexts != null) CollectionExtensions.firstOrNull(oldTexts) else null
                    val newTexts = SemanticsConfigs.getOrNull(node.unmergedConfig, textKey)
                    val newText = if (newTexts != null) CollectionExtensions.firstOrNull(newTexts) else null
                    // Only the first element of each text list is compared, so changes in later
                    // elements never reach the content-capture session.
                    if (oldText != newText) {
                        val captureId = node.id
                        val newTextString = newText.toString()
                        val session = delegate.H
                        if (session != null) {
                            val sdk = Build.VERSION.SDK_INT
                            // Content-capture notification needs API 29; below that, or when H is
                            // null, the text change goes unreported.
                            if (sdk >= 29) {
                                // A null result from newAutofillId is treated as an invalid id and
                                // throws IllegalStateException.
                                val autofillId: AutofillId = session.newAutofillId(captureId)
                                    ?: throw IllegalStateException("Invalid content capture ID")
                                if (sdk >= 29) {
                                    ContentCaptureSessionWrapper.Api29.notifyViewTextChanged(
                                        session.session as ContentCaptureSession, autofillId, newTextString
                                    )
                                }
                            }
                        }
                    }
                } else if (changedKey == SemanticsProperties.paneTitle) {
                    val paneTitle = entry.value as String
                    // A changed pane title is reported only when the old snapshot already had one;
                    // a newly titled pane is picked up by the pane pass after the loop.
                    if (oldNode.b.contains(SemanticsProperties.paneTitle)) {
                        delegate.P(nodeId, 8, paneTitle)
                    }
                } else if (changedKey == SemanticsProperties.stateDescription || changedKey == SemanticsProperties.toggleableState) {
                    AndroidComposeViewAccessibilityDelegateCompat.O(delegate, delegate.K(nodeId), 2048, 64, 8)
                    AndroidComposeViewAccessibilityDelegateCompat.O(delegate, delegate.K(nodeId), 2048, 0, 8)
                } else if (changedKey == SemanticsProperties.progressRange) {
                    // Progress range changes take the same two calls as state description and
                    // toggleable state.
                    AndroidComposeViewAccessibilityDelegateCompat.O(delegate, delegate.K(nodeId), 2048, 64, 8)
                    AndroidComposeViewAccessibilityDelegateCompat.O(delegate, delegate.K(nodeId), 2048, 0, 8)
                } else if (changedKey == SemanticsProperties.selected) {
                    val role = SemanticsConfigs.getOrNull(node.mergedConfig(), SemanticsProperties.role)
                    // role value 4 marks a tab
                    if (role != null && role.value == 4) {
                        // A tab that became selected gets its own event, filled from a merged copy
                        // of the node; a tab that became deselected gets only the single O call
                        // with 0.
                        if (SemanticsConfigs.getOrNull(node.mergedConfig(), SemanticsProperties.selected) == true) {
                            val event = delegate.n(delegate.K(nodeId), 4)
                            // The copy is built with true as its second argument, and its
                            // mergedConfig supplies the descriptions and texts, each list joined
                            // with commas: texts Home and 3 become "Home,3".
                            val mergedNode = SemanticsNode(node.outerNode, true, node.layoutNode, node.unmergedConfig)
                            val descriptions = SemanticsConfigs.getOrNull(mergedNode.mergedConfig(), SemanticsProperties.contentDescription)
                            val description = if (descriptions != null) StringJoins.join(descriptions, ",") else null
                            val texts = SemanticsConfigs.getOrNull(mergedNode.mergedConfig(), textKey)
                            val text = if (texts != null) StringJoins.join(texts, ",") else null
                            // A null list leaves the event's description or text untouched.
                            if (description != null) {
                                event.contentDescription = description
                            }
                            if (text != null) {
                                event.text.add(text)
                            }
                            delegate.M(event)
                        } else {
                            AndroidComposeViewAccessibilityDelegateCompat.O(delegate, delegate.K(nodeId), 2048, 0, 8)
                        }
                    } else {
                        // Selection changes on nodes that are not tabs fall back to the same two
                        // calls used for state description.
                        AndroidComposeViewAccessibilityDelegateCompat.O(delegate, delegate.K(nodeId), 2048, 64, 8)
                        AndroidComposeViewAccessibilityDelegateCompat.O(delegate, delegate.K(nodeId), 2048, 0, 8)
                    }
                } else if (changedKey == SemanticsProperties.contentDescription) {
                    @Suppress("UNCHECKED_CAST")
                    delegate.N(delegate.K(nodeId), 2048, 4, entry.value as List<String>)
                } else if (changedKey == SemanticsProperties.editableText) {
                    // Only nodes that still carry the setText action get a detailed text-change
                    // event; all others get just the O call with 2.
                    if (node.unmergedConfig.contains(SemanticsActionKeys.setText)) {
                        // A missing value on either side counts as empty, so the diff below can
                        // work from or to the empty string.
                        val oldValue: CharSequence = delegate.y(oldNode.b) ?: ""
                        val newValue: CharSequence = delegate.y(node.unmergedConfig) ?: ""
                        val trimmedValue = delegate.W(newValue)
                        val oldLength = oldValue.length
                        val newLength = newValue.length
                        val commonLength = if (oldLength > newLength) newLength else oldLength
                        // length of the unchanged prefix and suffix
                        var prefix = 0
                        // Example: old "cat" and new "cart" give commonLength 3, and the prefix
                        // stops at index 2, where t meets r, so prefix is 2.
                        while (prefix < commonLength && oldValue[prefix] == newValue[prefix]) {
                            prefix++
                        }
                        var suffix = 0
                        // The suffix may use only characters the prefix did not claim, so the two
                        // never overlap. For "cat" and "cart", suffix is 1 (t equals t), so
                        // removedCount is 3-1-2 = 0 and addedCount is 4-1-2 = 1.
                        while (suffix < commonLength - prefix &&
                            oldValue[oldLength - 1 - suffix] == newValue[newLength - 1 - suffix]
                        ) {
                            suffix++
                        }
                        val removedCount = oldLength - suffix - prefix
                        val addedCount = newLength - suffix - prefix
                        val setTextKey = SemanticsActionKeys.setText
                        // Both flags compare the password property in oldNode.a's merged config
                        // with the current node's merged config, and both require that oldNode.a's
                        // unmerged config carried setText.
                        val becamePassword = oldNode.a.unmergedConfig.contains(setTextKey) &&
                            !oldNode.a.mergedConfig().contains(SemanticsProperties.password) &&
                            node.mergedConfig().contains(SemanticsProperties.password)
                        val leftPassword = oldNode.a.unmergedConfig.contains(setTextKey) &&
                            oldNode.a.mergedConfig().contains(SemanticsProperties.password) &&
                            !node.mergedConfig().contains(SemanticsProperties.password)
                        val event: AccessibilityEvent
                        // Without a password switch, the event carries the diff and the old text.
                        // Across a switch, the diff is dropped and o builds the event from 0, 0
                        // and the new length.
                        if (!becamePassword && !leftPassword) {
                            event = delegate.n(delegate.K(nodeId), 16)
                            event.fromIndex = prefix
                            event.removedCount = removedCount
                            event.addedCount = addedCount
                            event.beforeText = oldValue
                            event.text.add(trimmedValue)
                        } else {
                            event = delegate.o(delegate.K(nodeId), 0, 0, newLength, trimmedValue)
                        }
                        // The class name is set after either branch, so both kinds of event report
                        // as an EditText.
                        event.className = "android.widget.EditText"
                        delegate.M(event)
                        // After a password switch, the same event object is changed and sent a
                        // second time, now with indices from the selection range.
                        if (becamePassword || leftPassword) {
                            val range = node.unmergedConfig.get(SemanticsProperties.textSelectionRange).packedValue
                            // The start index is the upper 32 bits of the packed range, so a
                            // packed value of (3L shl 32) or 7 gives 3; the end comes from
                            // TextSelection.endOf.
                            event.fromIndex = (range shr 32).toInt()
                            event.toIndex = TextSelection.endOf(range)
                            delegate.M(event)
                        }
                    } else {
                        AndroidComposeViewAccessibilityDelegateCompat.O(delegate, delegate.K(nodeId), 2048, 2, 8)
                    }
                } else if (changedKey == SemanticsProperties.textSelectionRange) {
                    // The text defaults to empty when y returns null or its text is null, so the
                    // length passed on is then 0.
                    var text = ""
                    val annotated = delegate.y(node.unmergedConfig)
                    if (annotated != null) {
                        val rawText = annotated.text
                        if (rawText != null) {
                            text = rawText
                        }
                    }
                    val range = node.unmergedConfig.get(SemanticsProperties.textSelectionRange).packedValue
                    delegate.M(
                        delegate.o(delegate.K(nodeId), (range shr 32).toInt(), TextSelection.endOf(range), text.length, delegate.W(text))
                    )
                    delegate.Q(node.id)
                } else if (changedKey == SemanticsProperties.horizontalScrollRange || changedKey == SemanticsProperties.verticalScrollRange) {
                    delegate.E(node.layoutNode)
                    // This entry's key is a scroll range, so the earlier step in this same
                    // iteration has already added the observation to W, and the non-null assertion
                    // holds.
                    val observation = androidx.compose.ui.platform.a.e(delegate.W, nodeId)!!
                    observation.horizontalRange = SemanticsConfigs.getOrNull(node.unmergedConfig, SemanticsProperties.horizontalScrollRange)
                    observation.verticalRange = SemanticsConfigs.getOrNull(node.unmergedConfig, SemanticsProperties.verticalScrollRange)
                    delegate.S(observation)
                } else if (changedKey == SemanticsProperties.focused) {
                    val focused = entry.value as Boolean
                    // Gaining focus sends an extra event built by n with 8; losing focus sends
                    // only the O call.
                    if (focused) {
                        delegate.M(delegate.n(delegate.K(node.id), 8))
                    }
                    AndroidComposeViewAccessibilityDelegateCompat.O(delegate, delegate.K(node.id), 2048, 0, 8)
                } else if (changedKey == SemanticsActionKeys.customActions) {
                    val newActions = node.unmergedConfig.get(SemanticsActionKeys.customActions)
                    val oldActions = SemanticsConfigs.getOrNull(oldNode.b, SemanticsActionKeys.customActions)
                    if (oldActions != null) {
                        // Action labels are compared as sets, so order and duplicates do not
                        // matter: old [Share, Delete] and new [Delete, Share, Share] count as
                        // unchanged. A null action throws at requireNonNull.
                        val newLabels = LinkedHashSet<Any?>()
                        val newSize = newActions.size
                        for (index in 0 until newSize) {
                            newLabels.add(Objects.requireNonNull(newActions.get(index)).label)
                        }
                        val oldLabels = LinkedHashSet<Any?>()
                        val oldSize = oldActions.size
                        for (index in 0 until oldSize) {
                            oldLabels.add(Objects.requireNonNull(oldActions.get(index)).label)
                        }
                        propertyChanged = !(newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels))
                    } else if (!newActions.isEmpty()) {
                        propertyChanged = true
                    }
                } else if (entry.value is AccessibilityActionValue<*>) {
                    val action = entry.value as AccessibilityActionValue<*>
                    val oldValue = SemanticsConfigs.getOrNull(oldNode.b, entry.key)
                    val same: Boolean
                    // Two action values match when they are the same object, or when their labels
                    // are equal and their action callbacks are both null or both non-null; the
                    // callbacks themselves are not compared.
                    if (action !== oldValue) {
                        if (oldValue is AccessibilityActionValue<*>) {
                            if (action.label == oldValue.label) {
                                val callback = action.action
                                same = (callback != null || oldValue.action == null) &&
                                    (callback == null || oldValue.action != null)
                            } else {
                                same = false
                            }
                        } else {
                            same = false
                        }
                    } else {
                        same = true
                    }
                    propertyChanged = !same
                } else {
                    propertyChanged = true
                }
            }
            // Even if no present key changed, a key that was in the old snapshot but is missing
            // from the new merged config counts as a change.
            if (!propertyChanged) {
                for (oldEntry in oldNode.b) {
                    if (!node.mergedConfig().contains(oldEntry.key)) {
                        propertyChanged = true
                        break
                    }
                }
            }
            // At most one O call with 0 is made here per node, however many entries changed.
            if (propertyChanged) {
                AndroidComposeViewAccessibilityDelegateCompat.O(delegate, delegate.K(nodeId), 2048, 0, 8)
            }
        }

        // panes that no longer have a title are reported as closed
        val removedPaneIds = IndexedArraySet<Int>(0)
        // Pane ids are gathered into removedPaneIds during iteration and removed afterwards, so M
        // is not changed while its iterator is live.
        val paneIds = delegate.M
        val iterator = paneIds.ElementIterator()
        while (iterator.hasNext()) {
            val paneId = iterator.next() as Int
            val paneNode = delegate.s().get(paneId)?.semanticsNode
            if (paneNode != null && paneNode.mergedConfig().contains(SemanticsProperties.paneTitle)) {
                continue
            }
            removedPaneIds.add(paneId)
            // The title reported for a closed pane comes from the previous snapshot in S, which is
            // why this step runs before S is cleared; the title is null when no snapshot exists.
            val previous = delegate.S.get(paneId) as AndroidComposeViewAccessibilityDelegateCompat.h?
            val previousConfig = previous?.b
            val title = if (previousConfig != null) {
                SemanticsConfigs.getOrNull(previousConfig, SemanticsProperties.paneTitle)
            } else {
                null
            }
            delegate.P(paneId, 32, title)
        }
        val panes = delegate.M
        val removedCount = removedPaneIds.elementCount
        for (index in 0 until removedCount) {
            panes.remove(removedPaneIds.elementArray[index] as Int)
        }
        // S is rebuilt only after every diff and pane check has read the old snapshots.
        delegate.S.clear()
        for (entry in delegate.s().entries) {
            val config = entry.value.semanticsNode.mergedConfig()
            // add returns true only for an id not already in M, so P with 16 fires once when a
            // titled pane first appears, not on every round.
            if (config.contains(SemanticsProperties.paneTitle) && delegate.M.add(entry.key)) {
                delegate.P(entry.key, 16, entry.value.semanticsNode.unmergedConfig.get(SemanticsProperties.paneTitle))
            }
            delegate.S.put(entry.key, AndroidComposeViewAccessibilityDelegateCompat.h(entry.value.semanticsNode, delegate.s()))
        }
        // T and S now hold this round's state, and the next call compares against them.
        delegate.T = AndroidComposeViewAccessibilityDelegateCompat.h(delegate.r.semanticsOwner.a(), delegate.s())
        delegate.U = false
    }
}
