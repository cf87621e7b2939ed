/*
 * A reply whose list holds the loyalty reward categories.
 */
package com.brarenor.model

class LoyaltyPointsCategoryResponse : BaseResponse() {
    var list: ArrayList<LoyaltyPointsCategory>? = null
}
