/*
 * Parcelable conversation entry holding user and order ids, type, last message text and type,
 * status, timestamps, an unread count, and nested objects for the two users and the group.
 * writeToParcel writes fifteen fields and the Parcel constructor reads them back in the same
 * sequence. Every value is read by position, so a field added, removed or moved on one side must
 * change on the other as well. The nested objects are rebuilt by their own CREATORs through
 * readParcelable.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class Inbox() : Parcelable {

    var id: Int? = null
    var from_user_id: Int? = null
    var to_user_id: Int? = null
    var order_id: Int? = null
    var type: String? = ""
    var type_id: Int? = null
    var last_message: String? = ""
    var status: String? = ""
    var created_at: String? = ""
    var updated_at: String? = ""
    var unread_count: Int? = null
    var to_user: UserResponse? = null
    var from_user: UserResponse? = null
    var group: Group? = null
    var last_message_type: String? = ""

    constructor(parcel: Parcel) : this() {
        // Each nullable Int is read with readValue and kept only if it comes back as an Int, so a
        // null written by writeValue stays null.
        id = when (val readValue = parcel.readValue(Int::class.java.classLoader)) {
            is Int -> {
                readValue
            }
            else -> {
                null
            }
        }

        from_user_id = when (val readValue = parcel.readValue(Int::class.java.classLoader)) {
            is Int -> readValue
            else -> null
        }
        to_user_id = when (val readValue = parcel.readValue(Int::class.java.classLoader)) {
            is Int -> {
                readValue
            }
            else -> {
                null
            }
        }
        order_id = when (val readValue = parcel.readValue(Int::class.java.classLoader)) {
            is Int -> {
                readValue
            }
            else -> {
                null
            }
        }
        // type is a plain string between order_id and type_id. readString gives back null when
        // writeString was given null.
        type = parcel.readString()
        type_id = when (val readValue = parcel.readValue(Int::class.java.classLoader)) {
            is Int -> {
                readValue
            }
            else -> {
                null
            }
        }
        last_message = parcel.readString()
        status = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        unread_count = when (val readValue = parcel.readValue(Int::class.java.classLoader)) {
            is Int -> {
                readValue
            }
            else -> {
                null
            }
        }
        // to_user comes before from_user in both methods. Both are UserResponse, so swapping their
        // order on one side would swap the two users without any error.
        to_user = parcel.readParcelable(UserResponse::class.java.classLoader)
        from_user = parcel.readParcelable(UserResponse::class.java.classLoader)
        group = parcel.readParcelable(Group::class.java.classLoader)
        // last_message_type is the last value in the stream, after the three nested objects.
        last_message_type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(from_user_id)
        parcel.writeValue(to_user_id)
        parcel.writeValue(order_id)
        parcel.writeString(type)
        parcel.writeValue(type_id)
        parcel.writeString(last_message)
        parcel.writeString(status)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeValue(unread_count)
        parcel.writeParcelable(to_user, flags)
        parcel.writeParcelable(from_user, flags)
        parcel.writeParcelable(group, flags)
        parcel.writeString(last_message_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Inbox> {
        override fun createFromParcel(parcel: Parcel): Inbox {
            return Inbox(parcel)
        }

        override fun newArray(size: Int): Array<Inbox?> {
            return arrayOfNulls(size)
        }
    }

}
