/*
 * A loyalty level that can be parcelled. Its single code is written with writeString and read with
 * readString, so a null code survives.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's loyalty level; code picks the badge (for example GOLD).
 */
class LevelData() : Parcelable {
    var code: String? = null

    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LevelData> {
        override fun createFromParcel(parcel: Parcel) = LevelData(parcel)
        override fun newArray(size: Int): Array<LevelData?> = arrayOfNulls(size)
    }
}
