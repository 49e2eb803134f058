/*
 * Wraps one FragmentTransaction begun at construction. doAddOp and remove queue operations on it,
 * and commit schedules them together.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** AndroidX's BackStackRecord (package-private there): a fragment transaction; op 1 adds. */
public final class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        transaction.add(containerViewId, fragment, tag);
    }

    public void remove(Fragment fragment) {
        transaction.remove(fragment);
    }

    /**
     * A transaction can be committed only once. A second commit on the same record throws
     * IllegalStateException, so build a new record for each change.
     */
    public int commit() {
        return transaction.commit();
    }
}
