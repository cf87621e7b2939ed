/*
 * Wraps a single string value for passing through a Parcel; a null value is written as null and
 * readString returns null for it.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class OptionDataReq : Parcelable {
    var value: String? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionDataReq> {
        override fun createFromParcel(parcel: Parcel): OptionDataReq {
            return OptionDataReq(parcel)
        }

        override fun newArray(size: Int): Array<OptionDataReq?> {
            return arrayOfNulls(size)
        }
    }
}
