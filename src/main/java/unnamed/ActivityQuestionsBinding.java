/*
 * Data binding for activity_questions that resolves, by id at construction, the question list,
 * input field, send and close buttons, tab layout and anonymous checkbox. It also nests a separate
 * binding for the included empty-state layout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chennai.umagine.R;
import com.zoho.backstage.view.CustomTablayout;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_questions. */
public class ActivityQuestionsBinding extends ViewDataBinding {
    public final View s;
    public final OnairEmptyStateBinding emptyStateLayout;
    public final RecyclerView questionsRecyclerView;
    public final Button closeButton;
    public final CustomTablayout tabLayout;
    public final Button sendButton;
    public final EditText questionInput;
    public final CheckBox activityQuestionAnonymouslyCb;

    public ActivityQuestionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // s is the root view itself, not a looked-up child.
        this.s = root;
        // The included empty-state layout gets its own binding, built over the view with id
        // empty_state_layout and sharing this binding's component.
        emptyStateLayout = new OnairEmptyStateBinding(bindingComponent, root.findViewById(R.id.empty_state_layout));
        questionsRecyclerView = root.findViewById(R.id.questions_recycler_view);
        closeButton = root.findViewById(R.id.close_button);
        tabLayout = root.findViewById(R.id.tab_layout);
        sendButton = root.findViewById(R.id.send_button);
        questionInput = root.findViewById(R.id.question_input);
        activityQuestionAnonymouslyCb = root.findViewById(R.id.activity_question_anonymously_cb);
    }
}
