/*
 * Wraps a CurrentPointsData result inside a BaseResponse so it can be passed in a Parcel, with
 * writeToParcel writing the base fields first and the nested result after them.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class CurrentPointsResponse() : BaseResponse() {
    var result: CurrentPointsData? = null

    constructor(parcel: Parcel) : this() {
        // readParcelable uses the CurrentPointsData class loader to find that type's CREATOR, and
        // a null result written by writeParcelable reads back as null.
        result = parcel.readParcelable(CurrentPointsData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentPointsResponse> {
        override fun createFromParcel(parcel: Parcel): CurrentPointsResponse {
            return CurrentPointsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CurrentPointsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
