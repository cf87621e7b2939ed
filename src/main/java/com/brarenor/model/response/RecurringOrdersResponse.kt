/*
 * Holds recurring orders from a JSON reply together with the next_offset value, and makes the
 * reply Parcelable. writeToParcel writes nextOffset as an int after the base class fields, and the
 * Parcel constructor reads only that int back.
 */
package com.brarenor.model.response

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.BaseResponse
import com.brarenor.model.RecurringOrder
import com.google.gson.annotations.SerializedName

class RecurringOrdersResponse : BaseResponse {
    var list: ArrayList<RecurringOrder>? = null

    /**
     * This field starts at -1 and keeps that value when the JSON omits next_offset, because Gson
     * builds the object through the no-argument constructor before it fills the fields.
     */
    @SerializedName("next_offset")
    var nextOffset: Int = -1

    constructor() : super()

    constructor (parcel: Parcel) : this() {
        nextOffset = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(nextOffset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecurringOrdersResponse> {
        override fun createFromParcel(parcel: Parcel): RecurringOrdersResponse {
            return RecurringOrdersResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecurringOrdersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
