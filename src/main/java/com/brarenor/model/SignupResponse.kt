/*
 * Wraps a UserResponse result in a BaseResponse subclass and parcels it as one nested Parcelable
 * after whatever the base class writes.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class SignupResponse() : BaseResponse() {
    var result: UserResponse? = null

    /**
     * Reads result first, so it matches writeToParcel only while the super call writes nothing
     * ahead of it.
     */
    constructor(parcel: Parcel) : this() {
        result = parcel.readParcelable(UserResponse::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignupResponse> {
        override fun createFromParcel(parcel: Parcel): SignupResponse {
            return SignupResponse(parcel)
        }

        override fun newArray(size: Int): Array<SignupResponse?> {
            return arrayOfNulls(size)
        }
    }
}
