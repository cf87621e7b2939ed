/*
 * A promotion campaign that can be passed between screens in a Parcel. The Parcel constructor
 * reads uuid, name and image in the same order writeToParcel writes them, so both must change
 * together.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An admin promotion campaign; uuid names it for its merchant list.
 */
class Campaign() : Parcelable {
    var uuid: String? = null
    var name: String? = null
    var image: String? = null

    /**
     * readString returns null for a string written as null, so absent fields survive the round
     * trip.
     */
    constructor(parcel: Parcel) : this() {
        uuid = parcel.readString()
        name = parcel.readString()
        image = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel) = Campaign(parcel)
        override fun newArray(size: Int): Array<Campaign?> = arrayOfNulls(size)
    }
}
