/*
 * Adds a withdrawal fee and its message to a BaseResponse and parcels them after the base class's
 * own data.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class WithdrawConfigResponse () : BaseResponse() {
    var fee: Double? = 0.0
    var fee_message: String? = ""

    constructor(parcel: Parcel) : this() {
        // The fee is read as a tagged value, so a null fee stays null and a value of any
        // non-Double type becomes null through as?.
        fee = parcel.readValue(Double::class.java.classLoader) as? Double
        fee_message = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(fee)
        parcel.writeString(fee_message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawConfigResponse> {
        override fun createFromParcel(parcel: Parcel): WithdrawConfigResponse {
            return WithdrawConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
