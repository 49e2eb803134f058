package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import org.webrtc.SurfaceViewRenderer

/** Joins a room's conference for an activity, for as long as its lifecycle lasts. */
object ConferenceController {
    fun attach(activity: Activity, lifecycle: Lifecycle, listener: ConferenceListener, messageListener: WmsMessageListener,
               joinDetails: JoinSessionDetailsResponse, renderer: SurfaceViewRenderer) {
    }
}
