package com.zoho.backstage.model.onAir;

/** A chat message of the room's channel; time is when the channel delivered it. */
public class Msg {
    public String id;
    public String msg;
    public String sender;
    public String time;
}
