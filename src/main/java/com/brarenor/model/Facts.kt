/*
 * Wraps a single facts string and moves it through a Parcel, where writeString and readString keep
 * a null value as null.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class Facts() : Parcelable {
    var facts: String? = ""

    constructor(parcel: Parcel) : this() {
        facts = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facts)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR lets Parcel and Bundle code rebuild a Facts from its parcelled string.
     */
    companion object CREATOR : Parcelable.Creator<Facts> {
        override fun createFromParcel(parcel: Parcel): Facts {
            return Facts(parcel)
        }

        override fun newArray(size: Int): Array<Facts?> {
            return arrayOfNulls(size)
        }
    }

}
