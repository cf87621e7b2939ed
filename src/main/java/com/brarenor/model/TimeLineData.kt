/*
 * Holds six nullable strings for one timeline entry and carries them through an Android Parcel as
 * six strings in declaration order.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class TimeLineData() : Parcelable {
    var datetime: String? = ""
    var username: String? = ""
    var event: String? = ""
    var at_pickup_item_image: String? = ""
    var message: String? = ""
    var signature_image: String? = ""

    /**
     * Read order must match writeToParcel; because all six fields are strings, a mismatch would
     * not throw but would shift values into other fields, for example message into
     * signature_image.
     */
    constructor(parcel: Parcel) : this() {
        datetime = parcel.readString()
        username = parcel.readString()
        event = parcel.readString()
        at_pickup_item_image = parcel.readString()
        message = parcel.readString()
        signature_image = parcel.readString()
    }

    /**
     * A null field is written as a null string and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(datetime)
        parcel.writeString(username)
        parcel.writeString(event)
        parcel.writeString(at_pickup_item_image)
        parcel.writeString(message)
        parcel.writeString(signature_image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeLineData> {
        override fun createFromParcel(parcel: Parcel): TimeLineData {
            return TimeLineData(parcel)
        }

        override fun newArray(size: Int): Array<TimeLineData?> {
            return arrayOfNulls(size)
        }
    }


}
