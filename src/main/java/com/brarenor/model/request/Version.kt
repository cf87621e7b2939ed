/*
 * Holds a user id and a device_support string. Both are written to and restored from an Android
 * Parcel after the BaseReq fields.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class Version: BaseReq {

    var user_id: String? = null

    var device_support: String? = null

    constructor()

    /**
     * Reads user_id and then device_support, the same order writeToParcel uses. Either value may
     * come back null.
     */
    constructor(parcel: Parcel) : super(parcel) {
        user_id = parcel.readString()
        device_support = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(user_id)
        parcel.writeString(device_support)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            return Version(parcel)
        }

        override fun newArray(size: Int): Array<Version?> {
            return arrayOfNulls(size)
        }
    }

}
