package com.zoho.backstage.model.onAir.meeting;

import com.zoho.backstage.room.entities.meeting.SlotEntity;

/** A meeting slot as a message carries it. */
public class AppointmentSlot {
    public String id;
    public String userProfile;

    /** The row kept for this slot. */
    public SlotEntity transform() {
        SlotEntity slot = new SlotEntity();
        slot.id = id;
        slot.userProfile = userProfile;
        return slot;
    }
}
