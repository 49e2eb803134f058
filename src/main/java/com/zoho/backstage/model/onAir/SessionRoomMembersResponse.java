package com.zoho.backstage.model.onAir;

import java.util.List;

/** A Gson model: the session room's members (getSessionRoomMembers). */
public class SessionRoomMembersResponse {
    public List<OnAirRoomMemberEntity> members;
}
