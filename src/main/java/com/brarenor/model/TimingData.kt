/*
 * Holds two nullable ids and five strings for a day's timing entry, including an is_closed flag
 * kept as a string, and carries them through a Parcel in declaration order.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class TimingData() : Parcelable {
    var id: Int? = 0
    var shop_id: Int? = 0
    var day: String? = ""
    var from_time: String? = ""
    var to_time: String? = ""
    var time_zone: String? = ""
    var is_closed: String? = ""

    constructor(parcel: Parcel) : this() {
        // The two ids use readValue so that a null survives; they are read before the strings
        // because writeToParcel writes them first.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        shop_id = parcel.readValue(Int::class.java.classLoader) as? Int
        day = parcel.readString()
        from_time = parcel.readString()
        to_time = parcel.readString()
        time_zone = parcel.readString()
        // is_closed stays a String, so the text that was written comes back unchanged, with no
        // conversion to Boolean.
        is_closed = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(shop_id)
        parcel.writeString(day)
        parcel.writeString(from_time)
        parcel.writeString(to_time)
        parcel.writeString(time_zone)
        parcel.writeString(is_closed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimingData> {
        override fun createFromParcel(parcel: Parcel): TimingData {
            return TimingData(parcel)
        }

        override fun newArray(size: Int): Array<TimingData?> {
            return arrayOfNulls(size)
        }
    }
}
