/*
 * Extends BaseResponse with an order result and two integer times, which are parceled after
 * whatever BaseResponse writes.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class OrderResponse() : BaseResponse() {
    var result: Order? = null
    /**
     * Both times are boxed Int values, so a null written by writeValue is restored as null instead
     * of 0.
     */
    var order_cancel_time: Int? = 0
    var order_reminder_time: Int? = 0


    constructor(parcel: Parcel) : this() {
        result = parcel.readParcelable(Order::class.java.classLoader)
        order_cancel_time = parcel.readValue(Int::class.java.classLoader) as? Int
        order_reminder_time = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class writes its own fields first, so the three fields here follow them in the
        // Parcel.
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
        parcel.writeValue(order_cancel_time)
        parcel.writeValue(order_reminder_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderResponse> {
        override fun createFromParcel(parcel: Parcel): OrderResponse {
            return OrderResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
