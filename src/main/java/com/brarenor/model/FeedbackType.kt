/*
 * A feedback subject that can be parcelled into an intent extra. Its only field is written and
 * read as a string, so a null subject survives the round trip.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A feedback subject; FeedbackTypeActivity returns the chosen one in its result intent.
 */
class FeedbackType() : Parcelable {
    var subject: String? = null

    constructor(parcel: Parcel) : this() {
        subject = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subject)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedbackType> {
        override fun createFromParcel(parcel: Parcel) = FeedbackType(parcel)
        override fun newArray(size: Int): Array<FeedbackType?> = arrayOfNulls(size)
    }
}
