package unnamed;

import android.view.View;

/** The binding of layout dialog_book_meeting_success. */
public class DialogBookMeetingSuccessBinding2 extends DialogBookMeetingSuccessBinding {
    public DialogBookMeetingSuccessBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
