/*
 * Four activities built on HostActivity, each inflating its layout in layoutView and setting
 * itself up in initialize. The panelist and polls screens add a pickList over a TextRowsAdapter to
 * the content view; PollsActivity also registers as the polls listener, so onPollsUpdated rebuilds
 * its rows from OnAirCache.
 */
package com.zoho.backstage.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.chennai.umagine.R
import com.zoho.backstage.room.BackstageDatabase
import unnamed.ListenerRegistry
import unnamed.OnAirCache
import unnamed.PickRow
import unnamed.PollsListener
import unnamed.TextRowsAdapter
import unnamed.pickList
import unnamed.HostActivity

// The screens the session room starts, in their plainest form: each shows its layout.

/** A booth's details (extra "exhibitorId"). */
class BoothInfoActivity : HostActivity() {
    override fun layoutView(): View = layoutInflater.inflate(R.layout.activity_booth_info, null)

    override fun initialize(savedInstanceState: Bundle?) {
        val id = intent.getStringExtra("exhibitorId")
        // The title is the stored exhibitor's name; with no such row or no name it is the raw id,
        // and null when the extra is missing.
        title = id?.let { BackstageDatabase.getInstance().exhibitorDao().getExhibitor(it)?.name } ?: id
    }
}

/** The session's panelists, listed. */
class PanelistActivity : HostActivity() {
    private val adapter = TextRowsAdapter()

    override fun layoutView(): View = layoutInflater.inflate(R.layout.activity_panelist, null)

    override fun initialize(savedInstanceState: Bundle?) {
        // Speakers are copied once, when the screen starts.
        adapter.rows.addAll(OnAirCache.speakers)
        (findViewById<View>(android.R.id.content) as ViewGroup).addView(pickList(this, adapter) { })
    }
}

/** The room's polls, listed; the room tells it of changes. */
class PollsActivity : HostActivity(), PollsListener {
    private val adapter = TextRowsAdapter()

    override fun layoutView(): View = layoutInflater.inflate(R.layout.activity_polls, null)

    override fun initialize(savedInstanceState: Bundle?) {
        // The registry holds one polls listener, so a newer PollsActivity replaces this one.
        ListenerRegistry.pollsListener = this
        (findViewById<View>(android.R.id.content) as ViewGroup).addView(pickList(this, adapter) { })
        onPollsUpdated()
    }

    override fun onPollsUpdated() {
        // Cleared then refilled, so the rows mirror OnAirCache.polls, one per poll keyed by its
        // id: two cached polls give two rows.
        adapter.rows.clear()
        adapter.rows.addAll(OnAirCache.polls.map { PickRow(it.id, it) })
        adapter.refresh()
    }
}

/** A chat conversation. */
class ChatActivity : HostActivity() {
    override fun layoutView(): View = layoutInflater.inflate(R.layout.activity_chat, null)

    override fun initialize(savedInstanceState: Bundle?) {}
}
