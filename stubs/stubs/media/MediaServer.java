/*
 * Stand-in for the conference's media server (Janus-style, with its "videoroom" and "audiobridge"
 * plugins): JSON over a WebSocket on 127.0.0.1, rooms kept in memory. It carries no media and
 * no ICE; its SDP is made from the SDP it is sent.
 *
 * Requests: {"janus": create | attach (plugin) | message (body, jsep) | detach | destroy,
 * "transaction", "session_id", "handle_id"}; answers {"janus":"success"|"error"} with the same
 * transaction, and events {"janus":"event","sender":handle,"plugindata":{"plugin","data"},"jsep"}.
 * "create" also names the ICE servers ("init") and the rooms' plugin and capture size ("media").
 * Message bodies ("request"):
 *  - join: a publisher (or audio-bridge participant) gets an id and the room's publishers (or
 *    participants); others hear of it ("joined" participants in an audio bridge) and every
 *    member's socket gets the room message {"event":"member","status":"joined","user",
 *    "appProperty"}. A subscriber ("ptype":"subscriber","feed") gets an offer made from that
 *    publisher's offer.
 *  - configure: with an offer, answered with an answer made from it; the publisher is then told
 *    to the room's other members ("publishers"). Its audio/video/muted flags go to the others.
 *  - unpublish: the others hear "unpublished". start: a subscriber's answer. moderate: sends "videoProperty", "audioProperty" or
 *    "fallbackAudio" to the member with that id. message: its text goes to the others as a room
 *    message. leave: the others hear "leaving" and the member-left room message. destroy: every
 *    member hears "destroyed".
 */
