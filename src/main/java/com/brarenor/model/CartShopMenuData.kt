/*
 * Holds one cart line item, a food item with quantity, prices, an optional price option and
 * add-ons, passed between components as a Parcelable. The Parcel constructor reads fields in the
 * same order writeToParcel writes them, with discount, promotion, error and per-unit price after
 * the add-on list in both, so a new field must go at the same position in each method.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class CartShopMenuData() : Parcelable {
    /**
     * Property names are snake_case with no SerializedName, so Gson matches them to JSON keys as
     * written.
     */
    var id: Int? = 0
    var fooditem_id: Int? = 0
    var quantity: Int? = 0
    var special_request: String? = ""
    /**
     * is_placed and discount_applied_percentage are kept as strings.
     */
    var is_placed: String? = ""
    var total_price: Double? = 0.0
    var name: String? = ""
    var shop_id: Int? = 0
    var discount_applied_percentage: String? = ""
    var promotion_id: Int? = 0
    var error: String? = ""
    var per_unit_price: Double? = 0.0

    var sub_price_option: PriceOptionData? = null
    var addones: ArrayList<CartAddonData>? = null

    constructor(parcel: Parcel) : this() {
        // Numbers go through writeValue and readValue so a null survives the round trip, and the
        // as? cast gives null rather than throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        fooditem_id = parcel.readValue(Int::class.java.classLoader) as? Int
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        special_request = parcel.readString()
        is_placed = parcel.readString()
        total_price = parcel.readValue(Double::class.java.classLoader) as? Double
        name = parcel.readString()
        shop_id = parcel.readValue(Int::class.java.classLoader) as? Int
        // A null price option is written as a null marker by writeParcelable and read back as
        // null.
        sub_price_option = parcel.readParcelable(PriceOptionData::class.java.classLoader)
        // Reads the add-on list with the CartAddonData companion as its Creator.
        addones = parcel.createTypedArrayList(CartAddonData)
        discount_applied_percentage = parcel.readString()
        promotion_id = parcel.readValue(Int::class.java.classLoader) as? Int
        error = parcel.readString()
        per_unit_price = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(fooditem_id)
        parcel.writeValue(quantity)
        parcel.writeString(special_request)
        parcel.writeString(is_placed)
        parcel.writeValue(total_price)
        parcel.writeString(name)
        parcel.writeValue(shop_id)
        parcel.writeParcelable(sub_price_option, flags)
        parcel.writeTypedList(addones)
        parcel.writeString(discount_applied_percentage)
        parcel.writeValue(promotion_id)
        parcel.writeString(error)
        parcel.writeValue(per_unit_price)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartShopMenuData> {
        override fun createFromParcel(parcel: Parcel): CartShopMenuData {
            return CartShopMenuData(parcel)
        }

        override fun newArray(size: Int): Array<CartShopMenuData?> {
            return arrayOfNulls(size)
        }
    }

}
