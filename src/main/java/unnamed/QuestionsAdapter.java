/*
 * Binds one row for each question from three lists that the screen owns. Replies and reactions are
 * matched to a question by its id each time a row is bound. Like and dislike taps go to a
 * ReactionListener that the caller supplies, together with the user's existing reaction. The
 * adapter changes none of the lists, so the caller must update them and call notify for rows to
 * change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chennai.umagine.R;
import com.zoho.backstage.activity.QuestionsActivity;
import com.zoho.backstage.model.onAir.OnAirRoomQnReactions;
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies;
import com.zoho.backstage.model.onAir.OnAirRoomQuestions;

import java.util.ArrayList;

/**
 * The questions list: each question with its replies, its like and dislike counts and buttons. A
 * tapped button dims until the request ends; it hands the user's own reaction of that kind, if
 * any, to the listener, which removes it, or else adds one.
 */
public final class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.Holder> {
    private final QuestionsActivity activity;
    /**
     * The constructor stores the caller's lists as they are, so the caller's later changes show
     * after a notify call.
     */
    private final ArrayList<OnAirRoomQuestions> questions;
    private final ArrayList<OnAirRoomQnReplies> replies;
    private final ArrayList<OnAirRoomQnReactions> reactions;
    private final ReactionListener listener;

    public QuestionsAdapter(QuestionsActivity activity, ArrayList<OnAirRoomQuestions> questions, ArrayList<OnAirRoomQnReplies> replies,
                            ArrayList<OnAirRoomQnReactions> reactions, ReactionListener listener) {
        this.activity = activity;
        this.questions = questions;
        this.replies = replies;
        this.reactions = reactions;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_question through DataBindingUtil, and the Holder keeps the
        // generated binding.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OnAirRoomQuestions question = questions.get(position);
        ItemQuestionBinding binding = holder.binding;
        binding.questionText.setText(question.question);
        // Only the first matching reply has no leading newline. For example, replies "Yes" and
        // "Soon" show as "Yes\nSoon", and no replies leave the text empty.
        StringBuilder answers = new StringBuilder();
        // Scans every reply for each bound row, so binding time grows with the total number of
        // replies.
        for (OnAirRoomQnReplies reply : replies) {
            if (question.getId().equals(reply.onAirRoomQuestion)) {
                answers.append(answers.length() == 0 ? "" : "\n").append(reply.reply);
            }
        }
        binding.questionReplies.setText(answers);
        bindReaction(binding.questionLike, R.string.like_count, question, true);
        bindReaction(binding.questionDislike, R.string.dislike_count, question, false);
    }

    /**
     * Counts the reactions on this question whose type is 1 for like or 0 for dislike. The count
     * fills the label, and the user's own matching reaction is attached to the click. For example,
     * three likes with one by the joined profile show as like_count(3) and pass that one reaction
     * along.
     */
    private void bindReaction(TextView button, int label, OnAirRoomQuestions question, boolean like) {
        int count = 0;
        OnAirRoomQnReactions own = null;
        for (OnAirRoomQnReactions reaction : reactions) {
            if (question.getId().equals(reaction.getOnAirRoomQuestion()) && reaction.getReactionType() == (like ? 1 : 0)) {
                count++;
                // If the joined profile has several matching reactions, the last one in the list
                // wins.
                if (activity.getJoinSessionDetails().getProfile().equals(reaction.getCreatedBy())) {
                    own = reaction;
                }
            }
        }
        button.setText(activity.getString(label, count));
        // Copied into an effectively final local so the click lambda can capture it.
        OnAirRoomQnReactions ownReaction = own;
        button.setOnClickListener(view -> {
            view.setAlpha(0.5f);
            listener.onQuestionReaction(question, like, ownReaction, view);
        });
    }

    @Override
    public int getItemCount() {
        // Rows come only from questions; replies and reactions add no rows.
        return questions.size();
    }

    /** Gets the reaction taps of the list, and the screen's close. */
    public interface ReactionListener {
        void onQuestionReaction(OnAirRoomQuestions question, boolean like, OnAirRoomQnReactions qnReaction, View view);

        void onClose();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ItemQuestionBinding binding;

        Holder(ItemQuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
