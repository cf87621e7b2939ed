// Stand-in for the Places SDK's Autocomplete widget (the served 6.x has none): the search needs Google's Places service, so the screen returns "cancelled"; a result intent carries the place in extras.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    internal const val EXTRA_NAME = "place_name"
    internal const val EXTRA_ADDRESS = "place_address"
    internal const val EXTRA_LAT_LNG = "place_lat_lng"

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var country: String? = null
        fun setCountry(country: String?) = apply { this.country = country }
        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra("mode", mode.name).putExtra("fields", fields.map { it.name }.toTypedArray()).putExtra("country", country)
    }

    fun getPlaceFromIntent(intent: Intent) = Place(
        intent.getStringExtra(EXTRA_NAME), intent.getStringExtra(EXTRA_ADDRESS), intent.getParcelableExtra<LatLng>(EXTRA_LAT_LNG)
    )
}

/** The autocomplete screen: no Places service here, so it finishes at once as cancelled. */
class AutocompleteActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
