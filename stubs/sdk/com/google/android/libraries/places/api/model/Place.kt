// Stand-in for the Places SDK's Place (the served 6.x lacks getName/getLatLng/getAddress and Place.Field.NAME/LAT_LNG/ADDRESS).
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val name: String?, val address: String?, val latLng: LatLng?) {
    enum class Field { NAME, LAT_LNG, ADDRESS }
}
