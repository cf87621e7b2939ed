package com.brarenor.model

/**
 * Error body of the social login, whose error_code is text (for example "user_not_exist").
 */
class BaseResponseSignUp {
    /**
     * Text, unlike BaseResponse.error_code, so this body cannot be parsed as a BaseResponse.
     */
    var error_code: String? = null
    var message: String? = null
}
