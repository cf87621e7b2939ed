/*
 * Holds a saved place as a Parcelable: a label, address text parts, coordinates, an offset, a uuid
 * and a landmark, all of them nullable. The parcel constructor and writeToParcel list the eleven
 * fields in the same order, so a new field has to go into both at the same position.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class SavedLocationsReq() : Parcelable {

    var label: String? = null
    var address_title: String? = null
    var address: String? = null
    /**
     * This starts at 0.0 rather than null, but a null set later still survives parcelling because
     * writeValue tags it.
     */
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0

    var unit_no: String? = null
    var street_name: String? = null
    var postal_code: String? = null
    var offset: Int? = null
    var uuid: String? = null
    var landmark: String? = null

    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        address_title = parcel.readString()
        address = parcel.readString()
        // readValue returns a boxed Double when the tag is a double, and as? turns a null entry
        // into null rather than throwing.
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        unit_no = parcel.readString()
        street_name = parcel.readString()
        postal_code = parcel.readString()
        offset = parcel.readValue(Int::class.java.classLoader) as? Int
        uuid = parcel.readString()
        landmark = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(address_title)
        dest.writeString(address)
        dest.writeValue(latitude)
        dest.writeValue(longitude)
        dest.writeString(unit_no)
        dest.writeString(street_name)
        dest.writeString(postal_code)
        dest.writeValue(offset)
        dest.writeString(uuid)
        dest.writeString(landmark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedLocationsReq> {
        override fun createFromParcel(parcel: Parcel): SavedLocationsReq {
            return SavedLocationsReq(parcel)
        }

        override fun newArray(size: Int): Array<SavedLocationsReq?> {
            return arrayOfNulls(size)
        }
    }
}
