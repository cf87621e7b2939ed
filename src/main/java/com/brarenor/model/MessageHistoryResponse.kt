/*
 * Extends BaseResponse with a message list, the other user, an order, a group, a paging offset and
 * an Inbox result. writeToParcel writes the base fields first and then to_user, order, group,
 * next_offset and result. The parcel constructor reads those five fields in the same sequence.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class MessageHistoryResponse() : BaseResponse(), Parcelable {
    var list: ArrayList<Message>? = null
    var to_user: UserResponse? = null
    var order: Order? = null
    var group: Group? = null
    /**
     * next_offset defaults to -1 and goes through the parcel as a plain Int, so it is never null.
     */
    var next_offset: Int = -1

    var result:Inbox?=null

    constructor(parcel: Parcel) : this() {
        to_user = parcel.readParcelable(UserResponse::class.java.classLoader)
        order = parcel.readParcelable(Order::class.java.classLoader)
        group = parcel.readParcelable(Group::class.java.classLoader)
        next_offset = parcel.readInt()
        result=parcel.readParcelable(Inbox::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(to_user, flags)
        parcel.writeParcelable(order, flags)
        parcel.writeParcelable(group, flags)
        // writeInt writes no type tag, so the constructor's readInt must sit at exactly this
        // position, between group and result.
        parcel.writeInt(next_offset)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): MessageHistoryResponse {
            return MessageHistoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<MessageHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
