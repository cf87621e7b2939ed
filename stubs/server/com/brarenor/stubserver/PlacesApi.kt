// Part of the stand-in backend (see StubServer): saved addresses, recent locations, and place search and
// geocoding from the seeded "places" (the map services can't be had here).
package com.brarenor.stubserver

import com.google.gson.JsonObject
import java.util.UUID

fun StubServer.placesRoutes() {
    fun places() = store.list("places").map { it.asJsonObject }
    fun coverage() = store.obj("coverage")
    fun inCoverage(lat: Double, lng: Double) =
        distanceKm(lat, lng, coverage()["latitude"].asDouble, coverage()["longitude"].asDouble) <= coverage()["radius_km"].asDouble
    /** The user's rows of [list] without the server's "_" fields, newest first. */
    fun Call.mine(list: List<JsonObject>) = list.filter { it["_user_id"].asInt == me["id"].asInt }.reversed()
    fun view(o: JsonObject) = o.deepCopy().apply { keySet().filter { it.startsWith("_") }.forEach { remove(it) } }
    fun listReply(items: List<JsonObject>, offset: Int) = page(items.map { view(it) }, offset, key = "list")

    // Autocomplete: every word of the keyword in the place's name or address, nearest first; shops by name when asked.
    route("GET", "core/search_place_from_google_v2") {
        // Search looks only through the seeded places and needs every word of the keyword as a
        // substring, rather than asking a map service for suggestions.
        val words = str("keyword").orEmpty().trim().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val lat = str("latitude")?.toDoubleOrNull() ?: 0.0; val lng = str("longitude")?.toDoubleOrNull() ?: 0.0
        fun near(o: JsonObject) = if (lat == 0.0 && lng == 0.0) 0.0 else distanceKm(lat, lng, o["latitude"].asDouble, o["longitude"].asDouble)
        fun matches(text: String) = words.isNotEmpty() && words.all { text.lowercase().contains(it) }
        val found = places().filter { p -> p.str("country_code").equals(str("country_code") ?: p.str("country_code"), true) &&
            matches("${p.str("name")} ${p.str("address")}") }.sortedBy { near(it) }
        val withShops = str("include_shops") == "Y"
        ok(JsonObject().apply {
            add("list", JsonObject().apply { add("predictions", jsonArray(found.map { p -> JsonObject().apply {
                addProperty("place_id", p.str("place_id")); addProperty("id", p.str("place_id"))
                addProperty("description", "${p.str("name")}, ${p.str("address")}")
                add("structured_formatting", JsonObject().apply { addProperty("main_text", p.str("name")); addProperty("secondary_text", p.str("address")) })
            } })) })
            if (withShops) add("shops", jsonArray(store.list("shops").map { it.asJsonObject }
                .filter { words.isEmpty() || matches(it.str("name")!!) }.sortedBy { near(it) }))
        })
    }

    route("GET", "core/geocode") {
        val p = places().firstOrNull { it.str("place_id") == str("place_id") } ?: return@route error(404, "Place not found.")
        okResult(JsonObject().apply { add("result", JsonObject().apply { add("geometry", JsonObject().apply {
            add("location", JsonObject().apply { addProperty("lat", p["latitude"].asDouble); addProperty("lng", p["longitude"].asDouble) }) }) }) })
    }

    // Reverse geocode: the address of the nearest seeded place, and whether the point is in the service area.
    route("GET", "core/reverse-geocode") {
        val lat = str("lat")?.toDoubleOrNull() ?: return@route error(422, "lat and lng are required.")
        val lng = str("lng")?.toDoubleOrNull() ?: return@route error(422, "lat and lng are required.")
        // Any point, however far away, gets the address of the nearest seeded place, unlike a real
        // reverse geocoder, which gives the address at the point itself.
        val p = places().minByOrNull { distanceKm(lat, lng, it["latitude"].asDouble, it["longitude"].asDouble) }!!
        val covered = inCoverage(lat, lng)
        ok(JsonObject().apply {
            add("result", JsonObject().apply { add("result", JsonObject().apply {
                for (k in listOf("street", "postal_code", "district", "city", "state", "country")) addProperty(k, p.str(k))
                addProperty("country_name", p.str("country")); addProperty("formatted_address", p.str("address"))
                addProperty("is_in_coverage", if (covered) "Y" else "N")
            }) })
        }, if (covered) "Success" else coverage().str("message")!!)
    }

    route("POST", "user/recent_locations") { listReply(mine(store.recentLocations), offset) }

    // A location used again moves to the top instead of being listed twice.
    route("POST", "orders/add_recent_location_v2") {
        val address = str("address")?.trim().orEmpty()
        if (address.isEmpty()) return@route error(422, "The address is required.")
        val old = mine(store.recentLocations).firstOrNull { it.str("address") == address }
        old?.let { store.recentLocations.remove(it) }
        store.recentLocations.add(JsonObject().apply {
            addProperty("id", old?.get("id")?.asInt ?: store.newId()); addProperty("_user_id", me["id"].asInt)
            for (k in listOf("address_title", "address", "latitude", "longitude", "unit_no", "street_name", "postal_code")) add(k, body[k])
            addProperty("is_favorite", old?.str("is_favorite") ?: "N"); addProperty("source", "ORDER")
        })
        ok(message = "Location saved.")
    }

    route("POST", "user/make_favorite_recent_location") {
        val loc = mine(store.recentLocations).firstOrNull { it["id"].asString == str("id") } ?: return@route error(404, "Location not found.")
        loc.addProperty("is_favorite", if (str("is_favorite") == "Y") "Y" else "N")
        ok(message = if (str("is_favorite") == "Y") "Added to favourites." else "Removed from favourites.")
    }

    route("POST", "user/saved_locations") { listReply(mine(store.savedAddresses), offset) }

    // Adds an address, or edits the one named by uuid; each label names one address of the user.
    route("POST", "user/saved_locations/add") {
        val label = str("label")?.trim().orEmpty(); val address = str("address")?.trim().orEmpty()
        if (address.isEmpty()) return@route error(422, "Please enter the address.")
        if (label.isEmpty()) return@route error(422, "Please choose a label.")
        val uuid = str("uuid")?.takeIf { it.isNotEmpty() }
        val row = if (uuid == null) null else mine(store.savedAddresses).firstOrNull { it.str("uuid") == uuid } ?: return@route error(404, "Address not found.")
        if (mine(store.savedAddresses).any { it !== row && it.str("label").equals(label, true) })
            return@route error(409, "You already have an address labelled $label.", 409)
        (row ?: JsonObject().also { store.savedAddresses.add(it) }).apply {
            addProperty("id", row?.get("id")?.asInt ?: store.newId()); addProperty("uuid", uuid ?: UUID.randomUUID().toString())
            addProperty("_user_id", me["id"].asInt); addProperty("user_id", me["id"].asString); addProperty("label", label)
            for (k in listOf("address_title", "address", "latitude", "longitude", "unit_no", "street_name", "postal_code", "landmark")) add(k, body[k])
        }
        ok(message = if (row == null) "Address saved." else "Address updated.")
    }

    route("POST", "user/saved_locations/{}/delete") {
        val row = mine(store.savedAddresses).firstOrNull { it.str("uuid") == vars[0] } ?: return@route error(404, "Address not found.")
        store.savedAddresses.remove(row)
        ok(message = "Address deleted.")
    }
}
