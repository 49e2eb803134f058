package com.zoho.backstage.model.onAir.expo;

/** The booth participant record that adding or updating one answers. */
public class ExhibitorParticipantResponse {
    public ExhibitorParticipant exhibitorParticipant;
}
