/*
 * Binds the poll-submit layout, resolves the poll named by the intent, then hands the activity to
 * DispatchRunnable2 once poll and binding are both set.
 */
package com.zoho.backstage.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.chennai.umagine.R
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import unnamed.ActivityPollSubmitBinding
import unnamed.DispatchRunnable2
import unnamed.PollRepository

/** Submitting an answer to the room's poll (extra "pollId"); a closed poll's submit button is dimmed. */
class PollSubmitActivity : AppCompatActivity() {
    lateinit var poll: OnAirRoomPolls
    lateinit var binding: ActivityPollSubmitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poll_submit)
        val pollId = intent.getStringExtra("pollId") ?: ""
        // An unknown or missing id still yields a poll holding only that id (empty when the extra
        // is absent), so poll is always set.
        poll = PollRepository.findPoll(pollId) ?: OnAirRoomPolls().also { it.id = pollId }
        // onCreate runs on the UI thread, so runOnUiThread runs this at once, before onCreate
        // returns.
        runOnUiThread(DispatchRunnable2(this, 10))
    }
}
