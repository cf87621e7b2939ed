/*
 * Holds one page of withdraw entries and a next_offset value, and can travel through an Android
 * Parcel. writeToParcel and the parcel constructor handle next_offset and then list, and both must
 * keep that order.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class WithdrawResponse() : BaseResponse(), Parcelable {
    constructor(parcel: Parcel) : this() {
        // readValue returns whatever writeValue stored under its type tag, and the safe cast gives
        // null if that value was null or not an Int.
        next_offset = parcel.readValue(Int::class.java.classLoader) as? Int
        @Suppress("UNCHECKED_CAST")
        list = parcel.readValue(WithdrawData::class.java.classLoader) as? ArrayList<WithdrawData>
    }

    var next_offset: Int? = 0
    var list: ArrayList<WithdrawData>? = null


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(next_offset)
        parcel.writeValue(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawResponse> {
        override fun createFromParcel(parcel: Parcel): WithdrawResponse {
            return WithdrawResponse(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawResponse?> {
            return arrayOfNulls(size)
        }
    }
}
