package com.zoho.backstage.model.onAir.expo;

import unnamed.ExhibitorRequest;

/** The lead that was made. */
public class SiteExhibitorLeadResponse {
    public ExhibitorRequest exhibitorLead;
}
