package com.zoho.backstage.model.web.expo;

import unnamed.ExhibitorRequest;

/** The booth member that was added. */
public class ExhibitorAddMemberResponse {
    public ExhibitorRequest boothMember;
}
