package com.brarenor.model

/**
 * A slide of the login landing page; id 0 is the built-in first slide.
 */
class LoginBanner {
    var id: Int? = null
    var title: String? = null
    /**
     * A val, so only Gson fills it from the reply.
     */
    val image: String? = null
}
