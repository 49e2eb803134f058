package com.zoho.backstage.model.onAir;

/** A reply to a question: its text and the question it answers. */
public class OnAirRoomQnReplies {
    public String id;
    public String onAirRoomQuestion;
    public String reply;
}
