package com.brarenor.model

/**
 * Reply of orders/add_to_cart: result is the cart id of the item.
 */
class CartAddResponse : BaseResponse() {
    /**
     * Null when the reply carries no result.
     */
    var result: Int? = null
}
