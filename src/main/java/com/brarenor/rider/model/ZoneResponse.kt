/*
 * Wraps a single ZoneObj result in a BaseResponse so it can be passed through an Android Parcel.
 * CREATOR rebuilds it through the parcel constructor.
 */
package com.brarenor.rider.model

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.BaseResponse

class ZoneResponse() : BaseResponse() {
    var result:ZoneObj? = null
    constructor(parcel: Parcel) : this() {
        result = parcel.readParcelable(ZoneObj::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // writeParcelable writes ZoneObj's class name and then its own writeToParcel output after
        // the base fields, and a null result is written as a null marker.
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZoneResponse> {
        override fun createFromParcel(parcel: Parcel): ZoneResponse {
            return ZoneResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZoneResponse?> {
            return arrayOfNulls(size)
        }
    }


}
