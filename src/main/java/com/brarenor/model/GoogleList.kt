/*
 * A list of autocomplete predictions that can be parcelled. writeTypedList and
 * createTypedArrayList work together through the GooglePlace CREATOR, and a list written as null
 * comes back null.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Place autocomplete predictions.
 */
class GoogleList() : Parcelable {
    var predictions: ArrayList<GooglePlace>? = null

    constructor(parcel: Parcel) : this() {
        predictions = parcel.createTypedArrayList(GooglePlace)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(predictions)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GoogleList> {
        override fun createFromParcel(parcel: Parcel) = GoogleList(parcel)
        override fun newArray(size: Int): Array<GoogleList?> = arrayOfNulls(size)
    }
}
