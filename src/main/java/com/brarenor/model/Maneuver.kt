/*
 * Wraps a single nullable Position and parcels it as a nested Parcelable, so a Maneuver can be
 * passed between Android components.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class Maneuver() : Parcelable {
    var position: Position? = null

    constructor(parcel: Parcel) : this() {
        // The class loader of Position lets readParcelable find its CREATOR; a null written by
        // writeParcelable is read back as null.
        position = parcel.readParcelable(Position::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(position, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Maneuver> {
        override fun createFromParcel(parcel: Parcel): Maneuver {
            return Maneuver(parcel)
        }

        override fun newArray(size: Int): Array<Maneuver?> {
            return arrayOfNulls(size)
        }
    }
}
