/*
 * Carries one notification record, with its sender, recipient and related order, across Android
 * component boundaries by flattening it into a Parcel. The Parcel constructor and writeToParcel
 * must handle the twelve fields in the same sequence, because Parcel entries carry no names. The
 * CREATOR companion is what the platform calls to rebuild instances.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class NotificationData() : Parcelable {
    var id: Int? = null
    var message: String? = ""
    var is_bided: String? = ""
    var type: String? = ""
    var is_read: String? = ""
    var order: Order? = null
    var from_user: UserResponse? = null
    var to_user: UserResponse? = null
    var created_at: String? = ""
    var image: String? = ""
    var title: String? = ""
    var order_id: String? = ""

    constructor(parcel: Parcel) : this() {
        // writeValue stores a type tag with the value, so a null id comes back as null. The safe
        // cast leaves id null rather than throwing if the entry holds another type.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        message = parcel.readString()
        is_bided = parcel.readString()
        type = parcel.readString()
        is_read = parcel.readString()
        // Nested parcelables are rebuilt with their own class loader, and a null written by
        // writeParcelable reads back as null.
        order = parcel.readParcelable(Order::class.java.classLoader)
        from_user = parcel.readParcelable(UserResponse::class.java.classLoader)
        to_user = parcel.readParcelable(UserResponse::class.java.classLoader)
        created_at = parcel.readString()
        image = parcel.readString()
        title = parcel.readString()
        order_id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(message)
        parcel.writeString(is_bided)
        parcel.writeString(type)
        parcel.writeString(is_read)
        parcel.writeParcelable(order, flags)
        parcel.writeParcelable(from_user, flags)
        parcel.writeParcelable(to_user, flags)
        parcel.writeString(created_at)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(order_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }

}
