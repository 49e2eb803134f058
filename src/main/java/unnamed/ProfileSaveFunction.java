/*
 * Copies the edit screen's four text fields into the profile and builds a minimalProfileData JSON
 * body from them. It sends that body with the session id. The returned Single emits the same
 * profile object, now edited, once the server replies. A JSON error becomes a failed Single rather
 * than a thrown exception.
 */
package unnamed;

import com.zoho.backstage.activity.EditProfileActivity;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.functions.Function1;

/** Sends the screen's edited name, designation and company as the profile's update; gives the updated profile. */
public final class ProfileSaveFunction implements Function1<UserProfileEntity, Single<UserProfileEntity>> {
    private final EditProfileActivity activity;

    public ProfileSaveFunction(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public Single<UserProfileEntity> invoke(UserProfileEntity profile) {
        EditProfileBinding binding = activity.binding;
        // The profile is changed in place before the request is sent, so it holds the edits even
        // when the request fails.
        profile.name = binding.etFirstName.getText().toString();
        profile.lastName = binding.etlastName.getText().toString();
        profile.designation = binding.etDesignation.getText().toString();
        profile.company = binding.etOrg.getText().toString();
        JSONObject data;
        try {
            data = new JSONObject().put("minimalProfileData", new JSONObject().put("name", profile.name)
                    .put("lastName", profile.lastName).put("designation", profile.designation).put("company", profile.company));
        } catch (JSONException e) {
            return Single.error(e);
        }
        // map drops the server's reply and emits the locally edited profile.
        return ApiClient.getApi().updateUserProfile(profile.portalId, profile.id, profile.eventId,
                ContextInflatersKt.toRequestBody(data), ResourceProvider.INSTANCE.getSessionId()).map(reply -> profile);
    }
}
