/*
 * Carries two cashless-related string values from a JSON reply and makes the reply Parcelable.
 * writeToParcel writes both strings after the base class fields, and the Parcel constructor reads
 * them back as nullable Strings.
 */
package com.brarenor.model.response

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.BaseResponse
import com.google.gson.annotations.SerializedName

class CashlessResponse : BaseResponse {

    @SerializedName("merchant_cashless")
    var merchantCashless: String? = null

    @SerializedName("cashless_only")
    var cashlessOnly: String? = null

    constructor() : super()

    constructor (parcel: Parcel) : this() {
        merchantCashless = parcel.readString()
        cashlessOnly = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(merchantCashless)
        parcel.writeString(cashlessOnly)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds a CashlessResponse from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CashlessResponse> {
        override fun createFromParcel(parcel: Parcel): CashlessResponse {
            return CashlessResponse(parcel)
        }

        override fun newArray(size: Int): Array<CashlessResponse?> {
            return arrayOfNulls(size)
        }
    }
}
