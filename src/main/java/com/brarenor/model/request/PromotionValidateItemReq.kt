/*
 * Carries a promotion check for a shop: timestamp, key, receipt items, shop, vehicle type and
 * promotion ids, with Gson keys set by the annotations on most properties. The Parcel constructor
 * and writeToParcel handle the BaseReq part first. They then handle timestamp, key, shopId,
 * vehicleTypeId and promotionId in the same order.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.ItemData
import com.google.gson.annotations.SerializedName

class PromotionValidateItemReq : BaseReq {

    var timestamp: String? = null
    var key: String? = null


    /**
     * Sent under order_receipt_items, and both the list and each of its entries may be null.
     */
    @SerializedName("order_receipt_items")
    var orderReceiptItems: ArrayList<ItemData?>? = null

    @SerializedName("shop_id")
    var shopId: Int? = null

    @SerializedName("vehicle_type_id")
    var vehicleTypeId: String? = null

    @SerializedName("promotion_id")
    var promotionId: Int? = null

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        timestamp = parcel.readString()
        key = parcel.readString()
        // The Int ids are read with readValue and cast with as?, so an id written as null is read
        // back as null.
        shopId = parcel.readValue(Int::class.java.classLoader) as? Int
        vehicleTypeId = parcel.readString()
        promotionId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeValue(shopId)
        parcel.writeString(vehicleTypeId)
        parcel.writeValue(promotionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionValidateItemReq> {
        override fun createFromParcel(parcel: Parcel): PromotionValidateItemReq {
            return PromotionValidateItemReq(parcel)
        }

        override fun newArray(size: Int): Array<PromotionValidateItemReq?> {
            return arrayOfNulls(size)
        }
    }
}
