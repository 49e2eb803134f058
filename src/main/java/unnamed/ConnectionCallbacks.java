/*
 * Declares the calls one media connection must answer: audio and video property events, fallback
 * audio optimization, sender and receiver flags, start, audio track toggling, release, streaming
 * stop and incoming SDP offers and answers.
 */
package unnamed;

import com.zoho.showtime.conference.model.response.AudioPropertyChangeEvent;
import com.zoho.showtime.conference.model.response.FallbackAudioOptimizationEvent;
import com.zoho.showtime.conference.model.response.VideoPropertyChangeEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What the conference manager routes from the media server to one media connection. */
public interface ConnectionCallbacks {
    void handleAudioStateChange(AudioPropertyChangeEvent event);

    void handleFallbackAudioOptimization(FallbackAudioOptimizationEvent event);

    void handleVideoStateChange(VideoPropertyChangeEvent event);

    void sendingAttachedEvent(boolean isNeed);

    void updateSending(boolean isSender, boolean isReceiver);

    boolean hasAudioSender();

    void start();

    boolean setAudioTrackEnabled(boolean enable);

    /**
     * The release callback is a Kotlin Function1, so a Java caller's lambda must return
     * Unit.INSTANCE.
     */
    void releaseConnection(Function1<Object, Unit> onReleased);

    void onStreamingStopped();

    /**
     * Offers and answers arrive as a type string and an SDP string.
     */
    void onOfferReceived(String type, String sdp);

    void onAnswerReceived(String type, String sdp);
}
