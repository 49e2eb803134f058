/*
 * Ties a conference to one activity's lifecycle. attach joins right away and registers an observer
 * that leaves on ON_DESTROY.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import org.webrtc.SurfaceViewRenderer

/** Joins a room's conference for an activity, and leaves it when the activity is destroyed. */
object ConferenceController {
    fun attach(activity: Activity, lifecycle: Lifecycle, listener: ConferenceListener, messageListener: ConferenceMessageListener,
               joinDetails: JoinSessionDetailsResponse, renderer: SurfaceViewRenderer) {
        ConferenceManager.join(activity, listener, messageListener, joinDetails, renderer)
        // leave(listener) acts only if this activity's listener is still the current one, so
        // destroying an older activity cannot end a newer activity's join.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) ConferenceManager.leave(listener)
        })
    }
}
