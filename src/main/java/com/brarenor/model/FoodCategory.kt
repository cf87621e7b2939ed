/*
 * A plain holder of a food category's name and image.
 */
package com.brarenor.model

class FoodCategory {
    var name: String? = null
    var image: String? = null
}
