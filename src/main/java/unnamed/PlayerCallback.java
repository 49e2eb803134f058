package unnamed;

/** A player's owner, told of player events (an error dialog's button sends one). */
public interface PlayerCallback extends AdPlayer.Callbacks {
}
