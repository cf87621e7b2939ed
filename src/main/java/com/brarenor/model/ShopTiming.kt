/*
 * Holds timing entries grouped by weekday, one nullable TimingData list per property named MON
 * through SUN, which Gson fills from JSON keys of the same names. It implements Parcelable with a
 * companion CREATOR that builds instances through the Parcel constructor.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class ShopTiming() : Parcelable {

    /**
     * Each day list is null until set, so a day missing from the JSON stays null rather than
     * empty.
     */
    var MON : ArrayList<TimingData>?=null
    var TUE : ArrayList<TimingData>?=null
    var WED : ArrayList<TimingData>?=null
    var THU : ArrayList<TimingData>?=null
    var FRI : ArrayList<TimingData>?=null
    var SAT : ArrayList<TimingData>?=null
    var SUN : ArrayList<TimingData>?=null

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopTiming> {
        override fun createFromParcel(parcel: Parcel): ShopTiming {
            return ShopTiming(parcel)
        }

        override fun newArray(size: Int): Array<ShopTiming?> {
            return arrayOfNulls(size)
        }
    }

}
