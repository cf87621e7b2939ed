/*
 * Holds one loyalty reward as mutable nullable fields, including a point cost, date strings, text
 * sections, an isCheck flag and a nested LoyaltyPointsCategory. writeToParcel writes the nineteen
 * fields in a fixed order and the Parcel constructor reads them back in that same order. The last
 * field is itself a Parcelable, written and read in place. CREATOR builds instances and arrays for
 * Android when the object crosses a Parcel.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class LoyaltyRewardsData() : Parcelable {
    var id: Int? = 0
    var type: String? = ""
    var name: String? = ""
    var uuid: String? = ""
    var image: String? = ""
    var category_id: String? = ""
    var point_redemption: Int? = 0
    var start_date: String? = ""
    var end_date: String? = ""
    var highlight: String? = ""
    var description: String? = ""
    var terms_conditions: String? = ""
    var contact_information: String? = ""
    var about: String? = ""
    var merchant_name: String? = ""
    var created_at: String? = ""
    var status: String? = ""
    /**
     * isCheck is nullable, so it travels through writeValue and readValue rather than a primitive
     * boolean write.
     */
    var isCheck: Boolean? = false
    /**
     * The nested category is parcelled whole inside this object and can stay null.
     */
    var category: LoyaltyPointsCategory? = null

    /**
     * Each read must match the position of the matching write in writeToParcel; for example,
     * point_redemption is the seventh value both ways.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readString()
        name = parcel.readString()
        uuid = parcel.readString()
        image = parcel.readString()
        category_id = parcel.readString()
        // Same pattern as id: a written null comes back as null, and any non-Int value becomes
        // null through as?.
        point_redemption = parcel.readValue(Int::class.java.classLoader) as? Int
        start_date = parcel.readString()
        end_date = parcel.readString()
        highlight = parcel.readString()
        description = parcel.readString()
        terms_conditions = parcel.readString()
        contact_information = parcel.readString()
        about = parcel.readString()
        merchant_name = parcel.readString()
        created_at = parcel.readString()
        status = parcel.readString()
        // A null written by writeValue(isCheck) comes back as null here, not false.
        isCheck = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // The category's class loader lets readParcelable find LoyaltyPointsCategory's CREATOR; a
        // null written by writeParcelable is read back as null.
        category = parcel.readParcelable(LoyaltyPointsCategory::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(uuid)
        parcel.writeString(image)
        parcel.writeString(category_id)
        parcel.writeValue(point_redemption)
        parcel.writeString(start_date)
        parcel.writeString(end_date)
        parcel.writeString(highlight)
        parcel.writeString(description)
        parcel.writeString(terms_conditions)
        parcel.writeString(contact_information)
        parcel.writeString(about)
        parcel.writeString(merchant_name)
        parcel.writeString(created_at)
        parcel.writeString(status)
        parcel.writeValue(isCheck)
        // Written last, so it must also be read last in the Parcel constructor.
        parcel.writeParcelable(category,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyRewardsData> {
        override fun createFromParcel(parcel: Parcel): LoyaltyRewardsData {
            return LoyaltyRewardsData(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyRewardsData?> {
            return arrayOfNulls(size)
        }
    }
}
