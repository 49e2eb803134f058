package com.zoho.backstage.model.onAir;

import com.zoho.backstage.model.web.channel.ChatChannel;

/** A room's chat: the channel its messages go to. */
public class SessionRoomChatResponse {
    public ChatChannel chatChannel;
}
