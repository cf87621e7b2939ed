/*
 * Extends BaseResponse with a list of UserResponse entries and a paging offset. writeToParcel adds
 * only next_offset after the base fields, and the parcel constructor reads only that offset.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class MyFavouriteRidersResponse() : BaseResponse(), Parcelable {
    var list: ArrayList<UserResponse>? = null
    /**
     * Defaults to -1 and is written with writeInt, so it is never null.
     */
    var next_offset: Int = -1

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

    companion object CREATOR : Parcelable.Creator<MyFavouriteRidersResponse> {
        override fun createFromParcel(parcel: Parcel): MyFavouriteRidersResponse {
            return MyFavouriteRidersResponse(parcel)
        }

        override fun newArray(size: Int): Array<MyFavouriteRidersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
