package unnamed

import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity

/** DispatchTask's name for a room's member row. */
typealias RoomMember = OnAirRoomMemberEntity
