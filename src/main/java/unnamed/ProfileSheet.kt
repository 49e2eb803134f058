package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.annotation.StringRes
import com.zoho.backstage.EventApp
import com.zoho.backstage.room.dao.UserProfileDao
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.exceptions.CompositeException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import okhttp3.RequestBody

/** The open edit-profile sheet, which the profile loader tells about a freshly loaded profile. */
var editProfileSheet: EditProfileBottomSheet? = null

/** Told when the signed-in user's profile has been loaded and stored. */
interface ProfileDataListener {
    fun onProfileLoaded(userProfileEntity: UserProfileEntity)
}

/** The photo options dialog's state: whether an avatar stands in for a photo, and whether the user uploaded one. */
class PhotoOptionsState(@JvmField val avatarLoadable: Boolean, @JvmField val userUploadedImage: Boolean)

/** A runtime permission the user refused for good ("don't ask again"): only the app's settings can grant it. */
class PermissionDeniedException(permission: String) : SecurityException("$permission was refused for good")

/** The screen in front (the app's activity tracker keeps it). */
val currentActivity: BaseActivity?
    get() = ActivityTracker.current as? BaseActivity

/** The activity behind a fragment's or view's context. */
fun Context?.asBaseActivity(): Activity? = this?.let { ContextInflatersKt.findActivity(it) }

/** Completes when the permission is granted, asking the user if needed; see [PermissionRequest] for the errors. */
fun BaseActivity.requestRuntimePermission(permission: String): Completable = PermissionObservable(PermissionRequest(this, permission, true))

object SchedulerProvider {
    @JvmStatic fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}

val View.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun inflaterOf(context: Context): LayoutInflater = LayoutInflater.from(context)

/** The picked images of a gallery result: the clip data's, else the single data Uri. */
fun extractUris(data: Intent): List<Uri>? {
    val clip = data.clipData ?: return data.data?.let { listOf(it) }
    return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
}

/** The file behind a file:// Uri. */
fun fileName(uri: Uri): File = File(uri.path ?: uri.toString())

fun Uri.mimeType(): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(toString()))

/** A new file for the camera's photo; its path is also kept in the "photo_path" preference, where the room reads it. */
fun newCameraFile(context: Context): File {
    val file = File(ImageCompressor.cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
    context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putString("photo_path", file.path).apply()
    return file
}

/** An image to upload as a form part, with the token it goes with and its size. */
class ImagePart(val part: MultipartBody.Part, val token: String, val width: Int, val height: Int)

fun Uri.toMultiPart(token: String, mimeType: String?, width: Int, height: Int, name: String): ImagePart {
    val bytes = EventApp.getInstance().contentResolver.openInputStream(this)!!.use { it.readBytes() }
    val body = bytes.toRequestBody((mimeType ?: "image/jpeg").toMediaTypeOrNull())
    return ImagePart(MultipartBody.Part.createFormData(name, fileName(this).name, body), token, width, height)
}

fun toJson(vararg pairs: Pair<String, Any?>): JSONObject {
    val json = JSONObject()
    pairs.forEach { json.put(it.first, it.second ?: JSONObject.NULL) }
    return json
}

fun toBody(json: JSONObject): RequestBody = ContextInflatersKt.toRequestBody(json)

fun showToast(@StringRes text: Int) {
    Toast.makeText(EventApp.getInstance(), text, Toast.LENGTH_SHORT).show()
}

fun showMessage(text: String) {
    Toast.makeText(EventApp.getInstance(), text, Toast.LENGTH_SHORT).show()
}

fun logError(error: Throwable) {
    Log.e("EventApp", error.toString(), error)
}

/** Crash reporting's record of a handled error; here the log. */
fun recordError(error: Throwable, cause: Throwable) {
    Log.w("EventApp", "handled: $cause", error)
}

/** The error behind RxJava's wrappers (the first of a composite), or the error itself. */
fun Throwable.unwrap(): Throwable? = if (this is CompositeException) exceptions.firstOrNull()?.unwrap() else this

/** The event's translated labels by key: the app's English ones until the event's own are put in. */
object Localizer {
    @JvmField
    val labels = hashMapOf(
        "lbl.first.name" to "First name", "lbl.last.name" to "Last name", "lbl.designation" to "Designation",
        "lbl.organization" to "Organization", "lbl.delete" to "Delete", "lbl.cancel" to "Cancel", "lbl.allow" to "Allow",
        "msg.profile.photo.delete.confirm" to "Delete your profile photo?", "lbl.event.participants" to "Participants",
        "msg.exit.virtual.space.warning.description" to "Do you want to leave the virtual space?",
        "msg.share.details.modal.desc" to "Your details will be shared with the booth. Do you want to continue?",
        "msg.booth.participant.meeting.leave" to "Do you want to leave the booth {{currentBooth}}?", "lbl.rec" to "REC",
        "msg.error.lead.facility.unavailable.title" to "Lead scanning is not available",
        "msg.error.lead.facility.unavailable.desc" to "Please get in touch with the organizer."
    )

    @JvmStatic fun get(key: String): String? = labels[key]
}

/** The photo that a profile save keeps: the stored profile's, until it is deleted or a new one is taken. */
object ProfilePhotoHolder {
    @JvmStatic var image: String? = null
}

object UserProfileRepository {
    /** The stored profile of the signed-in user in this event; its photo is the one a save keeps. */
    @JvmStatic
    fun getProfile(eventId: String, portalId: String, dao: UserProfileDao): UserProfileEntity? =
        dao.getProfile(eventId, portalId)?.also { ProfilePhotoHolder.image = it.profileImage }
}
