/*
 * A plain data class filled from JSON. Every field is nullable except incentiveId, which stays 0
 * when the reply leaves it out.
 */
package com.brarenor.model

import com.google.gson.annotations.SerializedName

/**
 * The fare of an order as fare/calculate computes it; debug_info holds one entry per leg.
 */
class FareCalculate {
    var amount: Double? = null
    var amount_in_rain: Double? = null
    var distance: Double? = null
    var minimum_fare: Double? = null
    var ride_pricing_id: Int? = null
    var manpower_amount: Double? = null
    var merchant_contribution: Double? = null
    var merchant_discount_strip: String? = null
    var free_delivery_km: Double? = null
    var free_delivery_discounted_amount: Double? = null
    var loyalty_points: Double? = null
    var online_transaction_fee_type: String? = null
    var online_transaction_fee_value: Double? = null
    /**
     * Maps the JSON key incentive_id onto the camel-case property; the other fields keep their
     * JSON key names.
     */
    @SerializedName("incentive_id")
    var incentiveId: Int = 0
    var debug_info: ArrayList<DebugInfo>? = null
}
