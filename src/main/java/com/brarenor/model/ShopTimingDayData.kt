/*
 * Holds a title and a list of TimingData, and passes only the title through an Android Parcel; the
 * class is open, so subclasses inherit this parcel layout.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class ShopTimingDayData() : Parcelable {
    var title: String? = ""
    var listTiming: ArrayList<TimingData>? = null

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
    }

    /**
     * Writes one string, matching the single readString in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopTimingDayData> {
        override fun createFromParcel(parcel: Parcel): ShopTimingDayData {
            return ShopTimingDayData(parcel)
        }

        override fun newArray(size: Int): Array<ShopTimingDayData?> {
            return arrayOfNulls(size)
        }
    }
}
