/*
 * A reply whose result holds a MyRewardsData for the rewards detail.
 */
package com.brarenor.model

class LoyaltyMyRewardsDetailsResponse : BaseResponse() {
    var result: MyRewardsData? = null
}
