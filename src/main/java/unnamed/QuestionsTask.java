/*
 * Splits the screen's questions into open and answered and shows the selected tab's set. It then
 * collects the replies for the shown questions and refreshes the adapter. Both split lists are
 * rebuilt from activity.questions on every run. It reads and writes several lists owned by the
 * activity, so it must run where those lists are not being changed, and the adapter must already
 * exist.
 */
package unnamed;

import android.view.View;

import com.zoho.backstage.activity.QuestionsActivity;
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies;
import com.zoho.backstage.model.onAir.OnAirRoomQuestions;

/**
 * Shows the selected tab's questions: a question with a reply is answered, the others are open.
 * With none to show, the empty state shows instead.
 */
public final class QuestionsTask implements Runnable {
    private final QuestionsActivity activity;
    private final int kind;

    public QuestionsTask(QuestionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Cleared first so that repeated runs do not add the same question twice.
        activity.openQuestions.clear();
        activity.answeredQuestions.clear();
        for (OnAirRoomQuestions question : activity.questions) {
            (hasReply(question) ? activity.answeredQuestions : activity.openQuestions).add(question);
        }
        activity.displayedQuestions.clear();
        // The first tab shows open questions, and any other tab shows answered ones.
        activity.displayedQuestions.addAll(activity.selectedTab.equals(activity.getTabList().get(0))
                ? activity.openQuestions : activity.answeredQuestions);
        activity.displayedReplies.clear();
        for (OnAirRoomQnReplies reply : activity.replies) {
            // A reply is added once for each shown question whose id it matches.
            for (OnAirRoomQuestions question : activity.displayedQuestions) {
                if (question.getId().equals(reply.onAirRoomQuestion)) {
                    activity.displayedReplies.add(reply);
                }
            }
        }
        // The adapter is refreshed before the visibility check, so an empty list still clears the
        // old rows.
        activity.questionsAdapter.notifyDataSetChanged();
        if (activity.displayedQuestions.isEmpty()) {
            activity.showNoQuestions();
        } else {
            activity.getBaseBinding().emptyStateLayout.getRoot().setVisibility(View.GONE);
            activity.getBaseBinding().questionsRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear scan: a question counts as answered when at least one reply points to its id.
     */
    private boolean hasReply(OnAirRoomQuestions question) {
        for (OnAirRoomQnReplies reply : activity.replies) {
            if (question.getId().equals(reply.onAirRoomQuestion)) {
                return true;
            }
        }
        return false;
    }
}
