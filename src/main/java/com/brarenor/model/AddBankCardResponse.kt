/*
 * Parcelable response that keeps one result string on top of the fields it inherits from
 * BaseResponse; writeToParcel lets the parent write first and then appends result.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class AddBankCardResponse() : BaseResponse() {
    var result:String=""

    constructor(parcel: Parcel) : this() {
        // Restores result from the parcel; it is the only field this constructor reads.
        result = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddBankCardResponse> {
        override fun createFromParcel(parcel: Parcel): AddBankCardResponse {
            return AddBankCardResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddBankCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
