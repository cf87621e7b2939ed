/*
 * Extends BaseResponse with an Order and a list of TimeLineData; the parcel carries only the
 * order, after the base class's data.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class TimeLineResponse() : BaseResponse(){

    var order: Order? = null
    var timeline: ArrayList<TimeLineData>? = null

    constructor(parcel: Parcel) : this() {
        // Reads order at once, so this matches writeToParcel only while the super call writes
        // nothing first; a null order comes back as null.
        order = parcel.readParcelable(Order::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(order, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeLineResponse> {
        override fun createFromParcel(parcel: Parcel): TimeLineResponse {
            return TimeLineResponse(parcel)
        }

        override fun newArray(size: Int): Array<TimeLineResponse?> {
            return arrayOfNulls(size)
        }
    }
}
