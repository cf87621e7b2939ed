/*
 * A reward category that can be parcelled, together with its nested rewards list and its selection
 * flag. The fields are read back in the order they are written.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A loyalty reward category, with its rewards on the dashboard.
 */
class LoyaltyPointsCategory() : Parcelable {
    var uuid: String? = null
    var name: String? = null
    var type: String? = null
    var image: String? = null
    var loyalty_rewards: ArrayList<LoyaltyRewardsData>? = null
    /**
     * The selection flag starts false. It is private, so callers read it through isCheck().
     */
    private var isCheck: Boolean? = false

    fun isCheck() = isCheck

    constructor(parcel: Parcel) : this() {
        uuid = parcel.readString()
        name = parcel.readString()
        type = parcel.readString()
        image = parcel.readString()
        // createTypedArrayList uses the LoyaltyRewardsData CREATOR and returns null for a list
        // written as null.
        loyalty_rewards = parcel.createTypedArrayList(LoyaltyRewardsData)
        // The boxed readValue lets the flag come back null, so isCheck() can return null as well
        // as true or false.
        isCheck = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(image)
        parcel.writeTypedList(loyalty_rewards)
        parcel.writeValue(isCheck)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoyaltyPointsCategory> {
        override fun createFromParcel(parcel: Parcel) = LoyaltyPointsCategory(parcel)
        override fun newArray(size: Int): Array<LoyaltyPointsCategory?> = arrayOfNulls(size)
    }
}
