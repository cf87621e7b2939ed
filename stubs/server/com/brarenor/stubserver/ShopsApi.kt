// Part of the stand-in backend (see StubServer): shops, menus, categories, trending lists, promotions, campaigns, ads.
package com.brarenor.stubserver

import com.google.gson.JsonObject
import java.time.LocalTime

/** The app shows distances sent in miles (Utils.milesToKilometers); radius filters come in km. */
const val KM_PER_MILE = 1.609344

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

/** A position was sent: 0,0 stands for no location. */
fun located(lat: Double?, lng: Double?) = lat != null && lng != null && (lat != 0.0 || lng != 0.0)

fun StubServer.shopsRoutes() {
    fun shops() = store.list("shops").map { it.asJsonObject }
    fun shop(id: Int) = shops().firstOrNull { it["id"].asInt == id }
    fun menus() = store.list("menus").map { it.asJsonObject }
    fun distanceTo(shop: JsonObject, lat: Double?, lng: Double?) =
        if (located(lat, lng)) distanceKm(lat!!, lng!!, shop["latitude"].asDouble, shop["longitude"].asDouble) else null
    fun shopView(shop: JsonObject, lat: Double?, lng: Double?): JsonObject = shop.deepCopy().apply {
        val open = isOpen(shop, store.clock())
        addProperty("is_closed", if (open) "N" else "Y")
        addProperty("shop_open_status", if (open) "OPEN" else "CLOSED")
        addProperty("time_strip", "${shop.str("opening_time")!!.take(5)} - ${shop.str("closing_time")!!.take(5)}")
        addProperty("menu_count", menus().count { it["shop_id"].asInt == shop["id"].asInt })
        distanceTo(shop, lat, lng)?.let { addProperty("distance", it / KM_PER_MILE) }
    }
    fun menuView(menu: JsonObject, lat: Double? = null, lng: Double? = null): JsonObject = menu.deepCopy().apply {
        val shop = shop(menu["shop_id"].asInt)!!
        val open = isOpen(shop, store.clock())
        addProperty("shop_name", shop.str("name")); addProperty("shop_image", shop.str("image"))
        addProperty("is_closed", if (open) "N" else "Y"); addProperty("shop_open_status", if (open) "OPEN" else "CLOSED")
        addProperty("is_allowed_free_delivery", shop.str("is_allowed_free_delivery"))
        addProperty("discounted_percentage", menu["discounted_percentage"].asDouble.toInt().toString())
        distanceTo(shop, lat, lng)?.let { addProperty("distance", it / KM_PER_MILE) }
    }
    fun listReply(items: List<JsonObject>, offset: Int) = page(items, offset, 5, "list")
    /** The shop filters of the food screens and shop lists, each applied only when the request sets it. */
    fun Call.shopMatches(shop: JsonObject, menu: JsonObject? = null): Boolean {
        val cats = shop.getAsJsonArray("category_ids").map { it.asInt } + shop["shop_master_category_id"].asInt
        val subs = str("sub_category_ids")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
        val words = str("keywords")?.trim().orEmpty()
        val radius = int("radius") ?: 0
        fun flag(name: String, field: String) = str(name) != "Y" || shop.str(field) == "Y"
        return (int("category_id").let { it == null || it <= 0 || it in cats }) && (subs.isEmpty() || subs.any { it in cats }) &&
            (words.isEmpty() || shop.str("name")!!.contains(words, true) || (if (menu != null) listOf(menu) else menus()).any { m ->
                m["shop_id"].asInt == shop["id"].asInt && m.str("name")!!.contains(words, true) }) &&
            (str("is_open_now") != "Y" || isOpen(shop, store.clock())) && flag("is_pre_order_allowed", "is_pre_order_allowed") &&
            flag("free_delivery", "is_allowed_free_delivery") && flag("cashless", "is_cashless_allowed") &&
            (int("merchant_id").let { it == null || it <= 0 || it == shop["merchant_id"].asInt }) &&
            (radius <= 0 || (distanceTo(shop, lat(), lng()) ?: 0.0) <= radius)
    }
    fun Call.nearestFirst(list: List<JsonObject>) = list.sortedBy { distanceTo(shop(it.str("shop_id")?.toInt() ?: it["id"].asInt)!!, lat(), lng()) ?: 0.0 }

    route("GET", "shops/master_category") {
        val parent = int("category_id") ?: 0
        ok(JsonObject().apply { add("list", jsonArray(store.list("master_categories").filter { it.asJsonObject["parent_category_id"].asInt == parent })) })
    }

    route("POST", "shops/list_v3") {
        val found = nearestFirst(shops().filter { shopMatches(it) }).map { shopView(it, lat(), lng()) }
        listReply(found, offset).apply { if (found.isEmpty()) (body as JsonObject).run {
            addProperty("empty_list_title", "No shops found"); addProperty("empty_list_message", "Try other filters or a wider distance.") } }
    }

    route("GET", "shops/menues/list_with_category_id") {
        val found = menus().filter { shopMatches(shop(it["shop_id"].asInt)!!, it) }
        listReply(nearestFirst(found).map { menuView(it, lat(), lng()) }, offset)
    }

    route("GET", "shops/menues/trending") {
        val near = menus().filter { shopMatches(shop(it["shop_id"].asInt)!!) }
        val chosen = when (str("used_by")) {
            "CLEARANCE" -> near.filter { it["discounted_amount"].asDouble > 0 }
            "TOP_ITEMS" -> near.sortedByDescending { it["sold_count"].asInt }.take(10)
            else -> near.sortedByDescending { it["like_count"].asInt }
        }
        listReply(chosen.map { menuView(it, lat(), lng()) }, offset)
    }

    route("GET", "shops/menues/explore_with_menu_id") {
        val shopId = int("shop_id") ?: menus().firstOrNull { it["id"].asInt == int("menu_id") }?.get("shop_id")?.asInt
        listReply(menus().filter { it["shop_id"].asInt == shopId && it["id"].asInt != int("menu_id") }.map { menuView(it, lat(), lng()) }, offset)
    }

    route("GET", "shops/menues/explore_similar_by_menu_id") {
        val menu = menus().firstOrNull { it["id"].asInt == int("menu_id") } ?: return@route error(404, "No such menu item.")
        listReply(menus().filter { it["shop_id"].asInt != menu["shop_id"].asInt && shopMatches(shop(it["shop_id"].asInt)!!) }
            .sortedBy { Math.abs(it["price"].asDouble - menu["price"].asDouble) }.map { menuView(it, lat(), lng()) }, offset)
    }

    route("POST", "shops/promotion/free_delivery") {
        listReply(nearestFirst(shops().filter { it.str("is_allowed_free_delivery") == "Y" && shopMatches(it) }).map { shopView(it, lat(), lng()) }, offset)
    }

    route("POST", "shops/promotion/list_v3") {
        ok(JsonObject().apply {
            add("list", jsonArray(store.list("promotions").map { p ->
                p.asJsonObject.deepCopy().apply { add("shop", shopView(shop(get("shop_id").asInt)!!, lat(), lng())) }
            }))
            add("homepage_banner_delay", store.obj("referral")["homepage_banner_delay"])
        })
    }

    route("POST", "shops/promotion/click") {
        val promo = store.list("promotions").map { it.asJsonObject }.firstOrNull { it["id"].asInt == int("promotion_id") }
            ?: return@route error(404, "No such promotion.")
        promo.addProperty("click_count", (promo.get("click_count")?.asInt ?: 0) + 1)
        ok()
    }

    route("GET", "users/admin_promotion_campaigns") {
        ok(JsonObject().apply { add("list", jsonArray(store.list("campaigns").map { c ->
            c.asJsonObject.deepCopy().apply { remove("shop_ids") } })) })
    }

    fun campaign(uuid: String) = store.list("campaigns").map { it.asJsonObject }.firstOrNull { it.str("uuid") == uuid }
    route("GET", "users/promotion_campaigns/{}") {
        val c = campaign(vars[0]) ?: return@route error(404, "No such campaign.")
        val merchants = nearestFirst(c.getAsJsonArray("shop_ids").map { shop(it.asInt)!! }).map { s -> JsonObject().apply {
            addProperty("shop_id", s["id"].asInt); addProperty("shop_name", s.str("name"))
            addProperty("address", s.str("address")); addProperty("image", s.str("image"))
            addProperty("distance", (distanceTo(s, lat(), lng()) ?: 0.0) / KM_PER_MILE)
        } }
        ok(JsonObject().apply { add("list", jsonArray(merchants)); add("campaign", c.deepCopy().apply { remove("shop_ids") }) })
    }

    route("POST", "users/promotion_campaigns/{}/products") {
        val c = campaign(vars[0]) ?: return@route error(404, "No such campaign.")
        val shopIds = c.getAsJsonArray("shop_ids").map { it.asInt }.filter { int("shop_id").let { id -> id == null || id <= 0 || id == it } }
        val words = str("keyword").orEmpty()
        listReply(menus().filter { it["shop_id"].asInt in shopIds && it.str("name")!!.contains(words, true) }.map { menuView(it, lat(), lng()) }, offset)
    }

    fun ad(uuid: String) = (store.list("ads") + store.list("promotions")).map { it.asJsonObject }.firstOrNull { it.str("uuid") == uuid }
    route("GET", "users/merchant_campaign") {
        val ad = store.list("ads").map { it.asJsonObject }.firstOrNull { it.str("position") == str("position") }
            ?: return@route error(404, "No ads.")
        okResult(ad)
    }
    for (event in listOf("click", "impression")) route("GET", "users/merchant_campaign/{}/$event") {
        val ad = ad(vars[0]) ?: return@route error(404, "No such ad.")
        ad.addProperty("${event}_count", (ad.get("${event}_count")?.asInt ?: 0) + 1)
        ok()
    }

    route("POST", "users/search_data/keywords") {
        val keyword = str("keyword")?.trim().orEmpty()
        if (keyword.isEmpty()) return@route error(422, "The keyword field is required.")
        store.searches.add(body.deepCopy().apply { addProperty("user_id", me["id"].asInt) })
        ok(message = "Saved.")
    }
}
