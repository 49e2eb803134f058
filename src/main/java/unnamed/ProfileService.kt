package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.zoho.backstage.EventApp
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.RequestBody

/** The signed-in user's profile at the REST server: its details and its photo. */
class ProfileService private constructor() {
    companion object {
        private val instance = ProfileService()

        @JvmStatic fun getInstance() = instance
    }

    /** Sends the details; a null image removes the profile's photo, any other keeps it. */
    fun updateProfile(portalId: String, eventId: String, jsonData: RequestBody, image: String?): Completable = Completable.defer {
        val id = ProfileFetcher.profileId(eventId, portalId)
        val session = ResourceProvider.getSessionId()
        val saved = ApiClient.getApi().updateUserProfile(portalId, id, eventId, jsonData, session).ignoreElement()
        if (image != null) saved else saved.andThen(ApiClient.getApi().deleteProfileImage(portalId, id, eventId, session))
    }

    fun updateProfileImage(portalId: String, eventId: String, image: ImagePart): Completable = Completable.defer {
        BackstageApi.Defaults.updateProfilePhoto(ApiClient.getApi(), portalId, ProfileFetcher.profileId(eventId, portalId), eventId,
            image.part, image.width, image.height, 0, 0, image.token, null, 0, null)
    }
}

object ProfileFetcher {
    /** The stored profile's id; before one is stored, the session's (as the room's UserProfileHelper gives it). */
    @JvmStatic
    fun profileId(eventId: String, portalId: String): String =
        BackstageDatabase.getInstance().userProfileDao().getProfile(eventId, portalId)?.id ?: SessionPrefs.profileId() ?: SessionPrefs.authToken()

    /** Loads the profile from the server, stores it, holds its photo and tells the open sheet. */
    @JvmStatic
    fun fetchProfile(context: Context, eventId: String, portalId: String): Completable = Completable.defer {
        ApiClient.getApi().getUserProfile(portalId, profileId(eventId, portalId), eventId, ResourceProvider.getSessionId())
            .doOnSuccess {
                val profile = it.userProfile
                profile.eventId = eventId
                profile.portalId = portalId
                BackstageDatabase.getInstance().userProfileDao().insert(profile)
                ProfilePhotoHolder.image = profile.profileImage
                editProfileSheet?.onProfileLoaded(profile)
            }.ignoreElement()
    }
}

object ImageUploader {
    /** The token an upload goes with: the signed-in user's site session. */
    @JvmStatic
    fun upload(context: Context, scope: String?): Single<String> = Single.fromCallable { ResourceProvider.getSessionId() }
}

/** Shrinks a picked image into the app's cache as a JPEG (the crop screen's input). */
object ImageCompressor {
    private const val MAX_SIDE = 1280

    @JvmStatic
    val cacheDir: File
        get() = File(EventApp.getInstance().cacheDir, "images").apply { mkdirs() }

    /** The session room's name for [cacheDir] (where the crop writes its output). */
    @JvmStatic
    val outputDir: File
        get() = cacheDir

    /** A file:// Uri of the compressed copy, delivered on the main thread. */
    @JvmStatic
    fun compress(context: Context, uri: Uri): Single<Uri> = Single.fromCallable {
        val image = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) } ?: throw IllegalArgumentException("Not an image: $uri")
        val scale = minOf(1f, MAX_SIDE.toFloat() / maxOf(image.width, image.height))
        val scaled = Bitmap.createScaledBitmap(image, maxOf(1, (image.width * scale).toInt()), maxOf(1, (image.height * scale).toInt()), true)
        val file = File(cacheDir, "image_" + System.currentTimeMillis() + ".jpg")
        file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        Uri.fromFile(file)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
