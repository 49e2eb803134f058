package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zoho.backstage.room.dao.UserProfileDao
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity
import com.zoho.backstage.room.entities.eventDetails.logo.LogoEntity
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import retrofit2.HttpException
import java.io.File
import java.util.TimeZone
import okhttp3.RequestBody

object CommonUtils {
    @JvmStatic
    fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject {
        val json = JSONObject()
        pairs.forEach { json.put(it.first, it.second ?: JSONObject.NULL) }
        return json
    }

    /** The picked images of a gallery result (the profile sheet's extractUris). */
    @JvmStatic
    fun getImageUris(data: Intent): List<Uri>? = extractUris(data)

    @JvmStatic fun getLayoutInflater(activity: Activity): LayoutInflater = LayoutInflater.from(activity)

    @JvmStatic fun getErrorBody(exception: HttpException): String? = exception.response()?.errorBody()?.string()

    @JvmStatic
    fun toJsonObject(text: String): JSONObject? = try {
        JSONObject(text)
    } catch (e: Exception) {
        null
    }
}

/** The event's theme colours by name, with the app's colour resources. */
object ThemeUtils {
    /** The event's named colour (ThemeColors), else the default. */
    @JvmStatic
    fun getThemeColor(name: String, default: Int?): Int = ThemeColors.getColor(name, default)

    @JvmStatic fun colorFor(name: String, default: Int): Int = getThemeColor(name, default)

    @JvmStatic fun getColor(id: Int): Int = ContextCompat.getColor(AppUtils.context(), id)
}

/** The event's translated labels by key (Localizer's table); null when the event has none for a key. */
object Localization {
    @JvmStatic fun get(key: String): String? = Localizer.get(key)
}

object Labels {
    @JvmStatic fun get(key: String): String? = Localizer.get(key)
}

object LocaleStrings {
    @JvmStatic fun lookup(key: String): String? = Localizer.get(key)

    /** A member's role label: speaker for the room's speakers, else attendee. */
    @JvmStatic
    fun roleLabel(activity: Activity, profile: String?, eventId: String): String =
        if (profile != null && OnAirCache.speakers.contains(profile)) "Speaker" else "Attendee"

    @JvmStatic
    fun roleColor(activity: Activity, label: String): Int =
        if (label == "Speaker") Color.parseColor("#E65100") else Color.parseColor("#455A64")
}

/** A point in time (milliseconds since the epoch). */
class EventDateTime(private val time: Long) : Comparable<EventDateTime> {
    fun millis(): Long = time

    override fun compareTo(other: EventDateTime) = time.compareTo(other.time)

    companion object {
        @JvmStatic fun now(zone: TimeZone): EventDateTime = EventDateTime(System.currentTimeMillis())
    }
}

object DateUtils {
    private const val DAY = 24 * 60 * 60 * 1000L

    /** An ISO date or date-time, or a number of milliseconds; now when there is none. */
    @JvmStatic
    fun parse(text: String?, zone: TimeZone?): EventDateTime {
        if (text.isNullOrEmpty()) return EventDateTime(System.currentTimeMillis())
        text.toLongOrNull()?.let { return EventDateTime(it) }
        val format = java.text.SimpleDateFormat(if (text.length > 10) "yyyy-MM-dd'T'HH:mm:ss" else "yyyy-MM-dd", java.util.Locale.ROOT)
        format.timeZone = zone ?: TimeZone.getTimeZone("UTC")
        return EventDateTime(format.parse(text)!!.time)
    }

    /** The first and last day and every day between (at least the two). */
    @JvmStatic
    fun datesBetween(start: EventDateTime, end: EventDateTime): ArrayList<EventDateTime> {
        val dates = arrayListOf(start)
        var day = start.millis() + DAY
        while (day < end.millis()) {
            dates.add(EventDateTime(day))
            day += DAY
        }
        dates.add(end)
        return dates
    }

    /** -1 before start, 1 within [start, end + one day), 2 after. */
    @JvmStatic
    fun compareWithRange(start: EventDateTime, end: EventDateTime, time: EventDateTime): Int = when {
        time < start -> -1
        time.millis() < end.millis() + DAY -> 1
        else -> 2
    }
}

class UserPreferences private constructor() {
    val timeZone: TimeZone = TimeZone.getDefault()

    companion object {
        private val instance = UserPreferences()

        @JvmStatic fun getInstance() = instance
    }
}

object UserProfileHelper {
    /** The signed-in user's profile in this event; one with the session's profile id when none is stored. */
    @JvmStatic
    fun getUserProfile(eventId: String, portalId: String, dao: UserProfileDao): UserProfileEntity {
        UserProfileRepository.getProfile(eventId, portalId, dao)?.let { return it }
        val profile = UserProfileEntity()
        profile.id = SessionPrefs.profileId() ?: SessionPrefs.authToken()
        profile.eventId = eventId
        profile.portalId = portalId
        return profile
    }
}

object NetworkUtils {
    @JvmStatic
    fun handleError(activity: Activity, error: Throwable) {
        AppUtils.showToast(error.message ?: error.toString())
    }

    @JvmStatic fun isOnline(): Boolean = true

    /** The token uploads are sent with (the profile sheet's ImageUploader). */
    @JvmStatic fun getAccessToken(activity: Activity, scope: String?): Single<String> = ImageUploader.upload(activity, scope)
}

/** Data kept while offline, sent when the device is online again. */
object PendingSync {
    @JvmField var pendingData: String? = null

    @JvmStatic
    fun sync() {
        pendingData = null
    }
}

object TextChecks {
    @JvmStatic fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}

object TextHelpers {
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

object HtmlUtils {
    @JvmStatic fun fromHtml(html: String): CharSequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

object ImageUrlBuilder {
    /** The logo's URL; a relative one is taken from the REST host. */
    @JvmStatic
    fun build(logo: LogoEntity, event: EventEntity?): String {
        val url = logo.url ?: ""
        return if (url.startsWith("http")) url else System.getProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:8765/") + url.trimStart('/')
    }
}

object UriUtils {
    @JvmStatic fun toFile(uri: Uri): File = fileName(uri)
}

object PermissionUtils {
    @JvmStatic fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

object ViewExtensions {
    @JvmStatic fun hide(view: View) { view.visibility = View.GONE }
    @JvmStatic fun show(view: View) { view.visibility = View.VISIBLE }
}

object ViewStyling {
    @JvmStatic fun applyTint(view: View, color: Int) { ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color)) }
}

object Inflaters {
    @JvmStatic fun from(context: Context): LayoutInflater = LayoutInflater.from(context)
}

fun makeGone(view: View) {
    view.visibility = View.GONE
}

fun makeVisible(view: View) {
    view.visibility = View.VISIBLE
}

fun parseJsonObject(text: String): JSONObject = JSONObject(text)

fun jsonRequestBody(json: JSONObject): RequestBody = ContextInflatersKt.toRequestBody(json)

/** Pads the root view by the system bars it may lie under (top and/or bottom). */
fun applySystemBarInsets(activity: Activity, root: View, top: Boolean, bottom: Boolean) {
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(0, if (top) bars.top else 0, 0, if (bottom) bars.bottom else 0)
        insets
    }
}
