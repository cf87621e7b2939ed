package com.brarenor.model

import com.google.gson.annotations.SerializedName

/**
 * A banner: it opens a URL, a shop or (for HOMEPAGE_TOP) a merchant ad.
 */
class Promotion {
    var id: Int? = null
    var uuid: String? = null
    var image: String? = null
    /**
     * Null when the reply carries no shop.
     */
    var shop: Shop? = null
    @SerializedName("merchant_id")
    var merchantId: Int = 0
    @SerializedName("action_type")
    var actionType: String? = null
    @SerializedName("action_url")
    var actionUrl: String? = null
    @SerializedName("app_screen_type")
    var appScreenType: String? = null
}
