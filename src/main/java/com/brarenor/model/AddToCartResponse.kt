/*
 * Cart response extending BaseResponse with a list of CartShopData and a total; writeToParcel
 * writes the parent's data, then total_amount, then the typed list, and the parcel constructor
 * reads total_amount before the list to match.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class AddToCartResponse() : BaseResponse() {
    var list:ArrayList<CartShopData>?=null
    var total_amount:Double=0.0
    constructor(parcel: Parcel) : this() {
        total_amount = parcel.readDouble()
        list = parcel.createTypedArrayList(CartShopData.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeDouble(total_amount)
        // A null list is written as a marker that createTypedArrayList turns back into null, so an
        // absent list stays absent.
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddToCartResponse> {
        override fun createFromParcel(parcel: Parcel): AddToCartResponse {
            return AddToCartResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddToCartResponse?> {
            return arrayOfNulls(size)
        }
    }
}
