/*
 * Packs a postal code, a country id and a used_for value for a postal code check, with Parcel
 * support but without the BaseReq client fields.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class CheckPostalCodeReq() : Parcelable {
    var postal_code: String? = null
    var country_id: String? = null
    var used_for: String? = null

    constructor(parcel: Parcel) : this() {
        // Strings are read in the order writeToParcel writes them, and null values survive the
        // round trip because writeString and readString both handle null.
        postal_code = parcel.readString()
        country_id = parcel.readString()
        used_for = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postal_code)
        parcel.writeString(country_id)
        parcel.writeString(used_for)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckPostalCodeReq> {
        override fun createFromParcel(parcel: Parcel): CheckPostalCodeReq {
            return CheckPostalCodeReq(parcel)
        }

        override fun newArray(size: Int): Array<CheckPostalCodeReq?> {
            return arrayOfNulls(size)
        }
    }
}
