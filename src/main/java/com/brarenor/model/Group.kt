/*
 * Parcelable group record with an optional numeric id plus name, image, status and two timestamp
 * strings. writeToParcel and the Parcel constructor go through these six fields in one shared
 * order, so a change to one method must be made in the other too.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class Group() : Parcelable {

    var id : Int?=null
    var name : String? = ""
    var image : String? = ""
    var status : String? = ""
    var created_at : String? = ""
    var updated_at : String? = ""

    constructor(parcel: Parcel) : this() {
        // writeValue stores a type tag with the value, so a null id reads back as null and a set
        // id reads back as Int. The when maps any other type to null.
        id = when(val readValue = parcel.readValue(Int::class.java.classLoader)){
            is Int -> readValue
            else -> null
        }
        name = parcel.readString()
        image = parcel.readString()
        status = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(status)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            return Group(parcel)
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }

}
