/*
 * Response wrapper for a list of loyalty points history records, extending BaseResponse with an
 * integer next_offset that defaults to -1 and a nullable list.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class LoyaltyPointsHistoryResponse : BaseResponse {
    var next_offset = -1
    /**
     * Neither writeToParcel nor the Parcel constructor touches list, so it is null after a parcel
     * round trip.
     */
    var list: ArrayList<LoyaltyPointsHistory>? = null

    constructor() : super() {}

    constructor(parcel: Parcel) : this() {
        next_offset = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class fields are written first, and next_offset follows them.
        super.writeToParcel(parcel, flags)
        parcel.writeInt(next_offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyPointsHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointsHistoryResponse {
            return LoyaltyPointsHistoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyPointsHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
