/*
 * Loads the stored profile of the current event and portal into the form when the screen starts,
 * and asks before saving. The save click only opens a confirmation dialog, whose positive button
 * hands this activity to DialogClickHandler. Requests placed in disposables end when the activity
 * is destroyed.
 */
package com.zoho.backstage.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import unnamed.ActivityEditProfileBinding;
import unnamed.DialogClickHandler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
/**
 * Edits the signed-in user's name, designation and company. Save asks first; the dialog's save
 * button (DialogClickHandler kind 0) sends the profile.
 */
public class EditProfileActivity extends AppCompatActivity {
    public static int STATIC_STATE;

    /**
     * Disposed in onDestroy, so any request added here ends with the screen.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ActivityEditProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, not attached and with no DataBindingComponent; its root becomes
        // the content view next.
        binding = ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_edit_profile, null, false, null);
        setContentView(binding.root);
        EventData event = EventData.getInstance();
        // The profile is looked up by the current event and portal pair; with no stored row the
        // fields stay empty for the user to fill in.
        UserProfileEntity profile = BackstageDatabase.getInstance().userProfileDao().getProfile(event.getEventId(), event.getPortalId());
        if (profile != null) {
            binding.etFirstName.setText(profile.name);
            binding.etlastName.setText(profile.lastName);
            binding.etDesignation.setText(profile.designation);
            binding.etOrg.setText(profile.company);
        }
        binding.close.setOnClickListener(v -> finish());
        binding.btnSave.setText("Save");
        // Save only opens a confirmation; Cancel has no listener, so it just closes the dialog.
        binding.btnSave.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("Save your profile?")
                .setPositiveButton("Save", new DialogClickHandler(this, 0))
                .setNegativeButton("Cancel", null)
                .show());
    }

    public String getScreenTag() {
        return "EditProfileActivity";
    }

    public String getErrorSource() {
        return "profile_save";
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
