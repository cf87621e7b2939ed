/*
 * Carries a place record across an Android Parcel: two string ids and an optional nested
 * StructuredFormatting. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and CREATOR is how the framework rebuilds instances.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class GooglePlace() : Parcelable {
    var place_id: String? = ""
    var id: String? = ""
    var structured_formatting: StructuredFormatting? = null

    constructor(parcel: Parcel) : this() {
        place_id = parcel.readString()
        id = parcel.readString()
        // If structured_formatting is null, writeParcelable stores a null marker, so this read
        // also gives back null.
        structured_formatting = parcel.readParcelable(StructuredFormatting::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(place_id)
        parcel.writeString(id)
        parcel.writeParcelable(structured_formatting, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GooglePlace> {
        override fun createFromParcel(parcel: Parcel): GooglePlace {
            return GooglePlace(parcel)
        }

        override fun newArray(size: Int): Array<GooglePlace?> {
            return arrayOfNulls(size)
        }
    }
}
