package com.zoho.backstage.model.site;

import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import java.util.List;

/** The portal's events, as the portal screen stores them. */
public class PortalEventsResponse {
    public List<PortalEventMetaEntity> events;
}
