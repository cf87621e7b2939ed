// Part of the stand-in backend (see StubServer): the customer's orders after placing them: lists, details, delete,
// re-order, tip, extra address, vehicle change, re-blast, completion, the rider's position and ETA, the timeline,
// cancel, complain, rating the rider and favourite riders. There is no rider here: moveRider() (called by a test
// or the start command) moves an order's rider along its route; until then the rider waits at the pick-up.
package com.brarenor.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
/** How the app reads the timeline's datetimes (DateFormatter.yyyy_mm_dd_HH_mm_ss1). */
private val TIMELINE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
private fun now() = LocalDateTime.now(ZoneOffset.UTC).format(SERVER_TIME)
private val CANCELLED = setOf("CANCELLED", "AUTO_CENCELED", "CANCELED_BY_ADMIN", "INACTIVE")
private fun JsonObject.hasRider() = !str("rider_id").isNullOrEmpty()
private fun Store.rider(id: Int?) = list("riders").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
private fun Store.favs(userId: Int) = favouriteRiders.getOrPut(userId) {
    LinkedHashSet(seed.getAsJsonObject("favourite_riders")?.getAsJsonArray(userId.toString())?.map { it.asInt } ?: emptyList())
}
private fun Store.riderView(r: JsonObject, userId: Int) = publicOrder(r).apply { addProperty("is_favourite", if (r["id"].asInt in favs(userId)) "Y" else "N") }

/** The order's events, begun from its creation (and acceptance) the first time they are asked for. */
private fun timeline(o: JsonObject): JsonArray {
    val t = o.getAsJsonArray("_timeline") ?: JsonArray().also { o.add("_timeline", it); event(o, "ORDER_PLACED", "Order placed.", o.str("created_at")) }
    if (o.hasRider() && t.none { it.asJsonObject.str("event") == "ORDER_ACCEPTED" })
        event(o, "ORDER_ACCEPTED", "${o.getAsJsonObject("rider")?.str("first_name") ?: "A rider"} accepted the order.", o.str("order_accepted_date"))
    return t
}
private fun event(o: JsonObject, name: String, message: String, at: String? = null) {
    (o.getAsJsonArray("_timeline") ?: timeline(o)).add(JsonObject().apply {
        addProperty("datetime", at ?: now()); addProperty("event", name); addProperty("message", message)
        addProperty("username", if (name == "ORDER_ACCEPTED") o.getAsJsonObject("rider")?.str("first_name") else o.str("sender_name"))
    })
    if (at == null) o.addProperty("updated_at", now())
}

/** Moves the rider of [orderId] to [fraction] (0..1) of the way from the pick-up to the first drop-off. */
fun StubServer.moveRider(orderId: String, fraction: Double) = synchronized(store) {
    val o = store.orders.first { it.str("id") == orderId }
    val d = o.getAsJsonArray("destinations")[0].asJsonObject
    o.addProperty("_rider_lat", o["pickup_lat"].asDouble + (d["dropoff_lat"].asDouble - o["pickup_lat"].asDouble) * fraction)
    o.addProperty("_rider_lng", o["pickup_long"].asDouble + (d["dropoff_long"].asDouble - o["pickup_long"].asDouble) * fraction)
}

