/*
 * Pairs a latitude and a longitude as nullable doubles that can be parcelled. Both go through
 * writeValue and readValue, whose type tag lets a null coordinate survive the round trip instead
 * of becoming 0.0. Latitude is always written and read before longitude.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class Position:Parcelable{

    var latitude: Double? = 0.0
    var longitude: Double? = 0.0

    constructor()

    constructor(parcel: Parcel) : this() {
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            return Position(parcel)
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }


}
