/*
 * Pairs an order id with a type and parcels only those two values. It carries no BaseReq data
 * because it implements Parcelable directly.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class PurchaseEventItem : Parcelable {

    constructor()

    /**
     * Delegating to this() sets the defaults of 0 and an empty string first, and the parcel values
     * then replace them, a null order id included.
     */
    constructor(parcel: Parcel) : this() {
        order_id = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(order_id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseEventItem> {
        override fun createFromParcel(parcel: Parcel): PurchaseEventItem {
            return PurchaseEventItem(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseEventItem?> {
            return arrayOfNulls(size)
        }
    }

    var order_id: Int? = 0
    var type: String? = ""

}
