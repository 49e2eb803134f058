/*
 * Click listener whose kind selects the action, with target cast to match it. Kind 5 posts the
 * typed question from QuestionsActivity, and other kinds do nothing.
 */
package unnamed;

import android.view.View;

import com.zoho.backstage.activity.QuestionsActivity;

import org.json.JSONObject;
import kotlin.Pair;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.kotlin.DisposableKt;

/** A screen's click listener; kind picks the action. */
public final class ViewClickAction implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ViewClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                postQuestion((QuestionsActivity) target);
                break;
            default:
                break;
        }
    }

    /** Posts the typed question to the session or exhibitor room, anonymously when checked. */
    private static void postQuestion(QuestionsActivity activity) {
        ActivityQuestionsBinding binding = activity.getBaseBinding();
        String text = binding.questionInput.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and leaves the field as it is.
        if (text.isEmpty()) {
            return;
        }
        JSONObject question = JsonBuilderKt.jsonObjectOf(new Pair("question", text),
                new Pair("isAnonymous", binding.activityQuestionAnonymouslyCb.isChecked()));
        // The body is {"onAirRoomQuestion": {"question": text, "isAnonymous": checked}}.
        RequestBody body = ContextInflatersKt.toRequestBody(JsonBuilderKt.jsonObjectOf(new Pair("onAirRoomQuestion", question)));
        ResourceProvider resources = ResourceProvider.INSTANCE;
        BackstageApi api = ApiClient.getApi();
        // Only module type "EXHIBITORS" picks the exhibitor endpoint with the exhibitor id. Any
        // other value, null included, posts to the session room.
        ApiRequest<?> request = "EXHIBITORS".equals(resources.getModuleType())
                ? api.postExhibitorRoomQuestion(activity.getPortalId(), resources.getEventId(), resources.getExhibitorId(), body, activity.languageCode)
                : api.postSessionRoomQuestion(activity.getPortalId(), resources.getEventId(), body, activity.languageCode);
        // Replies and errors are ignored, and the subscription joins the activity's disposables.
        DisposableKt.plusAssign(activity.disposables, request.subscribe(response -> { }, error -> { }));
        // Cleared as soon as the request is subscribed, before any reply arrives.
        binding.questionInput.setText("");
    }
}
