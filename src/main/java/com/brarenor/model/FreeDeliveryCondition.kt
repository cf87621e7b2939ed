package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A shop's free delivery condition. No screen reads its content; it only travels with the Shop.
 */
class FreeDeliveryCondition() : Parcelable {
    constructor(parcel: Parcel) : this()

    /**
     * Writes nothing, and the Parcel constructor reads nothing, so a round trip yields an empty
     * condition.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FreeDeliveryCondition> {
        override fun createFromParcel(parcel: Parcel) = FreeDeliveryCondition(parcel)
        override fun newArray(size: Int): Array<FreeDeliveryCondition?> = arrayOfNulls(size)
    }
}
