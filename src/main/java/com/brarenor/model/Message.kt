/*
 * Represents one chat message: ids that link it to a chat header, both users and a group, plus
 * text, image, is_read, timestamps, the two embedded users and a type. The parcel constructor
 * reads the thirteen values in exactly the order writeToParcel writes them, so adding or
 * reordering a field means changing both methods together.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class Message() : Parcelable {
    /**
     * The id fields start as null rather than 0, so an unset id can be told apart from zero.
     */
    var id: Int? = null
    var chat_header_id: Int? = null
    var to_user_id: Int? = null
    var from_user_id: Int? = null
    var chat_group_id: Int? = null
    var message: String? = ""
    var image: String? = ""
    var is_read: String? = ""
    var created_at: String? = ""
    var updated_at: String? = ""
    var to_user: UserResponse? = null
    var from_user: UserResponse? = null
    var type: String? = ""

    constructor(parcel: Parcel) : this() {
        // Each Int id is read with readValue, which pairs with writeValue and keeps nulls; a value
        // of another type becomes null through as?.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        chat_header_id = parcel.readValue(Int::class.java.classLoader) as? Int
        to_user_id = parcel.readValue(Int::class.java.classLoader) as? Int
        from_user_id = parcel.readValue(Int::class.java.classLoader) as? Int
        chat_group_id = parcel.readValue(Int::class.java.classLoader) as? Int
        message = parcel.readString()
        image = parcel.readString()
        is_read = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        // The nested users are read in the order they are written, to_user before from_user;
        // swapping the two lines would put each user into the other's field.
        to_user = parcel.readParcelable(UserResponse::class.java.classLoader)
        from_user = parcel.readParcelable(UserResponse::class.java.classLoader)
        type = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(chat_header_id)
        parcel.writeValue(to_user_id)
        parcel.writeValue(from_user_id)
        parcel.writeValue(chat_group_id)
        parcel.writeString(message)
        parcel.writeString(image)
        parcel.writeString(is_read)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeParcelable(to_user, flags)
        parcel.writeParcelable(from_user, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
