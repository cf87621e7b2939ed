/*
 * Describes one line item of an order (id, name, price, quantity) in a Parcelable form that
 * CREATOR rebuilds through the Parcel constructor.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class OrderDescription() : Parcelable {
    var id: Int? = 0
    var name: String? = ""
    var price: Double? = 0.0
    var quantity: Int? = 0


    /**
     * Reads id, name, price and quantity in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        // A price written as 12.5 reads back as 12.5, and a null written with writeValue reads
        // back as null, replacing the 0.0 default.
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeValue(quantity)
    }

    /**
     * Zero means no file descriptors are part of the flattened contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDescription> {
        override fun createFromParcel(parcel: Parcel): OrderDescription {
            return OrderDescription(parcel)
        }

        override fun newArray(size: Int): Array<OrderDescription?> {
            return arrayOfNulls(size)
        }
    }
}
