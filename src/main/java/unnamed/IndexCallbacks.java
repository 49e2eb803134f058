/*
 * Holds a nested one-method callback interface that receives an int.
 */
package unnamed;

public interface IndexCallbacks {
    public interface IndexCallback {
        void onIndex(int i);
    }
}
