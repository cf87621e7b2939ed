/*
 * Parcelable image entry holding an optional id and an image string, written and read in the same
 * two-field order.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class Images() : Parcelable {

    var id : Int?=null
    var image : String? = ""

    constructor(parcel: Parcel) : this() {
        // id goes through writeValue/readValue so that null survives the round trip. A value of
        // any other type is also mapped to null.
        id = when(val readValue = parcel.readValue(Int::class.java.classLoader)){
            is Int -> readValue
            else -> null
        }

        image = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeValue(id)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {
            return Images(parcel)
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }

}
