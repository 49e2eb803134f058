package unnamed

/** A session with the media server over its WebSocket. */
class SocketSession
