/*
 * Stores one saved address: ids, a label and title, an address string, coordinates, a unit number,
 * a street, a postal code and a landmark. All twelve fields go through the Parcel in one order,
 * and the parcel constructor follows that order field by field. The class is open, so subclasses
 * can extend it.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class MyAddressData() : Parcelable {
    var id: Int? = 0
    var uuid: String? = ""
    var user_id: String? = ""
    var label: String? = ""
    var address_title: String? = ""
    var address: String? = ""
    /**
     * Coordinates default to 0.0, so an instance that is never filled in points at latitude 0,
     * longitude 0 rather than holding null.
     */
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var unit_no: String? = ""
    var street_name: String? = ""
    var postal_code: String? = ""
    /**
     * landmark is the only string here that defaults to null instead of an empty string.
     */
    var landmark: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        uuid = parcel.readString()
        user_id = parcel.readString()
        label = parcel.readString()
        address_title = parcel.readString()
        address = parcel.readString()
        // The coordinates use readValue rather than readDouble, so a null written by writeValue
        // comes back as null.
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        unit_no = parcel.readString()
        street_name = parcel.readString()
        postal_code = parcel.readString()
        landmark = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(uuid)
        parcel.writeString(user_id)
        parcel.writeString(label)
        parcel.writeString(address_title)
        parcel.writeString(address)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(unit_no)
        parcel.writeString(street_name)
        parcel.writeString(postal_code)
        parcel.writeString(landmark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyAddressData> {
        override fun createFromParcel(parcel: Parcel): MyAddressData {
            return MyAddressData(parcel)
        }

        override fun newArray(size: Int): Array<MyAddressData?> {
            return arrayOfNulls(size)
        }
    }
}
