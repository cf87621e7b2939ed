/*
 * Holds one referral record that Gson fills from JSON and Android passes between components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so any added or moved field must change in both.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Referral() : Parcelable {

    var id: Int? = null
    var name: String = ""
    var country_code: String = ""
    var referral_price: Int? = null
    var commission: Int? = null
    var bank_details:String = ""
    var tax_name:String = ""
    var tax_value:String = ""
    var is_tax_enable:String = ""
    var app_search_screening_timing: Int? = 0

    /**
     * Gson maps the JSON key homepage_banner_delay to this field, while the unannotated fields are
     * matched by their own names.
     */
    @SerializedName("homepage_banner_delay")
    var homepageBannerDelay: Long = 0L

    constructor(parcel: Parcel) : this() {
        // writeValue stores a type tag before each boxed Int, so a null id reads back as null
        // here.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        country_code = parcel.readString()
        referral_price = parcel.readValue(Int::class.java.classLoader) as? Int
        commission = parcel.readValue(Int::class.java.classLoader) as? Int
        bank_details = parcel.readString()
        tax_name = parcel.readString()
        tax_value = parcel.readString()
        is_tax_enable = parcel.readString()
        app_search_screening_timing =
            parcel.readValue(Int::class.java.classLoader) as? Int
        // This is written with writeLong and no tag, so it stays a non-null Long and comes last in
        // both methods.
        homepageBannerDelay = parcel.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeString(country_code)
        dest.writeValue(referral_price)
        dest.writeValue(commission)
        dest.writeString(bank_details)
        dest.writeString(tax_name)
        dest.writeString(tax_value)
        dest.writeString(is_tax_enable)
        dest.writeValue(app_search_screening_timing)
        dest.writeLong(homepageBannerDelay)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Referral> {
        override fun createFromParcel(parcel: Parcel): Referral {
            return Referral(parcel)
        }

        override fun newArray(size: Int): Array<Referral?> {
            return arrayOfNulls(size)
        }
    }
}
