// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the factory of sources, tracks
// and peer connections. Everything it makes works without media (see PeerConnection).
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

import java.util.UUID;

public class PeerConnectionFactory {
    private static boolean initialized;

    public static class InitializationOptions {
        public static class Builder {
            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }

        public static Builder builder(Context applicationContext) {
            return new Builder();
        }
    }

    public static class Options {
    }

    public static class Builder {
        private AudioDeviceModule audioDeviceModule;

        /**
         * Options and the video encoder and decoder factories are dropped here; the library builds
         * its factory with them.
         */
        public Builder setOptions(Options options) {
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            return new PeerConnectionFactory(audioDeviceModule);
        }
    }

    final AudioDeviceModule audioDeviceModule;
    private boolean disposed;

    private PeerConnectionFactory(AudioDeviceModule audioDeviceModule) {
        this.audioDeviceModule = audioDeviceModule;
    }

    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    private void checkAlive() {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkAlive();
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkAlive();
        source.checkAlive();
        return new VideoTrack(id, source);
    }

    /**
     * Constraints are ignored in this stub, whereas the library applies them to its audio
     * processing.
     */
    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkAlive();
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkAlive();
        source.checkAlive();
        return new AudioTrack(id);
    }

    /**
     * The configuration, ICE servers included, is ignored here, whereas the library connects using
     * it.
     */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        checkAlive();
        return new PeerConnection(this, observer);
    }

    void recording(boolean start, boolean[] state) {
        if (audioDeviceModule instanceof JavaAudioDeviceModule && state[0] != start) {
            if (((JavaAudioDeviceModule) audioDeviceModule).recording(start) || !start) state[0] = start;
        }
    }

    void playing(boolean start) {
        if (audioDeviceModule instanceof JavaAudioDeviceModule) ((JavaAudioDeviceModule) audioDeviceModule).playing(start);
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    public void dispose() {
        checkAlive();
        disposed = true;
    }
}
