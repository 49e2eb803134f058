package unnamed;

import com.zoho.backstage.model.web.channel.ChatChannel;

import java.util.Hashtable;

/**
 * Receives the session room's real-time messages ("id", "msg", "sId"). Screens other than the
 * session room take only the room's own messages; the rest default to nothing.
 */
public interface WmsMessageListener {
    void sessionBasedWmsMessage(Hashtable<String, String> message);

    default void eventBasedChatMessages(Hashtable<String, String> message) {
    }

    default void exhibitorBasedWmsMessage(Hashtable<String, String> message) {
    }

    default void sessionPublishProfile(Hashtable<String, String> message) {
    }

    default void networkTableUpdate(Hashtable<String, String> message) {
    }

    default void wmsCustomMessage(String message) {
    }

    default void chatChannel(ChatChannel channel) {
    }

    default void republishedEvent() {
    }
}
