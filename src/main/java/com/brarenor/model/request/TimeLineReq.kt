/*
 * Adds an order id to the BaseReq fields and carries both through a Parcel, with the BaseReq part
 * first.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class TimeLineReq() : BaseReq(), Parcelable {

    var order_id: String? = null

    constructor(parcel: Parcel) : this() {
        // This must come before reading order_id because writeToParcel calls super.writeToParcel
        // before writing order_id; reversing one side would read base data as the id.
        readBaseFields(parcel)
        order_id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(order_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeLineReq> {
        override fun createFromParcel(parcel: Parcel): TimeLineReq {
            return TimeLineReq(parcel)
        }

        override fun newArray(size: Int): Array<TimeLineReq?> {
            return arrayOfNulls(size)
        }
    }
}
