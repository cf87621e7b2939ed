/*
 * Response wrapper for a list of LoyaltyRewardsData, extending BaseResponse with an integer
 * next_offset that defaults to -1 and a nullable list.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class LoyaltyRewardsListResponse : BaseResponse {
    var next_offset = -1
    /**
     * list is neither written nor read by the Parcel methods, so it comes back null after a parcel
     * round trip.
     */
    var list: ArrayList<LoyaltyRewardsData>? = null

    constructor() : super() {}

    constructor(parcel: Parcel) : this() {
        next_offset = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class fields go into the parcel before next_offset.
        super.writeToParcel(parcel, flags)
        parcel.writeInt(next_offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyRewardsListResponse> {
        override fun createFromParcel(parcel: Parcel): LoyaltyRewardsListResponse {
            return LoyaltyRewardsListResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyRewardsListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
