/*
 * Paged inbox response extending BaseResponse. Only next_offset is parcelled, so list is null
 * after a rebuild from a Parcel.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class InboxListResponse() : BaseResponse() {

    var list:ArrayList<Inbox>? = null
    /**
     * Stays -1 if the response never sets it. As a non-null Int it goes through writeInt/readInt
     * with no null marker.
     */
    var next_offset:Int = -1

    /**
     * Reads next_offset first; BaseResponse writes nothing to the parcel, so the offsets line up.
     */
    constructor(parcel: Parcel) : this() {
        next_offset = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Matches the single readInt in the Parcel constructor.
        parcel.writeInt(next_offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxListResponse> {
        override fun createFromParcel(parcel: Parcel): InboxListResponse {
            return InboxListResponse(parcel)
        }

        override fun newArray(size: Int): Array<InboxListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
