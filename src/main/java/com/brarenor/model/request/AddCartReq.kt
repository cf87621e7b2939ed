/*
 * Carries the fields of a cart change request on top of the shared BaseReq fields, and can travel
 * through an Android Parcel. writeToParcel writes the base fields through super first and then its
 * own fields. The parcel constructor reads them back in that same order, so a field that is added
 * or moved must go in the same place in both methods.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class AddCartReq() : BaseReq() {
    var timestamp: String? = null
    var key: String? = null
    var menu_id: Int? = null
    var shop_id: Int? = null
    var cart_id: Int? = null
    var price_option_id: Int? = null
    var promotion_id: Int? = null
    var special_request: String? = null
    var quantity: Int? = null
    var action_type: String? = null
    /**
     * Starts as an empty list rather than null, so writeToParcel can always turn it into an int
     * array.
     */
    var addons: List<Int> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // Must run first because super.writeToParcel puts the four base strings at the front of
        // the parcel.
        readBaseFields(parcel)
        timestamp = parcel.readString()
        key = parcel.readString()
        menu_id = parcel.readValue(Int::class.java.classLoader) as? Int
        shop_id = parcel.readValue(Int::class.java.classLoader) as? Int
        cart_id = parcel.readValue(Int::class.java.classLoader) as? Int
        price_option_id = parcel.readValue(Int::class.java.classLoader) as? Int
        promotion_id = parcel.readValue(Int::class.java.classLoader) as? Int
        special_request = parcel.readString()
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        action_type = parcel.readString()
        // A null array reads back as an empty list, so addons is never null after unparceling. For
        // example, addons [3, 7] is written as an int array of length 2 and read back as [3, 7].
        addons = parcel.createIntArray()?.toList() ?: arrayListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeValue(menu_id)
        parcel.writeValue(shop_id)
        parcel.writeValue(cart_id)
        parcel.writeValue(price_option_id)
        parcel.writeValue(promotion_id)
        parcel.writeString(special_request)
        parcel.writeValue(quantity)
        parcel.writeString(action_type)
        parcel.writeIntArray(addons.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddCartReq> {
        override fun createFromParcel(parcel: Parcel): AddCartReq {
            return AddCartReq(parcel)
        }

        override fun newArray(size: Int): Array<AddCartReq?> {
            return arrayOfNulls(size)
        }
    }
}
