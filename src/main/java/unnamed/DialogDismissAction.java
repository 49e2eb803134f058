package unnamed;

import android.app.Dialog;

import io.reactivex.rxjava3.functions.Action;

/** Dismisses the dialog when a stream ends; the kind has no effect. */
public final class DialogDismissAction implements Action {
    private final Dialog dialog;

    public DialogDismissAction(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
