/*
 * Holds the paging and filter values of an inbox request (user id, offset, key, timestamp, type
 * and list type) and parcels them after BaseReq in declaration order.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class InboxReq() : BaseReq() {

    var user_id:String?=null
    /**
     * The offset is nullable, so an unset offset stays null rather than 0. writeValue and
     * readValue carry that null through a Parcel.
     */
    var offset:Int?=null
    var key:String?=null
    var timestamp:String?=null
    var type:String? = null
    var list_type:String?=null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        user_id = parcel.readString()
        // Read second, between user_id and key, because writeToParcel writes offset in that
        // position.
        offset = parcel.readValue(Int::class.java.classLoader) as? Int
        key = parcel.readString()
        timestamp = parcel.readString()
        type = parcel.readString()
        list_type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(user_id)
        parcel.writeValue(offset)
        parcel.writeString(key)
        parcel.writeString(timestamp)
        parcel.writeString(type)
        parcel.writeString(list_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxReq> {
        override fun createFromParcel(parcel: Parcel): InboxReq {
            return InboxReq(parcel)
        }

        override fun newArray(size: Int): Array<InboxReq?> {
            return arrayOfNulls(size)
        }
    }
}
