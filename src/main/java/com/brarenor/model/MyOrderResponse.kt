/*
 * Carries a page of Order items and next_offset for Parcel transport; BaseResponse writes its data
 * first, next_offset follows, and CREATOR hands incoming parcels to the Parcel constructor.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class MyOrderResponse() : BaseResponse(), Parcelable {

    /**
     * Starts at -1; the parcel constructor overwrites it with the int it reads.
     */
    var next_offset : Int = -1
    var list : ArrayList<Order>? = null

    constructor(parcel: Parcel) : this() {
        next_offset = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(next_offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyOrderResponse> {
        override fun createFromParcel(parcel: Parcel): MyOrderResponse {
            return MyOrderResponse(parcel)
        }

        override fun newArray(size: Int): Array<MyOrderResponse?> {
            return arrayOfNulls(size)
        }
    }

}
