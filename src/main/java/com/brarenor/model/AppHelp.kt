/*
 * Parcelable holder of four strings: type, title, description and app_type. writeToParcel and the
 * parcel constructor move them in that same order, and because all four are strings a mismatched
 * order would not fail but would quietly swap values.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class AppHelp() : Parcelable {
    var type:String=""
    var title:String=""
    var description:String=""
    var app_type:String=""

    constructor(parcel: Parcel) : this() {
        // This order must stay identical to writeToParcel.
        type = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        app_type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(app_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppHelp> {
        override fun createFromParcel(parcel: Parcel): AppHelp {
            return AppHelp(parcel)
        }

        override fun newArray(size: Int): Array<AppHelp?> {
            return arrayOfNulls(size)
        }
    }
}
