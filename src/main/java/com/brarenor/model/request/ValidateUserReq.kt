/*
 * Bundles key, timestamp, points, email, target user, order and screen-type strings into one
 * request. The property names are already snake_case, so they carry no SerializedName annotations.
 * Parcel support stores these fields after the BaseReq data.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class ValidateUserReq: BaseReq {

    var key: String? = null
    var timestamp: String? = null
    var points: String? = null
    var email: String? = null
    var to_user_id: String? = null
    var order_id: String? = null
    var screen_type: String? = null

    constructor()

    /**
     * Reads the seven strings in the order writeToParcel writes them. A new field must be added at
     * the same position in both methods.
     */
    constructor(parcel: Parcel) : super(parcel) {
        key = parcel.readString()
        timestamp = parcel.readString()
        points = parcel.readString()
        email = parcel.readString()
        to_user_id = parcel.readString()
        order_id = parcel.readString()
        screen_type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(key)
        parcel.writeString(timestamp)
        parcel.writeString(points)
        parcel.writeString(email)
        parcel.writeString(to_user_id)
        parcel.writeString(order_id)
        parcel.writeString(screen_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Kotlin emits a static CREATOR field. Android uses
     * that field to rebuild ValidateUserReq objects and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ValidateUserReq> {
        override fun createFromParcel(parcel: Parcel): ValidateUserReq {
            return ValidateUserReq(parcel)
        }

        override fun newArray(size: Int): Array<ValidateUserReq?> {
            return arrayOfNulls(size)
        }
    }

}
