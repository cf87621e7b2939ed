/*
 * Carries a saved or recent address with its coordinates through an Android Parcel. The
 * constructor reads the six fields in exactly the order writeToParcel writes them.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class RecentLocationReq() : Parcelable {
    var address: String? = null
    var address_title: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var id: String? = null
    var is_favorite: String? = null

    constructor(parcel: Parcel) : this() {
        address = parcel.readString()
        address_title = parcel.readString()
        // writeValue records a type tag, so a coordinate that was never set comes back as null. A
        // writeDouble and readDouble pair would have no way to represent the missing value.
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        id = parcel.readString()
        is_favorite = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(address_title)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(id)
        parcel.writeString(is_favorite)
    }

    /**
     * Zero means no file descriptors are inside the parcelled data.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentLocationReq> {
        override fun createFromParcel(parcel: Parcel): RecentLocationReq {
            return RecentLocationReq(parcel)
        }

        override fun newArray(size: Int): Array<RecentLocationReq?> {
            return arrayOfNulls(size)
        }
    }
}
