package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class ShopTimingResponse() : BaseResponse() {

    var result: ShopTiming? = null

    /**
     * BaseResponse writes nothing to the parcel, so result is read from the parcel start; the base
     * fields are lost on the round trip.
     */
    constructor(parcel: Parcel) : this() {
        result = parcel.readParcelable(ShopTiming::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Must stay after super.writeToParcel so the base fields keep their place in the write
        // order.
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopTimingResponse> {
        override fun createFromParcel(parcel: Parcel): ShopTimingResponse {
            return ShopTimingResponse(parcel)
        }

        override fun newArray(size: Int): Array<ShopTimingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
