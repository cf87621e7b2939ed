/*
 * Pairs a campaign with its list of merchants from a JSON reply and makes the reply Parcelable.
 * Only campaign is written after the base class fields and read back in the Parcel constructor, so
 * list stays null in a rebuilt object.
 */
package com.brarenor.model.response

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.BaseResponse
import com.brarenor.model.Campaign
import com.brarenor.model.CampaignMerchant

class MerchantListByCampaignResponse : BaseResponse {
    var list: ArrayList<CampaignMerchant>? = null
    var campaign: Campaign? = null

    constructor() : super()

    constructor (parcel: Parcel) : this() {
        // Campaign's class loader lets the Parcel resolve the stored object's class, and a null
        // campaign comes back as null.
        campaign = parcel.readParcelable(Campaign::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(campaign, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantListByCampaignResponse> {
        override fun createFromParcel(parcel: Parcel): MerchantListByCampaignResponse {
            return MerchantListByCampaignResponse(parcel)
        }

        override fun newArray(size: Int): Array<MerchantListByCampaignResponse?> {
            return arrayOfNulls(size)
        }
    }
}
