/*
 * Pairs a device token with a type string on top of BaseReq and makes the pair parcelable, reading
 * and writing type before device_token.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class DeviceRegDereg(): BaseReq() {

    var type:String?=null
    var device_token:String?=null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        type = parcel.readString()
        device_token = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeString(device_token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceRegDereg> {
        override fun createFromParcel(parcel: Parcel): DeviceRegDereg {
            return DeviceRegDereg(parcel)
        }

        /**
         * Only allocates an array of nulls of the requested size. Its entries stay null until the
         * caller fills them.
         */
        override fun newArray(size: Int): Array<DeviceRegDereg?> {
            return arrayOfNulls(size)
        }
    }
}
