/*
 * A reply whose list holds the slides of the login landing page.
 */
package com.brarenor.model

class LoginBannerResponse : BaseResponse() {
    val list: ArrayList<LoginBanner>? = null
}
