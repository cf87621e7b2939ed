/*
 * Response model holding a list of RecentSearchData and a nullable next_offset. The offset is
 * parceled after the BaseResponse part.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class RecentSearchResponse() : BaseResponse() {

    /**
     * Nullable and written with writeValue/readValue, so a null offset survives the round trip
     * instead of becoming 0. RecentLocationResponse instead uses a non-null Int defaulting to -1.
     */
    var next_offset: Int? = 0

    var list: ArrayList<RecentSearchData>? = null

    constructor(parcel: Parcel) : this() {
        next_offset = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(next_offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentSearchResponse> {
        override fun createFromParcel(parcel: Parcel): RecentSearchResponse {
            return RecentSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecentSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
