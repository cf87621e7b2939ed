/*
 * Wraps one notification id so it can be passed inside a Parcel; the single string is written and
 * read back unchanged, null included.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class NotificationReq : Parcelable {

    var notification_id: String? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        notification_id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notification_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel; newArray gives a
     * null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<NotificationReq> {
        override fun createFromParcel(parcel: Parcel): NotificationReq {
            return NotificationReq(parcel)
        }

        override fun newArray(size: Int): Array<NotificationReq?> {
            return arrayOfNulls(size)
        }
    }
}
