/*
 * Wraps a list of CartShopMenuData in a Parcelable shell.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class CartShopDataResponce() : Parcelable {
    var list: ArrayList<CartShopMenuData>? = null

    /**
     * The Parcel constructor reads nothing, so an instance made by CREATOR keeps list at its
     * default null.
     */
    constructor(parcel: Parcel) : this() {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<CartShopDataResponce> {
        override fun createFromParcel(parcel: Parcel): CartShopDataResponce {
            return CartShopDataResponce(parcel)
        }

        override fun newArray(size: Int): Array<CartShopDataResponce?> {
            return arrayOfNulls(size)
        }
    }

}
