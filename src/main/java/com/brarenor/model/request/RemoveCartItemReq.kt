/*
 * Carries the request to remove one cart item, with timestamp, key and cart id after the BaseReq
 * fields. It round-trips through an Android Parcel, and Gson sends cartId under the key cart_id.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RemoveCartItemReq() : BaseReq(), Parcelable {
    var timestamp: String? = null
    var key: String? = null
    @SerializedName("cart_id")
    var cartId: Int? = null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        timestamp = parcel.readString()
        key = parcel.readString()
        // cartId goes through readValue and writeValue so a missing id stays null. The as? cast
        // gives null rather than an exception if a non-Int value was stored.
        cartId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base fields are written first, and the constructor reads them first.
        super.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeValue(cartId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoveCartItemReq> {
        override fun createFromParcel(parcel: Parcel): RemoveCartItemReq {
            return RemoveCartItemReq(parcel)
        }

        override fun newArray(size: Int): Array<RemoveCartItemReq?> {
            return arrayOfNulls(size)
        }
    }
}
