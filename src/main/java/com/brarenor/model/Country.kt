/*
 * Holds one country's referral, bank and commission details together with an isSelected flag, and
 * carries them as a Parcelable whose constructor reads the fields in the same order writeToParcel
 * writes them.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class Country() : Parcelable {
    var id: Int? = 0
    var name: String? = ""
    var referral_price: Double? = 0.0
    var country_code: String? = ""
    var referral_price_per_order: Int?  = 0
    var bank_details: String?  = ""
    var commission: Int? = 0
    /**
     * Non-null and false by default; it is parcelled as a single byte rather than through
     * writeValue.
     */
    var isSelected: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        referral_price = parcel.readValue(Double::class.java.classLoader) as? Double
        country_code = parcel.readString()
        referral_price_per_order = parcel.readValue(Int::class.java.classLoader) as? Int
        bank_details = parcel.readString()
        commission = parcel.readValue(Int::class.java.classLoader) as? Int
        // Any nonzero byte reads as true: isSelected true is written as 1, and 1 != 0 gives true
        // back, while false is written as 0 and reads back false.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(referral_price)
        parcel.writeString(country_code)
        parcel.writeValue(referral_price_per_order)
        parcel.writeString(bank_details)
        parcel.writeValue(commission)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
