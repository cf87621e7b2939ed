/*
 * Holds a place name with optional coordinates. Unlike the other requests, it implements
 * Parcelable directly rather than extending BaseReq, so its parcel holds only these three values.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class LocationReq() : Parcelable {

    var location:String?=null
    var latitude:Double?=null
    var longitude:Double?=null

    constructor(parcel: Parcel) : this() {
        location = parcel.readString()
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(location)
        // Null coordinates survive the round trip because writeValue tags null, and readValue in
        // the Parcel constructor turns that tag back into null.
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationReq> {
        override fun createFromParcel(parcel: Parcel): LocationReq {
            return LocationReq(parcel)
        }

        override fun newArray(size: Int): Array<LocationReq?> {
            return arrayOfNulls(size)
        }
    }
}
