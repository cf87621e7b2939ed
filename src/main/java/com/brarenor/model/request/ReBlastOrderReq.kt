/*
 * Packs a re-blast order request, meaning key, order id and timestamp on top of the BaseReq
 * fields, into an Android Parcel and back. Gson serialises the same fields for the request body.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ReBlastOrderReq() : BaseReq(), Parcelable {
    var key: String? = null
    /**
     * Gson reads and writes this field under the JSON key order_id rather than orderId.
     */
    @SerializedName("order_id")
    var orderId: String? = null
    var timestamp: String? = null

    /**
     * Reads the BaseReq fields, then key, orderId and timestamp, in write order.
     */
    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        key = parcel.readString()
        orderId = parcel.readString()
        timestamp = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Calling super first puts the BaseReq fields at the head of the parcel, which is where
        // readBaseFields in the constructor starts reading.
        super.writeToParcel(parcel, flags)
        parcel.writeString(key)
        parcel.writeString(orderId)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReBlastOrderReq> {
        override fun createFromParcel(parcel: Parcel): ReBlastOrderReq {
            return ReBlastOrderReq(parcel)
        }

        override fun newArray(size: Int): Array<ReBlastOrderReq?> {
            return arrayOfNulls(size)
        }
    }
}
