/*
 * One View.OnClickListener class serves several screens. onClick casts target to the class that
 * kind selects; kind 5 closes a QuestionsActivity.
 */
package unnamed;

import android.view.View;

import com.zoho.backstage.activity.QuestionsActivity;

/** A screen's click listener; kind picks the action. */
public final class ClickAction implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                ((QuestionsActivity) target).onClose();
                break;
            default:
                // Any other kind ignores the click.
                break;
        }
    }
}
