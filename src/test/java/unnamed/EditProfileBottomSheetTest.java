/*
 * Runs EditProfileBottomSheet over a minimal BaseEventActivity against a BackstageServer started
 * for each test: the form, saving, picking or taking a photo, cropping and uploading it, a refused
 * camera, and deleting the photo. setUp starts the server, points ApiClient at it through a system
 * property, builds event e1 on portal p1, sets session s1 and stores a profile with no image;
 * tearDown stops the server and resets the RxJava hooks so a replaced scheduler does not leak into
 * the next test. open() has to run before choosePhotoOption or crop, because they read host and
 * sheet. Asynchronous results are awaited by polling a condition on the main thread with
 * waitUntil.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chennai.umagine.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCropActivity;
import com.zoho.backstage.activity.BaseEventActivity;
import com.zoho.backstage.model.EventData;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.backstage.BackstageServer;

/** The edit-profile sheet, shown over an event screen as the app shows it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileBottomSheetTest {
    /** An event screen that the sheet is shown over. */
    public static class Host extends BaseEventActivity {
        /**
         * An empty FrameLayout keeps the host screen bare, so the sheet's views are the only UI.
         */
        @Override
        public View layoutView() {
            return new FrameLayout(this);
        }

        /**
         * Left empty: the host only has to exist for the sheet to attach to.
         */
        @Override
        public void initialize(Bundle savedInstanceState) {
        }
    }

    /**
     * A new server each test, so profiles the server stores don't carry over between tests.
     */
    private BackstageServer server;
    /**
     * host and sheet are set by open() and read by the helpers and assertions that come after it.
     */
    private Host host;
    private EditProfileBottomSheet sheet;

    @Before
    public void setUp() throws Exception {
        // Started with port 0; the address it actually uses comes only from baseUrl().
        server = BackstageServer.start(0);
        // Set before any sheet opens; the first test later changes this property to make one save
        // fail and then sets it back.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        // Event e1 on portal p1, the same ids the profile is stored and read under.
        new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p1").build();
        ResourceProvider.INSTANCE.setSessionId("s1");
        // Each test starts from Ann Lee at Acme with no image; the deletion test stores it again
        // with the server's image.
        storeProfile(null);
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
    }

    /**
     * Inserts profile u1 for e1/p1; a null image is the no-photo case, in which the delete label
     * is hidden.
     */
    private static void storeProfile(String image) {
        UserProfileEntity profile = new UserProfileEntity();
        profile.id = "u1";
        profile.eventId = "e1";
        profile.portalId = "p1";
        profile.name = "Ann";
        profile.lastName = "Lee";
        profile.company = "Acme";
        profile.profileImage = image;
        BackstageDatabase.getInstance().userProfileDao().insert(profile);
    }

    private static UserProfileEntity stored() {
        // Read back by event and portal, so the assertions see whatever the sheet wrote.
        return BackstageDatabase.getInstance().userProfileDao().getProfile("e1", "p1");
    }

    private EditProfileBinding open() {
        // Builds and starts a new host, then shows the sheet on it and drains the looper so the
        // dialog fragment's view and binding exist before the binding is returned.
        host = Robolectric.buildActivity(Host.class).setup().get();
        sheet = new EditProfileBottomSheet();
        sheet.show(host.getSupportFragmentManager(), "EditProfileBottomSheet");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet.baseBinding;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Ticks every 5 ms, moves each tick onto the main thread before reading the condition, and
        // ends at the first tick where it holds; ApiClientTest.await waits for that end.
        ApiClientTest.await(Observable.interval(5, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .filter(i -> done.getAsBoolean()).take(1).test());
    }

    /** Clicks an option of the photo options dialog that the camera icon opens. */
    private void choosePhotoOption(EditProfileBinding binding, int option) {
        // The camera icon opens the options dialog, taken as the newest dialog; after the option
        // is clicked, the idle lets the sheet start the picker or ask for the permission.
        binding.cameraIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File image(int width, int height) throws Exception {
        // A solid red PNG of the given size in a temp file; the crop checks read only its
        // dimensions, for example 300x200 becoming 200x200.
        File file = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The crop screen the sheet started from its activity, run on its extras; gives its result. */
    private Intent crop() throws InterruptedException {
        ShadowActivity shadow = shadowOf(host);
        // The crop starts only once the picked image has been prepared off the main thread (the
        // abort test holds that work back on a TestScheduler), so it is polled for instead of read
        // at once.
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // The crop request must use request code 69 and an aspect ratio X of 1.
        assertEquals(69, started.requestCode);
        assertEquals(1f, started.intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0), 0);
        // The screen is only created, not resumed: its result has to be set to RESULT_OK during
        // onCreate.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The original crop request is attached under "started" so the caller can hand the result
        // back for that same request.
        return shadowOf(crop).getResultIntent().putExtra("started", started.intent);
    }

    private JsonObject serverProfile() throws Exception {
        // Fetches the profile as the server holds it from the public endpoint and returns its
        // "userProfile" object, so server state can be compared with the database.
        try (InputStream in = new URL(server.baseUrl() + "public/portals/p1/userProfiles/u1").openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("userProfile");
        }
    }

    @Test
    public void opensFilledFromTheStoredProfileAndSavesTheEditedFields() throws Exception {
        EditProfileBinding binding = open();
        assertEquals("First name", binding.tvfirstNameTitle.getText().toString());
        assertEquals("Organization", binding.tvOrgTitle.getText().toString());
        assertEquals("Ann", binding.etFirstName.getText().toString());
        assertEquals("Acme", binding.etOrg.getText().toString());
        // The photo's content description joins the first and last name.
        assertEquals("Ann Lee", binding.userImage.getContentDescription());
        // The stored profile has no image, so the delete label is hidden.
        assertEquals(View.GONE, binding.activityEditProfileDeleteTv.getVisibility());

        binding.etFirstName.setText("Anna");
        binding.etOrg.setText("Beta");
        // Offline, the save fails: the sheet says so and stays open.
        int closedPort;
        // Binding and then closing a socket yields a local port with nothing listening, so the
        // save's connection is refused and the request fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        binding.btnSave.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure shows the generic error toast and keeps the sheet open with the edits in
        // place, so the same click can be tried again.
        assertEquals(host.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isAdded());

        // Putting the address back lets the same open sheet save successfully on the second click.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        binding.btnSave.performClick();
        // A successful save dismisses the sheet and shows "Profile updated"; the database write is
        // waited for on its own.
        waitUntil(() -> !sheet.isAdded());
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> "Anna".equals(stored().name));
        assertEquals("Beta", stored().company);
        // The server holds the new name as well as the database.
        assertEquals("Anna", serverProfile().get("name").getAsString());
    }

    @Test
    public void closeDismissesTheSheet() {
        // The close control on the binding dismisses the sheet once the looper has run the
        // dismissal.
        open().close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aPickedImageIsCompressedCroppedSquareAndUploaded() throws Exception {
        EditProfileBinding binding = open();
        // The gallery option starts an ACTION_GET_CONTENT picker for a result, which is answered
        // with a file Uri of a 300x200 image.
        choosePhotoOption(binding, R.id.gallery);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(300, 200))));
        // A preparing dialog is shown while the picked image is prepared.
        Dialog preparing = ShadowDialog.getLatestDialog();
        assertTrue(preparing.isShowing());

        Intent cropped = crop();
        // The preparing dialog is gone by the time the crop has started.
        assertFalse(preparing.isShowing());
        // A 300x200 image comes out as 200 by 200: the square ratio keeps the shorter side.
        assertEquals(200, cropped.getIntExtra("com.yalantis.ucrop.ImageWidth", 0));
        assertEquals(200, cropped.getIntExtra("com.yalantis.ucrop.ImageHeight", 0));
        // Returning the crop result under the original request starts the upload.
        shadowOf(host).receiveResult(cropped.getParcelableExtra("started"), Activity.RESULT_OK, cropped);
        // The delete label appears once the uploaded image has been stored.
        waitUntil(() -> binding.activityEditProfileDeleteTv.getVisibility() == View.VISIBLE);

        // After the upload the sheet is still open and no toast was shown, and the database and
        // the server hold the same image value.
        assertTrue(sheet.isAdded());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(stored().profileImage);
        assertEquals(stored().profileImage, serverProfile().get("profileImage").getAsString());
    }

    @Test
    public void closingThePreparingDialogAbortsTheCrop() throws Exception {
        // The TestScheduler replaces the io scheduler, so the image preparation waits until
        // triggerActions runs it.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        EditProfileBinding binding = open();
        choosePhotoOption(binding, R.id.gallery);
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(30, 20))));
        Dialog preparing = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();

        // Closing the preparing dialog before the held-back work runs must stop that work from
        // starting the crop.
        preparing.findViewById(R.id.close_icon).performClick();
        // Only now does the preparation run, after the close, followed by its main-thread
        // callbacks.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(preparing.isShowing());
        // No crop was started and no toast was shown, so closing the dialog counts as a plain
        // abort and not an error.
        assertNull(shadowOf(host).getNextStartedActivityForResult());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraPhotoGoesToTheCropWhenTheCameraIsAllowed() throws Exception {
        // With the camera permission granted beforehand, choosing the camera starts the capture
        // right away instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditProfileBinding binding = open();
        choosePhotoOption(binding, R.id.camera);
        ShadowActivity.IntentForResult capture = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture intent carries the Uri the photo must be written to in EXTRA_OUTPUT.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The sheet keeps the file path of the photo under "photo_path" in the "Preferences"
        // store; the test reads it to check later that the file was deleted.
        String path = host.getSharedPreferences("Preferences", 0).getString("photo_path", null);
        // Writes a 40x60 image to the output Uri in the place of the camera app.
        try (OutputStream out = host.getContentResolver().openOutputStream(output);
             InputStream photo = new FileInputStream(image(40, 60))) {
            photo.transferTo(out);
        }
        // The result has no data intent, so the sheet has to read the photo from the output it
        // supplied.
        shadowOf(host).receiveResult(capture.intent, Activity.RESULT_OK, null);

        Intent cropped = crop();
        // A 40x60 photo is cut to a 40 by 40 square, the shorter side.
        assertEquals(40, cropped.getIntExtra("com.yalantis.ucrop.ImageHeight", 0));
        // The captured file is deleted once the crop has been started.
        assertFalse(new File(path).exists());
    }

    @Test
    public void aRefusedCameraOffersTheAppSettings() {
        EditProfileBinding binding = open();
        choosePhotoOption(binding, R.id.camera);
        // Without the permission, choosing the camera asks for it; the refusal is fed straight
        // into onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // The snackbar sits in the sheet dialog's own window, so it is looked up from that
        // window's decor view and not the host's.
        View bar = sheet.getDialog().getWindow().getDecorView();
        TextView message = bar.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(host.getString(R.string.permission_camera_disabled), message.getText().toString());
        TextView allow = bar.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Allow", allow.getText().toString());
        allow.performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The Allow action opens the app details settings for this app's package.
        assertEquals("package:com.chennai.umagine", settings.getDataString());
    }

    @Test
    public void deletingThePhotoAsksFirstThenRemovesIt() throws Exception {
        // Uploads three bytes as a JPEG straight through the API, so the server holds an image for
        // u1 before the sheet opens.
        RequestBody bytes = RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/jpeg"));
        ApiClientTest.await(ApiClient.getApi().updateProfileImage("p1", "u1", "e1", MultipartBody.Part.createFormData("profileImage", "a.jpg", bytes),
                1, 1, 0, 0, "s1", "profilephoto").test());
        // Storing the server's image value makes the sheet open with a photo and show the delete
        // label.
        storeProfile(serverProfile().get("profileImage").getAsString());
        EditProfileBinding binding = open();
        assertEquals(View.VISIBLE, binding.activityEditProfileDeleteTv.getVisibility());

        binding.activityEditProfileDeleteTv.performClick();
        // Deleting asks first; the newest dialog is the confirmation and the positive button
        // carries out the deletion.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete your profile photo?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion has finished once the stored image is null.
        waitUntil(() -> stored().profileImage == null);

        // The server drops the image field and leaves the other fields, such as the name, as they
        // were.
        assertFalse(serverProfile().has("profileImage"));
        assertEquals("Ann", serverProfile().get("name").getAsString());
    }
}
