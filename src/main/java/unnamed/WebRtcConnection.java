/*
 * Manages one WebRTC peer connection that publishes local audio and video or receives remote
 * media. loadConnection must run first: it sets the plugin type, context and EglBase, creates the
 * shared PeerConnectionFactory on first use, configures ICE, creates the peer connection and, for
 * publishers, starts an offer. SDP then flows through observers that set the local description and
 * hand it to the ConnectionEventListener, while onOfferReceived and onAnswerReceived apply remote
 * SDP. Stats polling lives in statsSubscription and is replaced by each collectStats call.
 * releaseConnection tears everything down once, disposing the shared factory when no peer
 * connection remains.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;

import com.zoho.showtime.conference.model.PluginType;
import com.zoho.showtime.conference.model.response.AudioPropertyChangeEvent;
import com.zoho.showtime.conference.model.response.DetermineMediaServerEvent;
import com.zoho.showtime.conference.model.response.FallbackAudioOptimizationEvent;
import com.zoho.showtime.conference.model.response.GumConstraints;
import com.zoho.showtime.conference.model.response.IceServerCredential;
import com.zoho.showtime.conference.model.response.InitConnectionEvent;
import com.zoho.showtime.conference.model.response.VideoPropertyChangeEvent;
import com.zoho.showtime.conference.view.ZcSurfaceViewRenderer;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraEnumerator;
import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.JavaAudioDeviceModule;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class WebRtcConnection implements ConnectionCallbacks {

    public static final Companion Companion = new Companion();

    /**
     * Created in loadConnection with the observer tag and handed to createPeerConnection; cleared
     * by clearResources.
     */
    public PeerObserver peerObserver;
    /**
     * Null until loadConnection creates it and again after clearResources. The methods here check
     * for null, so calls made outside that window do nothing to the network side.
     */
    public PeerConnection peerConnection;
    /**
     * Set at the start of releaseConnection, before its lock is taken. Once true, setTrackEnabled
     * stops touching tracks and frame-size callbacks stop reaching the listener. Nothing in this
     * class sets it back to false.
     */
    public boolean isReleased;
    public boolean hasVideo;
    /**
     * Read only when building the stats direction flags; it starts false and this class does not
     * assign it.
     */
    public boolean receiveVideo;
    public boolean sendVideo;
    /**
     * Defaults to true until loadConnection sets it. It decides whether local media, added tracks
     * and the first offer are created, and it shows as P or S in the tags.
     */
    public boolean isPublisher;
    /**
     * Unset until loadConnection. getP2PTag, getObserverTag and the other readers throw Kotlin's
     * UninitializedPropertyAccessException while it is null, so even logging fails before
     * loadConnection.
     */
    public PluginType pluginType;
    /**
     * Receives the connection's events. Every call site checks for null, and clearResources nulls
     * it, so events raised after release are dropped.
     */
    public ConnectionEventListener connectionListener;

    public Context context;
    /**
     * Created per connection in loadConnection and shared by the texture helper and all renderers
     * through its context. Readers throw if it is used before then; disposeResources releases it.
     */
    public EglBase rootEglBase;

    public VideoCapturer videoCapturer;
    public SurfaceTextureHelper surfaceTextureHelper;
    public VideoSource videoSource;
    public VideoTrack localVideoTrack;

    public AudioSource audioSource;
    public AudioTrack localAudioTrack;

    public VideoTrack remoteVideoTrack;
    public AudioTrack remoteAudioTrack;

    public final boolean loggingEnabled;
    /**
     * Used as the id of the local audio track; -1 until loadConnection sets it.
     */
    public long sessionId;
    /**
     * Positive id given by loadConnection. releaseConnection only acts while it is above zero, and
     * clearResources resets it to -1, so a second release does nothing.
     */
    public long observerId;
    public boolean isScreenShare;
    /**
     * When null, no view is mirrored; when set, only local video can be mirrored.
     */
    public CameraFacingPolicy mirrorPolicy;
    public SurfaceView surfaceView;
    /**
     * The running stats poll. It is disposed before a new one starts and during release.
     */
    public Disposable statsSubscription;
    public final InitConnectionEvent initConnectionEvent;
    /**
     * Tick period for stats polling in milliseconds.
     */
    public long statsIntervalMs;
    public final DetermineMediaServerEvent mediaServerEvent;
    public final PendingCandidates pendingCandidates;
    /**
     * The sender returned when the local audio track was added; hasAudioSender reports whether it
     * is set.
     */
    public RtpSender audioSender;
    /**
     * Also decides in setAudioBitrate whether the offer asks to receive audio.
     */
    public boolean isSender;
    public Function0<ConnectionState> stateCallback;

    public Intent intent;

    /**
     * Only stores the server events; the connection does nothing useful until loadConnection.
     * initConnectionEvent must not be null, while mediaServerEvent may be null, and camera capture
     * then falls back to 320x240 at 25 fps.
     */
    public WebRtcConnection(InitConnectionEvent initConnectionEvent, DetermineMediaServerEvent mediaServerEvent) {
        Intrinsics.checkNotNullParameter(initConnectionEvent, "initConnectionEvent");
        this.initConnectionEvent = initConnectionEvent;
        this.mediaServerEvent = mediaServerEvent;
        // The logging flag is read once here, so a later change to ConferenceLogger.enabled does not reach
        // this connection's log calls.
        this.loggingEnabled = ConferenceLogger.enabled;
        // -1 means no observer yet; releaseConnection ignores any id that is not above zero.
        this.observerId = -1L;
        this.sessionId = -1L;
        this.isPublisher = true;
        this.pendingCandidates = new PendingCandidates();
        // Stats are requested every 100 ms unless a caller changes this before collectStats.
        this.statsIntervalMs = 100L;
    }

    /**
     * Sets up local capture after loadConnection has set context and rootEglBase. It creates the
     * SurfaceTextureHelper and a VideoSource from the shared factory, wires the capturer to the
     * source and starts capture at a size chosen below. It then makes a local track and shows it
     * in surfaceView if one is set. If the factory returns no source, nothing after that is done.
     */
    public static final void startVideoCapturer(WebRtcConnection connection, final VideoCapturer videoCapturer) {
        String p2pTag = connection.getP2PTag();
        EglBase rootEglBase = connection.rootEglBase;
        if (rootEglBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootEglBase");
        }
        // The helper is named with the P2P tag and uses rootEglBase's context, the same one the
        // renderers are initialized with.
        connection.surfaceTextureHelper = SurfaceTextureHelper.create(p2pTag, rootEglBase.getEglBaseContext());
        final PeerConnectionFactory factory = PeerConnectionFactoryHolder.INSTANCE.getFactory();
        final VideoSource videoSource = factory.createVideoSource(videoCapturer.isScreencast());
        connection.videoSource = videoSource;
        if (videoSource != null) {
            final SurfaceTextureHelper surfaceTextureHelper = connection.surfaceTextureHelper;
            Context context = connection.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            // The capturer must be initialized before startCapture; it delivers frames to the
            // source through the source's CapturerObserver.
            videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
            final int resY, resX, fps;
            // Screen share uses the listener's requested size, or 320x240 when there is no
            // listener, at a fixed 25 fps.
            if (connection.isScreenShare) {
                ConnectionEventListener connectionEventListener = connection.connectionListener;
                resX = connectionEventListener != null ? connectionEventListener.getVideoWidth() : 320;
                resY = connectionEventListener != null ? connectionEventListener.getVideoHeight() : 240;
                fps = 25;
            } else {
                DetermineMediaServerEvent determineMediaServerEvent = connection.mediaServerEvent;
                if (determineMediaServerEvent != null) {
                    // The camera size comes from the server's constraints, which are strings.
                    // Width "1280" and height "720" parse to 1280x720, and a frame rate of "29.97"
                    // rounds to 30. Text that is not numeric throws NumberFormatException here.
                    GumConstraints gumConstraints = determineMediaServerEvent.mediaConfig.gumConstraints;
                    resX = Integer.parseInt(gumConstraints.width);
                    resY = Integer.parseInt(gumConstraints.height);
                    fps = MathKt.roundToInt(Float.parseFloat(gumConstraints.frameRate.value));
                } else {
                    resX = 320;
                    resY = 240;
                    fps = 25;
                }
            }
            ConferenceLogger.Companion.info(AppUtils.tagOf(connection), connection.getP2PTag() + ": startCapturing: videoWidth = " + resX + "; videoHeight = " + resY + "; videoFps = " + fps
                    + "; aspectRatio = " + AppUtils.aspectRatio(resX, resY), connection.loggingEnabled);
            // Capture is started on the videoCapturer field, not on the argument; if that field is
            // null, the capturer is initialized but not started here.
            VideoCapturer videoCapturer2 = connection.videoCapturer;
            if (videoCapturer2 != null) {
                videoCapturer2.startCapture(resX, resY, fps);
            }
            // The track gets a random UUID as its id and draws from the source created above.
            VideoTrack createVideoTrack = factory.createVideoTrack(UUID.randomUUID().toString(), videoSource);
            connection.localVideoTrack = createVideoTrack;
            if (createVideoTrack != null) {
                SurfaceView surfaceView = connection.surfaceView;
                if (surfaceView != null) {
                    // Attached as local video, so mirroring follows mirrorPolicy.
                    connection.attachRenderer(true, surfaceView, createVideoTrack);
                }
            }
        }
    }

    /**
     * Logs the offer's type and length and passes it to the listener's onOfferCreated.
     * AudioBridgeLocalDescObserver calls this once the offer has become the local description.
     */
    public static final void sendOfferSDPToPeer(WebRtcConnection connection, SessionDescription sessionDescription) {
        ConferenceLogger.Companion.info(AppUtils.tagOf(connection), connection.getP2PTag() + ": sendOfferSDPToPeer :: type=" + sessionDescription.type + ", description=" + sessionDescription.description.length(), connection.loggingEnabled);
        ConnectionEventListener connectionEventListener = connection.connectionListener;
        if (connectionEventListener != null) {
            connectionEventListener.onOfferCreated(sessionDescription);
        }
    }

    /**
     * Renegotiates by creating a new offer and, when bitrate is positive, capping audio bandwidth
     * in its SDP before setting it as local description. The path continues in
     * AudioBridgeLocalDescObserver, which hands the offer to the listener. Passing -1, as start
     * and loadConnection do, sends the offer unedited. Without a peer connection nothing happens.
     */
    public final void setAudioBitrate(final int bitrate) {
        MediaConstraints mediaConstraints = new MediaConstraints();
        // Only a connection that is not a sender adds OfferToReceiveAudio=true to the offer
        // constraints.
        if (!isSender) {
            mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        }
        PeerConnection peerConnection = this.peerConnection;
        if (peerConnection != null) {
            peerConnection.createOffer(new SdpObserverBase(getP2PTag() + ": audioBridgeCreateOffer") {
                @Override
                public final void onCreateFailure(String str) {
                    Intrinsics.checkNotNullParameter(str, "s");
                    super.onCreateFailure(str);
                    ConnectionEventListener connectionEventListener = WebRtcConnection.this.connectionListener;
                    if (connectionEventListener != null) {
                        connectionEventListener.onSdpError(new SdpError.CreateFailure(str));
                    }
                }

                @Override
                public final void onCreateSuccess(SessionDescription sessionDescription) {
                    SessionDescription localDescription = sessionDescription;
                    Intrinsics.checkNotNullParameter(sessionDescription, "sessionDescription");
                    super.onCreateSuccess(sessionDescription);
                    WebRtcConnection connection = WebRtcConnection.this;
                    boolean enabled = ConferenceLogger.enabled;
                    if (bitrate > 0) {
                        // Converts bits per second to kilobits with truncation: 32000 gives 32,
                        // 1999 gives 1, and anything below 1000 gives 0.
                        int bitrateKbps = (int) (bitrate / 1000.0F);
                        String description = sessionDescription.description;
                        ConferenceLogger.Companion.debug(AppUtils.tagOf(connection), "editSessionDescription :: description :: [" + description + "]", enabled);
                        List<String> lines = CollectionsKt.toList(TextStreamsKt.readLines(new StringReader(description)));
                        Iterator<String> iterator = lines.iterator();
                        int bitrateLinePrevIndex = 0;
                        // The loop leaves bitrateLinePrevIndex at the index of the first line
                        // containing "mid:audio", or -1 when no line does. For the lines "v=0" and
                        // "a=mid:audio" it ends at 1.
                        while (true) {
                            if (!iterator.hasNext()) {
                                bitrateLinePrevIndex = -1;
                                break;
                            }
                            if (StringsKt.contains(iterator.next(), "mid:audio", false)) {
                                break;
                            }
                            bitrateLinePrevIndex++;
                        }
                        ConferenceLogger.Companion.debug(AppUtils.tagOf(connection), "editSessionDescription :: bitrateLinePrevIndex :: " + bitrateLinePrevIndex, enabled);
                        // With no audio mid line the offer is set unchanged.
                        if (bitrateLinePrevIndex >= 0) {
                            String bitrateLine = "b=AS:" + bitrateKbps;
                            ConferenceLogger.Companion.debug(AppUtils.tagOf(connection), "editSessionDescription :: bitrateLine :: " + bitrateLine, enabled);
                            List<String> editedLines = CollectionsKt.toMutableList(lines);
                            editedLines.add(bitrateLinePrevIndex + 1, bitrateLine);
                            String joinToString = CollectionHelpers.joinToString(editedLines, "\r\n", null, "\r\n", null, 58);
                            ConferenceLogger.Companion.debug(AppUtils.tagOf(connection), "editSessionDescription :: descriptionFinal :: [" + joinToString + "]", enabled);
                            // The edited text replaces the offer while keeping its type.
                            localDescription = new SessionDescription(sessionDescription.type, joinToString);
                        }
                    }
                    PeerConnection peerConnection = WebRtcConnection.this.peerConnection;
                    if (peerConnection != null) {
                        String label = WebRtcConnection.this.getP2PTag() + ": audioBridgeSetLocalDesc";
                        // The observer carries the final, possibly edited, description, so the
                        // listener receives exactly what was set locally.
                        peerConnection.setLocalDescription(new AudioBridgeLocalDescObserver(WebRtcConnection.this, localDescription, label), localDescription);
                    }
                }
            }, mediaConstraints);
        }
    }

    /**
     * Tells the listener that stats stopped and always returns null. Callers pass that null to
     * collectStats, which therefore only disposes the current subscription.
     */
    public final StatsListener notifyStatsStopped() {
        ConnectionEventListener connectionEventListener = this.connectionListener;
        if (connectionEventListener != null) {
            connectionEventListener.onStatsStopped();
        }
        return null;
    }

    /**
     * Replaces stats polling. With no peer connection or a null listener it only disposes the
     * current subscription and returns. Otherwise it disposes the old subscription and starts an
     * IntervalSource ticking every statsIntervalMs, wrapped in a TimeoutObservable with a
     * StatsPollingCondition. On each tick StatsRequester asks for stats.
     */
    public final void collectStats(StatsListener statsListener, boolean isOutbound, boolean isInbound) {
        PeerConnection peerConnection = this.peerConnection;
        if (peerConnection == null || statsListener == null) {
            Disposable disposable = this.statsSubscription;
            if (disposable != null) {
                disposable.dispose();
            }
            return;
        }
        Disposable disposable2 = this.statsSubscription;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        PeerConnection peerConnection2 = this.peerConnection;
        if (peerConnection2 != null) {
            // At the default 100 ms this is up to ten stats requests a second while the
            // subscription lives.
            IntervalSource ticks = IntervalSource.interval(this.statsIntervalMs, TimeUnit.MILLISECONDS);
            StatsPollingCondition condition = new StatsPollingCondition(statsListener, this);
            Disposable subscription = AppUtils.subscribe(new TimeoutObservable<>(ticks, condition),
                    new StatsRequester(peerConnection2, statsListener, this, isOutbound, isInbound));
            final class SubscriptionSetter extends Lambda implements Function1 {
                SubscriptionSetter() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    Disposable handle = (Disposable) value;
                    Intrinsics.checkNotNullParameter(handle, "it");
                    // Storing the handle lets the next collectStats, sendingAttachedEvent,
                    // updateSending or releaseConnection dispose it.
                    WebRtcConnection.this.statsSubscription = handle;
                    return Unit.INSTANCE;
                }
            }
            new SubscriptionSetter().invoke(subscription);
        }
    }

    /**
     * Builds the PeerObserver's tag. AUDIOBRIDGE gives "AB" and any other plugin "VR-SCREEN" or
     * "VR-CAMERA"; then come P or S and the observer id. An audio bridge publisher with id 42
     * gives "PcObserver-AB-P-42". Throws while pluginType is unset.
     */
    public final String getObserverTag() {
        String concat;
        PluginType pluginType = this.pluginType;
        if (pluginType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pluginType");
        }
        if (pluginType == PluginType.AUDIOBRIDGE) {
            concat = "AB";
        } else {
            concat = "VR-" + (this.isScreenShare ? "SCREEN" : "CAMERA");
        }
        return new StringBuilder("PcObserver-").append(concat).append("-").append(this.isPublisher ? "P" : "S").append("-").append(this.observerId).toString();
    }

    /**
     * Only logs the event; no track state changes here.
     */
    @Override
    public final void handleAudioStateChange(AudioPropertyChangeEvent audioPropertyChangeEvent) {
        Intrinsics.checkNotNullParameter(audioPropertyChangeEvent, "audioPropertyChangeEvent");
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), getP2PTag() + ": handleAudioStateChange :: " + audioPropertyChangeEvent, this.loggingEnabled);
    }

    /**
     * Renegotiates with the event's bandwidth as the audio cap. A bandwidth of 24000 becomes
     * b=AS:24 in the new offer, and zero or less sends the offer without a cap.
     */
    @Override
    public final void handleFallbackAudioOptimization(FallbackAudioOptimizationEvent fallbackAudioOptimizationEvent) {
        Intrinsics.checkNotNullParameter(fallbackAudioOptimizationEvent, "fallbackAudioOptimizationEvent");
        setAudioBitrate(fallbackAudioOptimizationEvent.bandwidth);
    }

    @Override
    public final void handleVideoStateChange(VideoPropertyChangeEvent videoPropertyChangeEvent) {
        Intrinsics.checkNotNullParameter(videoPropertyChangeEvent, "videoPropertyChangeEvent");
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), getP2PTag() + ": handleVideoStateChange :: " + videoPropertyChangeEvent, this.loggingEnabled);
        // Only a publish event on a publishing connection toggles the local video track; other
        // connections just log it.
        if (videoPropertyChangeEvent.isPublish && this.isPublisher) {
            setTrackEnabled(this.localVideoTrack, videoPropertyChangeEvent.isEnable, "localVideoTrack");
        }
    }

    /**
     * On true, the listener is told that stats stopped and collectStats receives null, so it
     * disposes the subscription. On false the subscription is disposed directly. Neither path
     * starts new polling.
     */
    @Override
    public final void sendingAttachedEvent(boolean isNeed) {
        if (isNeed) {
            collectStats(notifyStatsStopped(), false, false);
        } else {
            Disposable disposable = this.statsSubscription;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    public final void updateSending(boolean isSender, boolean isReceiver) {
        // If either direction is active, the listener gets onStatsStopped and collectStats, given
        // null, disposes polling; otherwise polling is disposed directly. Only the first path
        // notifies the listener.
        if (isSender || isReceiver) {
            collectStats(notifyStatsStopped(), isSender && this.sendVideo, isReceiver && this.receiveVideo);
            return;
        }
        Disposable disposable = this.statsSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * True once addLocalAudioTrack got an RtpSender back. It turns false only when a later
     * addLocalAudioTrack gets none; clearResources leaves audioSender set.
     */
    @Override
    public final boolean hasAudioSender() {
        if (this.audioSender != null) {
            return true;
        }
        return false;
    }

    /**
     * Turns this into a sending connection. It marks the connection a sender, creates the audio
     * source and track if there are none, adds the track to the peer connection, ends stats
     * polling through collectStats(null, ...) and then renegotiates. isSender is set first because
     * setAudioBitrate reads it to decide the receive constraint.
     */
    @Override
    public final void start() {
        this.isSender = true;
        if (this.audioSource == null) {
            // Audio already exists if loadConnection ran initAudio for a publishing sender;
            // calling it again would replace the source and track fields.
            initAudio();
        }
        addLocalAudioTrack(this.localAudioTrack);
        collectStats(notifyStatsStopped(), this.isSender && this.sendVideo, this.receiveVideo);
        // -1 means the new offer carries no b=AS line.
        setAudioBitrate(-1);
    }

    /**
     * Creates the local audio source and a track whose id is the session id. It sets the track's
     * enabled state from the listener's isAudioEnabled; without a listener the track keeps the
     * state the factory gave it. It relies on the shared factory that loadConnection set up.
     */
    public final void initAudio() {
        PeerConnectionFactoryHolder peerConnectionFactoryHolder = PeerConnectionFactoryHolder.INSTANCE;
        final class ErrorForwarder extends Lambda implements Function1 {
            ErrorForwarder() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                ConnectionError connectionError = (ConnectionError) value;
                Intrinsics.checkNotNullParameter(connectionError, "it");
                ConnectionEventListener connectionEventListener = WebRtcConnection.this.connectionListener;
                if (connectionEventListener != null) {
                    connectionEventListener.onSdpError(connectionError);
                }
                return Unit.INSTANCE;
            }
        }
        // ERROR_LISTENER is a static field of the holder. Factory errors therefore reach
        // onSdpError on the listener of whichever connection called initAudio last.
        PeerConnectionFactoryHolder.ERROR_LISTENER = new ErrorForwarder();
        AudioSource audioSource = peerConnectionFactoryHolder.getFactory().createAudioSource(new MediaConstraints());
        this.audioSource = audioSource;
        if (audioSource != null) {
            this.localAudioTrack = peerConnectionFactoryHolder.getFactory().createAudioTrack(String.valueOf(this.sessionId), audioSource);
        }
        ConnectionEventListener connectionEventListener = this.connectionListener;
        if (connectionEventListener != null) {
            setTrackEnabled(this.localAudioTrack, connectionEventListener.isAudioEnabled(), "localAudioTrack");
        }
    }

    /**
     * Logs a sender's encodings, codecs, id, track and DTMF sender under the given label and
     * changes nothing. Each encoding and codec is logged on its own line at error level.
     */
    public final void logSenderParameters(RtpSender rtpSender, String str) {
        RtpParameters rtpParameters = rtpSender.getParameters();
        List<RtpParameters.Encoding> encodings = rtpParameters.encodings;
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), str + " :: rtpParameters :: encodingSize = " + encodings.size(), this.loggingEnabled);
        for (RtpParameters.Encoding encoding : encodings) {
            ConferenceLogger.Companion.error(AppUtils.tagOf(this), str + " :: rtpParameters :: encoding :: ssrc=" + encoding.ssrc + ", maxBitrateBps=" + encoding.maxBitrateBps
                    + ", active=" + encoding.active, this.loggingEnabled);
        }
        List<RtpParameters.Codec> codecs = rtpParameters.codecs;
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), str + " :: rtpParameters :: codecSize = " + codecs.size(), this.loggingEnabled);
        for (RtpParameters.Codec codec : codecs) {
            ConferenceLogger.Companion.error(AppUtils.tagOf(this), str + " :: rtpParameters :: codec :: clockRate=" + codec.clockRate + ", name=" + codec.name + ", numChannels="
                    + codec.numChannels + ", payloadType=" + codec.payloadType, this.loggingEnabled);
        }
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), str + " :: senderId = " + rtpSender.id(), this.loggingEnabled);
        MediaStreamTrack mediaStreamTrack = rtpSender.track();
        // Each track property falls back to null when the sender has no track, so a sender without
        // a track still logs.
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), new StringBuilder().append(str).append(" :: mediaStreamTrack :: id=").append(mediaStreamTrack == null ? null : mediaStreamTrack.id()).append(", kind=").append(mediaStreamTrack == null ? null : mediaStreamTrack.kind()).append(", enabled=")
                .append(mediaStreamTrack == null ? null : Boolean.valueOf(mediaStreamTrack.enabled())).append(", state=").append(mediaStreamTrack != null ? mediaStreamTrack.state() : null).toString(), this.loggingEnabled);
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), str + " :: senderDtmf = " + rtpSender.dtmf(), this.loggingEnabled);
    }

    /**
     * Runs the step and then logs the message at warn level. If the step throws, the message is
     * not logged and the exception reaches the caller.
     */
    public final void runWithLog(String str, Function0<Unit> function0) {
        function0.invoke();
        ConferenceLogger.Companion.warn(AppUtils.tagOf(this), str, this.loggingEnabled);
    }

    /**
     * Disposes native objects in this order: the capturer is stopped and then disposed, followed
     * by the texture helper, the video source, the local video track, the audio source and track,
     * the remote tracks, EglBase and finally the peer connection. Fields keep their references;
     * clearResources nulls them afterwards. An exception from any step other than an interrupted
     * capture stop ends the method, and later objects stay undisposed.
     */
    public final void disposeResources() {
        VideoCapturer capturer = this.videoCapturer;
        if (capturer != null) {
            try {
                runWithLog("Local VideoCapturer Stopped..!", new CapturerStopper(capturer));
            } catch (Exception e) {
                // stopCapture() rethrows its InterruptedException unchecked
                if (!(e instanceof InterruptedException)) {
                    throw e;
                }
                // The interruption is reported through onError with its message and its cause's
                // message, and disposal then goes on.
                ConnectionErrorListener connectionErrorListener = this.connectionListener;
                if (connectionErrorListener != null) {
                    String message = e.getMessage();
                    Throwable cause = e.getCause();
                    connectionErrorListener.onError(message, cause == null ? null : cause.getMessage());
                }
            }
            runWithLog("Local VideoCapturer Disposed..!", new CapturerDisposer(capturer));
        }

        SurfaceTextureHelper surfaceTextureHelper = this.surfaceTextureHelper;
        if (surfaceTextureHelper != null) {
            runWithLog("SurfaceTextureHelper Disposed..!", new SurfaceTextureHelperDisposer(surfaceTextureHelper));
        }

        VideoSource videoSource = this.videoSource;
        if (videoSource != null) {
            runWithLog("Local VideoSource Disposed..!", new VideoSourceDisposer(videoSource));
        }

        VideoTrack videoTrack = this.localVideoTrack;
        if (videoTrack != null) {
            runWithLog("Local VideoTrack Disposed..!", new VideoTrackDisposer(videoTrack));
        }

        AudioSource audioSource = this.audioSource;
        if (audioSource != null) {
            runWithLog("Local AudioSource Disposed..!", new AudioSourceDisposer(audioSource));
        }

        AudioTrack audioTrack = this.localAudioTrack;
        if (audioTrack != null) {
            runWithLog("Local AudioTrack Disposed..!", new AudioTrackDisposer(audioTrack));
        }

        VideoTrack videoTrack2 = this.remoteVideoTrack;
        if (videoTrack2 != null) {
            runWithLog("Remote VideoTrack Disposed..!", new RemoteVideoTrackDisposer(videoTrack2));
        }

        AudioTrack audioTrack2 = this.remoteAudioTrack;
        if (audioTrack2 != null) {
            runWithLog("Remote AudioTrack Disposed..!", new RemoteAudioTrackDisposer(audioTrack2));
        }

        // The field check guards the release; EglBaseReleaser reads the field again when it runs.
        if (this.rootEglBase != null) {
            final class EglBaseReleaser extends Lambda implements Function0 {
                EglBaseReleaser() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    EglBase rootEglBase = WebRtcConnection.this.rootEglBase;
                    if (rootEglBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootEglBase");
                    }
                    rootEglBase.release();
                    return Unit.INSTANCE;
                }
            }
            runWithLog("EglBase Disposed..!", new EglBaseReleaser());
        }

        PeerConnection peerConnection = this.peerConnection;
        if (peerConnection != null) {
            PeerConnectionFactoryHolder peerConnectionFactoryHolder = PeerConnectionFactoryHolder.INSTANCE;
            // The native pointer is the key under which loadConnection registered this connection
            // in the shared CONNECTIONS map.
            long nativePeerConnection = peerConnection.getNativePeerConnection();
            // All map and factory changes in this block happen while holding the holder's lock.
            synchronized (peerConnectionFactoryHolder) {
                LinkedHashMap<Long, PeerConnection> matchingConnections = new LinkedHashMap<>();
                // Entries are collected first and closed and disposed afterwards, so closing never
                // modifies the map being iterated.
                for (Map.Entry<Long, PeerConnection> entry : PeerConnectionFactoryHolder.CONNECTIONS.entrySet()) {
                    if (entry.getKey().longValue() == nativePeerConnection) {
                        matchingConnections.put(entry.getKey(), entry.getValue());
                    }
                }
                for (Map.Entry<Long, PeerConnection> entry : matchingConnections.entrySet()) {
                    // Each matched connection is closed before it is disposed.
                    entry.getValue().close();
                    ConferenceLogger.Companion.warn("jb4", "PeerConnection is closed..!", ConferenceLogger.enabled);
                    entry.getValue().dispose();
                }
                Map<Long, PeerConnection> connections = PeerConnectionFactoryHolder.CONNECTIONS;
                connections.remove(Long.valueOf(nativePeerConnection));
                // When the last registered connection goes, the factory is disposed and FACTORY is
                // set to null, so the next loadConnection builds a new one.
                if (connections.isEmpty()) {
                    peerConnectionFactoryHolder.getFactory().dispose();
                    ConferenceLogger.Companion.warn("jb4", "PeerConnectionFactory is disposed..!", ConferenceLogger.enabled);
                    PeerConnectionFactoryHolder.FACTORY = null;
                }
            }
        }
    }

    /**
     * Drops references after disposeResources so released native objects are not touched again.
     * rootEglBase, context, pluginType and audioSender keep their values, so the tags still work
     * after release.
     */
    public final void clearResources() {
        this.peerConnection = null;
        this.surfaceTextureHelper = null;
        this.videoCapturer = null;
        this.videoSource = null;
        this.localVideoTrack = null;
        this.audioSource = null;
        this.localAudioTrack = null;
        this.remoteVideoTrack = null;
        this.remoteAudioTrack = null;
        this.surfaceView = null;
        this.peerObserver = null;
        this.statsSubscription = null;
        this.connectionListener = null;
        // -1 makes any later releaseConnection skip its work, since it needs an id above zero.
        this.observerId = -1L;
    }

    /**
     * Applies the state to both the local and the remote audio track. Both calls always run, and
     * the result is true only if neither setEnabled reports failure; a missing track counts as
     * success.
     */
    @Override
    public final boolean setAudioTrackEnabled(final boolean enable) {
        ConferenceLogger.Companion.verbose(AppUtils.tagOf(this), getP2PTag() + ": Inside setAudioTrackEnabled(" + enable + ").");
        boolean localSetEnable = setTrackEnabled(this.localAudioTrack, enable, "localAudioTrack");
        boolean remoteSetEnable = setTrackEnabled(this.remoteAudioTrack, enable, "remoteAudioTrack");
        return localSetEnable && remoteSetEnable;
    }

    /**
     * Returns true for a null track or a released connection without touching the track; otherwise
     * it returns what setEnabled reports. The log line is written even after release.
     */
    public final boolean setTrackEnabled(MediaStreamTrack mediaStreamTrack, boolean enable, String trackName) {
        if (mediaStreamTrack != null) {
            ConferenceLogger.Companion.verbose(AppUtils.tagOf(mediaStreamTrack), getP2PTag() + ": " + trackName + ".setEnabled(" + enable + ") called.");
            if (!this.isReleased) {
                return mediaStreamTrack.setEnabled(enable);
            }
            return true;
        }
        return true;
    }

    /**
     * Tears the connection down once. isReleased is set before taking the lock, so renderer
     * callbacks and track toggles stop at once. Inside the lock, work happens only for an observer
     * id above zero. The steps run in order: views, native resources, the caller's function with
     * the id, stats, onReleased, and finally clearResources, which resets the id so a repeat call
     * does nothing.
     */
    @Override
    public final void releaseConnection(Function1<Object, Unit> function1) {
        ConferenceLogger.Companion.warn(AppUtils.tagOf(this), getP2PTag() + ": releaseConnection :: requested", this.loggingEnabled);
        this.isReleased = true;
        synchronized (this) {
            if (this.observerId > 0L) {
                releaseSurfaceViews();
                disposeResources();
                // The callback gets the id before clearResources sets it to -1.
                function1.invoke(Long.valueOf(this.observerId));
                Disposable disposable = this.statsSubscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                ConnectionEventListener connectionEventListener = this.connectionListener;
                if (connectionEventListener != null) {
                    // The listener hears this before clearResources nulls it, so it is the last
                    // event this release sends.
                    connectionEventListener.onReleased();
                }
                clearResources();
            }
        }
    }

    /**
     * Clears and then releases the view according to its renderer type; a view of any other type
     * is left untouched.
     */
    public final void releaseSurfaceViews() {
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            if (surfaceView instanceof SurfaceViewRenderer) {
                runWithLog("SurfaceViewRenderer Image Cleared..!", new SurfaceViewClearer(surfaceView));
                runWithLog("SurfaceViewRenderer Released..!", new SurfaceViewReleaser(surfaceView));
            } else if (surfaceView instanceof ZcSurfaceViewRenderer) {
                runWithLog("ZcSurfaceViewRenderer Image Cleared..!", new ZcSurfaceViewClearer(surfaceView));
                runWithLog("ZcSurfaceViewRenderer Released..!", new ZcSurfaceViewReleaser(surfaceView));
            }
        }
    }

    /**
     * Adds the track to the peer connection and keeps the returned sender as audioSender. Without
     * a peer connection audioSender becomes null; only a non-null sender is logged.
     */
    public final void addLocalAudioTrack(AudioTrack localAudioTrack) {
        PeerConnection peerConnection = this.peerConnection;
        RtpSender addTrack = peerConnection == null ? null : peerConnection.addTrack(localAudioTrack);
        this.audioSender = addTrack;
        if (addTrack != null) {
            logSenderParameters(addTrack, "RTP::localAudio-101");
        }
    }

    /**
     * Uses the same scheme as getObserverTag with a "P2P-" prefix. A camera subscriber outside the
     * audio bridge with id 7 gives "P2P-VR-CAMERA-S-7", and after clearResources the id part reads
     * -1. Throws while pluginType is unset.
     */
    public final String getP2PTag() {
        String concat;
        PluginType pluginType = this.pluginType;
        if (pluginType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pluginType");
        }
        if (pluginType == PluginType.AUDIOBRIDGE) {
            concat = "AB";
        } else {
            concat = "VR-" + (this.isScreenShare ? "SCREEN" : "CAMERA");
        }
        return new StringBuilder("P2P-").append(concat).append("-").append(this.isPublisher ? "P" : "S").append("-").append(this.observerId).toString();
    }

    /**
     * Shows a track in a view. The frame callback forwards each reported frame size and its aspect
     * ratio to onFrameRendered until the connection is released. A SurfaceViewRenderer uses its
     * own init, while a ZcSurfaceViewRenderer is set up field by field below, and a view of any
     * other type gets no sink. Both renderer paths need rootEglBase, so loadConnection must have
     * run.
     */
    public final void attachRenderer(boolean isLocal, final SurfaceView surfaceView, VideoTrack videoTrack) {
        final String concatParts = getP2PTag() + ": " + (isLocal ? "localVideo" : "remoteVideo");
        FrameRenderCallback frameCallback = new FrameRenderCallback(concatParts) {
            @Override
            public final void onFrameSize(int renderWidth, int renderHeight) {
                ConferenceLogger.Companion.warn(WebRtcConnection.this.getObserverTag(),
                        "onFrameRendered() called with: [W:" + renderWidth + ", H:" + renderHeight + "]", WebRtcConnection.this.loggingEnabled);
                if (!WebRtcConnection.this.isReleased) {
                    ConnectionEventListener connectionEventListener = WebRtcConnection.this.connectionListener;
                    if (connectionEventListener != null) {
                        connectionEventListener.onFrameRendered(surfaceView, renderWidth, renderHeight, AppUtils.aspectRatio(renderWidth, renderHeight));
                    }
                }
            }
        };
        if (surfaceView instanceof SurfaceViewRenderer) {
            EglBase rootEglBase = this.rootEglBase;
            if (rootEglBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootEglBase");
            }
            ((SurfaceViewRenderer) surfaceView).init(rootEglBase.getEglBaseContext(), frameCallback);
            ((SurfaceViewRenderer) surfaceView).setEnableHardwareScaler(false);
            ((SurfaceViewRenderer) surfaceView).setMirror(isLocal && this.mirrorPolicy != null && this.mirrorPolicy.shouldMirror());
            // The sink is added after init, so the first frame reaches a renderer that is ready.
            videoTrack.addSink((VideoSink) surfaceView);
        } else if (surfaceView instanceof ZcSurfaceViewRenderer) {
            ZcSurfaceViewRenderer zcRenderer = (ZcSurfaceViewRenderer) surfaceView;
            EglBase rootEglBase = this.rootEglBase;
            if (rootEglBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootEglBase");
            }
            EglBase.Context eglBaseContext = rootEglBase.getEglBaseContext();
            int[] configAttributes = EglBase.CONFIG_PLAIN;
            GlRectDrawer drawer = new GlRectDrawer();
            // Must run on the main thread; otherwise ThreadUtils throws IllegalStateException.
            ThreadUtils.checkIsOnMainThread();
            // The view receives frameCallback, and its glRenderer reports to the view, so renderer
            // events reach frameCallback through the view.
            zcRenderer.rendererEvents = frameCallback;
            // The rotated sizes are zeroed so the next frame's size counts as new.
            zcRenderer.rotatedFrameWidth = 0;
            zcRenderer.rotatedFrameHeight = 0;
            SurfaceGlRenderer glRenderer = zcRenderer.glRenderer;
            ThreadUtils.checkIsOnMainThread();
            glRenderer.rendererEvents = zcRenderer;
            // The renderer's frame state is reset while holding its layoutLock.
            synchronized (glRenderer.layoutLock) {
                glRenderer.isFirstFrameRendered = false;
                glRenderer.rotatedFrameWidth = 0;
                glRenderer.rotatedFrameHeight = 0;
                glRenderer.frameRotation = 0;
            }
            // Initializes the renderer with the shared EGL context, a plain EGL config and a new
            // GlRectDrawer for drawing frames.
            RendererBase.initDefault(glRenderer, eglBaseContext, configAttributes, drawer, false, 8, null);
            ((ZcSurfaceViewRenderer) surfaceView).setEnableHardwareScaler(false);
            ((ZcSurfaceViewRenderer) surfaceView).setMirror(isLocal && this.mirrorPolicy != null && this.mirrorPolicy.shouldMirror());
            ((ZcSurfaceViewRenderer) surfaceView).setEnableZoomGesture(((ZcSurfaceViewRenderer) surfaceView).getEnableZoomGesture());
            ((ZcSurfaceViewRenderer) surfaceView).setScreencast$zohoconference_release(this.isScreenShare);
            ((ZcSurfaceViewRenderer) surfaceView).setErrorCallback$zohoconference_release(new RendererErrorCallback(this, 7));
            // As on the other path, the sink is added only after the view is fully set up.
            videoTrack.addSink((VideoSink) surfaceView);
        }
    }

    /**
     * Logs the camera's capture formats, first as one list and then one line each with width,
     * height, frame-rate range, frame size and image format. It changes nothing.
     */
    public final void displaySupportedFormats(CameraEnumerator cameraEnumerator, String str) {
        List<CameraEnumerationAndroid.CaptureFormat> supportedFormats = cameraEnumerator.getSupportedFormats(str);
        ConferenceLogger.Companion.warn(AppUtils.tagOf(this), getP2PTag() + ": displaySupportedFormats :: " + str + ", supported formats = " + supportedFormats, this.loggingEnabled);
        for (CameraEnumerationAndroid.CaptureFormat captureFormat : supportedFormats) {
            ConferenceLogger.Companion.info(AppUtils.tagOf(this), getP2PTag() + ": displaySupportedFormats :: " + str + ", supported formats = " + ("(W=" + captureFormat.width + ", H=" + captureFormat.height + ", FR=" + captureFormat.framerate + ", FS=" + captureFormat.frameSize() + ", IF=" + captureFormat.imageFormat + ")"), this.loggingEnabled);
        }
    }

    /**
     * Readies the connection and returns it. Order matters: fields and rootEglBase come first
     * because tags, capture and rendering read them. The shared factory must exist before audio,
     * capture or the peer connection are created. Tracks are added before the offer is created.
     */
    public final WebRtcConnection loadConnection(Context context1, long sessionId, PluginType pluginType, long observerId, Function0<ConnectionState> stateCallback,
            boolean isSender, boolean hasVideo, boolean isScreenShare, boolean isPublisher, ConnectionEventListener connectionEventListener) {
        this.context = context1;
        this.sessionId = sessionId;
        this.pluginType = pluginType;
        this.observerId = observerId;
        this.isPublisher = isPublisher;
        this.isSender = isSender;
        this.hasVideo = hasVideo;
        this.isScreenShare = isScreenShare;
        this.connectionListener = connectionEventListener;
        this.stateCallback = stateCallback;
        // A new EglBase for each connection; disposeResources releases it.
        this.rootEglBase = EglBase.create();

        final PeerConnectionFactoryHolder peerConnectionFactoryHolder = PeerConnectionFactoryHolder.INSTANCE;
        Context applicationContext = this.context;
        if (applicationContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        final EglBase.Context eglBaseContext = this.rootEglBase.getEglBaseContext();
        Intrinsics.checkNotNullExpressionValue(eglBaseContext, "rootEglBase.eglBaseContext");
        // FACTORY is static and shared. Only the first connection, or the first one after the last
        // was disposed, initializes WebRTC and builds it.
        if (PeerConnectionFactoryHolder.FACTORY == null) {
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(applicationContext).createInitializationOptions());
            SoftwareVideoEncoderFactory factory = new SoftwareVideoEncoderFactory();
            SoftwareVideoDecoderFactory factory2 = new SoftwareVideoDecoderFactory();
            PeerConnectionFactory.Builder audioDeviceModule = PeerConnectionFactory.builder().setOptions(new PeerConnectionFactory.Options());
            AudioRecordErrorHandler audioRecordErrorHandler = new AudioRecordErrorHandler();
            AudioTrackErrorHandler audioTrackErrorHandler = new AudioTrackErrorHandler();
            AudioRecordStateHandler audioRecordStateHandler = new AudioRecordStateHandler();
            JoinUtilsKt joinUtilsKt = new JoinUtilsKt();
            // Audio uses hardware echo cancelling and noise suppression with the four callbacks;
            // video uses software encoders and decoders.
            PeerConnectionFactoryHolder.FACTORY = audioDeviceModule.setAudioDeviceModule(JavaAudioDeviceModule.builder(applicationContext)
                    .setUseHardwareAcousticEchoCanceler(true)
                    .setUseHardwareNoiseSuppressor(true)
                    .setAudioRecordErrorCallback(audioRecordErrorHandler)
                    .setAudioTrackErrorCallback(audioTrackErrorHandler)
                    .setAudioRecordStateCallback(audioRecordStateHandler)
                    .setAudioTrackStateCallback(joinUtilsKt)
                    .createAudioDeviceModule())
                    .setVideoEncoderFactory(factory)
                    .setVideoDecoderFactory(factory2)
                    .createPeerConnectionFactory();
        }

        ConferenceLogger.Companion.info(AppUtils.tagOf(this), getP2PTag() + ": loadWebRtcConnection", this.loggingEnabled);

        // Only publishers create local media: audio when sending, then screen or camera capture,
        // with screen share taking precedence over hasVideo.
        if (this.isPublisher) {
            if (this.isSender) {
                initAudio();
            }
            if (this.isScreenShare) {
                AppUtils.launchIn(null, true, new ScreenCaptureStarter(this), 1);
            } else if (this.hasVideo) {
                AppUtils.launchIn(null, true, new CameraCaptureStarter(this), 1);
            }
        }

        PeerObserver peerObserver = new PeerObserver(this, getObserverTag());
        this.peerObserver = peerObserver;

        PluginType pluginType1 = this.pluginType;
        if (pluginType1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pluginType");
        }
        InitConnectionEvent connectionEvent = this.initConnectionEvent;
        Intrinsics.checkNotNullParameter(connectionEvent, "initConnectionEvent");
        // ICE servers are added in this order: turnServer, fallbackTurnServer, stunServer without
        // credentials, then tlsTurnServer. Absent entries are skipped.
        PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(new ArrayList<>());
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
        IceServerCredential turnServer = connectionEvent.turnServer;
        if (turnServer != null) {
            iceServers.add(PeerConnection.IceServer.builder(turnServer.urls).setUsername(turnServer.username).setPassword(turnServer.password)
                    .createIceServer());
        }
        IceServerCredential fallbackTurnServer = connectionEvent.fallbackTurnServer;
        if (fallbackTurnServer != null) {
            iceServers.add(PeerConnection.IceServer.builder(fallbackTurnServer.urls).setUsername(fallbackTurnServer.username).setPassword(fallbackTurnServer.password)
                    .createIceServer());
        }
        IceServerCredential stunServer = connectionEvent.stunServer;
        if (stunServer != null) {
            iceServers.add(PeerConnection.IceServer.builder(stunServer.urls).createIceServer());
        }
        IceServerCredential tlsTurnServer = connectionEvent.tlsTurnServer;
        if (tlsTurnServer != null) {
            iceServers.add(PeerConnection.IceServer.builder(tlsTurnServer.urls).setUsername(tlsTurnServer.username).setPassword(tlsTurnServer.password)
                    .createIceServer());
        }
        // The first declared PluginType constant reads iceTransportsType and the second reads
        // audioBridgeIceTransportsType; any other uses none and keeps the library default.
        int pluginOrdinal = pluginType1.ordinal();
        String transportsTypeName = pluginOrdinal == 0 ? connectionEvent.iceTransportsType
                : pluginOrdinal == 1 ? connectionEvent.audioBridgeIceTransportsType : null;
        if (transportsTypeName != null) {
            // Names match without regard to case, so "relay" selects RELAY; a name that matches
            // nothing keeps the default.
            for (PeerConnection.IceTransportsType transportsType : PeerConnection.IceTransportsType.values()) {
                if (StringsKt.equals(transportsType.name(), transportsTypeName, true)) {
                    rtcConfiguration.iceTransportsType = transportsType;
                    break;
                }
            }
        }
        rtcConfiguration.iceServers = iceServers;
        // Only the URLs are logged; IceServer.toString() also prints the credentials
        List<List<String>> iceServerUrls = new ArrayList<>();
        for (PeerConnection.IceServer iceServer : rtcConfiguration.iceServers) {
            iceServerUrls.add(iceServer.urls);
        }
        ConferenceLogger.Companion.warn(AppUtils.tagOf(peerConnectionFactoryHolder), "createPeerConnectionInternal: IceServers=" + iceServerUrls, ConferenceLogger.enabled);
        ConferenceLogger.Companion.warn(AppUtils.tagOf(peerConnectionFactoryHolder), "createPeerConnectionInternal: IceTransportsType=" + rtcConfiguration.iceTransportsType, ConferenceLogger.enabled);
        PeerConnection peerConnection = peerConnectionFactoryHolder.getFactory().createPeerConnection(rtcConfiguration, peerObserver);
        // Registering under the native pointer lets disposeResources find, close and dispose this
        // connection and tell when none remain.
        if (peerConnection != null) {
            PeerConnectionFactoryHolder.CONNECTIONS.put(peerConnection.getNativePeerConnection(), peerConnection);
        }
        this.peerConnection = peerConnection;

        PluginType pluginType2 = this.pluginType;
        if (pluginType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pluginType");
        }
        // Both branches pass null to collectStats, so they only notify onStatsStopped and dispose
        // any polling. A non-sender outside the audio bridge skips this.
        if (pluginType2 == PluginType.AUDIOBRIDGE) {
            notifyStatsStopped();
            collectStats(null, this.isSender && this.sendVideo, this.receiveVideo);
        } else if (this.isSender) {
            notifyStatsStopped();
            collectStats(null, false, false);
        }

        if (this.isPublisher) {
            if (this.isSender) {
                addLocalAudioTrack(this.localAudioTrack);
            }
            if (this.hasVideo) {
                VideoTrack videoTrack = this.localVideoTrack;
                PeerConnection peerConnection2 = this.peerConnection;
                // Without a peer connection no video sender is created, and only a returned sender
                // is logged.
                RtpSender addTrack = peerConnection2 == null ? null : peerConnection2.addTrack(videoTrack);
                if (addTrack != null) {
                    logSenderParameters(addTrack, "RTP::localVideo-100");
                }
            }
        }

        // Publishers open negotiation. An audio bridge builds its offer through
        // setAudioBitrate(-1) with no bandwidth cap, and other plugins use VideoRoomOfferObserver.
        // Subscribers instead wait for onOfferReceived.
        if (this.isPublisher) {
            PluginType pluginType3 = this.pluginType;
            if (pluginType3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pluginType");
            }
            switch (pluginType3) {
                case AUDIOBRIDGE:
                    setAudioBitrate(-1);
                    break;
                default:
                    PeerConnection peerConnection3 = this.peerConnection;
                    if (peerConnection3 != null) {
                        peerConnection3.createOffer(new VideoRoomOfferObserver(this, getP2PTag() + ": videoRoomCreateOffer"), new MediaConstraints());
                    }
                    break;
            }
        }

        return this;
    }

    @Override
    public final void onStreamingStopped() {
        // The last frame is cleared through ClearRendererImage, launched via AppUtils.launchIn.
        ConferenceLogger.Companion.debug(AppUtils.tagOf(this), getP2PTag() + ": onStreamingStopped", this.loggingEnabled);
        AppUtils.launchIn(null, false, new ClearRendererImage(), 3);
    }

    /**
     * Reads surfaceView when it runs, not when it is launched. Only a SurfaceViewRenderer is
     * cleared; a null view or any other type is skipped.
     */
    final class ClearRendererImage extends Lambda implements Function0 {

        ClearRendererImage() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SurfaceView view = surfaceView;
            SurfaceViewRenderer video = view instanceof SurfaceViewRenderer ? (SurfaceViewRenderer) view : null;

            if (video != null) {
                video.clearImage();
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Answers a remote offer by applying it as remote description and then creating an answer.
     * AnswerLocalDescObserver sets that answer locally and hands it to the listener. Set and
     * create failures reach the listener as SdpError values.
     */
    @Override
    public final void onOfferReceived(String sdpType, String sdp) {
        Intrinsics.checkNotNullParameter(sdpType, "type");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), getP2PTag() + ": onOfferReceived :: " + sdpType + ", " + sdp, this.loggingEnabled);
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), getP2PTag() + ": setRemoteDescription", this.loggingEnabled);
        // The type is lowercased for fromCanonicalForm, so "OFFER" becomes "offer".
        String lowerCase = sdpType.toLowerCase(Locale.ROOT);
        final SessionDescription remoteDescription = new SessionDescription(SessionDescription.Type.fromCanonicalForm(lowerCase), sdp);
        PeerConnection peerConnection2 = this.peerConnection;
        if (peerConnection2 != null) {
            peerConnection2.setRemoteDescription(new SdpObserverBase(getP2PTag() + ": localSetRemote") {
                @Override
                public final void onSetFailure(String str) {
                    Intrinsics.checkNotNullParameter(str, "s");
                    super.onSetFailure(str);
                    ConnectionEventListener connectionEventListener = WebRtcConnection.this.connectionListener;
                    if (connectionEventListener != null) {
                        connectionEventListener.onSdpError(new SdpError.SetFailure(str));
                    }
                }

                @Override
                public final void onSetSuccess() {
                    super.onSetSuccess();
                    ConnectionEventListener connectionEventListener = WebRtcConnection.this.connectionListener;
                    if (connectionEventListener != null) {
                        connectionEventListener.onRemoteDescriptionSet(remoteDescription);
                    }
                }
            }, remoteDescription);
        }
        // createAnswer is issued right after setRemoteDescription, without waiting for its success
        // callback.
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), getP2PTag() + ": createAnswer", this.loggingEnabled);
        PeerConnection peerConnection3 = this.peerConnection;
        if (peerConnection3 != null) {
            peerConnection3.createAnswer(new SdpObserverBase(getP2PTag() + ": localCreateAnswer") {
                @Override
                public final void onCreateFailure(String str) {
                    Intrinsics.checkNotNullParameter(str, "s");
                    super.onCreateFailure(str);
                    ConnectionEventListener connectionEventListener = WebRtcConnection.this.connectionListener;
                    if (connectionEventListener != null) {
                        connectionEventListener.onSdpError(new SdpError.CreateFailure(str));
                    }
                }

                @Override
                public final void onCreateSuccess(SessionDescription sessionDescription) {
                    Intrinsics.checkNotNullParameter(sessionDescription, "sessionDescription");
                    super.onCreateSuccess(sessionDescription);
                    WebRtcConnection connection = WebRtcConnection.this;
                    PeerConnection peerConnection = connection.peerConnection;
                    if (peerConnection != null) {
                        String label = connection.getP2PTag() + ": localSetLocal";
                        peerConnection.setLocalDescription(new AnswerLocalDescObserver(WebRtcConnection.this, sessionDescription, label), sessionDescription);
                    }
                }
            }, new MediaConstraints());
        }
    }

    /**
     * Applies a remote answer. For a publishing VIDEOROOM connection, every line containing
     * "urn:3gpp:video-orientation" is removed first; other connections apply the answer as
     * received. onRemoteDescriptionSet gets the description that was actually set.
     */
    @Override
    public final void onAnswerReceived(String sdpType, String sdp) {
        Intrinsics.checkNotNullParameter(sdpType, "type");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        ConferenceLogger.Companion.info(AppUtils.tagOf(this), getP2PTag() + ": onAnswerReceived :: " + sdpType + ", " + sdp, this.loggingEnabled);
        // The holder lets the anonymous observer read the final description, since the local
        // variable is reassigned.
        final Ref.ObjectRef<SessionDescription> objectRef = new Ref.ObjectRef<>();
        String lowerCase = sdpType.toLowerCase(Locale.ROOT);
        SessionDescription description = new SessionDescription(SessionDescription.Type.fromCanonicalForm(lowerCase), sdp);
        objectRef.element = description;
        if (this.isPublisher) {
            PluginType pluginType2 = this.pluginType;
            if (pluginType2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pluginType");
            }
            if (pluginType2 == PluginType.VIDEOROOM) {
                List<String> lines = TextStreamsKt.readLines(new StringReader(description.description));
                ArrayList<String> objectList = new ArrayList<>();
                for (String line : lines) {
                    if (!StringsKt.contains(line, "urn:3gpp:video-orientation", false)) {
                        objectList.add(line);
                    }
                }
                // The remaining lines are rejoined with the CRLF strings passed to joinToString.
                String joinToString = CollectionHelpers.joinToString(objectList, "\r\n", null, "\r\n", null, 58);
                ConferenceLogger.Companion.debug(AppUtils.tagOf(description), "editSessionDescription :: descriptionSent ::\n" + joinToString, this.loggingEnabled);
                description = new SessionDescription(description.type, joinToString);
            }
        }
        objectRef.element = description;
        // This check throws while pluginType is unset, even for connections that skipped the block
        // above.
        if (this.pluginType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pluginType");
        }

        PeerConnection peerConnection2 = this.peerConnection;
        if (peerConnection2 != null) {
            peerConnection2.setRemoteDescription(new SdpObserverBase(getP2PTag() + ": localSetRemote") {
                @Override
                public final void onSetFailure(String str) {
                    Intrinsics.checkNotNullParameter(str, "s");
                    super.onSetFailure(str);
                    ConnectionEventListener connectionEventListener = WebRtcConnection.this.connectionListener;
                    if (connectionEventListener != null) {
                        connectionEventListener.onSdpError(new SdpError.SetFailure(str));
                    }
                }

                @Override
                public final void onSetSuccess() {
                    super.onSetSuccess();
                    ConnectionEventListener connectionEventListener = WebRtcConnection.this.connectionListener;
                    if (connectionEventListener != null) {
                        connectionEventListener.onRemoteDescriptionSet(objectRef.element);
                    }
                }
            }, objectRef.element);
        }
    }

    public static final class Companion {
    }
}
