// Part of the stand-in backend (see StubServer): shops, menus, trending lists, promotions, campaigns, ads.
package com.brarenor.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalTime

/** Great-circle distance in km. */
fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = 6371.0
    val dLat = Math.toRadians(lat2 - lat1); val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2).let { it * it } +
        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
    return 2 * r * Math.asin(Math.sqrt(a))
}

/** Open when [now] is between opening and closing time; a closing time before the opening one runs past midnight. */
fun isOpen(shop: JsonObject, now: LocalTime): Boolean {
    val open = LocalTime.parse(shop.str("opening_time")); val close = LocalTime.parse(shop.str("closing_time"))
    return if (open <= close) now >= open && now < close else now >= open || now < close
}

fun Call.lat() = str("latitude")?.toDoubleOrNull()
fun Call.lng() = str("longitude")?.toDoubleOrNull()

fun StubServer.shopsRoutes() {
    fun shopView(shop: JsonObject, lat: Double?, lng: Double?): JsonObject = shop.deepCopy().apply {
        val open = isOpen(shop, store.clock())
        addProperty("is_closed", if (open) "N" else "Y")
        addProperty("shop_open_status", if (open) "OPEN" else "CLOSED")
        addProperty("time_strip", "${shop.str("opening_time")!!.take(5)} - ${shop.str("closing_time")!!.take(5)}")
        addProperty("menu_count", store.list("menus").count { it.asJsonObject["shop_id"].asInt == shop["id"].asInt })
        if (lat != null && lng != null) addProperty("distance", distanceKm(lat, lng, shop["latitude"].asDouble, shop["longitude"].asDouble))
    }
    fun shops() = store.list("shops").map { it.asJsonObject }
    fun shop(id: Int) = shops().firstOrNull { it["id"].asInt == id }
    fun menuView(menu: JsonObject): JsonObject = menu.deepCopy().apply {
        val shop = shop(menu["shop_id"].asInt)!!
        addProperty("shop_name", shop.str("name")); addProperty("shop_image", shop.str("image"))
        addProperty("is_closed", if (isOpen(shop, store.clock())) "N" else "Y")
    }
    fun listReply(items: List<JsonObject>, offset: Int, size: Int = 10): Reply = ok(JsonObject().apply {
        add("list", jsonArray(items.drop(offset).take(size)))
        addProperty("next_offset", if (offset + size < items.size) offset + size else -1)
    })

    route("GET", "shops/menues/trending") {
        val menus = store.list("menus").map { it.asJsonObject }
        val chosen = when (str("used_by")) {
            "CLEARANCE" -> menus.filter { it["discounted_amount"].asDouble > 0 }
            "TOP_ITEMS" -> menus.sortedByDescending { it["sold_count"].asInt }.take(10)
            else -> menus.sortedByDescending { it["like_count"].asInt }
        }
        listReply(chosen.map { menuView(it) }, offset)
    }

    route("POST", "shops/promotion/free_delivery") {
        listReply(shops().filter { it.str("is_allowed_free_delivery") == "Y" }.map { shopView(it, lat(), lng()) }, offset)
    }

    route("POST", "shops/promotion/list_v3") {
        ok(JsonObject().apply {
            add("list", jsonArray(store.list("promotions").map { p ->
                p.asJsonObject.deepCopy().apply { add("shop", shopView(shop(get("shop_id").asInt)!!, null, null)) }
            }))
            addProperty("homepageBannerDelay", store.obj("referral")["homepageBannerDelay"].asLong)
        })
    }

    route("GET", "users/admin_promotion_campaigns") {
        ok(JsonObject().apply { add("list", jsonArray(store.list("campaigns").map { c ->
            c.asJsonObject.deepCopy().apply { remove("shop_ids") } })) })
    }

    route("GET", "users/merchant_campaign") {
        val ad = store.list("ads").map { it.asJsonObject }.firstOrNull { it.str("position") == str("position") }
            ?: return@route error(404, "No ads.")
        okResult(ad)
    }
}
