/*
 * Wraps a VersionResult as the result of a BaseResponse and makes the pair parcelable.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class VersionResponse () : BaseResponse() {
    var result: VersionResult? = null

    constructor(parcel: Parcel) : this() {
        this.result = parcel.readParcelable(VersionResult::class.java.classLoader)
    }

    /**
     * The base class writes its part first, then result follows as a nested Parcelable that
     * records its class name so readParcelable can find VersionResult's CREATOR; a null result
     * writes only a null marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionResponse> {
        override fun createFromParcel(parcel: Parcel): VersionResponse {
            return VersionResponse(parcel)
        }

        override fun newArray(size: Int): Array<VersionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
