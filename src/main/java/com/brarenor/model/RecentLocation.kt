/*
 * Holds one location record (title, full address, coordinates, favorite flag, unit, street, postal
 * code and source) and converts it to and from an Android Parcel. A Parcel is read in sequence
 * with no field names, so writeToParcel and the Parcel constructor must handle the ten fields in
 * the same order. CREATOR is how the platform rebuilds instances from that stream.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class RecentLocation() : Parcelable {

    /**
     * id, latitude and longitude are nullable boxed numbers. writeValue/readValue stores a type
     * tag with each one, so a null value comes back as null, and the as? cast turns any unexpected
     * type into null.
     */
    var id: Int? = 0
    var address_title: String? = ""
    var address: String? = ""
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var is_favorite: String? = ""
    var unit_no: String? = ""
    var street_name: String? = ""
    var postal_code: String? = ""
    var source: String? = ""

    /**
     * Reads in exactly the order writeToParcel writes. A new field has to be inserted at the same
     * position in both methods.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        address_title = parcel.readString()
        address = parcel.readString()
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        is_favorite = parcel.readString()
        unit_no = parcel.readString()
        street_name = parcel.readString()
        postal_code = parcel.readString()
        source = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(address_title)
        parcel.writeString(address)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(is_favorite)
        parcel.writeString(unit_no)
        parcel.writeString(street_name)
        parcel.writeString(postal_code)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform can find it by that field name.
     * createFromParcel only delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<RecentLocation> {
        override fun createFromParcel(parcel: Parcel): RecentLocation {
            return RecentLocation(parcel)
        }

        override fun newArray(size: Int): Array<RecentLocation?> {
            return arrayOfNulls(size)
        }
    }
}
