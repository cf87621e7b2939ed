/*
 * Holds one menu item with its shop, pricing, promotion, free-delivery and pre-order details, and
 * passes it between Android components as a Parcelable. Each field is nullable and starts with an
 * empty or zero default, so an object from the no-argument constructor is usable before any value
 * is set. writeToParcel appends values in one fixed sequence and the Parcel constructor consumes
 * them in that same sequence, so the two lists must always be edited together.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Open, so other types can extend it; a subclass adding fields would need its own writeToParcel
 * override and CREATOR to carry them.
 */
open class CategoryMenu() :Parcelable{
    /**
     * Numbers use boxed nullable types so a null value can be held and survives a round trip
     * through writeValue and readValue.
     */
    var id: Int? = 0
    var shop_id: Int? = 0
    var category_id: Int? = 0
    var name: String? = ""
    var price: Double? = 0.0
    var image: String? = ""
    var is_veg: String? = ""
    var status: String? = ""
    var short_description: String? = ""
    var qty: Int? = 0
    var stock_availability: String? = ""
    var discounted_amount: Double? = 0.0
    var discounted_percentage: String? = ""
    var promotion_id: Int? = 0
    var unit_price: Double? = 0.0
    var ordering: Int? = 0
    var like_count: Int? = 0
    var sold_count: Int? = 0
    var chilli_level: Int? = 0
    var is_pre_order_allowed: String? = ""
    var price_option: String? = ""
    var addons: String? = ""
    var is_promo_available: String? = ""
    var discount_limit: Int? = 0
    var discount_used_count: Int? = 0
    var shop_name: String? = ""
    var shop_image: String? = ""
    var distance: Double? = 0.0
    var is_closed: String? = ""
    var time_strip: String? = ""
    var cart_id: Int? = 0
    var quantity: Int? = 0
    var images: ArrayList<Promotion>? = null
    var share_url: String? = ""
    var pre_order_hours: String? = ""
    var image_thumbnail: String? = ""
    var shop_image_thumbnail: String? = ""
    var is_allowed_free_delivery: String? = ""
    var free_delivery_fare_id: Int? = 0
    var free_delivery_max_km: Double? = 0.0
    var free_delivery_discounted_cap: Double? = 0.0
    var promotion_type: String? = ""
    var shop_open_status: String? = ""
    var pre_order_days: String? = ""
    var pre_order_type: String? = ""

    /**
     * Rebuilds an item by reading each value from the position writeToParcel put it in; reading
     * one field too many or too few shifts every later field, and readValue simply returns
     * whatever tagged value comes next.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns Any?, and the safe cast as? Int turns a written null, or a value of
        // another type, into null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        shop_id = parcel.readValue(Int::class.java.classLoader) as? Int
        category_id = parcel.readValue(Int::class.java.classLoader) as? Int
        // readString gives back null when writeString was given null, so nullable strings
        // round-trip without a separate marker.
        name = parcel.readString()
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        image = parcel.readString()
        is_veg = parcel.readString()
        status = parcel.readString()
        short_description = parcel.readString()
        qty = parcel.readValue(Int::class.java.classLoader) as? Int
        stock_availability = parcel.readString()
        discounted_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        discounted_percentage = parcel.readString()
        promotion_id = parcel.readValue(Int::class.java.classLoader) as? Int
        unit_price = parcel.readValue(Double::class.java.classLoader) as? Double
        ordering = parcel.readValue(Int::class.java.classLoader) as? Int
        like_count = parcel.readValue(Int::class.java.classLoader) as? Int
        sold_count = parcel.readValue(Int::class.java.classLoader) as? Int
        chilli_level = parcel.readValue(Int::class.java.classLoader) as? Int
        is_pre_order_allowed = parcel.readString()
        price_option = parcel.readString()
        addons = parcel.readString()
        is_promo_available = parcel.readString()
        discount_limit = parcel.readValue(Int::class.java.classLoader) as? Int
        discount_used_count = parcel.readValue(Int::class.java.classLoader) as? Int
        shop_name = parcel.readString()
        shop_image = parcel.readString()
        distance = parcel.readValue(Double::class.java.classLoader) as? Double
        is_closed = parcel.readString()
        time_strip = parcel.readString()
        cart_id = parcel.readValue(Int::class.java.classLoader) as? Int
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        share_url = parcel.readString()
        pre_order_hours = parcel.readString()
        image_thumbnail = parcel.readString()
        shop_image_thumbnail = parcel.readString()
        is_allowed_free_delivery = parcel.readString()
        free_delivery_fare_id = parcel.readValue(Int::class.java.classLoader) as? Int
        free_delivery_max_km = parcel.readValue(Double::class.java.classLoader) as? Double
        free_delivery_discounted_cap = parcel.readValue(Double::class.java.classLoader) as? Double
        promotion_type = parcel.readString()
        shop_open_status = parcel.readString()
        pre_order_days = parcel.readString()
        pre_order_type = parcel.readString()
    }

    /**
     * Must write values in exactly the order the Parcel constructor reads them; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag before the value, so null and boxed Int or Double can be
        // told apart on reading, at the cost of more bytes than writeInt.
        parcel.writeValue(id)
        parcel.writeValue(shop_id)
        parcel.writeValue(category_id)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeString(image)
        parcel.writeString(is_veg)
        parcel.writeString(status)
        parcel.writeString(short_description)
        parcel.writeValue(qty)
        parcel.writeString(stock_availability)
        parcel.writeValue(discounted_amount)
        parcel.writeString(discounted_percentage)
        parcel.writeValue(promotion_id)
        parcel.writeValue(unit_price)
        parcel.writeValue(ordering)
        parcel.writeValue(like_count)
        parcel.writeValue(sold_count)
        parcel.writeValue(chilli_level)
        parcel.writeString(is_pre_order_allowed)
        parcel.writeString(price_option)
        parcel.writeString(addons)
        parcel.writeString(is_promo_available)
        parcel.writeValue(discount_limit)
        parcel.writeValue(discount_used_count)
        parcel.writeString(shop_name)
        parcel.writeString(shop_image)
        parcel.writeValue(distance)
        parcel.writeString(is_closed)
        parcel.writeString(time_strip)
        parcel.writeValue(cart_id)
        parcel.writeValue(quantity)
        parcel.writeString(share_url)
        parcel.writeString(pre_order_hours)
        parcel.writeString(image_thumbnail)
        parcel.writeString(shop_image_thumbnail)
        parcel.writeString(is_allowed_free_delivery)
        parcel.writeValue(free_delivery_fare_id)
        parcel.writeValue(free_delivery_max_km)
        parcel.writeValue(free_delivery_discounted_cap)
        parcel.writeString(promotion_type)
        parcel.writeString(shop_open_status)
        parcel.writeString(pre_order_days)
        parcel.writeString(pre_order_type)
    }

    /**
     * Returning 0 declares that no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on a Parcelable class, and naming the
     * companion CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<CategoryMenu> {
        override fun createFromParcel(parcel: Parcel): CategoryMenu {
            return CategoryMenu(parcel)
        }

        /**
         * Used when an array of items is unparceled; the slots start as null.
         */
        override fun newArray(size: Int): Array<CategoryMenu?> {
            return arrayOfNulls(size)
        }
    }
}
