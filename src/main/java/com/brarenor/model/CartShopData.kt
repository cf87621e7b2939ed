/*
 * Holds one shop's cart details, filled from JSON by Gson and passed between Android components as
 * a Parcelable. The Parcel constructor must read fields in the same order writeToParcel writes
 * them, with subCategory and the menu list before the three flag strings and contactNumber, so
 * changing one method without the other shifts every later field.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class CartShopData() : Parcelable {
    /**
     * Only fields marked with SerializedName use a snake_case JSON key; name, address, latitude,
     * longitude and list match their own property names.
     */
    @SerializedName("shop_id")
    var shopId: Int? = 0
    var name: String? = ""
    var address: String? = ""
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0

    /**
     * The yes/no style flags are kept as raw strings, not booleans.
     */
    @SerializedName("is_cashless_allowed")
    var isCashlessAllowed: String? = ""

    @SerializedName("is_partner_merchant")
    var isPartnerMerchant: String? = ""

    @SerializedName("is_commission_enabled")
    var isCommissionEnabled: String? = ""

    @SerializedName("sub_category")
    var subCategory: HomeCategory? = null
    var list: ArrayList<CartShopMenuData>? = null

    @SerializedName("contact_number")
    var contactNumber: String? = null

    constructor(parcel: Parcel) : this() {
        // writeValue stores a type tag, so a null shopId, latitude or longitude is written as null
        // and the as? cast reads it back as null.
        shopId = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        address = parcel.readString()
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        subCategory = parcel.readParcelable(HomeCategory::class.java.classLoader)
        // Passes the CartShopMenuData companion as the Creator; a null list written by
        // writeTypedList reads back as null.
        list = parcel.createTypedArrayList(CartShopMenuData)
        isCashlessAllowed = parcel.readString()
        isPartnerMerchant = parcel.readString()
        isCommissionEnabled = parcel.readString()
        contactNumber = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(shopId)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeParcelable(subCategory, flags)
        parcel.writeTypedList(list)
        parcel.writeString(isCashlessAllowed)
        parcel.writeString(isPartnerMerchant)
        parcel.writeString(isCommissionEnabled)
        parcel.writeString(contactNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartShopData> {
        override fun createFromParcel(parcel: Parcel): CartShopData {
            return CartShopData(parcel)
        }

        override fun newArray(size: Int): Array<CartShopData?> {
            return arrayOfNulls(size)
        }
    }

}
