package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class UserListResponse() : BaseResponse() {
    /**
     * The two time bounds are kept as strings. Nothing here parses or checks that the minimum is
     * not after the maximum.
     */
    var ride_later_min_time:String? = ""
    var ride_later_max_time:String? = ""
    var list:java.util.ArrayList<UserResponse>? = null

    /**
     * The two time strings and the list are restored here.
     */
    constructor(parcel: Parcel) : this() {
        ride_later_min_time = parcel.readString()
        ride_later_max_time = parcel.readString()
        list = parcel.createTypedArrayList(UserResponse.CREATOR)
    }

    /**
     * The base class writes first, then the minimum and maximum times and the list, in the order
     * the constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(ride_later_min_time)
        parcel.writeString(ride_later_max_time)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserListResponse> {
        override fun createFromParcel(parcel: Parcel): UserListResponse {
            return UserListResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
