package com.brarenor.model

import com.google.gson.annotations.SerializedName

/**
 * A shop of a campaign's merchant; distance is in miles, as for shops.
 */
class CampaignMerchant {
    @SerializedName("shop_id")
    var shopId: Int? = null
    @SerializedName("shop_name")
    var shopName: String? = null
    var address: String? = null
    var image: String? = null
    /**
     * Stays 0.0 when the reply leaves it out. Convert with Utils.milesToKilometers.
     */
    var distance: Double = 0.0
}
