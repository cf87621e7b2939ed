/*
 * Response extending BaseResponse with a list of AppHelp entries set by deserialization;
 * writeToParcel only delegates to the parent, so list is not carried across a parcel and is null
 * in any copy made through CREATOR.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class AppHelpResponse() : BaseResponse() {
    var list:ArrayList<AppHelp>?=null
    /**
     * Reads nothing, as writeToParcel writes nothing either (BaseResponse writes no fields).
     */
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppHelpResponse> {
        override fun createFromParcel(parcel: Parcel): AppHelpResponse {
            return AppHelpResponse(parcel)
        }

        override fun newArray(size: Int): Array<AppHelpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
