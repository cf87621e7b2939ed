/*
 * Carries a single Shop as result on top of BaseResponse and parcels it as a nested Parcelable
 * after BaseResponse's own fields.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class ShopResponse() : BaseResponse() {
    var result: Shop? = null

    constructor(parcel: Parcel) : this() {
        // Shop's class loader lets readParcelable find Shop.CREATOR; a null result written by
        // writeParcelable reads back as null.
        result = parcel.readParcelable(Shop::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopResponse> {
        override fun createFromParcel(parcel: Parcel): ShopResponse {
            return ShopResponse(parcel)
        }

        override fun newArray(size: Int): Array<ShopResponse?> {
            return arrayOfNulls(size)
        }
    }
}
