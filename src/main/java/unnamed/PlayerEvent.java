package unnamed;

/** An event sent to a player's callbacks. */
public final class PlayerEvent {
}
