/*
 * Carries an order id, another user's id and a paging offset, and packs them into an Android
 * Parcel; writing and reading must keep the same field order.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class MessageHistoryReq : Parcelable {

    var order_id: String? = null

    var to_user_id: String? = null

    var offset: Int? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        order_id = parcel.readString()
        to_user_id = parcel.readString()
        // writeValue tags the value's type, so a null offset survives the round trip; as? turns
        // any other stored type into null instead of throwing.
        offset = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_id)
        parcel.writeString(to_user_id)
        parcel.writeValue(offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageHistoryReq> {
        override fun createFromParcel(parcel: Parcel): MessageHistoryReq {
            return MessageHistoryReq(parcel)
        }

        override fun newArray(size: Int): Array<MessageHistoryReq?> {
            return arrayOfNulls(size)
        }
    }
}
