/*
 * Wraps a PlaceDetails result on top of the fields BaseResponse carries and makes the pair
 * parcelable. writeToParcel lets the base class write its part first and then appends the nested
 * result, which the Parcel constructor restores through PlaceDetails' own CREATOR.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class PlaceDetailResponse : BaseResponse {

    var result: PlaceDetails? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        result = parcel.readParcelable(PlaceDetails::class.java.classLoader)
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceDetailResponse> {
        override fun createFromParcel(parcel: Parcel): PlaceDetailResponse {
            return PlaceDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<PlaceDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
