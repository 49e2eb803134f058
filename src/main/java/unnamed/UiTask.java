package unnamed;

import android.view.View;

import com.zoho.backstage.activity.QuestionsActivity;

/** A UI-thread task of a screen; kind picks the task. */
public final class UiTask implements Runnable {
    private final Object target;
    private final int kind;

    public UiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                // An empty chat batch: the list stays as it is and shows.
                ((ChatFragment) target).getBinding().chatRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 17:
                ActivityQuestionsBinding binding = ((QuestionsActivity) target).getBaseBinding();
                binding.questionsRecyclerView.setVisibility(View.GONE);
                binding.emptyStateLayout.getRoot().setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
