/*
 * Holds a wallet balance and a loyalty points total, and carries them across Android Parcel
 * boundaries, with CREATOR rebuilding an instance through the Parcel constructor.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class CurrentPointsData() : Parcelable {
    var wallet: Double? = 0.0
    var loyalty_points: Double? = 0.0

    constructor(parcel: Parcel) : this() {
        // Reads in the same order writeToParcel writes, and because writeValue tags each entry, a
        // null written there comes back as null rather than zero.
        wallet = parcel.readValue(Double::class.java.classLoader) as? Double
        loyalty_points = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(wallet)
        parcel.writeValue(loyalty_points)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentPointsData> {
        override fun createFromParcel(parcel: Parcel): CurrentPointsData {
            return CurrentPointsData(parcel)
        }

        override fun newArray(size: Int): Array<CurrentPointsData?> {
            return arrayOfNulls(size)
        }
    }

}
