/*
 * Extends BaseReq with a timestamp, key, order id and user id, and parcels them after the base
 * fields.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OrderCommonReq : BaseReq {

    var timestamp: String? = null
    var key: String? = null

    /**
     * Gson maps orderId and userId to the JSON keys order_id and user_id.
     */
    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    constructor()

    /**
     * super(parcel) must consume BaseReq's fields before these reads, mirroring
     * super.writeToParcel at the top of writeToParcel; swapping the order would shift every value.
     */
    constructor(parcel: Parcel) : super(parcel) {
        timestamp = parcel.readString()
        key = parcel.readString()
        orderId = parcel.readString()
        userId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeString(orderId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCommonReq> {
        override fun createFromParcel(parcel: Parcel): OrderCommonReq {
            return OrderCommonReq(parcel)
        }

        override fun newArray(size: Int): Array<OrderCommonReq?> {
            return arrayOfNulls(size)
        }
    }
}
