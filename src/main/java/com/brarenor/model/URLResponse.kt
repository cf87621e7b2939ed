/*
 * Adds a single url string to the base response and parcels it after whatever the base class
 * writes.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class URLResponse() : BaseResponse() {
    var url:String? = ""

    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base data goes first, so the url sits after it in the parcel.
        super.writeToParcel(parcel, flags)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<URLResponse> {
        override fun createFromParcel(parcel: Parcel): URLResponse {
            return URLResponse(parcel)
        }

        override fun newArray(size: Int): Array<URLResponse?> {
            return arrayOfNulls(size)
        }
    }
}
