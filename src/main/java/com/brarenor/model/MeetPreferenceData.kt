/*
 * Holds a type, a title and a check flag, and moves them through a Parcel. The parcel constructor
 * reads the fields in the same order that writeToParcel writes them.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class MeetPreferenceData() : Parcelable {
    var type: String? = ""
    var title: String? = ""
    var isCheck: Boolean? = false

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        title = parcel.readString()
        // readValue keeps a null flag apart from false, and as? turns a value of any other type
        // into null instead of throwing.
        isCheck = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeValue(isCheck)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeetPreferenceData> {
        override fun createFromParcel(parcel: Parcel): MeetPreferenceData {
            return MeetPreferenceData(parcel)
        }

        override fun newArray(size: Int): Array<MeetPreferenceData?> {
            return arrayOfNulls(size)
        }
    }
}
