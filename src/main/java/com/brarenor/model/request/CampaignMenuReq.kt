/*
 * Holds a keyword, a map position and a shop id for a campaign menu query, with Parcel support.
 * Unlike AddCartReq it does not extend BaseReq, so the shared client fields are never written or
 * read.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CampaignMenuReq() : Parcelable {
    var keyword: String? = null
    var latitude = 0.0
    var longitude = 0.0

    /**
     * Gson writes and reads this field under the JSON name shop_id.
     */
    @SerializedName("shop_id")
    var shopId = 0

    constructor(parcel: Parcel) : this() {
        keyword = parcel.readString()
        // The read order must match writeToParcel exactly: keyword, latitude, longitude, shopId.
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        shopId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(shopId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignMenuReq> {
        override fun createFromParcel(parcel: Parcel): CampaignMenuReq {
            return CampaignMenuReq(parcel)
        }

        override fun newArray(size: Int): Array<CampaignMenuReq?> {
            return arrayOfNulls(size)
        }
    }
}
