/*
 * Holds a position and a vehicle type id for a nearby query, stored in a Parcel in the order
 * latitude, longitude, type id, which the Parcel constructor reads back the same way.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class NearByReq : Parcelable {

    var latitude: Double? = null
    var longitude: Double? = null
    var vehicle_type_id: String? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        // Coordinates go through readValue rather than readDouble so that a null latitude or
        // longitude stays null instead of becoming 0.0.
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        vehicle_type_id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(vehicle_type_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearByReq> {
        override fun createFromParcel(parcel: Parcel): NearByReq {
            return NearByReq(parcel)
        }

        override fun newArray(size: Int): Array<NearByReq?> {
            return arrayOfNulls(size)
        }
    }
}
