/*
 * Callbacks that ConferenceManager makes into the room: publishing, subscriptions, audio-bridge
 * streams, errors, connection loss and the end of the session.
 */
package unnamed

/** What the conference tells the room it runs in (the session room implements it). */
interface ConferenceListener : ConferenceMessageListener {
    fun onPublished()
    fun onSubscribe(subscriber: ConferenceSubscriber)
    fun onSubscriberConnected(subscriber: ConferenceSubscriber)
    fun onPublisherStarted(publisher: ConferencePublisher)
    fun onPublisherUpdated(publisher: ConferencePublisher)
    fun onPublisherStateChanged(publisher: ConferencePublisher)
    fun onAudioStreamAdded(audioStream: AudioStream)
    fun onAudioStreamRemoved(audioStream: AudioStream)
    fun onAudioStreamUpdated(audioStream: AudioStream)
    /**
     * Called right before onAudioStreamRemoved, for the same stream, when a member leaves.
     */
    fun removeAudioStream(audioStream: AudioStream)
    /**
     * Zero when an error reply carries no code.
     */
    fun onConferenceError(code: Int)
    fun onConnectionLost()
    override fun onConferenceMessage(socket: SocketSession, message: String?)
    fun endSession()
}
