/*
 * A reply listing banners; homepageBannerDelay stays 0 when the reply leaves it out.
 */
package com.brarenor.model

import com.google.gson.annotations.SerializedName

class PromotionListResponse : BaseResponse() {
    var list: ArrayList<Promotion>? = null
    /** Seconds between banner pages. */
    @SerializedName("homepage_banner_delay")
    var homepageBannerDelay: Long = 0L
}
