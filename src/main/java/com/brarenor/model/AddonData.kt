/*
 * Parcelable addon entry filled by Gson, with the JSON keys addon_id and rest_id mapped onto
 * camel-case properties. All eight fields are written and read in one fixed order, so a new field
 * must go into writeToParcel and the parcel constructor at the same position.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class AddonData() : Parcelable {
    var id:Int=0
    var name:String=""
    @SerializedName("addon_id")
    var addonId:Int=0
    @SerializedName("rest_id")
    var restId:Int=0

    var price:Double?=0.0
    var mandatory:String?=null
    var isCheck:Boolean=false

    var isEnabled: Boolean = true

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        // price goes through writeValue and readValue rather than writeDouble so that a null price
        // survives the round trip; the safe cast also yields null if the stored value is not a
        // Double.
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        addonId = parcel.readInt()
        restId = parcel.readInt()
        mandatory = parcel.readString()
        // Each boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        isCheck = parcel.readByte() != 0.toByte()
        isEnabled = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeInt(addonId)
        parcel.writeInt(restId)
        parcel.writeString(mandatory)
        parcel.writeByte(if (isCheck) 1 else 0)
        parcel.writeByte(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddonData> {
        override fun createFromParcel(parcel: Parcel): AddonData {
            return AddonData(parcel)
        }

        override fun newArray(size: Int): Array<AddonData?> {
            return arrayOfNulls(size)
        }
    }
}
