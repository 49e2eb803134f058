package com.zoho.backstage.model.onAir;

import java.util.List;

/** The event's active room members (the room's member list). */
public class ProfilesResponse {
    public List<OnAirRoomMemberEntity> onAirRoomMembers;
}
