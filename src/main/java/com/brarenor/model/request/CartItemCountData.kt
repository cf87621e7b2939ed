/*
 * Holds a cart's item count, total amount, and free-delivery and promotion texts on top of
 * BaseResponse, and can travel through a Parcel. writeToParcel calls super first and then writes
 * the six fields, and the parcel constructor reads those six fields back in the order they are
 * written.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.brarenor.model.BaseResponse

class CartItemCountData() : BaseResponse(), Parcelable {
    /**
     * The defaults of 0, 0.0 and empty strings apply only to objects built with the no-arg
     * constructor. The parcel constructor replaces them with whatever was stored, which may be
     * null.
     */
    var count: Int? = 0
    var total_amount: Double? = 0.0
    var free_delivery_remaining_amount_message: String? = ""
    var free_delivery_remaining_amount: String? = ""
    var free_delivery_discounted_cap: String? = ""
    var promotion_condition: String? = ""

    constructor(parcel: Parcel) : this() {
        count = parcel.readValue(Int::class.java.classLoader) as? Int
        // writeValue stored the Double with a type tag, and the safe cast gives null if the stored
        // value was null.
        total_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        free_delivery_remaining_amount_message = parcel.readString()
        free_delivery_remaining_amount = parcel.readString()
        free_delivery_discounted_cap = parcel.readString()
        promotion_condition = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(count)
        parcel.writeValue(total_amount)
        parcel.writeString(free_delivery_remaining_amount_message)
        parcel.writeString(free_delivery_remaining_amount)
        parcel.writeString(free_delivery_discounted_cap)
        parcel.writeString(promotion_condition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartItemCountData> {
        override fun createFromParcel(parcel: Parcel): CartItemCountData {
            return CartItemCountData(parcel)
        }

        override fun newArray(size: Int): Array<CartItemCountData?> {
            return arrayOfNulls(size)
        }
    }
}
