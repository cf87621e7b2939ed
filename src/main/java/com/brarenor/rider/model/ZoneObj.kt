/*
 * Describes one zone by its postal code, city and coverage flag, and flattens it into an Android
 * Parcel. The constructor reads the fields in the order writeToParcel writes them, so the two must
 * change together.
 */
package com.brarenor.rider.model

import android.os.Parcel
import android.os.Parcelable

class ZoneObj():Parcelable {
    var id:Int? = 0
    var name:String? = ""
    var postal_code:String? = ""
    var city_id:Int? = 0
    var ordering:Int? = 0
    var city_name:String? = ""
    var isSelected:Boolean? = false
    var is_in_coverage:String? = ""
    constructor(parcel: Parcel) : this() {
        // Nullable Ints go through readValue and writeValue, which store a type tag, so null
        // survives the round trip and the safe cast yields null rather than throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        postal_code = parcel.readString()
        city_id = parcel.readValue(Int::class.java.classLoader) as? Int
        ordering = parcel.readValue(Int::class.java.classLoader) as? Int
        city_name = parcel.readString()
        // Unlike a single byte flag, readValue keeps this nullable Boolean's null state distinct
        // from false.
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        is_in_coverage = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(postal_code)
        parcel.writeValue(city_id)
        parcel.writeValue(ordering)
        parcel.writeString(city_name)
        parcel.writeValue(isSelected)
        parcel.writeString(is_in_coverage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZoneObj> {
        override fun createFromParcel(parcel: Parcel): ZoneObj {
            return ZoneObj(parcel)
        }

        override fun newArray(size: Int): Array<ZoneObj?> {
            return arrayOfNulls(size)
        }
    }

}
