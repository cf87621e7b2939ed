/*
 * Extends BaseResponse with a nullable list of Facts entries that defaults to null, and supplies
 * the CREATOR that Parcel code uses to build instances through the Parcel constructor.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class FactsListResponse() : BaseResponse() {
    var list: ArrayList<Facts>? = null

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0, meaning the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FactsListResponse> {
        override fun createFromParcel(parcel: Parcel): FactsListResponse {
            return FactsListResponse(parcel)
        }

        override fun newArray(size: Int): Array<FactsListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
