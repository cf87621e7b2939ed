/*
 * Wraps an optional list of ItemData in a response that extends BaseResponse. Its parcelling hooks
 * defer to the base class, and a CREATOR companion lets Android rebuild it.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class ValidateItemsResponse() : BaseResponse() {

    var list: ArrayList<ItemData>? = null

    constructor(parcel: Parcel) : this() {
    }

    /**
     * Writes only what BaseResponse writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateItemsResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateItemsResponse {
            return ValidateItemsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateItemsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
