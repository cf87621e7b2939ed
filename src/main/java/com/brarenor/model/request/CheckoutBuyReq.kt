/*
 * Carries a key, a timestamp and an amount for a checkout purchase on top of BaseReq's shared
 * fields, and round-trips through a Parcel.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class CheckoutBuyReq() : BaseReq() {
    var key: String? = null
    var timestamp: String? = null
    var amount: String? = null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        // Here key comes before timestamp, the reverse of AddCartReq, so the read order must
        // follow this class's own writeToParcel.
        key = parcel.readString()
        timestamp = parcel.readString()
        amount = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(key)
        parcel.writeString(timestamp)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutBuyReq> {
        override fun createFromParcel(parcel: Parcel): CheckoutBuyReq {
            return CheckoutBuyReq(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutBuyReq?> {
            return arrayOfNulls(size)
        }
    }
}
