/*
 * Carries two nullable text fields, main_text and secondary_text, across an Android Parcel as two
 * strings.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class StructuredFormatting() : Parcelable {
    var main_text: String? = ""
    var secondary_text: String? = ""

    /**
     * Reads the strings in the order writeToParcel writes them; swapping either side would put the
     * main text into secondary_text and the other way round, and a null that was written stays
     * null.
     */
    constructor(parcel: Parcel) : this() {
        main_text = parcel.readString()
        secondary_text = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(main_text)
        parcel.writeString(secondary_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StructuredFormatting> {
        override fun createFromParcel(parcel: Parcel): StructuredFormatting {
            return StructuredFormatting(parcel)
        }

        override fun newArray(size: Int): Array<StructuredFormatting?> {
            return arrayOfNulls(size)
        }
    }


}
