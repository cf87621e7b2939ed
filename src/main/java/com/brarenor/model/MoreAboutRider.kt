/*
 * Holds a type, a title and a message string, and moves them through a Parcel in a fixed order
 * that the parcel constructor repeats when it rebuilds the object.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class MoreAboutRider() : Parcelable {
    /**
     * type defaults to null while title and message default to an empty string, so a fresh
     * instance whose type is never set writes null for it.
     */
    var type: String? = null
    var title: String? = ""
    var message: String? = ""

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        title = parcel.readString()
        message = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreAboutRider> {
        override fun createFromParcel(parcel: Parcel): MoreAboutRider {
            return MoreAboutRider(parcel)
        }

        override fun newArray(size: Int): Array<MoreAboutRider?> {
            return arrayOfNulls(size)
        }
    }
}
