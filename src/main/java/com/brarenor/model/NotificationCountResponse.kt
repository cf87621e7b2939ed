/*
 * Wraps a NotificationCount for Parcel transport: writeToParcel appends the nested count after
 * BaseResponse's data, and CREATOR sends parcels to the constructor that restores it.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class NotificationCountResponse() : BaseResponse(), Parcelable {

    var result : NotificationCount? = null

    constructor(parcel: Parcel) : this() {
        // Uses NotificationCount's class loader to locate its CREATOR; a null result written by
        // writeToParcel reads back as null.
        result = parcel.readParcelable(NotificationCount::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationCountResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationCountResponse {
            return NotificationCountResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotificationCountResponse?> {
            return arrayOfNulls(size)
        }
    }

}
