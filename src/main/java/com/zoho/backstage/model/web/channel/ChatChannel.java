package com.zoho.backstage.model.web.channel;

/** A chat channel of the event. */
public class ChatChannel {
    public String id;
}
