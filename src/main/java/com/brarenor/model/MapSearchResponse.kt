/*
 * Response wrapper that holds one MapSearchResult as result on top of BaseResponse and moves it
 * through a Parcel as a nested Parcelable.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class MapSearchResponse : BaseResponse {
    var result: MapSearchResult? = null

    constructor() : super() {}

    constructor(parcel: Parcel) : this() {
        // Uses MapSearchResult's class loader so readParcelable can find its CREATOR; the value is
        // null if null was written.
        result = parcel.readParcelable(MapSearchResult::class.java.classLoader)

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Written after the base class fields, with the caller's flags passed through to the
        // nested object.
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapSearchResponse> {
        override fun createFromParcel(parcel: Parcel): MapSearchResponse {
            return MapSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<MapSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
