/*
 * Holds one address search result as eleven nullable strings on top of BaseResponse, covering
 * street-level parts up to country plus a formatted address and a coverage flag. writeToParcel
 * writes the base data first and then the strings in a fixed order. The Parcel constructor reads
 * the strings in that same order, and CREATOR hands instances to Android.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class MapSearchData : BaseResponse {
    var house_number: String? = ""
    var postal_code: String? = ""
    var street: String? = ""
    var district: String? = ""
    var city: String? = ""
    var county: String? = ""
    var state: String? = ""
    var country: String? = ""
    var country_name: String? = ""
    /**
     * Kept as a string, not a Boolean, so any comparison has to be made against string values.
     */
    var is_in_coverage: String? = ""
    var formatted_address: String? = ""

    constructor() : super() {}

    /**
     * Reads the strings in the same order as writeToParcel writes them; readString returns null
     * where null was written.
     */
    constructor(parcel: Parcel) : this() {
        house_number = parcel.readString()
        postal_code = parcel.readString()
        street = parcel.readString()
        district = parcel.readString()
        city = parcel.readString()
        county = parcel.readString()
        state = parcel.readString()
        country = parcel.readString()
        country_name = parcel.readString()
        is_in_coverage = parcel.readString()
        formatted_address = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class fields are written before the address strings.
        super.writeToParcel(parcel, flags)
        parcel.writeString(house_number)
        parcel.writeString(postal_code)
        parcel.writeString(street)
        parcel.writeString(district)
        parcel.writeString(city)
        parcel.writeString(county)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(country_name)
        parcel.writeString(is_in_coverage)
        parcel.writeString(formatted_address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapSearchData> {
        override fun createFromParcel(parcel: Parcel): MapSearchData {
            return MapSearchData(parcel)
        }

        override fun newArray(size: Int): Array<MapSearchData?> {
            return arrayOfNulls(size)
        }
    }

}