fun StubServer.myOrdersRoutes() {
    fun Call.order(): JsonObject? = store.orders.firstOrNull { it.str("id") == str("order_id") && it["_user_id"].asInt == me["id"].asInt && it.str("status") != "DELETED" }
    fun Call.view(o: JsonObject) = store.publicOrder(o).apply {
        addProperty("current_server_date", now())
        o.getAsJsonObject("rider")?.let { r -> add("rider", store.riderView(store.rider(r["id"].asInt) ?: r, me["id"].asInt)) }
    }
    fun Call.pendingOrder(): Pair<JsonObject?, Reply?> {
        val o = order() ?: return null to error(404, "Order not found.")
        return if (o.str("status") != "PENDING" || o.hasRider()) null to error(422, "The order is no longer pending.") else o to null
    }
    fun listReply(items: List<JsonObject>, offset: Int) = page(items, offset, key = "list")

    route("POST", "orders/customers/my_orders") {
        val wanted = when (str("type")) { "COMPLETED" -> setOf("COMPLETED"); "CANCELLED" -> CANCELLED; else -> setOf("PENDING", "IN_PROGRESS") }
        listReply(store.orders.filter { it["_user_id"].asInt == me["id"].asInt && it.str("status") in wanted }
            .sortedByDescending { it.str("created_at") }.map { view(it) }, offset)
    }
    route("POST", "orders/details") { okResult(view(order() ?: return@route error(404, "Order not found."))) }
    route("POST", "orders/customers/delete") {
        val o = order() ?: return@route error(404, "Order not found.")
        if (o.str("status") !in CANCELLED && (o.str("status") != "PENDING" || o.hasRider())) return@route error(422, "Only a pending or cancelled order can be deleted.")
        o.addProperty("status", "DELETED"); event(o, "ORDER_DELETED", "Order deleted by the customer.")
        ok(message = "Order deleted.")
    }
    route("POST", "orders/add_to_cart_with_order_id") {
        val o = order() ?: return@route error(404, "Order not found.")
        val shopId = o.str("shop_id")?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: return@route error(422, "This order has no shop items.")
        store.carts.removeAll(store.carts.filter { it["user_id"].asInt == me["id"].asInt }.toSet())
        val lines = o.getAsJsonArray("order_receipt_items").map { it.asJsonObject }.filter { i -> store.list("menus").any { it.asJsonObject["id"].asInt == i["menu_id"].asInt } }.map { i ->
            JsonObject().apply { addProperty("user_id", me["id"].asInt); addProperty("id", store.newId()); addProperty("menu_id", i["menu_id"].asInt)
                addProperty("shop_id", shopId); addProperty("quantity", i["quantity"].asInt); add("addons", JsonArray()); addProperty("special_request", "") }
        }
        if (lines.isEmpty()) return@route error(422, "None of these items can be ordered now.")
        store.carts.addAll(lines)
        ok(JsonObject().apply { add("list", jsonArray(lines.map { l -> JsonObject().apply {
            val price = store.list("menus").map { it.asJsonObject }.first { it["id"].asInt == l["menu_id"].asInt }["price"].asDouble
            addProperty("id", l["id"].asInt); addProperty("fooditem_id", l["menu_id"].asInt); addProperty("shop_id", shopId); addProperty("quantity", l["quantity"].asInt)
            addProperty("name", o.getAsJsonArray("order_receipt_items").map { it.asJsonObject }.first { it["menu_id"].asInt == l["menu_id"].asInt }.str("name"))
            addProperty("per_unit_price", price); addProperty("total_price", price * l["quantity"].asInt) } })) }, "Items added to your cart.")
    }
    route("POST", "orders/add_tips") {
        val (o, err) = pendingOrder(); if (o == null) return@route err!!
        if (o.str("payment_status") == "PAID") return@route error(422, "A tip can't be added to an order that is already paid.", 102)
        val tip = str("tip")?.toDoubleOrNull()?.takeIf { it >= 1 } ?: return@route error(422, "The tip must be at least RM1.")
        val total = (o.str("tip")?.toDoubleOrNull() ?: 0.0) + tip
        o.addProperty("tip", "%.2f".format(total)); o.addProperty("total_amount", o["total_amount"].asDouble + tip)
        o.get("payable_amount")?.asDouble?.takeIf { it > 0 }?.let { o.addProperty("payable_amount", it + tip) }  // due at the drop
        event(o, "TIP_ADDED", "Tip of RM%.2f added.".format(tip)); ok(message = "Tip added.")
    }
    route("POST", "orders/update_additional_address") {
        val (o, err) = pendingOrder(); if (o == null) return@route err!!
        val address = str("additional_address")?.takeIf { it.isNotBlank() } ?: return@route error(422, "Please enter the address.")
        o.addProperty("additional_address", address); event(o, "ADDRESS_ADDED", "Additional address: $address"); ok(message = "Address added.")
    }
    route("POST", "orders/change_vehicle_type_v2") {
        val (o, err) = pendingOrder(); if (o == null) return@route err!!
        str("vehicle_type_id")?.let { id ->
            o.add("vehicle_type", store.list("vehicle_types").firstOrNull { it.asJsonObject.str("id") == id } ?: return@route error(422, "Unknown vehicle type."))
            event(o, "VEHICLE_CHANGED", "Vehicle changed to ${o.getAsJsonObject("vehicle_type").str("name")}.")
        }
        str("shop_master_category_id")?.let { id ->
            val cat = store.list("home_categories").map { it.asJsonObject }.firstOrNull { it.str("id") == id } ?: return@route error(422, "Unknown category.")
            o.add("shop_master_category", cat); o.addProperty("shop_master_category_id", cat["id"].asInt); event(o, "CATEGORY_CHANGED", "Category changed to ${cat.str("name")}.")
        }
        ok(message = "Order updated.")
    }
    for (path in listOf("orders/re-blast", "orders/re-blast-only")) route("POST", path) {
        val (o, err) = pendingOrder(); if (o == null) return@route err!!
        event(o, "RE_BLAST", "Searching for a rider again."); ok(message = "Searching for a rider again.")
    }
    route("POST", "orders/customers/mark_as_completed") {
        val o = order() ?: return@route error(404, "Order not found.")
        if (o.str("status") != "IN_PROGRESS") return@route error(422, "Only an order in progress can be completed.")
        for ((k, v) in listOf("status" to "COMPLETED", "is_completed_by_customer" to "Y", "can_rate" to "Y", "can_cancel" to "N")) o.addProperty(k, v)
        o.addProperty("dropoff_time", now()); event(o, "ORDER_COMPLETED", "Order marked as completed."); ok(message = "Order completed.")
    }
    fun Call.riderOrder(): Pair<JsonObject?, Reply?> {
        val o = order() ?: return null to error(404, "Order not found.")
        return if (o.str("status") != "IN_PROGRESS" || !o.hasRider()) null to error(422, "No rider is on the way.") else o to null
    }
    fun riderAt(o: JsonObject) = (o["_rider_lat"]?.asDouble ?: o["pickup_lat"].asDouble) to (o["_rider_lng"]?.asDouble ?: o["pickup_long"].asDouble)
    route("POST", "orders/driver_location_v2") {
        val (o, err) = riderOrder(); if (o == null) return@route err!!
        val (lat, lng) = riderAt(o)
        okResult(view(o).getAsJsonObject("rider").apply { addProperty("latitude", lat); addProperty("longitude", lng) })
    }
    route("POST", "orders/driver_eta") {
        val (o, err) = riderOrder(); if (o == null) return@route err!!
        val (lat, lng) = riderAt(o); val d = o.getAsJsonArray("destinations")[0].asJsonObject
        val minutes = Math.ceil(distanceKm(lat, lng, d["dropoff_lat"].asDouble, d["dropoff_long"].asDouble) / 30.0 * 60).toInt()
        okResult(JsonObject().apply { addProperty("eta", "$minutes mins") })
    }
    route("GET", "order/{}/rider") {
        val o = store.orders.firstOrNull { it.str("id") == vars[0] && it["_user_id"].asInt == me["id"].asInt } ?: return@route error(404, "Order not found.")
        val r = store.rider(o.getAsJsonObject("rider")?.get("id")?.asInt) ?: return@route error(422, "No rider for this order.")
        val done = store.orders.count { it.str("rider_id") == r.str("id") && it.str("status") == "COMPLETED" }
        ok(JsonObject().apply { add("list", jsonArray(listOf(JsonObject().apply {
            addProperty("type", "number_of_orders_completed_today"); addProperty("title", "Orders completed"); addProperty("message", "$done") }))) })
    }
    route("GET", "orders/timeline") {
        val o = order() ?: return@route error(404, "Order not found.")
        val t = timeline(o)
        ok(JsonObject().apply { add("order", view(o)); add("timeline", t.deepCopy().onEach { e -> e.asJsonObject.addProperty("datetime",
            LocalDateTime.parse(e.asJsonObject.str("datetime"), SERVER_TIME).format(TIMELINE_TIME)) }) })
    }
    route("POST", "orders/cancel_reasons") { ok(store.obj("cancel_reasons").deepCopy()) }
    route("POST", "orders/cancel_v2") {
        val o = order() ?: return@route error(404, "Order not found.")
        if (o.str("can_cancel") == "N" || o.str("status") !in setOf("PENDING", "IN_PROGRESS") || o.str("is_pickup") == "Y")
            return@route error(422, "This order can no longer be cancelled.")
        val reasons = body.getAsJsonArray("reasons")?.map { it.asJsonObject } ?: emptyList()
        val known = store.obj("cancel_reasons").getAsJsonArray("list").map { it.asJsonObject["id"].asInt }
        if (reasons.isEmpty() || reasons.any { it["reason_id"]?.asInt !in known }) return@route error(422, "Please select a cancel reason.")
        o.addProperty("status", "CANCELLED"); o.addProperty("can_cancel", "N"); o.add("_cancel_reasons", jsonArray(reasons))
        if (o.str("payment_mode") == "WALLET" && o.str("payment_status") == "PAID") {
            me.addProperty("wallet", me["wallet"].asDouble + o["total_amount"].asDouble); o.addProperty("payment_status", "REFUNDED")
        }
        event(o, "ORDER_CANCELLED", "Order cancelled by the customer."); ok(message = "Order cancelled.")
    }
    route("POST", "orders/complain") {
        val o = order() ?: return@route error(404, "Order not found.")
        val text = str("complain")?.takeIf { it.isNotBlank() } ?: return@route error(422, "Please write your complaint.")
        (o.getAsJsonArray("_complaints") ?: JsonArray().also { o.add("_complaints", it) }).add(text)
        ok(message = "We have received your complaint about order ${o.str("order_no")}.")
    }
    route("POST", "feedback/order_feedback") {
        val o = order() ?: return@route error(404, "Order not found.")
        if (o.str("status") != "COMPLETED" || !o.hasRider()) return@route error(422, "Only a completed order can be rated.")
        if (o.has("_feedback")) return@route error(422, "You have already rated this order.")
        val scores = listOf("overall_experience", "communication", "on_time").map { k -> k to (str(k)?.toDoubleOrNull()?.takeIf { it in 1.0..5.0 } ?: return@route error(422, "Please rate from 1 to 5.")) }
        o.add("_feedback", JsonObject().apply { scores.forEach { (k, v) -> addProperty(k, v) }; addProperty("to_user_id", this@route.str("to_user_id")) })
        o.addProperty("can_rate", "N")
        store.rider(o.str("rider_id")?.toIntOrNull())?.let { r ->
            val n = r["_ratings"]?.asInt ?: 0
            scores.forEach { (k, v) -> val key = "avg_${k}_rating"
                r.addProperty(key, ((r[key]?.asDouble ?: 0.0) * n + v) / (n + 1)) }
            r.addProperty("average_rating", ((r["average_rating"]?.asDouble ?: 0.0) * n + scores[0].second) / (n + 1)); r.addProperty("_ratings", n + 1)
        }
        event(o, "ORDER_RATED", "The customer rated the rider."); ok(message = "Thank you for your feedback.")
    }
    route("GET", "favorite-riders") {
        listReply(store.favs(me["id"].asInt).mapNotNull { store.rider(it) }.map { store.riderView(it, me["id"].asInt) }, offset)
    }
    route("GET", "favorite-riders/{}") {
        val r = store.rider(vars[0].toIntOrNull()) ?: return@route error(404, "Rider not found.")
        ok(JsonObject().apply { add("data", store.riderView(r, me["id"].asInt)) })
    }
    route("POST", "favorite-riders") {
        val r = store.rider(int("rider_id")) ?: return@route error(404, "Rider not found.")
        store.favs(me["id"].asInt).add(r["id"].asInt)
        ok(JsonObject().apply { add("data", store.riderView(r, me["id"].asInt)) }, "Rider added to your favourites.")
    }
    route("DELETE", "favorite-riders/{}") {
        if (!store.favs(me["id"].asInt).remove(vars[0].toIntOrNull() ?: -1)) return@route error(404, "This rider is not one of your favourites.")
        ok(message = "Rider removed from your favourites.")
    }
}
