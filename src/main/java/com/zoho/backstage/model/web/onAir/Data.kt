/*
 * Parcelable holder of the room to open, written field by field into a Parcel and rebuilt by
 * CREATOR from it.
 */
package com.zoho.backstage.model.web.onAir

import android.os.Parcel
import android.os.Parcelable

/** The room a session screen opens: a session (or its rehearsal), a booth or a meeting. */
class Data() : Parcelable {
    var sessionId: String? = null
    var exhibitorId: String? = null
    var meetingId: String? = null
    var isRehearsal: Boolean? = null

    /**
     * Reads in exactly the write order; changing either order would shift values into the wrong
     * fields.
     */
    private constructor(parcel: Parcel) : this() {
        sessionId = parcel.readString()
        exhibitorId = parcel.readString()
        meetingId = parcel.readString()
        // writeValue and readValue keep a null flag as null, which a plain boolean read could not.
        isRehearsal = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(exhibitorId)
        dest.writeString(meetingId)
        dest.writeValue(isRehearsal)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel) = Data(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Data>(size)
    }
}
