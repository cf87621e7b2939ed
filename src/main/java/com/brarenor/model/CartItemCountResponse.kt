/*
 * A reply whose result holds the cart item count data.
 */
package com.brarenor.model

import com.brarenor.model.request.CartItemCountData

class CartItemCountResponse : BaseResponse() {
    var result: CartItemCountData? = null
}
