/*
 * Drives the room's photo flow end to end under Robolectric. A gallery result (request 121) or a
 * camera result (request 123) is handed to SessionJoinActivity, which shows a preparing dialog,
 * prepares the image on the RxJava io scheduler and then starts UCropActivity for a square crop.
 * The crop's result, fed back through receiveResult, starts the upload to the join's profile on
 * the BackstageServer and ends in a toast. pick and crop split that path in two so tests can act
 * between the steps, for example by closing the dialog or stopping the server.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.chennai.umagine.R;
import com.yalantis.ucrop.UCropActivity;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.room.BackstageDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import unnamed.EditProfileBottomSheet;
import unnamed.ImageCompressor;
import unnamed.ThemeColors;

/** The room's profile photo: a camera or gallery result compressed, cropped square and uploaded (the crop is uCrop's stand-in). */
@RunWith(RobolectricTestRunner.class)
public class RoomPhotoTest extends RoomTest {
    /**
     * Writes a solid red width×height bitmap as PNG into file, overwriting it, and returns the
     * same file so calls can be nested inside File arguments. The sizes matter: crop expects a
     * 200-pixel width back from the 300×200 image that pick writes, which is the shorter side of a
     * square crop.
     */
    private static File image(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** FileProvider keeps the roots of the first app it served, and each test has an app of its own. */
    @After
    public void forgetFileRoots() throws Exception {
        // sCache is FileProvider's private static map of path roots. Reading it with a null target
        // works because the field is static. Clearing it makes the next Uri lookup resolve roots
        // against the current test's application. Tests that go through FileProvider also call
        // this first, so they begin with an empty cache whatever ran before them.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The room with a picked image given to it; its "preparing" dialog. */
    private Dialog pick(SessionJoinActivity room) throws Exception {
        // The shown tables test ties 121 to the gallery pick. The data is a file Uri to a fresh
        // 300×200 temp PNG, passed straight to onActivityResult instead of coming back from a
        // started activity.
        room.onActivityResult(121, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(File.createTempFile("picked", ".png"), 300, 200))));
        // The assertion on progress_tv proves the latest dialog is the room's preparing dialog and
        // not some earlier one.
        Dialog preparing = ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.preparing), ((TextView) preparing.findViewById(R.id.progress_tv)).getText().toString());
        return preparing;
    }

    /** The crop the room started, run; its result handed back to the room. */
    private void crop(SessionJoinActivity room) throws Exception {
        // The crop starts only after background preparation, so this polls, idling the main looper
        // between checks, until a started-for-result intent exists. peek leaves that intent queued
        // for the next line.
        waitUntil(() -> shadowOf(room).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(room).getNextStartedActivityForResult();
        // 69 is the request code the room starts the crop with. AspectRatioY must be 1, and the
        // toolbar must take the theme's primaryColor.
        assertEquals(69, started.requestCode);
        assertEquals(1f, started.intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0), 0);
        assertEquals(ThemeColors.getColor("primaryColor", null), started.intent.getIntExtra("com.yalantis.ucrop.ToolbarColor", 0));
        // Only create() is run; the next line relies on the activity having set its result intent
        // by then.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).create().get();
        assertEquals(200, shadowOf(crop).getResultIntent().getIntExtra("com.yalantis.ucrop.ImageWidth", 0));
        // Delivers the crop's result code and data to the room as if the crop had finished; this
        // is what starts the upload.
        shadowOf(room).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void aPickedImageIsCroppedSquareUploadedToTheJoinsProfileAndTheProfileRefreshed() throws Exception {
        // signIn makes the app's session a new user's, so the join creates a profile for the
        // upload to be addressed to.
        signIn();
        SessionJoinActivity room = openSession();
        Dialog preparing = pick(room);
        crop(room);
        // The preparing dialog must be gone once the crop result arrives. The upload then runs and
        // ends in a toast, which waitUntil watches for.
        assertFalse(preparing.isShowing());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Profile photo updated", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Reads the profile as the server stored it. The upload must have been multipart, and its
        // saved profileImage must equal the one in the local profile row for event e1 and portal
        // p1, which shows the profile was refreshed.
        String stored = http("GET", "public/portals/p1/userProfiles/" + room.joinDetails.profile, null);
        assertTrue(stored, stored.contains("\"contentType\":\"multipart/form-data"));
        String photo = BackstageDatabase.getInstance().userProfileDao().getProfile("e1", "p1").profileImage;
        assertTrue(stored.contains("\"profileImage\":\"" + photo + "\""));
    }

    @Test
    public void theJoinStoresANewUsersProfileSoTheProfileSheetOpens() throws Exception {
        signIn();
        SessionJoinActivity room = openSession();
        // The profile row is written in the background after the join, so wait for it before
        // comparing its id with the join's profile.
        waitUntil(() -> BackstageDatabase.getInstance().userProfileDao().getProfile("e1", "p1") != null);
        assertEquals(room.joinDetails.profile, BackstageDatabase.getInstance().userProfileDao().getProfile("e1", "p1").id);
        EditProfileBottomSheet sheet = new EditProfileBottomSheet();
        sheet.show(room.getSupportFragmentManager(), "EditProfileBottomSheet");
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets the sheet create its views, so baseBinding is populated. For this
        // freshly stored profile, the delete option stays GONE.
        assertEquals(View.GONE, sheet.baseBinding.activityEditProfileDeleteTv.getVisibility());
    }

    @Test
    public void aCameraPhotoFromTheStoredPathGoesToTheCropAndIsDeleted() throws Exception {
        forgetFileRoots();
        SessionJoinActivity room = openSession();
        // A camera result carries no data. The room finds the photo through photo_path in the
        // "Preferences" file, so the test writes a 200×300 image in ImageCompressor's cache dir
        // and stores its path. commit is synchronous, so the path is saved before the result
        // arrives.
        File photo = image(new File(ImageCompressor.getCacheDir(), "camera.jpg"), 200, 300);
        room.getSharedPreferences("Preferences", 0).edit().putString("photo_path", photo.getPath()).commit();
        room.onActivityResult(123, Activity.RESULT_OK, null);
        waitUntil(() -> shadowOf(room).peekNextStartedActivityForResult() != null);

        // The crop's input is a new file in the same cache directory. The camera file itself is
        // deleted, and getPhotoPath returns null afterwards.
        Uri input = shadowOf(room).getNextStartedActivityForResult().intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        assertEquals(ImageCompressor.getCacheDir(), new File(input.getPath()).getParentFile());
        assertFalse(photo.exists());
        assertNull(room.getPhotoPath());
    }

    @Test
    public void closingThePreparingDialogAborts() throws Exception {
        SessionJoinActivity room = openSession();
        // Handing the io scheduler a TestScheduler holds the preparation until triggerActions, so
        // the close click lands while that work is still pending.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        Dialog preparing = pick(room);
        preparing.findViewById(R.id.close_icon).performClick();
        // Releasing the held work after the close must start no crop and show no toast; idling the
        // main looper delivers anything the work posted.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        // Restores the default schedulers so later tests run their io work normally.
        RxJavaPlugins.reset();

        assertFalse(preparing.isShowing());
        assertNull(shadowOf(room).getNextStartedActivityForResult());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadIsReported() throws Exception {
        SessionJoinActivity room = openSession();
        pick(room);
        server.stop();
        crop(room);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTablesProfilePanelStartsTheGalleryAndTheCameraForTheRoom() throws Exception {
        forgetFileRoots();
        NetworkTables table = new NetworkTables();
        table.id = "t1";
        // A networking-table room shows the profile panel under the more tab. Its camera icon
        // opens a chooser with gallery and camera items.
        SessionJoinActivity room = openRoom("networkTable", table);
        room.getBaseBinding().activitySessionJoinBottomNavigation.setSelectedItemId(R.id.menu_more);
        shadowOf(Looper.getMainLooper()).idle();
        View photo = room.getSupportFragmentManager().findFragmentByTag("EditProfileFragment").requireView().findViewById(R.id.cameraIcon);
        photo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        // The gallery choice starts ACTION_GET_CONTENT with 121, the same code that pick feeds
        // back to the room.
        IntentForResult pick = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(121, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        photo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        // The camera needs the CAMERA permission first. Granting it with the room's own request
        // code is what starts the capture.
        PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        IntentForResult capture = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(123, capture.requestCode);
        // The room saves the capture file's path in photo_path before starting the camera. It
        // passes a Uri for that same file as EXTRA_OUTPUT, and the name comparison checks they
        // match.
        File taken = new File(room.getSharedPreferences("Preferences", 0).getString("photo_path", null));
        assertEquals(taken.getName(), capture.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getLastPathSegment());
        // Writing the image does the camera's part. The OK result with no data must then lead to a
        // crop started with 69.
        image(taken, 200, 300);
        shadowOf(room).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitUntil(() -> shadowOf(room).peekNextStartedActivityForResult().requestCode == 69);
    }
}
