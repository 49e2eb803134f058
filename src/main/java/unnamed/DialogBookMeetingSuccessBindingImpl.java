/*
 * Adds nothing to its abstract parent, so the parent constructor does every view lookup.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding of layout dialog_book_meeting_success. */
public class DialogBookMeetingSuccessBindingImpl extends DialogBookMeetingSuccessBinding {
    public DialogBookMeetingSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
