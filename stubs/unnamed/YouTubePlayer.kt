/* Stand-in: the YouTube player of a panoramic video (an outside player that can't be had here); it only stops. */
package unnamed

class YouTubePlayer {
    var stopped = false
        private set

    fun stop() {
        stopped = true
    }
}
