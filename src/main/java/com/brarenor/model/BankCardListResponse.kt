/*
 * Response extending BaseResponse that holds a list of BankCardData; the parcel path writes only
 * the parent's data, so list is dropped when the object is parcelled and reads back as null, and
 * its contents exist only on the original instance.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class BankCardListResponse() : BaseResponse() {

    var list:ArrayList<BankCardData>?=null

    /**
     * Reads nothing, as writeToParcel writes nothing either (BaseResponse writes no fields).
     */
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankCardListResponse> {
        override fun createFromParcel(parcel: Parcel): BankCardListResponse {
            return BankCardListResponse(parcel)
        }

        override fun newArray(size: Int): Array<BankCardListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
