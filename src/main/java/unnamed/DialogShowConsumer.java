package unnamed;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the dialog, whatever it is given (the subscription of the stream it waits on). */
public final class DialogShowConsumer implements Function1<Object, Unit> {
    private final Dialog dialog;

    public DialogShowConsumer(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Object ignored) {
        dialog.show();
        return Unit.INSTANCE;
    }
}
