/*
 * Describes a promotion or shop search: location, radius and offset, sorting, category and keyword
 * filters, and flags held as strings. All twenty fields go through a Parcel after the BaseReq
 * data, and the constructor reads them in exactly the order writeToParcel writes them. Strings,
 * nullable numbers and the filter_type array each use their own Parcel calls, so the reader and
 * the writer must use the matching pair at each position.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class PromotionReq : BaseReq {

    var type: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var sort_by: String? = null
    var category_ids: String? = null
    var keywords: String? = null
    var radius: Int? = null
    var offset: Int? = null
    var menu_available: String? = null
    /**
     * Sent through writeStringArray and read with createStringArray, so a null array comes back as
     * null and an empty one as an empty array.
     */
    var filter_type: Array<String?>? = null
    var is_open_now: String? = null
    var search_type: String? = null
    var category_id: Int? = null
    var parent_category_id: Int? = null
    var sub_category_ids: String? = null
    var sub_filter: String? = null
    var is_pre_order_allowed: String? = null
    var free_delivery: String? = null
    var cashless: String? = null
    var merchant_id: Int? = null

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        type = parcel.readString()
        // latitude and longitude go through readValue, so a missing coordinate stays null instead
        // of becoming 0.0.
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        sort_by = parcel.readString()
        category_ids = parcel.readString()
        keywords = parcel.readString()
        radius = parcel.readValue(Int::class.java.classLoader) as? Int
        offset = parcel.readValue(Int::class.java.classLoader) as? Int
        menu_available = parcel.readString()
        filter_type = parcel.createStringArray()
        is_open_now = parcel.readString()
        search_type = parcel.readString()
        category_id = parcel.readValue(Int::class.java.classLoader) as? Int
        parent_category_id = parcel.readValue(Int::class.java.classLoader) as? Int
        sub_category_ids = parcel.readString()
        sub_filter = parcel.readString()
        is_pre_order_allowed = parcel.readString()
        free_delivery = parcel.readString()
        cashless = parcel.readString()
        merchant_id = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(sort_by)
        parcel.writeString(category_ids)
        parcel.writeString(keywords)
        parcel.writeValue(radius)
        parcel.writeValue(offset)
        parcel.writeString(menu_available)
        // The array is written between menu_available and is_open_now, which is the same slot
        // where createStringArray reads it in the constructor.
        parcel.writeStringArray(filter_type)
        parcel.writeString(is_open_now)
        parcel.writeString(search_type)
        parcel.writeValue(category_id)
        parcel.writeValue(parent_category_id)
        parcel.writeString(sub_category_ids)
        parcel.writeString(sub_filter)
        parcel.writeString(is_pre_order_allowed)
        parcel.writeString(free_delivery)
        parcel.writeString(cashless)
        parcel.writeValue(merchant_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns a sized array of nulls, and the platform fills it with objects from
     * createFromParcel.
     */
    companion object CREATOR : Parcelable.Creator<PromotionReq> {
        override fun createFromParcel(parcel: Parcel): PromotionReq {
            return PromotionReq(parcel)
        }

        override fun newArray(size: Int): Array<PromotionReq?> {
            return arrayOfNulls(size)
        }
    }
}
