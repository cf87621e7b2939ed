/*
 * Wraps a page of MyRewardsData and next_offset for Parcel transport: writeToParcel defers to
 * BaseResponse before adding next_offset, and CREATOR rebuilds instances via the Parcel
 * constructor.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class MyRewardsResponse() : BaseResponse(), Parcelable {
    /**
     * Defaults to -1 until assigned or read back by the parcel constructor.
     */
    var next_offset : Int = -1
    var list : ArrayList<MyRewardsData>? = null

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

    companion object CREATOR : Parcelable.Creator<MyRewardsResponse> {
        override fun createFromParcel(parcel: Parcel): MyRewardsResponse {
            return MyRewardsResponse(parcel)
        }

        override fun newArray(size: Int): Array<MyRewardsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
