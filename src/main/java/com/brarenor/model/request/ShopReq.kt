/*
 * Bundles shop lookup parameters on top of the BaseReq fields and moves them through a Parcel.
 * writeToParcel lets BaseReq write its part first and then writes the eleven own fields. The
 * parcel constructor calls readBaseFields before reading its own fields, so both halves stay
 * aligned. Any change to field order must be made in both methods.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class ShopReq() : BaseReq(), Parcelable {

    var timestamp: String? = null
    var key: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var id: Int? = null
    var shop_id: Int? = null
    var menu_category_id: Int? = null
    var offset: Int? = null
    var keyword: String? = null
    var type: String? = null
    var order_id: String? = null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        timestamp = parcel.readString()
        key = parcel.readString()
        // Nullable numbers go through readValue and writeValue, which record a type tag, so null
        // survives the round trip; readDouble or readInt could not express an absent value.
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        shop_id = parcel.readValue(Int::class.java.classLoader) as? Int
        menu_category_id = parcel.readValue(Int::class.java.classLoader) as? Int
        offset = parcel.readValue(Int::class.java.classLoader) as? Int
        keyword = parcel.readString()
        type = parcel.readString()
        order_id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // These are written after the BaseReq part and in the sequence the constructor reads them;
        // swapping two here would shift every later field.
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeValue(id)
        parcel.writeValue(shop_id)
        parcel.writeValue(menu_category_id)
        parcel.writeValue(offset)
        parcel.writeString(keyword)
        parcel.writeString(type)
        parcel.writeString(order_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopReq> {
        override fun createFromParcel(parcel: Parcel): ShopReq {
            return ShopReq(parcel)
        }

        override fun newArray(size: Int): Array<ShopReq?> {
            return arrayOfNulls(size)
        }
    }
}
