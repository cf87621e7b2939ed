/*
 * Models a shop record that Gson parses from JSON and that Android components pass between each
 * other as a Parcelable. Gson fills the public mutable properties directly, using the property
 * name as the JSON key unless @SerializedName gives another. writeToParcel and the Parcel
 * constructor flatten and rebuild a Shop through the companion CREATOR, and they must touch the
 * same properties in the same order because a Parcel carries no field names. The nested
 * SubCategory follows the same pattern and is parcelled as a typed list inside its parent.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor is what the Parcel constructor delegates to, so every property
 * starts at its declared default before parcel values overwrite it.
 */
class Shop() : Parcelable {

    /**
     * Every property is nullable with a non-null default: a key absent from the JSON keeps the
     * default, while an explicit JSON null, or a null read back from a parcel, replaces it with
     * null.
     */
    var id: Int? = 0
    var name: String? = ""
    var address: String? = ""
    var description: String? = ""
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    /**
     * Flags such as this one keep the raw string the JSON supplies; nothing here converts them to
     * Boolean.
     */
    var is_featured: String? = ""
    var avg_ratings: Double? = 0.0
    var category_name: String? = ""
    var contact_number: String? = ""
    var type: String? = ""
    var status: String? = ""
    var image: String? = ""
    /**
     * Lists start as null rather than empty, so readers must handle null before iterating.
     */
    var menues: ArrayList<CategoryMenu>? = null
    var distance: Double? = 0.0
    var opening_time: String? = ""
    var closing_time: String? = ""
    var time_strip: String? = ""
    var is_closed: String? = ""
    var email: String? = ""
    var website: String? = ""
    var menu_count: Int? = 0
    var logo: String? = ""
    var is_promotion_available: String? = ""
    var max_promotion_perecntage: String? = ""
    var is_subsidised_fee_enabled: String? = ""
    var subsidised_fee: String? = ""
    var is_cashless_allowed: String? = ""
    var images: ArrayList<Promotion>? = null
    var is_partner_merchant: String? = ""
    var discounted_percentage: String? = ""
    var image_thumbnail: String? = ""
    var is_allowed_free_delivery :String? = ""
    var free_delivery_fare_id: Int? = 0
    var free_delivery_max_km: Double? = 0.0
    var free_delivery_discounted_cap: Double? = 0.0
    var shop_open_status : String? = ""
    var is_commission_enabled : String? = ""
    var promotion_condition : String? = ""
    var menu_categories: ArrayList<MenuCategory>? = null
    var free_delivery_condition: FreeDeliveryCondition? = null



    /**
     * Gson reads and writes this list under the JSON key sub_categories instead of the property
     * name.
     */
    @SerializedName("sub_categories")
    var subCategoryList: ArrayList<SubCategory>? = null

    /**
     * Reads values back in exactly the order writeToParcel writes them; adding, removing or
     * reordering a line on one side without the other shifts every later read onto the wrong
     * value.
     */
    constructor(parcel: Parcel) : this() {
        // Numbers go through readValue, which reads the type tag that writeValue stored, so a null
        // property comes back as null; the safe cast as? also yields null if the tag holds another
        // type.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        address = parcel.readString()
        description = parcel.readString()
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        is_featured = parcel.readString()
        avg_ratings = parcel.readValue(Double::class.java.classLoader) as? Double
        category_name = parcel.readString()
        contact_number = parcel.readString()
        type = parcel.readString()
        status = parcel.readString()
        image = parcel.readString()
        distance = parcel.readValue(Double::class.java.classLoader) as? Double
        opening_time = parcel.readString()
        closing_time = parcel.readString()
        time_strip = parcel.readString()
        is_closed = parcel.readString()
        email = parcel.readString()
        website = parcel.readString()
        menu_count = parcel.readValue(Int::class.java.classLoader) as? Int
        logo = parcel.readString()
        is_promotion_available = parcel.readString()
        max_promotion_perecntage = parcel.readString()
        is_subsidised_fee_enabled = parcel.readString()
        subsidised_fee = parcel.readString()
        is_cashless_allowed = parcel.readString()
        is_partner_merchant = parcel.readString()
        discounted_percentage = parcel.readString()
        image_thumbnail = parcel.readString()
        is_allowed_free_delivery = parcel.readString()
        free_delivery_fare_id = parcel.readValue(Int::class.java.classLoader) as? Int
        free_delivery_max_km = parcel.readValue(Double::class.java.classLoader) as? Double
        free_delivery_discounted_cap = parcel.readValue(Double::class.java.classLoader) as? Double
        // readParcelable returns null when writeParcelable was given null, so an absent condition
        // survives the round trip.
        free_delivery_condition = parcel.readParcelable(FreeDeliveryCondition::class.java.classLoader)
        shop_open_status = parcel.readString()
        is_commission_enabled = parcel.readString()
        promotion_condition = parcel.readString()
        // The SubCategory companion serves as the Creator for each element; a null list written by
        // writeTypedList reads back as null, not as an empty list.
        subCategoryList = parcel.createTypedArrayList(SubCategory)
    }

