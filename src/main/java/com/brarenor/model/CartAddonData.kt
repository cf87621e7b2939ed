/*
 * An add-on of a cart item that can be parcelled. Its fields are written and read back in the same
 * order: id, then name.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An add-on chosen for a cart item.
 */
class CartAddonData() : Parcelable {
    var id: Int? = null
    var name: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, so a null id comes back null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartAddonData> {
        override fun createFromParcel(parcel: Parcel) = CartAddonData(parcel)
        override fun newArray(size: Int): Array<CartAddonData?> = arrayOfNulls(size)
    }
}
