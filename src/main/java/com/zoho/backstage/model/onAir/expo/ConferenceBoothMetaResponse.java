package com.zoho.backstage.model.onAir.expo;

import com.zoho.backstage.room.entities.exhibitor.ExhibitorEntity;

import java.util.List;

/** The event's expo: its booths, each with its id and name. */
public class ConferenceBoothMetaResponse {
    public List<ExhibitorEntity> exhibitors;
}
