/*
 * Holds an order id, a recipient user id, the message text and a type as nullable strings. It
 * moves them through a Parcel after the BaseReq fields, and the reader and the writer share one
 * fixed order.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class PostMessage : BaseReq {

    /**
     * The null initializers run before this body, so the values read here are kept even though the
     * properties are declared further down.
     */
    constructor(parcel: Parcel) : super(parcel) {
        order_id = parcel.readString()
        to_user_id = parcel.readString()
        message = parcel.readString()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(order_id)
        parcel.writeString(to_user_id)
        parcel.writeString(message)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostMessage> {
        override fun createFromParcel(parcel: Parcel): PostMessage {
            return PostMessage(parcel)
        }

        override fun newArray(size: Int): Array<PostMessage?> {
            return arrayOfNulls(size)
        }
    }

    var order_id: String? = null
    var to_user_id: String? = null
    var message: String? = null
    var type: String? = null

    constructor()
}
