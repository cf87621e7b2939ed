/*
 * Wraps a SurveysData result in a BaseResponse subclass and parcels it as one nested Parcelable
 * after the base class's writes.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class SurveysResponse() : BaseResponse() {

    var result: SurveysData? = null

    constructor(parcel: Parcel) : this() {
        // Reads result at once, which matches writeToParcel only while the super call writes
        // nothing before it.
        result = parcel.readParcelable(SurveysData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveysResponse> {
        override fun createFromParcel(parcel: Parcel): SurveysResponse {
            return SurveysResponse(parcel)
        }

        override fun newArray(size: Int): Array<SurveysResponse?> {
            return arrayOfNulls(size)
        }
    }
}
