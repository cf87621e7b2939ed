/*
 * Carries a PlaceDetailsResult beneath the BaseResponse fields and parcels it. The base class
 * writes first, then the nested result is appended with the caller's flags. The Parcel constructor
 * rebuilds that result through PlaceDetailsResult's CREATOR, giving null when null was written.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class PlaceDetails : BaseResponse {
    var result: PlaceDetailsResult? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        result = parcel.readParcelable(PlaceDetailsResult::class.java.classLoader)
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceDetails> {
        override fun createFromParcel(parcel: Parcel): PlaceDetails {
            return PlaceDetails(parcel)
        }

        override fun newArray(size: Int): Array<PlaceDetails?> {
            return arrayOfNulls(size)
        }
    }


}
