/*
 * Response model that pairs a list of RecentLocation items with a paging offset. When written to a
 * Parcel, the offset follows whatever BaseResponse writes.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class RecentLocationResponse() : BaseResponse() {

    /**
     * Non-null Int that starts at -1. It is written with writeInt, so unlike
     * RecentSearchResponse's offset it can never be null.
     */
    var next_offset = -1

    var list: ArrayList<RecentLocation>? = null

    constructor(parcel: Parcel) : this() {
        next_offset = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(next_offset)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentLocationResponse> {
        override fun createFromParcel(parcel: Parcel): RecentLocationResponse {
            return RecentLocationResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecentLocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
