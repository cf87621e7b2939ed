/*
 * Carries a coordinate pair and rebuilds it from a parcel by reading two doubles in the order they
 * are written.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class ShopListReq():BaseReq(), Parcelable {

    /**
     * Unset coordinates stay 0.0 and travel like any real value, so a request at 0,0 looks the
     * same as one never filled in.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    constructor(parcel: Parcel) : this() {
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopListReq> {
        override fun createFromParcel(parcel: Parcel): ShopListReq {
            return ShopListReq(parcel)
        }

        override fun newArray(size: Int): Array<ShopListReq?> {
            return arrayOfNulls(size)
        }
    }
}
