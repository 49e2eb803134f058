package unnamed

/** Takes the room messages that come over the media server's socket (members joining, leaving). */
interface ConferenceMessageListener {
    fun onConferenceMessage(socket: SocketSession, message: String?)
}
