/*
 * Carries a category id and name across a Parcel, writing and reading them in the same order so
 * that CREATOR can rebuild the object.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class MenuCategory() : Parcelable {
    var id: Int? = 0
    var name: String? = ""

    constructor(parcel: Parcel) : this() {
        // writeValue tags the id with its type, so a null id survives the round trip; a value of
        // any other type reads back as null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuCategory> {
        override fun createFromParcel(parcel: Parcel): MenuCategory {
            return MenuCategory(parcel)
        }

        override fun newArray(size: Int): Array<MenuCategory?> {
            return arrayOfNulls(size)
        }
    }
}
