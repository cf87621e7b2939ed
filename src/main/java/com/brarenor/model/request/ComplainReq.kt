/*
 * Wraps a complaint text and its order id on top of BaseReq, both for JSON through Gson, where
 * orderId is sent as order_id, and for passing between Android components as a Parcelable.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ComplainReq() : BaseReq() {

    var complain:String?=null

    @SerializedName("order_id")
    var orderId:String?=null

    constructor(parcel: Parcel) : this() {
        // Reads complain before orderId, the same order writeToParcel uses after the base fields.
        readBaseFields(parcel)
        complain = parcel.readString()
        orderId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(complain)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplainReq> {
        override fun createFromParcel(parcel: Parcel): ComplainReq {
            return ComplainReq(parcel)
        }

        override fun newArray(size: Int): Array<ComplainReq?> {
            return arrayOfNulls(size)
        }
    }
}