    /**
     * Field order here defines the parcel layout; nullable numbers use writeValue so a null is
     * encoded with a tag, while writeString accepts null on its own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(description)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(is_featured)
        parcel.writeValue(avg_ratings)
        parcel.writeString(category_name)
        parcel.writeString(contact_number)
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(image)
        parcel.writeValue(distance)
        parcel.writeString(opening_time)
        parcel.writeString(closing_time)
        parcel.writeString(time_strip)
        parcel.writeString(is_closed)
        parcel.writeString(email)
        parcel.writeString(website)
        parcel.writeValue(menu_count)
        parcel.writeString(logo)
        parcel.writeString(is_promotion_available)
        parcel.writeString(max_promotion_perecntage)
        parcel.writeString(is_subsidised_fee_enabled)
        parcel.writeString(subsidised_fee)
        parcel.writeString(is_cashless_allowed)
        parcel.writeString(is_partner_merchant)
        parcel.writeString(discounted_percentage)
        parcel.writeString(image_thumbnail)
        parcel.writeString(is_allowed_free_delivery)
        parcel.writeValue(free_delivery_fare_id)
        parcel.writeValue(free_delivery_max_km)
        parcel.writeValue(free_delivery_discounted_cap)
        // flags is passed unchanged to the nested FreeDeliveryCondition.
        parcel.writeParcelable(free_delivery_condition, flags)
        parcel.writeString(shop_open_status)
        parcel.writeString(is_commission_enabled)
        parcel.writeString(promotion_condition)
        parcel.writeTypedList(subCategoryList)
    }

    /**
     * Returning 0 reports no special contents such as file descriptors for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the JVM class a static CREATOR field, which is where
     * Android looks for the factory when unparcelling a Shop, for example through readParcelable
     * in ShopResponse.
     */
    companion object CREATOR : Parcelable.Creator<Shop> {
        override fun createFromParcel(parcel: Parcel): Shop {
            return Shop(parcel)
        }

        /**
         * Used when an array of Shop is unparcelled; the slots start null and are filled as
         * elements are read.
         */
        override fun newArray(size: Int): Array<Shop?> {
            return arrayOfNulls(size)
        }
    }

    class SubCategory() : Parcelable {
        var id: Long = 0

        @SerializedName("shop_id")
        var shopId: Long = 0

        @SerializedName("shop_category_id")
        var shopCategoryId: Long = 0

        /**
         * Reads the three longs in the order writeToParcel writes them; writeLong stores no type
         * tag, so order alone matches each value to its field.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readLong()
            shopId = parcel.readLong()
            shopCategoryId = parcel.readLong()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeLong(shopId)
            parcel.writeLong(shopCategoryId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SubCategory> {
            override fun createFromParcel(parcel: Parcel): SubCategory {
                return SubCategory(parcel)
            }

            override fun newArray(size: Int): Array<SubCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
