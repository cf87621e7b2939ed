/*
 * Adds one UserResponse to BaseResponse's fields, and writeToParcel writes the base fields first,
 * then the nested user.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class RiderDetailsResponse() : BaseResponse(), Parcelable {

    var data: UserResponse? = null

    constructor(parcel: Parcel) : this() {
        // readParcelable finds UserResponse's CREATOR through this class loader, and a null
        // written by writeParcelable reads back as null.
        data = parcel.readParcelable(UserResponse::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RiderDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): RiderDetailsResponse {
            return RiderDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<RiderDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
