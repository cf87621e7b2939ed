/*
 * Wraps one optional MapSearchData so it can travel through an Android Parcel. The parcel
 * constructor and writeToParcel carry only that one nested value, and CREATOR rebuilds instances
 * from a parcel.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class MapSearchResult() : Parcelable {
    var result: MapSearchData? = null

    /**
     * Reads back what writeToParcel wrote, so a null result comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        result = parcel.readParcelable(MapSearchData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapSearchResult> {
        override fun createFromParcel(parcel: Parcel): MapSearchResult {
            return MapSearchResult(parcel)
        }

        override fun newArray(size: Int): Array<MapSearchResult?> {
            return arrayOfNulls(size)
        }
    }

}
