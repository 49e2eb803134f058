package com.zoho.backstage.model.onAir;

/** A like (reactionType 1) or dislike (0) of a question by a profile. */
public class OnAirRoomQnReactions {
    public String id;
    public int reactionType;
    public String createdBy;
    public String onAirRoomQuestion;

    public String getId() {
        return id;
    }

    public int getReactionType() {
        return reactionType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getOnAirRoomQuestion() {
        return onAirRoomQuestion;
    }
}
