/*
 * Lets the user edit their first name, last name, designation, organization and profile photo in a
 * bottom sheet. On view creation it reads the stored profile from the local database, fills the
 * fields and wires the buttons. Saving sends the four text fields plus any photo held in
 * ProfilePhotoHolder, then refetches the profile. A new photo goes from camera or gallery to
 * compression, a square crop, upload and a refetch, and onActivityResult routes each step by
 * request code. cameraImagePath carries the capture file from requestCameraPermission through
 * onActivityResult to startImageCrop, which deletes the file once the crop is launched.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.chennai.umagine.BuildConfig
import com.chennai.umagine.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.yalantis.ucrop.UCropActivity
import com.zoho.backstage.activity.BaseEventActivity
import com.zoho.backstage.model.EventData
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import io.reactivex.rxjava3.core.BackpressureStrategy
import java.io.File
import java.util.concurrent.CancellationException
import io.reactivex.rxjava3.kotlin.plusAssign

class EditProfileBottomSheet : BottomSheetDialogFragment(),
    ProfileDataListener {

    /**
     * Assigned in onViewCreated and read by every handler, so no handler may run before the view
     * is bound.
     */
    lateinit var baseBinding: EditProfileBinding
    private var userProfile: UserProfileEntity? = null
    /**
     * Path of the file the camera app writes into. It is set when capture starts and cleared on a
     * new camera request or once the crop has been launched.
     */
    private var cameraImagePath: String? = null
    /**
     * eventId and portalId are copied from EventData at view creation and passed to every update
     * and fetch call.
     */
    lateinit var eventId: String
    lateinit var portalId: String
    /**
     * Kept so the compression chain can watch this dialog's close icon as its stop signal.
     */
    private lateinit var compressImageAndUploadProgressBinding: CompressProgressBinding

    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Only inflates the layout. The binding is recovered in onViewCreated by binding the returned
     * root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = EditProfileBinding.inflate(inflater, container, false).root
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the view carries no binding, setup stops here and the lateinit fields stay unset.
        val binding = DataBindingUtil.bind<EditProfileBinding>(view) ?: return
        baseBinding = binding
        eventId = EventData.getInstance().eventId
        portalId = EventData.getInstance().portalId
        val dao = BackstageDatabase.getInstance().userProfileDao()
        // The profile is read synchronously. The non-null accesses below and in
        // updateDeleteVisibility require this call to return a profile.
        userProfile = UserProfileRepository.getProfile(eventId, portalId, dao)
        editProfileSheet = this

        val tvFirstName = Localizer.get("lbl.first.name")
        val tvLastName = Localizer.get("lbl.last.name")
        val tvDesignation = Localizer.get("lbl.designation")
        val tvOrg = Localizer.get("lbl.organization")

        baseBinding.tvfirstNameTitle.text = tvFirstName
        baseBinding.tvlastNameTitle.text = tvLastName
        baseBinding.tvDesignationTitle.text = tvDesignation
        baseBinding.tvOrgTitle.text = tvOrg
        baseBinding.userImage.setUserProfile(userProfile)
        // The delete link is shown only when the user has uploaded their own image.
        updateDeleteVisibility()
        baseBinding.activityEditProfileDeleteTv.setOnClickListener { showDeleteConfirmation() }
        baseBinding.btnSave.setOnClickListener{updateProfile()}
        baseBinding.close.setOnClickListener { dismiss() }
        baseBinding.editImage.setOnClickListener {onCameraClicked(it)}
        baseBinding.etFirstName.text=userProfile!!.name
        baseBinding.etlastName.text=userProfile!!.lastName
        baseBinding.etDesignation.text=userProfile!!.designation
        baseBinding.etOrg.text=userProfile!!.company
        baseBinding.cameraIcon.setOnClickListener {
            onCameraClicked(it)
        }
    }

    /**
     * This may be called off the main thread. The field is updated at once, but views are touched
     * only on the UI thread, and not at all when the fragment has no activity.
     */
    override fun onProfileLoaded(userProfileEntity: UserProfileEntity) {
        userProfile = userProfileEntity
        activity?.runOnUiThread {
            baseBinding.userImage.setUserProfile(userProfileEntity)
            updateDeleteVisibility()
        }
    }

    private fun onCameraClicked(view: View) {
        val dialog = Dialog(currentActivity!!, R.style.myDialogTheme)
        val photoBinding = ProfilePhotoDialogBinding.inflate(view.inflater)
        // The flags come from the current profile and are bound into the dialog layout. With no
        // profile, both are false.
        val state = PhotoOptionsState(
            userProfile?.shouldLoadAvatar() == true,
            userProfile?.hasUserUploadedImage() == true
        )
        photoBinding.state = state
        dialog.setContentView(photoBinding.root)
        // The delete and view options are hidden whatever the state, so only gallery and camera
        // can be reached here. Deleting goes through the separate link.
        photoBinding.delete.hide()
        photoBinding.view.hide()
        photoBinding.view.setOnClickListener {
            dialog.dismiss()
        }
        photoBinding.gallery.setOnClickListener {
            dialog.dismiss()
            // The picked content comes back to onActivityResult under 121.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 121)
        }
        photoBinding.camera.setOnClickListener {
            dialog.dismiss()
            requestCameraPermission()
        }
        photoBinding.delete.setOnClickListener {
            dialog.dismiss()
            showDeleteConfirmation()
        }
        dialog.show()
    }

    /**
     * Compresses the picked or captured image, then launches a square crop. A non-cancelable
     * progress dialog stays up until doFinally, which runs on success, error or when takeUntil
     * stops the chain because the close icon was clicked.
     */
    fun startImageCrop(imageUri: Uri) {
        val currentActivity = context.asBaseActivity() as BaseEventActivity
        val dialog = Dialog(currentActivity, R.style.myDialogTheme)
        val compressProgressBinding = CompressProgressBinding.inflate(LayoutInflater.from(currentActivity))
        dialog.setContentView(compressProgressBinding.root)

        compressImageAndUploadProgressBinding = compressProgressBinding

        compressProgressBinding.text.setText(R.string.preparing)
        dialog.setCancelable(false)
        dialog.show()
        currentActivity.disposables += ImageCompressor.compress(currentActivity, imageUri)
            .subscribeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { dialog.show() }
            .takeUntil(compressImageAndUploadProgressBinding.closeIcon.clicks().toFlowable(BackpressureStrategy.LATEST))
            .doFinally { dialog.dismiss() }
            .subscribe({ compressedUri ->
                val activity: Activity = requireActivity()
                // The crop screen's widgets and toolbar use the theme's primary color. The status
                // bar keeps the activity's current color.
                val primaryColor = ThemeColors.getColor("primaryColor", null)
                val cropOptions = Bundle().apply {
                    putInt("com.yalantis.ucrop.UcropColorWidgetActive", primaryColor)
                    putInt("com.yalantis.ucrop.ToolbarColor", primaryColor)
                    putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ThemeColors.getColor("primaryColorContrast", null))
                    putInt("com.yalantis.ucrop.StatusBarColor", activity.window.statusBarColor)
                }
                // The crop output goes into the compressor's cache directory under the same file
                // name as the compressed input.
                val destUri: Uri = Uri.fromFile(File(ImageCompressor.cacheDir, fileName(compressedUri).name))
                val cropExtras = Bundle().apply {
                    putParcelable("com.yalantis.ucrop.InputUri", compressedUri)
                    putParcelable("com.yalantis.ucrop.OutputUri", destUri)
                    // Equal X and Y ratios of 1.0 force a square crop.
                    putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f)
                    putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f)
                    putAll(cropOptions)
                }

                // Launched from the activity with request code 69, after the cropper's input,
                // output and color extras are merged.
                activity.startActivityForResult(
                    Intent().setClass(activity, UCropActivity::class.java).putExtras(cropExtras), 69)
                // Once a compressed copy exists, the raw camera file is no longer needed. If a
                // capture path is still recorded, that file is deleted.
                cameraImagePath?.let {
                    val file = File(it)
                    if (file.exists()) {
                        file.delete()
                    }
                }
                cameraImagePath = null
            }, {
                // Errors are unwrapped first. A CancellationException is ignored silently. Any
                // other cause shows a toast and is logged and recorded, and a null cause shows
                // nothing.
                it.unwrap()?.let { cause ->
                    if (cause !is CancellationException) {
                        showToast(R.string.something_went_wrong)
                        logError(it)
                        recordError(it, cause)
                    }
                }
            })
    }

    /**
     * Confirming clears the pending photo and saves the whole profile, so the current text edits
     * are sent as well.
     */
    fun showDeleteConfirmation() {
        val dialog = AlertDialog.Builder(requireActivity())
            .setMessage(Localizer.get("msg.profile.photo.delete.confirm"))
            .setPositiveButton(Localizer.get("lbl.delete")) { _, _ ->
                ProfilePhotoHolder.image = null
                updateProfile()
            }
            .setNegativeButton(Localizer.get("lbl.cancel")) { _, _ -> }
            .show()
        // The theme is applied to the dialog after show().
        ThemeColors.applyTheme(dialog)
    }

    /**
     * Clears any earlier capture path and pending photo before asking for permission. Once
     * granted, it creates a new file, exposes it through FileProvider with the application id plus
     * ".provider" as authority, and starts capture with code 123.
     */
    fun requestCameraPermission() {
        cameraImagePath = null
        ProfilePhotoHolder.image = null
        val baseActivity = currentActivity!!
        baseActivity.disposables += baseActivity.requestRuntimePermission(Manifest.permission.CAMERA)
            .subscribeOn(SchedulerProvider.mainThread())
            .subscribe({
                val photo = newCameraFile(requireContext())
                cameraImagePath = photo.path
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(requireActivity(), BuildConfig.APPLICATION_ID + ".provider", photo)), 123)
            }, {
                // A permanent denial makes the snackbar action open this app's settings page. Any
                // other error makes it retry the request.
                val action = if (it is PermissionDeniedException) {
                    View.OnClickListener { view ->
                        view.context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", view.context.packageName, null)
                            )
                        )
                    }
                } else {
                    View.OnClickListener { requestCameraPermission() }
                }
                val snackbar = Snackbar.make(baseBinding.cameraIcon, R.string.permission_camera_disabled, Snackbar.LENGTH_LONG)
                snackbar.setAction(Localizer.get("lbl.allow"), action)
                snackbar.show()
            })
    }

    /**
     * Sends a body shaped as {"minimalProfileData": {name, lastName, designation, company}} with
     * the pending image, then refetches the profile. toSingle maps completion to whether the
     * fragment is still added, and the success handler runs either way.
     */
    fun updateProfile(){
        ProfileService.getInstance()
            .updateProfile(
                portalId =portalId,
                eventId =eventId,
                jsonData = toBody(
                    toJson("minimalProfileData" to toJson(
                        "name" to baseBinding.etFirstName.text.toString(), "lastName" to  baseBinding.etlastName.text.toString(),
                        "designation" to baseBinding.etDesignation.text.toString(), "company" to baseBinding.etOrg.text.toString()
                    ))
                ),
                image = ProfilePhotoHolder.image
            )
            .andThen(ProfileFetcher.fetchProfile(requireContext(), eventId, portalId))
            .toSingle { isAdded }
            .subscribe({
                showMessage("Profile updated")
                dismiss()
            }, {
                showToast(R.string.something_went_wrong)
            })
    }

    /**
     * The dot separator and the delete link are always shown or hidden together, driven by
     * hasUserUploadedImage.
     */
    fun updateDeleteVisibility() {
        if (userProfile!!.hasUserUploadedImage().not()) {
            baseBinding.activityEditProfileDotTv.hide()
            baseBinding.activityEditProfileDeleteTv.hide()
        } else {
            baseBinding.activityEditProfileDotTv.show()
            baseBinding.activityEditProfileDeleteTv.show()
        }
    }

    // Request codes: 123 camera capture, 69 crop result, 121 picked images
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera branch is checked first and does not need data, because a capture with
        // EXTRA_OUTPUT writes to the file and may return a null intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 123 && cameraImagePath != null) {
            val path = File(cameraImagePath?:"")
            // The path is turned back into a content URI with the same authority used when capture
            // started.
            val uri = FileProvider.getUriForFile(requireActivity(), BuildConfig.APPLICATION_ID + ".provider", path)
            startImageCrop(uri)
        } else if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                69 -> {
                    // The cropped file's URI. If it is missing, nothing is uploaded, and width and
                    // height fall back to 0.
                    val resultUri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                        resultUri?.let {imageUri->
                            val width = data.getIntExtra("com.yalantis.ucrop.ImageWidth", 0)
                            val height = data.getIntExtra("com.yalantis.ucrop.ImageHeight", 0)

                            val currentActivity = context.asBaseActivity() as BaseEventActivity
                            val dialog = Dialog(currentActivity, R.style.myDialogTheme)
                            dialog.setCancelable(false)
                            val loader = inflaterOf(currentActivity).inflate(R.layout.loader_dialog, null)
                            dialog.setContentView(loader)

                            // The upload result is wrapped by toMultiPart as the "profileImage"
                            // part with the crop's MIME type and size, sent through
                            // updateProfileImage, then the profile is refetched. The loader is
                            // shown on subscribe and dismissed on any outcome.
                            currentActivity.disposables += ImageUploader.upload(currentActivity, null)
                                .flatMapCompletable {
                                    ProfileService.getInstance().updateProfileImage(
                                        portalId =portalId,
                                        eventId =eventId,
                                        image = imageUri.toMultiPart(it, imageUri.mimeType(), width, height, "profileImage")
                                    )
                                }
                                .andThen(ProfileFetcher.fetchProfile(currentActivity, eventId, portalId))
                                .toSingle { isAdded }
                                .doOnSubscribe{
                                    dialog.show()

                                }
                                .doFinally { dialog.dismiss() }
                                .subscribe({
                                    // Runs after the refetch, so the delete link reflects whatever
                                    // userProfile holds now.
                                    updateDeleteVisibility()
                                }, {
                                    showToast(R.string.something_went_wrong)
                                })
                        }
                }
                121 -> {
                    // Only the first picked URI is cropped. If no URI can be extracted, nothing
                    // happens.
                    extractUris(data)?.firstOrNull()?.let(::startImageCrop)
                }}
        }
    }

}
