package com.zoho.backstage.model.onAir

import androidx.recyclerview.widget.DiffUtil
import unnamed.ConferenceSubscriber

/** A tile of the room's participants list: a member's stream and room row. */
class RoomUserData(val subscriber: ConferenceSubscriber?, val userId: Long, val member: OnAirRoomMemberEntity?)

/** The participants list's diff; the second list is the old one. */
class RoomUserDataDiffUtil(private val newList: List<RoomUserData>, private val oldList: List<RoomUserData>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].userId == newList[newItemPosition].userId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] === newList[newItemPosition]
}
