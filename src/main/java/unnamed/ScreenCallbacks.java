/*
 * Declares three no-argument callbacks for an implementer to receive.
 */
package unnamed;

public interface ScreenCallbacks {
    void onShow();

    void onHide();

    void onRefresh();
}
