/*
 * Java view helper: hide sets GONE, so the view takes no layout space.
 */
package unnamed;

import android.view.View;

/** View helpers. */
public final class ViewUtilsKt {
    private ViewUtilsKt() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
