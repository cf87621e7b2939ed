/*
 * Carries a timestamp, a key and a shop master category id for a delivery configuration request.
 * It is serializable by Gson and parcelable, with the BaseReq fields written first and read back
 * first.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DeliveryConfigReq() : BaseReq() {

    var timestamp:String?=null
    var key:String?=null
    /**
     * Gson maps this field to and from the JSON key shop_master_category_id instead of the Kotlin
     * property name.
     */
    @SerializedName("shop_master_category_id")
    var shopMasterCategoryId:String?=null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        timestamp = parcel.readString()
        key = parcel.readString()
        shopMasterCategoryId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeString(shopMasterCategoryId)
    }

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryConfigReq> {
        override fun createFromParcel(parcel: Parcel): DeliveryConfigReq {
            return DeliveryConfigReq(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryConfigReq?> {
            return arrayOfNulls(size)
        }
    }
}
