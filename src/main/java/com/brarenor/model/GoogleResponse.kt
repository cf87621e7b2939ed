/*
 * Extends BaseResponse with a GoogleList and a list of Shop, and makes the response parcelable.
 * Only list is written after the superclass call.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class GoogleResponse() : BaseResponse() {

    var list: GoogleList? = null
    /**
     * This field is not part of the parcel, so it is null after a rebuild from a Parcel.
     */
    var shops: ArrayList<Shop>? = null

    /**
     * Reads only list; BaseResponse writes nothing to the parcel, so read and write line up.
     */
    constructor(parcel: Parcel) : this() {
        list = parcel.readParcelable(GoogleList::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(list, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoogleResponse> {
        override fun createFromParcel(parcel: Parcel): GoogleResponse {
            return GoogleResponse(parcel)
        }

        override fun newArray(size: Int): Array<GoogleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
