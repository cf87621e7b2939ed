/*
 * Holds one tip option with a type, a title, a price, an icon and two Boolean flags, and carries
 * them through a Parcel; the class is open, so subclasses share this layout.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class TipData() : Parcelable {
    var type: String? = ""
    var title: String? = ""
    var price: Int? = 0
    var isCheck: Boolean = false
    var icon: Int? = 0
    var isCustomDone: Boolean = false

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        title = parcel.readString()
        price = parcel.readValue(Int::class.java.classLoader) as? Int
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        isCheck = parcel.readByte() != 0.toByte()
        // icon sits between the two flag bytes, matching where writeToParcel puts it.
        icon = parcel.readValue(Int::class.java.classLoader) as? Int
        isCustomDone = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeValue(price)
        parcel.writeByte(if (isCheck) 1 else 0)
        parcel.writeValue(icon)
        parcel.writeByte(if (isCustomDone) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipData> {
        override fun createFromParcel(parcel: Parcel): TipData {
            return TipData(parcel)
        }

        override fun newArray(size: Int): Array<TipData?> {
            return arrayOfNulls(size)
        }
    }

}
