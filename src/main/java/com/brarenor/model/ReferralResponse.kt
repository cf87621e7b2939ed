/*
 * Wraps a single Referral for parcelling. writeParcelable stores the nested object's class name
 * with its data, and readParcelable uses Referral's class loader to find its CREATOR, so a null
 * result round-trips as null.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class ReferralResponse() : Parcelable {

    var result: Referral? = null

    constructor(parcel: Parcel) : this() {
        result = parcel.readParcelable(Referral::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralResponse> {
        override fun createFromParcel(parcel: Parcel): ReferralResponse {
            return ReferralResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReferralResponse?> {
            return arrayOfNulls(size)
        }
    }
}
