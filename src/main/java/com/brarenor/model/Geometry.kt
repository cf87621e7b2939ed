/*
 * Place geometry that can be parcelled. Location is not Parcelable, so Geometry writes its
 * coordinates by hand.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The geometry of a place detail; location holds its coordinates.
 */
class Geometry() : Parcelable {
    var location: Location? = null

    class Location {
        var lat: Double? = null
        var lng: Double? = null
    }

    constructor(parcel: Parcel) : this() {
        if (parcel.readInt() == 1) location = Location().apply {
            // readValue pairs with writeValue, so a null coordinate comes back null.
            lat = parcel.readValue(Double::class.java.classLoader) as? Double
            lng = parcel.readValue(Double::class.java.classLoader) as? Double
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker goes first so the reader knows whether lat and lng follow. A null location
        // writes nothing after the marker.
        parcel.writeInt(if (location == null) 0 else 1)
        location?.let { parcel.writeValue(it.lat); parcel.writeValue(it.lng) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel) = Geometry(parcel)
        override fun newArray(size: Int): Array<Geometry?> = arrayOfNulls(size)
    }
}
