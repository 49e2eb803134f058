// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a peer connection
// without media or ICE. Offers and answers are SDP text built from the tracks added and the
// constraints given (audio section "audio", video section "video"; a local video track announces
// its last frame's size as "a=framesize"). Setting a remote description that sends media makes
// remote tracks (a remote video track shows frames of the announced size) and reports them to
// the observer. Callbacks run at once, on the calling thread.
package org.webrtc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PeerConnection {
    static final int AUDIO_PT = 111;
    static final int VIDEO_PT = 96;
    private static final AtomicLong NEXT = new AtomicLong(1);

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                if (username == null || password == null) throw new IllegalArgumentException("username or password is null");
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /**
     * Only onAddTrack exists here; the library's observer also gets signaling, ICE, stream and
     * data-channel callbacks, none of which this stub makes.
     */
    public interface Observer {
        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    /** One media section of an SDP. */
    static final class Section {
        String kind;
        String direction = "sendrecv";
        String trackId;
        String frameSize;

        boolean sends() {
            return direction.equals("sendrecv") || direction.equals("sendonly");
        }
    }

    private final long nativePeerConnection = NEXT.getAndIncrement();
    private final PeerConnectionFactory factory;
    private Observer observer;
    private final List<RtpSender> senders = new ArrayList<>();
    private final Map<String, MediaStreamTrack> remoteTracks = new LinkedHashMap<>();
    private final boolean[] recording = {false};
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private int version;
    private boolean playing;
    private boolean closed;

    PeerConnection(PeerConnectionFactory factory, Observer observer) {
        this.factory = factory;
        this.observer = observer;
    }

    /**
     * This is a counter value, not a native pointer as in the library; here it also numbers the
     * SDP origin line.
     */
    public long getNativePeerConnection() {
        return nativePeerConnection;
    }

    public RtpSender addTrack(MediaStreamTrack track) {
        if (track == null) throw new NullPointerException("No MediaStreamTrack specified in addTrack.");
        // A second track of a kind already sent is refused here, whereas the library accepts
        // several tracks of one kind, each with its own sender.
        if (closed || sender(track.kind()) != null) throw new IllegalStateException("C++ addTrack failed.");
        RtpSender sender = new RtpSender(PeerConnectionFactory.newId(), track, (nativePeerConnection << 8) + senders.size() + 1);
        senders.add(sender);
        return sender;
    }

    private RtpSender sender(String kind) {
        for (RtpSender sender : senders) {
            if (sender.track().kind().equals(kind)) return sender;
        }
        return null;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("CreateOffer failed because the session was shut down");
            return;
        }
        List<Section> sections = new ArrayList<>();
        List<Section> previous = localDescription == null ? new ArrayList<>() : parse(localDescription.description);
        for (String kind : new String[] {"audio", "video"}) {
            boolean receive = constraints.isTrue(kind.equals("audio") ? "OfferToReceiveAudio" : "OfferToReceiveVideo");
            boolean had = false;
            for (Section section : previous) had |= section.kind.equals(kind);
            RtpSender sender = sender(kind);
            if (sender == null && !receive && !had) continue;
            sections.add(localSection(kind, sender == null ? "recvonly" : "sendrecv"));
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, write(sections)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed || remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription.");
            return;
        }
        List<Section> sections = new ArrayList<>();
        for (Section offered : parse(remoteDescription.description)) {
            boolean send = sender(offered.kind) != null && !offered.direction.equals("sendonly") && !offered.direction.equals("inactive");
            boolean receive = offered.sends();
            sections.add(localSection(offered.kind, send && receive ? "sendrecv" : send ? "sendonly" : receive ? "recvonly" : "inactive"));
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, write(sections)));
    }

    private Section localSection(String kind, String direction) {
        Section section = new Section();
        section.kind = kind;
        section.direction = direction;
        RtpSender sender = sender(kind);
        if (sender != null && direction.startsWith("send")) {
            section.trackId = sender.track().id();
            VideoFrame frame = sender.track() instanceof VideoTrack ? ((VideoTrack) sender.track()).lastFrame : null;
            if (frame != null) section.frameSize = frame.getRotatedWidth() + "-" + frame.getRotatedHeight();
        }
        return section;
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String error = check(sdp, localDescription, remoteDescription);
        if (error != null) {
            sdpObserver.onSetFailure("Failed to set local " + sdp.type.canonicalForm() + " sdp: " + error);
            return;
        }
        localDescription = sdp;
        negotiated();
        sdpObserver.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String error = check(sdp, remoteDescription, localDescription);
        if (error != null) {
            sdpObserver.onSetFailure("Failed to set remote " + sdp.type.canonicalForm() + " sdp: " + error);
            return;
        }
        remoteDescription = sdp;
        for (Section section : parse(sdp.description)) {
            // Only the first sending section of each kind yields a remote track in this stub;
            // later ones, even with new track ids, are skipped.
            if (!section.sends() || section.trackId == null || remoteTracks.containsKey(section.kind)) continue;
            MediaStreamTrack track;
            if (section.kind.equals("video")) {
                VideoTrack video = new VideoTrack(section.trackId, null);
                String[] size = section.frameSize == null ? null : section.frameSize.split("-");
                if (size != null) video.lastFrame = new VideoFrame(Integer.parseInt(size[0]), Integer.parseInt(size[1]), 0);
                track = video;
            } else {
                track = new AudioTrack(section.trackId);
            }
            remoteTracks.put(section.kind, track);
            // The receiver comes with no streams here, where the library passes the streams named
            // by the section's msid.
            observer.onAddTrack(new RtpReceiver(track), new MediaStream[0]);
        }
        negotiated();
        sdpObserver.onSetSuccess();
    }

    /** Why an SDP can't be set now, or null. An answer needs an offer from the other side. */
    private String check(SessionDescription sdp, SessionDescription sameSide, SessionDescription otherSide) {
        if (closed) return "The peer connection is closed.";
        if (sdp == null || sdp.description == null || !sdp.description.startsWith("v=0")) return "SessionDescription is NULL or not SDP.";
        if (sdp.type == SessionDescription.Type.ANSWER && (otherSide == null || otherSide.type != SessionDescription.Type.OFFER)) {
            return "Called in wrong state: have no offer to answer";
        }
        return null;
    }

    /**
     * Once an offer and its answer are both set, media "flows": the microphone and playout start,
     * and a remote video track receives its first frame.
     */
    private void negotiated() {
        if (localDescription == null || remoteDescription == null || localDescription.type == remoteDescription.type) return;
        boolean sendsAudio = false;
        for (Section section : parse(localDescription.description)) sendsAudio |= section.kind.equals("audio") && section.sends() && section.trackId != null;
        factory.recording(sendsAudio, recording);
        MediaStreamTrack remoteVideo = remoteTracks.get("video");
        if (remoteVideo instanceof VideoTrack && ((VideoTrack) remoteVideo).lastFrame != null && ((VideoTrack) remoteVideo).framesDelivered == 0) {
            ((VideoTrack) remoteVideo).deliver(((VideoTrack) remoteVideo).lastFrame);
        }
        if (!playing && remoteTracks.containsKey("audio")) {
            playing = true;
            factory.playing(true);
        }
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        Map<String, RTCStats> stats = new LinkedHashMap<>();
        // This stub reports only one entry per sender and per remote track, with a few members,
        // while the library's report also holds transport, codec and other entries.
        for (RtpSender sender : senders) stats.put("OT" + sender.id(), stats("outbound-rtp", sender.track()));
        for (MediaStreamTrack track : remoteTracks.values()) stats.put("IT" + track.id(), stats("inbound-rtp", track));
        callback.onStatsDelivered(new RTCStatsReport(stats));
    }

    private static RTCStats stats(String type, MediaStreamTrack track) {
        Map<String, Object> members = new LinkedHashMap<>();
        members.put("kind", track.disposed ? "ended" : track.kind());
        if (track instanceof VideoTrack) {
            VideoTrack video = (VideoTrack) track;
            members.put(type.startsWith("out") ? "framesSent" : "framesDecoded", (long) video.framesDelivered);
            if (video.lastFrame != null) {
                members.put("frameWidth", (long) video.lastFrame.getRotatedWidth());
                members.put("frameHeight", (long) video.lastFrame.getRotatedHeight());
            }
        }
        return new RTCStats(type, members);
    }

    public void close() {
        if (closed) return;
        factory.recording(false, recording);
        if (playing) factory.playing(false);
        playing = false;
        closed = true;
    }

    /** Closes the connection and lets go of what it holds: its senders, remote tracks and observer. */
    public void dispose() {
        close();
        senders.clear();
        remoteTracks.clear();
        observer = null;
    }

    private String write(List<Section> sections) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + nativePeerConnection + " " + (++version) + " IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        for (Section section : sections) bundle.append(' ').append(section.kind);
        sdp.append(bundle).append("\r\n");
        for (Section section : sections) {
            boolean audio = section.kind.equals("audio");
            int pt = audio ? AUDIO_PT : VIDEO_PT;
            sdp.append("m=").append(section.kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(pt).append("\r\n")
                    .append("c=IN IP4 127.0.0.1\r\na=mid:").append(section.kind).append("\r\na=").append(section.direction).append("\r\n")
                    .append("a=rtpmap:").append(pt).append(audio ? " opus/48000/2" : " VP8/90000").append("\r\n");
            if (!audio) sdp.append("a=extmap:3 urn:3gpp:video-orientation\r\n");
            if (section.frameSize != null) sdp.append("a=framesize:").append(pt).append(' ').append(section.frameSize).append("\r\n");
            if (section.trackId != null) sdp.append("a=msid:stream ").append(section.trackId).append("\r\n");
        }
        return sdp.toString();
    }

    static List<Section> parse(String sdp) {
        List<Section> sections = new ArrayList<>();
        Section current = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                current = new Section();
                current.kind = line.substring(2, line.indexOf(' '));
                sections.add(current);
            } else if (current == null) {
                continue;
            } else if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                current.direction = line.substring(2);
            } else if (line.startsWith("a=msid:")) {
                current.trackId = line.substring(line.indexOf(' ') + 1);
            } else if (line.startsWith("a=framesize:")) {
                current.frameSize = line.substring(line.indexOf(' ') + 1);
            }
        }
        return sections;
    }
}
