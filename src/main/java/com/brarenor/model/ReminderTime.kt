/*
 * Parcels a reminder value and a custom flag, written as an int followed by one byte.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class ReminderTime() : Parcelable {

    var value: Int = 0
    var isCustom: Boolean = false

    constructor(parcel: Parcel) : this() {
        value = parcel.readInt()
        // The Boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isCustom = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
        dest.writeByte(if (isCustom) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReminderTime> {
        override fun createFromParcel(parcel: Parcel): ReminderTime {
            return ReminderTime(parcel)
        }

        override fun newArray(size: Int): Array<ReminderTime?> {
            return arrayOfNulls(size)
        }
    }
}
