package com.brarenor.model

class PromoCodeResponse : BaseResponse() {
    var result: PromoResult? = null

    class PromoResult {
        /**
         * Stays 0.0 when the reply leaves it out.
         */
        var discounted_amount: Double = 0.0
        // Read both as a field and through the Java-style is_discounted_amount_capped().
        @JvmField
        var is_discounted_amount_capped: String? = null
        var discounted_amount_capped_message: String? = null
        var promo: Promo? = null

        /**
         * Returns the text as sent, not a Boolean.
         */
        fun is_discounted_amount_capped() = is_discounted_amount_capped
    }
}
