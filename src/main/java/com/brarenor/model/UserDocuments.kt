/*
 * Holds strings for licence, identity card, bike, insurance and road tax images and dates, plus
 * two numeric ids, and makes them Parcelable by writing and reading the same twelve values in one
 * fixed order.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class UserDocuments():Parcelable {
    var license_front_image:String? = ""
    var license_back_image:String? = ""
    var license_expiry_date:String? = ""

    var icard_front_image:String? = ""
    var icard_back_image:String? = ""

    var bike_number_plate_image:String? = ""
    var bike_image:String? = ""

    var insurance_image:String? = ""
    var insurance_expiry_date:String? = ""
    var road_tax_image:String? = ""

    /**
     * Ids default to null, not zero, and writeValue keeps that null across parceling.
     */
    var id:Int? = null
    var user_id:Int? = null

    constructor(parcel: Parcel) : this() {
        // Parcel order differs from declaration order: the two ids come first, then the ten
        // strings, and this must match writeToParcel exactly.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        user_id = parcel.readValue(Int::class.java.classLoader) as? Int
        license_front_image = parcel.readString()
        license_back_image = parcel.readString()
        license_expiry_date = parcel.readString()
        icard_front_image = parcel.readString()
        icard_back_image = parcel.readString()
        bike_number_plate_image = parcel.readString()
        bike_image = parcel.readString()
        insurance_image = parcel.readString()
        insurance_expiry_date = parcel.readString()
        road_tax_image = parcel.readString()
    }

    /**
     * Each field is written at the same position where the constructor reads it, so a new field
     * must be added to both in the same place or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(user_id)
        parcel.writeString(license_front_image)
        parcel.writeString(license_back_image)
        parcel.writeString(license_expiry_date)
        parcel.writeString(icard_front_image)
        parcel.writeString(icard_back_image)
        parcel.writeString(bike_number_plate_image)
        parcel.writeString(bike_image)
        parcel.writeString(insurance_image)
        parcel.writeString(insurance_expiry_date)
        parcel.writeString(road_tax_image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDocuments> {
        override fun createFromParcel(parcel: Parcel): UserDocuments {
            return UserDocuments(parcel)
        }

        override fun newArray(size: Int): Array<UserDocuments?> {
            return arrayOfNulls(size)
        }
    }
}
