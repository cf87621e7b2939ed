/*
 * Moves a chosen reason, its id plus the selected type and value, through an Android Parcel, with
 * the constructor reading in writeToParcel's order.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class ReasonReq() : Parcelable {
    var reason_id: Int? = null
    var selected_type: String? = null
    var selected_value: String? = null

    constructor(parcel: Parcel) : this() {
        // reason_id is written with writeValue, which keeps null, so it is read with readValue. A
        // null id round-trips as null.
        reason_id = parcel.readValue(Int::class.java.classLoader) as? Int
        selected_type = parcel.readString()
        selected_value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(reason_id)
        parcel.writeString(selected_type)
        parcel.writeString(selected_value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonReq> {
        override fun createFromParcel(parcel: Parcel): ReasonReq {
            return ReasonReq(parcel)
        }

        override fun newArray(size: Int): Array<ReasonReq?> {
            return arrayOfNulls(size)
        }
    }
}
