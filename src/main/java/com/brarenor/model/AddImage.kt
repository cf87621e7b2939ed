/*
 * Parcelable record of three strings (id, user_id, image) plus an optional local File; the parcel
 * constructor reads the strings in exactly the order writeToParcel writes them, so the two must be
 * changed together.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.io.File

class AddImage() : Parcelable {
    var id:String=""
    var user_id:String=""
    var image:String=""

    /**
     * Not written to the parcel, so a copy rebuilt through CREATOR always has file set to null.
     */
    var file: File?=null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        user_id = parcel.readString()
        image = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddImage> {
        override fun createFromParcel(parcel: Parcel): AddImage {
            return AddImage(parcel)
        }

        override fun newArray(size: Int): Array<AddImage?> {
            return arrayOfNulls(size)
        }
    }
}
