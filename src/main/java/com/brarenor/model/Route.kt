/*
 * Holds a route's length and travel time, each parcelled as a tagged boxed Long.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class Route() : Parcelable {
    var maneuver: ArrayList<Maneuver>? = null
    var length: Long? = 0L
    var travelTime: Long? = 0L

    constructor(parcel: Parcel) : this() {
        // The fields default to 0L, but writeValue tags nulls, so a null length or travelTime
        // comes back null here. The read order must match writeToParcel.
        length = parcel.readValue(Long::class.java.classLoader) as? Long
        travelTime = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(length)
        parcel.writeValue(travelTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            return Route(parcel)
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }
}
