package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ScheduleDeliveryLaterReq() : BaseReq(), Parcelable {
    @SerializedName("shop_master_category_id")
    var shopMasterCategoryId: String? = null
    @SerializedName("minimum_datetime")
    var minimumDatetime: String? = null
    @SerializedName("delivery_date")
    var deliveryDate: String? = null

    /**
     * The BaseReq fields, then the three date and category strings, are read in write order.
     */
    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        shopMasterCategoryId = parcel.readString()
        minimumDatetime = parcel.readString()
        deliveryDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Anything super writes comes ahead of these strings, and the constructor reads it first.
        super.writeToParcel(parcel, flags)
        parcel.writeString(shopMasterCategoryId)
        parcel.writeString(minimumDatetime)
        parcel.writeString(deliveryDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleDeliveryLaterReq> {
        override fun createFromParcel(parcel: Parcel): ScheduleDeliveryLaterReq {
            return ScheduleDeliveryLaterReq(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleDeliveryLaterReq?> {
            return arrayOfNulls(size)
        }
    }
}
