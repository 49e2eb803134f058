/*
 * Finds the question row's six views (profile view, user image, question text, replies text, like
 * and dislike buttons) by id under the given root, once, in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import com.zoho.backstage.view.ProfileView;
import com.zoho.backstage.view.UserImageView;
import androidx.databinding.DataBindingComponent;

/** The binding of layout item_question. */
public class ItemQuestionBinding extends ViewDataBinding {
    public final ProfileView profileView;
    public final UserImageView questionUserImage;
    public final TextView questionText;
    public final TextView questionReplies;
    public final Button questionLike;
    public final Button questionDislike;

    public ItemQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup searches only this root, and a field stays null when its id is missing from
        // the inflated layout.
        profileView = root.findViewById(R.id.profile_view);
        questionUserImage = root.findViewById(R.id.question_user_image);
        questionText = root.findViewById(R.id.question_text);
        questionReplies = root.findViewById(R.id.question_replies);
        questionLike = root.findViewById(R.id.question_like);
        questionDislike = root.findViewById(R.id.question_dislike);
    }
}
