/*
 * Uploads a picked image as the profile photo and reacts to the result. ProfileImageUpload is an
 * RxJava Function from a token to a CompletableSource. It reads the image bytes, wraps them as a
 * JPEG multipart part and calls the upload API with the activity's portal and event ids.
 * ProfileImageSuccess shows a toast, and ProfileImageError passes the failure to NetworkUtils.
 */
package unnamed

import android.net.Uri
import android.widget.Toast
import com.chennai.umagine.R
import com.zoho.backstage.activity.SessionJoinActivity
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Uploads the cropped image as the user's profile photo, with the access token. */
class ProfileImageUpload(private val activity: SessionJoinActivity, private val uri: Uri, private val profile: UserProfileEntity,
                         private val width: Int, private val height: Int) : Function<String, CompletableSource> {
    override fun apply(token: String): CompletableSource {
        // Reads the whole image into memory; the !! throws when the resolver returns no stream.
        val bytes = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // The part's file name comes from the Uri's path, not from the content resolver.
        val part = MultipartBody.Part.createFormData("profileImageData", UriUtils.toFile(uri).name, bytes.toRequestBody("image/jpeg".toMediaType()))
        return ApiClient.getApi().uploadProfileImage(activity.portalId, profile.id, activity.eventId, part, width, height, 0, 0, token, "image")
    }
}

class ProfileImageSuccess(private val activity: SessionJoinActivity) : (Any) -> Unit {
    override fun invoke(result: Any) {
        Toast.makeText(activity, R.string.profile_photo_updated, Toast.LENGTH_SHORT).show()
    }
}

class ProfileImageError(private val activity: SessionJoinActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        NetworkUtils.handleError(activity, error)
    }
}