package stubs.media;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class MediaServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<Long, Handle> handles = new HashMap<>();
    private final Map<String, List<Handle>> rooms = new LinkedHashMap<>();
    private final List<String> offers = new ArrayList<>();
    private long nextId = 1000;
    /** The plugin rooms run on, "videoroom" or "audiobridge". */
    public volatile String plugin = "videoroom";
    public volatile boolean verbose;

    private static final class Handle {
        final long id;
        final WebSocket socket;
        final long session;
        final String plugin;
        String room;
        long userId;
        long feed;
        String offer;
        String kind = "Camera";
        String display;
        JsonElement appProperty;
        boolean audio;
        boolean video;
        boolean muted = true;

        Handle(long id, WebSocket socket, long session, String plugin) {
            this.id = id;
            this.socket = socket;
            this.session = session;
            this.plugin = plugin;
        }
    }

    private MediaServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        receive(socket, text);
                    }

                    @Override
                    public void onClosing(WebSocket socket, int code, String reason) {
                        socket.close(1000, null);
                        closed(socket);
                    }

                    @Override
                    public void onFailure(WebSocket socket, Throwable t, Response response) {
                        closed(socket);
                    }
                });
            }
        });
    }

    public static MediaServer start(int port) throws IOException {
        MediaServer media = new MediaServer();
        media.server.start(InetAddress.getByName("127.0.0.1"), port);
        return media;
    }

    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Every offer publishers have sent, in order. */
    public synchronized List<String> offers() {
        return new ArrayList<>(offers);
    }

    public static void main(String[] args) throws IOException {
        MediaServer media = start(args.length > 0 ? Integer.parseInt(args[0]) : 8766);
        media.verbose = true;
        System.out.println("Media server stand-in at " + media.url());
    }

    private synchronized void receive(WebSocket socket, String text) {
        if (verbose) System.out.println("media <- " + text);
        JsonObject request = JsonParser.parseString(text).getAsJsonObject();
        String janus = request.get("janus").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("janus", "success");
        reply.add("transaction", request.get("transaction"));
        Handle handle = request.has("handle_id") ? handles.get(request.get("handle_id").getAsLong()) : null;
        if (janus.equals("create")) {
            // The session id is handed out but not recorded anywhere, so it never expires here. A
            // Janus session is destroyed once the server's session timeout passes without a
            // keepalive.
            reply.add("data", object("id", nextId++));
            reply.add("init", JsonParser.parseString("{\"stunServer\":{\"urls\":[\"stun:127.0.0.1:3478\"]},\"iceTransportsType\":\"all\",\"audioBridgeIceTransportsType\":\"all\"}"));
            reply.add("media", JsonParser.parseString("{\"plugin\":\"" + plugin + "\",\"mediaConfig\":{\"gumConstraints\":{\"width\":\"640\",\"height\":\"480\",\"frameRate\":{\"value\":\"25\"}}}}"));
        } else if (janus.equals("attach")) {
            String name = request.get("plugin").getAsString();
            // The session_id is used as given, without checking that "create" issued it. Janus
            // refuses an attach to an unknown session with error 458.
            Handle attached = new Handle(nextId++, socket, request.get("session_id").getAsLong(), name.substring(name.lastIndexOf('.') + 1));
            handles.put(attached.id, attached);
            reply.add("data", object("id", attached.id));
        } else if (janus.equals("message") && handle != null) {
            reply.addProperty("janus", "ack");
            send(socket, reply);
            JsonObject jsep = request.has("jsep") ? request.getAsJsonObject("jsep") : null;
            message(handle, request.getAsJsonObject("body"), jsep, request.get("transaction"));
            return;
        } else if (janus.equals("detach") && handle != null) {
            leave(handle);
            handles.remove(handle.id);
        } else if (janus.equals("destroy")) {
            for (Handle h : new ArrayList<>(handles.values())) {
                if (h.socket == socket) {
                    leave(h);
                    handles.remove(h.id);
                }
            }
        } else {
            // Any other request ends up here with error 458, including keepalive and trickle, and
            // so does a message or detach whose handle is unknown. Janus answers keepalive and
            // trickle with an ack, and it reports a missing handle as 459.
            reply.addProperty("janus", "error");
            reply.add("error", JsonParser.parseString("{\"code\":458,\"reason\":\"No such session or handle\"}"));
        }
        send(socket, reply);
    }

    private void message(Handle handle, JsonObject body, JsonObject jsep, JsonElement transaction) {
        String request = body.get("request").getAsString();
        JsonObject data = new JsonObject();
        JsonObject answerJsep = null;
        List<Handle> room = handle.room == null ? null : rooms.get(handle.room);
        if (request.equals("join") && "subscriber".equals(str(body, "ptype"))) {
            Handle publisher = member(str(body, "room"), body.get("feed").getAsLong());
            if (publisher == null || publisher.offer == null) {
                error(handle, data, 428, "No such feed");
            } else {
                handle.feed = publisher.userId;
                data.addProperty(handle.plugin, "attached");
                data.addProperty("id", publisher.userId);
                answerJsep = sdp("offer", subscriberOffer(publisher.offer));
            }
        } else if (request.equals("join")) {
            handle.room = str(body, "room");
            handle.userId = nextId++;
            handle.display = str(body, "display");
            handle.appProperty = body.get("appProperty");
            if (body.has("kind")) handle.kind = str(body, "kind");
            room = rooms.computeIfAbsent(handle.room, r -> new ArrayList<>());
            data.addProperty(handle.plugin, "joined");
            data.addProperty("room", handle.room);
            data.addProperty("id", handle.userId);
            JsonArray others = new JsonArray();
            for (Handle member : room) {
                if (member.plugin.equals(handle.plugin) && (member.offer != null || handle.plugin.equals("audiobridge"))) others.add(describe(member));
            }
            data.add(handle.plugin.equals("audiobridge") ? "participants" : "publishers", others);
            room.add(handle);
            if (handle.plugin.equals("audiobridge")) tell(handle, "joined", "participants", describe(handle));
            roomMessage(handle, "joined");
        } else if (request.equals("configure") && room != null) {
            for (String flag : new String[] {"audio", "video", "muted"}) {
                if (!body.has(flag)) continue;
                boolean value = body.get(flag).getAsBoolean();
                if (flag.equals("audio")) handle.audio = value;
                if (flag.equals("video")) handle.video = value;
                if (flag.equals("muted")) handle.muted = value;
            }
            data.addProperty(handle.plugin, "event");
            data.addProperty(handle.plugin.equals("audiobridge") ? "result" : "configured", "ok");
            boolean first = handle.offer == null;
            if (jsep != null) {
                handle.offer = jsep.get("sdp").getAsString();
                offers.add(handle.offer);
                answerJsep = sdp("answer", answer(handle.offer, handle.plugin.equals("audiobridge")));
            }
            if (handle.plugin.equals("audiobridge") || !first || handle.offer != null) {
                tell(handle, "event", handle.plugin.equals("audiobridge") ? "participants" : first ? "publishers" : "updated", describe(handle));
            }
        } else if (request.equals("unpublish") && room != null) {
            handle.offer = null;
            tell(handle, "event", "unpublished", new JsonPrimitive(handle.userId));
            data.addProperty(handle.plugin, "event");
            data.addProperty("unpublished", "ok");
        } else if (request.equals("start")) {
            data.addProperty(handle.plugin, "event");
            data.addProperty("started", "ok");
        } else if (request.equals("moderate") && room != null) {
            Handle target = member(handle.room, body.get("id").getAsLong());
            if (target == null) {
                error(handle, data, 428, "No such participant");
            } else {
                JsonObject moderation = new JsonObject();
                moderation.addProperty(target.plugin, "event");
                for (String property : new String[] {"videoProperty", "audioProperty", "fallbackAudio"}) {
                    if (body.has(property)) moderation.add(property, body.get(property));
                }
                event(target, moderation, null, null);
                data.addProperty(handle.plugin, "event");
                data.addProperty("moderated", "ok");
            }
        } else if (request.equals("message") && room != null) {
            for (Handle member : room) {
                if (member.session != handle.session) roomMessage(member.socket, str(body, "text"));
            }
            data.addProperty(handle.plugin, "event");
            data.addProperty("sent", "ok");
        } else if (request.equals("leave")) {
            leave(handle);
            data.addProperty(handle.plugin, "event");
            data.addProperty("left", "ok");
        } else if (request.equals("destroy") && room != null) {
            for (Handle member : room) {
                JsonObject destroyed = new JsonObject();
                destroyed.addProperty(member.plugin, "destroyed");
                destroyed.addProperty("room", member.room);
                event(member, destroyed, null, null);
            }
            rooms.remove(handle.room);
            return;
        } else {
            error(handle, data, 499, "Unknown request " + request);
        }
        event(handle, data, answerJsep, transaction);
    }

    private void leave(Handle handle) {
        List<Handle> room = handle.room == null ? null : rooms.get(handle.room);
        if (room == null || !room.remove(handle)) return;
        tell(handle, "event", "leaving", new JsonPrimitive(handle.userId));
        roomMessage(handle, "left");
        handle.room = null;
    }

    private synchronized void closed(WebSocket socket) {
        for (Handle h : new ArrayList<>(handles.values())) {
            if (h.socket == socket) {
                leave(h);
                handles.remove(h.id);
            }
        }
    }

    private Handle member(String room, long userId) {
        for (Handle member : rooms.getOrDefault(room, new ArrayList<>())) {
            if (member.userId == userId) return member;
        }
        return null;
    }

    private static JsonObject describe(Handle member) {
        JsonObject described = object("id", member.userId);
        described.addProperty("display", member.display);
        described.addProperty("kind", member.kind);
        described.addProperty("audio", member.audio);
        described.addProperty("video", member.video);
        described.addProperty("muted", member.muted);
        return described;
    }

    /** Tells the other members of handle's room on the same plugin: {plugin: what, key: [value]}. */
    private void tell(Handle handle, String what, String key, JsonElement value) {
        for (Handle member : rooms.getOrDefault(handle.room, new ArrayList<>())) {
            if (member == handle || !member.plugin.equals(handle.plugin) || member.feed != 0) continue;
            JsonObject data = new JsonObject();
            data.addProperty(member.plugin, what);
            data.addProperty("room", member.room);
            if (value.isJsonObject() && !key.equals("updated")) {
                JsonArray list = new JsonArray();
                list.add(value);
                data.add(key, list);
            } else {
                data.add(key, value);
            }
            event(member, data, null, null);
        }
    }

    private void roomMessage(Handle handle, String status) {
        JsonObject message = new JsonObject();
        message.addProperty("event", "member");
        message.addProperty("status", status);
        message.addProperty("user", String.valueOf(handle.userId));
        if (handle.appProperty != null) message.add("appProperty", handle.appProperty);
        List<Long> told = new ArrayList<>();
        for (Handle member : rooms.getOrDefault(handle.room, new ArrayList<>())) {
            if (member.session == handle.session || told.contains(member.session)) continue;
            told.add(member.session);
            roomMessage(member.socket, message.toString());
        }
    }

    private void roomMessage(WebSocket socket, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("janus", "roommessage");
        message.addProperty("text", text);
        send(socket, message);
    }

    private static void error(Handle handle, JsonObject data, int code, String reason) {
        data.addProperty(handle.plugin, "event");
        data.addProperty("error_code", code);
        data.addProperty("error", reason);
    }

    private void event(Handle handle, JsonObject data, JsonObject jsep, JsonElement transaction) {
        JsonObject event = new JsonObject();
        event.addProperty("janus", "event");
        event.addProperty("session_id", handle.session);
        event.addProperty("sender", handle.id);
        if (transaction != null) event.add("transaction", transaction);
        JsonObject pluginData = new JsonObject();
        pluginData.addProperty("plugin", "janus.plugin." + handle.plugin);
        pluginData.add("data", data);
        event.add("plugindata", pluginData);
        if (jsep != null) event.add("jsep", jsep);
        send(handle.socket, event);
    }

    private void send(WebSocket socket, JsonObject message) {
        if (verbose) System.out.println("media -> " + message);
        socket.send(message.toString());
    }

    private static JsonObject sdp(String type, String sdp) {
        JsonObject jsep = new JsonObject();
        jsep.addProperty("type", type);
        jsep.addProperty("sdp", sdp);
        return jsep;
    }

    private static JsonObject object(String key, long value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The server's answer: each offered section received (an audio bridge also sends the mix). */
    private static String answer(String offer, boolean mixAudio) {
        StringBuilder answer = new StringBuilder();
        String kind = null;
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("m=")) kind = line.substring(2, line.indexOf(' '));
            if (line.startsWith("o=")) line = "o=- " + System.nanoTime() + " 1 IN IP4 127.0.0.1";
            if (line.startsWith("a=msid:") || line.startsWith("a=framesize:") || line.startsWith("b=AS:")) continue;
            if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                boolean offerSends = line.equals("a=sendrecv") || line.equals("a=sendonly");
                boolean mix = mixAudio && "audio".equals(kind) && !line.equals("a=sendonly");
                line = offerSends ? (mix ? "a=sendrecv" : "a=recvonly") : (mix ? "a=sendonly" : "a=inactive");
                if (mix) answer.append(line).append("\r\na=msid:mix mix-").append(System.nanoTime()).append("\r\n");
                if (mix) continue;
            }
            answer.append(line).append("\r\n");
        }
        return answer.toString();
    }

    /** A subscriber's offer: the publisher's sending sections, sent by the server. */
    private static String subscriberOffer(String publisherOffer) {
        StringBuilder offer = new StringBuilder();
        for (String line : publisherOffer.split("\r?\n")) {
            if (line.startsWith("o=")) line = "o=- " + System.nanoTime() + " 1 IN IP4 127.0.0.1";
            if (line.startsWith("b=AS:")) continue;
            if (line.equals("a=sendrecv")) line = "a=sendonly";
            if (line.equals("a=recvonly")) line = "a=inactive";
            offer.append(line).append("\r\n");
        }
        return offer.toString();
    }
}
