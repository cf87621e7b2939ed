/*
 * Response wrapper that carries a single LoyaltyRewardsData as result on top of BaseResponse and
 * passes it through a Parcel as a nested Parcelable.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class LoyaltyRewardsDetailsResponse : BaseResponse {
    /**
     * Stays null until set or read from a parcel.
     */
    var result: LoyaltyRewardsData? = null

    constructor() : super() {}

    constructor(parcel: Parcel) : this() {
        // The class loader given here is only used to locate the Parcelable class while reading
        // result.
        result = parcel.readParcelable(SurveysData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class data is written first, then the nested result with the same flags.
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyRewardsDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): LoyaltyRewardsDetailsResponse {
            return LoyaltyRewardsDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyRewardsDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
