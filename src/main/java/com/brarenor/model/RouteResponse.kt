/*
 * Pairs BaseResponse's fields with one Route result, which is written after the base fields.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class RouteResponse() : BaseResponse(), Parcelable {
    var result: Route? = null

    constructor(parcel: Parcel) : this() {
        // readParcelable resolves Route's CREATOR through its class loader, and a null result
        // written by writeParcelable reads back as null.
        result = parcel.readParcelable(Route::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RouteResponse> {
        override fun createFromParcel(parcel: Parcel): RouteResponse {
            return RouteResponse(parcel)
        }

        override fun newArray(size: Int): Array<RouteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
