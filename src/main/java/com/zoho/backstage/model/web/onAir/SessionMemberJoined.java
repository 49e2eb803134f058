/*
 * Wraps a joining member's room row under the message's msg field.
 */
package com.zoho.backstage.model.web.onAir;

import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;

/** The member-joined message. */
public class SessionMemberJoined {
    public OnAirRoomMemberEntity msg;
}
