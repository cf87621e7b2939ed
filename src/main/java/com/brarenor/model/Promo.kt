package com.brarenor.model

/**
 * An applied promo code; amount is the rate of a PERCENTAGE promo, as text (for example "10").
 */
class Promo {
    var promo_code: String? = null
    /**
     * For example PERCENTAGE, which decides how amount is read.
     */
    var type: String? = null
    var amount: String? = null
}
