/*
 * Packs one option value with its sort position and checked flag into a Parcel, and restores the
 * three fields in the same order.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class OptionData() : Parcelable {
    var value: String? = ""
    var ordering: Int? = 0
    var check:Boolean? = false

    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
        ordering = parcel.readValue(Int::class.java.classLoader) as? Int
        // Because writeValue keeps the type tag, a null check survives the round trip, and any
        // non-Boolean entry becomes null through the safe cast.
        check = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeValue(ordering)
        parcel.writeValue(check)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionData> {
        override fun createFromParcel(parcel: Parcel): OptionData {
            return OptionData(parcel)
        }

        override fun newArray(size: Int): Array<OptionData?> {
            return arrayOfNulls(size)
        }
    }

}
