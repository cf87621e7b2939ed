// Stand-in for the Places SDK entry point (com.google.android.libraries.places: the served 6.x lacks these members); keeps the key, no Places service.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    var apiKey: String? = null
        private set

    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }
}
