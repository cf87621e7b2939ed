/*
 * A plain holder of a quick help entry's title and type.
 */
package com.brarenor.model

class QuickHelp {
    var title: String? = null
    var type: String? = null
}
