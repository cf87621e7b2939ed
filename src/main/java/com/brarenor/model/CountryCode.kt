package com.brarenor.model

import java.io.Serializable

/**
 * An entry of res/raw/country_code. flagId and selected are set on screen, not read from the file.
 */
class CountryCode : Serializable {
    var countryCode: String? = null
    var countryName: String? = null
    var phoneCode: String = ""
    var flagId: Int = 0
    /**
     * JvmField exposes selected as a plain field to Java callers; isSelected reads the same value.
     */
    @JvmField
    var selected: Boolean = false
    val isSelected get() = selected
}
