/*
 * Holds the fields of a clear-cart request (timestamp, key, order, user and reason) and parcels
 * them after the BaseReq fields. Gson serializes orderId and userId under the snake_case names
 * given in @SerializedName.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ClearCartReq() : BaseReq() {

    var timestamp:String?=null
    var key:String?=null

    @SerializedName("order_id")
    var orderId:String?=null

    @SerializedName("user_id")
    var userId:String?=null

    var reason:String?=null
    var reasons:ArrayList<ReasonReq>?=null

    constructor(parcel: Parcel) : this() {
        // The strings are read in the same order writeToParcel writes them: timestamp, key,
        // orderId, userId, then reason.
        readBaseFields(parcel)
        timestamp = parcel.readString()
        key = parcel.readString()
        orderId = parcel.readString()
        userId = parcel.readString()
        reason = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeString(orderId)
        parcel.writeString(userId)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it appears as the static CREATOR field Android looks
     * up when it rebuilds a ClearCartReq from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClearCartReq> {
        override fun createFromParcel(parcel: Parcel): ClearCartReq {
            return ClearCartReq(parcel)
        }

        override fun newArray(size: Int): Array<ClearCartReq?> {
            return arrayOfNulls(size)
        }
    }
}
