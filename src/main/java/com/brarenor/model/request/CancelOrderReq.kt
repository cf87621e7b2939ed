/*
 * Carries an order cancellation with a free-text reason and a list of ReasonReq items, on top of
 * BaseReq's shared fields. It round-trips through a Parcel: base fields come first in both
 * directions, followed by the class's own fields in declaration order.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CancelOrderReq() : BaseReq() {
    var timestamp: String? = null
    var key: String? = null

    /**
     * Gson maps orderId to order_id and userId to user_id in JSON.
     */
    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("user_id")
    var userId: String? = null
    var reason: String? = null
    var reasons: ArrayList<ReasonReq>? = null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        timestamp = parcel.readString()
        key = parcel.readString()
        orderId = parcel.readString()
        userId = parcel.readString()
        reason = parcel.readString()
        @Suppress("UNCHECKED_CAST")
        reasons = parcel.readArrayList(ReasonReq::class.java.classLoader) as ArrayList<ReasonReq>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeString(orderId)
        parcel.writeString(userId)
        parcel.writeString(reason)
        parcel.writeList(reasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelOrderReq> {
        override fun createFromParcel(parcel: Parcel): CancelOrderReq {
            return CancelOrderReq(parcel)
        }

        override fun newArray(size: Int): Array<CancelOrderReq?> {
            return arrayOfNulls(size)
        }
    }
}
