/*
 * Carries the four purchase event strings alongside the BaseReq fields and lets Android pass the
 * object between components as a Parcel. writeToParcel and the Parcel constructor must handle
 * fields in the same order, and the platform rebuilds instances through the CREATOR companion.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class PurchaseEventReq() : BaseReq(), Parcelable {
    var type: String? = null
    var type_id: String? = null
    var platform_type: String? = null
    var value: String? = null
    var events: ArrayList<PurchaseEventItem>? = null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        // Parcel fields carry no names, so swapping type and type_id here would quietly exchange
        // their values instead of failing.
        type = parcel.readString()
        type_id = parcel.readString()
        platform_type = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The BaseReq fields go first, and the parcel constructor reads them back first.
        super.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeString(type_id)
        parcel.writeString(platform_type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseEventReq> {
        override fun createFromParcel(parcel: Parcel): PurchaseEventReq {
            return PurchaseEventReq(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseEventReq?> {
            return arrayOfNulls(size)
        }
    }
}
