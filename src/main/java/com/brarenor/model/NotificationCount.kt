/*
 * Holds unread notification and message counts on top of BaseResponse and moves them through a
 * Parcel; NotificationCountResponse nests it via writeParcelable, so this writeToParcel and the
 * Parcel constructor run inside that outer parcel.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class NotificationCount() : BaseResponse(), Parcelable {
    var unread_notification_count : Int? = 0
    var unread_message_count : Int? = 0

    constructor(parcel: Parcel) : this() {
        // The safe cast turns a null or non-Int slot into null rather than throwing.
        unread_notification_count = parcel.readValue(Int::class.java.classLoader) as? Int
        unread_message_count = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(unread_notification_count)
        parcel.writeValue(unread_message_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationCount> {
        override fun createFromParcel(parcel: Parcel): NotificationCount {
            return NotificationCount(parcel)
        }

        override fun newArray(size: Int): Array<NotificationCount?> {
            return arrayOfNulls(size)
        }
    }


}
