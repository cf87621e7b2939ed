/*
 * Holds a pickup time and an apply-to-all flag, both as nullable strings. Gson maps them to
 * snake_case JSON keys. The class can be written to and restored from an Android Parcel together
 * with its BaseReq data.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UpdateRecurringOrderTimeReq: BaseReq {

    @SerializedName("pickup_time")
    var pickupTime: String? = null

    @SerializedName("apply_to_all")
    var applyToAll: String? = null

    constructor()

    /**
     * Reads the BaseReq data first, then the two strings in the order writeToParcel writes them.
     * Changing either order would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : super(parcel) {
        pickupTime = parcel.readString()
        applyToAll = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(pickupTime)
        parcel.writeString(applyToAll)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateRecurringOrderTimeReq> {
        override fun createFromParcel(parcel: Parcel): UpdateRecurringOrderTimeReq {
            return UpdateRecurringOrderTimeReq(parcel)
        }

        override fun newArray(size: Int): Array<UpdateRecurringOrderTimeReq?> {
            return arrayOfNulls(size)
        }
    }

}
