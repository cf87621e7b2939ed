/*
 * Holds a Geometry alongside the BaseResponse fields and parcels it. writeToParcel has the base
 * class write its fields, then appends the geometry with the same flags. The Parcel constructor
 * rebuilds the geometry through Geometry's own CREATOR and class loader, yielding null if none was
 * written.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class PlaceDetailsResult : BaseResponse {

    var geometry: Geometry? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        geometry = parcel.readParcelable(Geometry::class.java.classLoader)
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(geometry, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceDetailsResult> {
        override fun createFromParcel(parcel: Parcel): PlaceDetailsResult {
            return PlaceDetailsResult(parcel)
        }

        override fun newArray(size: Int): Array<PlaceDetailsResult?> {
            return arrayOfNulls(size)
        }
    }


}
