/*
 * Wraps a page of MyAddressData entries with next_offset for Parcel transport: writeToParcel lets
 * BaseResponse write its part before appending next_offset, and CREATOR rebuilds instances through
 * the Parcel constructor.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class MyLocationResponse() : BaseResponse(), Parcelable {
    /**
     * Holds -1 until a response or the parcel constructor sets it.
     */
    var next_offset : Int = -1
    var list : ArrayList<MyAddressData>? = null

    constructor(parcel: Parcel) : this() {
        next_offset = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(next_offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyLocationResponse> {
        override fun createFromParcel(parcel: Parcel): MyLocationResponse {
            return MyLocationResponse(parcel)
        }

        override fun newArray(size: Int): Array<MyLocationResponse?> {
            return arrayOfNulls(size)
        }
    }

}
