/*
 * Carries the booth member list that the leads screens load.
 */
package com.zoho.backstage.model.onAir.expo;

import java.util.List;

import unnamed.ExhibitorRequest;

/** An exhibitor's booth members. */
public class BoothMemberResponse {
    public List<ExhibitorRequest> boothMembers;
}
