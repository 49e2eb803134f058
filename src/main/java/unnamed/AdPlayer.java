package unnamed;

/** A video player's callback contract: the events it tells its owner. */
public interface AdPlayer {
    interface Callbacks {
        void onEvent(PlayerEvent event);
    }
}
