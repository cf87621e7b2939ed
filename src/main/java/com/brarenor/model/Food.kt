/*
 * A plain holder of a suggestion's id, text and image list.
 */
package com.brarenor.model

/**
 * A food suggestion.
 */
class Food {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var images: ArrayList<Images>? = null
}
