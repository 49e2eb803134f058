/*
 * Carries the exhibitor's leads list that the leads screens load.
 */
package com.zoho.backstage.model.onAir.expo;

import java.util.List;

import unnamed.ExhibitorRequest;

/** An exhibitor's leads. */
public class SiteExhibitorLeadsResponse {
    public List<ExhibitorRequest> exhibitorLeads;
}
