/*
 * Carries the shop category, vehicle type and shop ids of a payment-method request, and Gson maps
 * each property to the key in its annotation. Parcelling writes the BaseReq part first and then
 * the three strings, and the Parcel constructor reads them back in that same order.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentMethodReq : BaseReq {

    @SerializedName("shop_master_category_id")
    var shopMasterCategoryId: String? = null

    @SerializedName("vehicle_type_id")
    var vehicleTypeId: String? = null

    @SerializedName("shop_id")
    var shopId: String? = null

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        shopMasterCategoryId = parcel.readString()
        vehicleTypeId = parcel.readString()
        shopId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(shopMasterCategoryId)
        parcel.writeString(vehicleTypeId)
        parcel.writeString(shopId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that the platform
     * looks up to rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMethodReq> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodReq {
            return PaymentMethodReq(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodReq?> {
            return arrayOfNulls(size)
        }
    }
}
