/*
 * Holds the fields of a QR validation request: timestamp, key, order and user identifiers, hash
 * and device id. Gson maps orderId, userId and deviceId to snake_case JSON keys. The class
 * round-trips through an Android Parcel after its BaseReq fields.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ValidateQRReq: BaseReq {

    var timestamp:String? = null
    var key:String? = null
    @SerializedName("order_id")
    var orderId:String? = null
    @SerializedName("user_id")
    var userId:String? = null
    var hash:String? = null
    @SerializedName("device_id")
    var deviceId:String? = null

    constructor()

    /**
     * The six reads follow the same order as the six writes in writeToParcel, after the superclass
     * data. A null written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : super(parcel) {
        timestamp = parcel.readString()
        key = parcel.readString()
        orderId = parcel.readString()
        userId = parcel.readString()
        hash = parcel.readString()
        deviceId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeString(orderId)
        parcel.writeString(userId)
        parcel.writeString(hash)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateQRReq> {
        override fun createFromParcel(parcel: Parcel): ValidateQRReq {
            return ValidateQRReq(parcel)
        }

        override fun newArray(size: Int): Array<ValidateQRReq?> {
            return arrayOfNulls(size)
        }
    }

}
