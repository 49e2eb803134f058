package com.zoho.backstage.activity

import android.os.Bundle
import android.view.View
import com.chennai.umagine.R
import unnamed.HostActivity

// The screens the session room starts, in their plainest form: each shows its layout.

/** A booth's details (extra "exhibitorId"). */
class BoothInfoActivity : HostActivity() {
    override fun layoutView(): View = layoutInflater.inflate(R.layout.activity_booth_info, null)

    override fun initialize(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("exhibitorId")
    }
}

/** The session's panelists. */
class PanelistActivity : HostActivity() {
    override fun layoutView(): View = layoutInflater.inflate(R.layout.activity_panelist, null)

    override fun initialize(savedInstanceState: Bundle?) {}
}

/** The room's polls. */
class PollsActivity : HostActivity() {
    override fun layoutView(): View = layoutInflater.inflate(R.layout.activity_polls, null)

    override fun initialize(savedInstanceState: Bundle?) {}
}

/** A chat conversation. */
class ChatActivity : HostActivity() {
    override fun layoutView(): View = layoutInflater.inflate(R.layout.activity_chat, null)

    override fun initialize(savedInstanceState: Bundle?) {}

    companion object {
        @JvmField val classInitMarker = 0
    }
}
