package com.zoho.backstage.model.onAir;

/** A question asked in a room. */
public class OnAirRoomQuestions {
    public String id;
    public String createdBy;
    public String question;

    public String getId() {
        return id;
    }

    public String getCreatedBy() {
        return createdBy;
    }
}
