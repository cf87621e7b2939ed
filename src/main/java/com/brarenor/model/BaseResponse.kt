package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The fields every reply (and every error body) may carry. Subclasses read only their own fields
 * in their Parcel constructors, so these are not parcelled and do not survive a round trip.
 */
open class BaseResponse() : Parcelable {
    var message: String? = null
    var access_token: String? = null
    /**
     * Nullable, so a missing field reads as null, not 0.
     */
    var code: Int? = null
    var error_code: Int? = null
    var error_message_code: Int? = null
    var status: String? = null

    constructor(parcel: Parcel) : this()

    /**
     * Writes nothing, to match the empty Parcel constructor. A subclass that parcels must write
     * its own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel) = BaseResponse(parcel)
        override fun newArray(size: Int): Array<BaseResponse?> = arrayOfNulls(size)
    }
}
