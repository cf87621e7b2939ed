/*
 * Wraps a single rider id on top of the BaseReq fields so the request can travel as an Android
 * Parcel.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class SaveRiderReq() : BaseReq(), Parcelable {
    var rider_id: Int? = null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        // readValue and writeValue keep a null rider_id as null. The read must follow
        // readBaseFields to match the write order.
        rider_id = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base fields are written before rider_id and read back first by the parcel
        // constructor.
        super.writeToParcel(parcel, flags)
        parcel.writeValue(rider_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveRiderReq> {
        override fun createFromParcel(parcel: Parcel): SaveRiderReq {
            return SaveRiderReq(parcel)
        }

        override fun newArray(size: Int): Array<SaveRiderReq?> {
            return arrayOfNulls(size)
        }
    }
}
