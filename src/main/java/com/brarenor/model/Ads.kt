/*
 * Holds one ad as read from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, uuid through
 * description, or values would be read into the wrong fields.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A merchant ad: a URL ad opens url, any other opens the merchant's shops.
 */
class Ads() : Parcelable {
    var uuid: String? = null
    var type: String? = null
    var url: String? = null
    /**
     * Gson maps the JSON key merchant_id here; the value stays 0 when the key is absent.
     */
    @SerializedName("merchant_id")
    var merchantId: Int = 0
    var image: String? = null
    var name: String? = null
    var description: String? = null

    constructor(parcel: Parcel) : this() {
        uuid = parcel.readString()
        type = parcel.readString()
        url = parcel.readString()
        merchantId = parcel.readInt()
        image = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeInt(merchantId)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcelable requires the name CREATOR to rebuild ads from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Ads> {
        override fun createFromParcel(parcel: Parcel) = Ads(parcel)
        override fun newArray(size: Int): Array<Ads?> = arrayOfNulls(size)
    }
}
