/*
 * Wraps a list of campaigns from a JSON reply and makes the reply Parcelable. Only what the base
 * class writes goes into a Parcel, so list keeps its default null in an object rebuilt from one.
 */
package com.brarenor.model.response

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.BaseResponse
import com.brarenor.model.Campaign

class CampaignListResponse : BaseResponse {
    var list: ArrayList<Campaign>? = null

    constructor()

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignListResponse> {
        override fun createFromParcel(parcel: Parcel): CampaignListResponse {
            return CampaignListResponse(parcel)
        }

        override fun newArray(size: Int): Array<CampaignListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
