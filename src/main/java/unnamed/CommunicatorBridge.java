package unnamed;

/**
 * The object that event pages reach as window.AndroidCommunicator. The app's code names none of its
 * JavaScript methods, so it offers none yet.
 */
public final class CommunicatorBridge {
}
