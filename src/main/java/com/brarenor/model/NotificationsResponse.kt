package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Open so that other responses can extend it. It adds an unread count and paging data to
 * BaseResponse.
 */
open class NotificationsResponse : BaseResponse {

    var unread_count: Int? = 0
    var list : ArrayList<NotificationData>? = null
    var next_offset : Int? = null

    constructor() : super()

    /**
     * Reads next_offset first, then unread_count, matching the order of the two writeValue calls
     * below.
     */
    constructor(parcel: Parcel) : this() {
        next_offset = parcel.readValue(Int::class.java.classLoader) as? Int
        unread_count = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base fields are written before this class's own fields.
        super.writeToParcel(parcel, flags)
        parcel.writeValue(next_offset)
        parcel.writeValue(unread_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationsResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationsResponse {
            return NotificationsResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotificationsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
