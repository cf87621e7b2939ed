// Part of the stand-in backend (see StubServer): parcel (pick-up/drop-off) orders: vehicle types, order
// categories, deliver-later window, order photos and recurring schedules.
package com.brarenor.stubserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private fun now() = LocalDateTime.now(ZoneOffset.UTC)

fun StubServer.parcelRoutes() {
    route("GET", "core/states/vehicle_type_for_orders") {
        ok(JsonObject().apply { add("list", store.list("vehicle_types")) })
    }
    route("GET", "shops/master_category/all") {
        ok(JsonObject().apply { add("list", jsonArray(store.list("home_categories").filter { it.asJsonObject.str("type") != "RESTAURANT" })) })
    }
    route("POST", "orders/delivery_later_config") {
        val cat = store.list("home_categories").map { it.asJsonObject }.firstOrNull { it.str("id") == str("shop_master_category_id") }
            ?: return@route error(422, "Unknown category.")
        okResult(store.obj("delivery_later").deepCopy().apply {
            addProperty("minimum_datetime", now().plusHours(1).withSecond(0).format(DT))
            addProperty("maximum_datetime", now().plusDays(7).format(DT))
            add("category", cat); add("parent_category", cat)
        })
    }
    route("POST", "orders/check_schedule_delivery_later") {
        val date = str("delivery_date")?.let { runCatching { LocalDateTime.parse(it, DT) }.getOrNull() }
            ?: return@route error(422, "Please choose a delivery date and time.")
        if (date.isBefore(now().plusHours(1).minusMinutes(1)) || date.isAfter(now().plusDays(7)))
            return@route error(422, "Please choose a time between 1 hour and 7 days from now.")
        ok(JsonObject().apply { addProperty("status", "Your order will be delivered on ${date.format(DT)} (UTC).") })
    }
    route("POST", "orders/upload_image") {
        val order = ownOrder(str("order_id")) ?: return@route error(404, "Order not found.")
        val file = parts["image"] ?: parts["file1"]
            ?: return@route error(422, "No image.")
        val name = "orders/${order.str("id")}/${store.files.size + 1}.jpg"
        store.files[name] = file
        (order.getAsJsonArray("_images") ?: com.google.gson.JsonArray().also { order.add("_images", it) }).add(name)
        ok(message = "Image uploaded.")
    }
    route("GET", "users/recurring_orders") {
        val all = store.recurring.filter { it["user_id"].asString == me.str("id") }.map { schedule ->
            schedule.deepCopy().apply {
                val subs = getAsJsonArray("recurring_orders").map { it.asJsonObject }.filter { it.str("status") == "PENDING" }
                subs.firstOrNull { LocalDateTime.parse(it.str("pickup_datetime"), DT).isAfter(now()) }?.let { add("next_order", it) }
                store.orders.firstOrNull { it.str("id") == str("parent_order_id") }?.let { add("order", store.publicOrder(it)) }
            }
        }
        ok(JsonObject().apply {  // RecurringOrdersResponse reads "list"
            add("list", jsonArray(all.drop(offset).take(10))); addProperty("next_offset", if (offset + 10 < all.size) offset + 10 else -1)
        })
    }
    route("POST", "users/recurring_orders/{}/edit") {
        val sub = subOrder(vars[0]) ?: return@route error(404, "Order not found.")
        val time = str("pickup_time")?.let { runCatching { LocalDateTime.parse(it, DT) }.getOrNull() }
            ?: return@route error(422, "Please choose a pickup time.")
        if (!time.isAfter(now())) return@route error(422, "The pickup time has passed.")
        sub.addProperty("pickup_datetime", time.format(DT))
        sub.addProperty("reminder_datetime", time.minusHours(sub["_reminder_hours"].asLong).format(DT))
        sub.addProperty("updated_at", now().format(DT))
        ok(message = "Pickup time updated.")
    }
    route("POST", "users/recurring_orders/{}/delete") {
        val sub = subOrder(vars[0]) ?: return@route error(404, "Order not found.")
        sub.addProperty("status", "DELETED")
        ok(message = "Order deleted.")
    }
}

private fun Call.ownOrder(id: String?) = store.orders.firstOrNull { it.str("id") == id && it.str("_user_id") == me.str("id") }

private fun Call.subOrder(uuid: String) = store.recurring.filter { it.str("user_id") == me.str("id") }
    .flatMap { s -> s.getAsJsonArray("recurring_orders").map { it.asJsonObject } }
    .firstOrNull { it.str("uuid") == uuid && it.str("status") != "DELETED" }

/** The parcel checks of a fare or an order (OrderApi calls it): pick-up and drops set, man-power within the
 *  vehicle type's limit, recurring dates ahead. Null when it passes, else the error to answer. */
fun Call.parcelCheck(): Reply? {
    if ((str("pickup_lat")?.toDoubleOrNull() ?: 0.0) == 0.0) return error(422, "Please add a pick-up point.")
    val drops = body.getAsJsonArray("destinations")?.map { it.asJsonObject } ?: emptyList()
    if (drops.isEmpty() || drops.any { it.str("dropoff_lat") == null || it.str("dropoff_address").isNullOrEmpty() })
        return error(422, "Please add a drop-off point.")
    val vehicle = store.list("vehicle_types").map { it.asJsonObject }.firstOrNull { it.str("id") == str("vehicle_type_id") }
        ?: return error(422, "Please choose a vehicle type.")
    val manpower = int("manpower_count") ?: 0
    if (manpower < 0 || manpower > vehicle["max_manpower_allowed"].asInt)
        return error(422, "At most ${vehicle["max_manpower_allowed"].asInt} man-power for ${vehicle.str("name")}.")
    val rec = body.getAsJsonObject("recurring_order") ?: return null
    val dates = rec.getAsJsonArray("dates")?.map { it.asString } ?: emptyList()
    if (dates.size < 2 || dates.any { runCatching { LocalDate.parse(it) }.getOrNull()?.isBefore(LocalDate.now(ZoneOffset.UTC)) != false })
        return error(422, "Please select dates for recurring order.")
    if ((rec["reminder_before_hours"]?.asInt ?: 0) !in 0..24) return error(422, "Please select a reminder time.")
    return null
}

/** The recurring part of a created order (OrderApi's create_order_v47 calls it with the stored order): one
 *  schedule with a sub-order per date; sets the order's recurring_order_id. */
fun Call.addRecurringOrder(order: JsonObject) {
    val rec = body.getAsJsonObject("recurring_order") ?: return
    val time = rec.str("pickup_time")?.let { LocalTime.parse(it) } ?: LocalTime.now(ZoneOffset.UTC).plusHours(1).withSecond(0).withNano(0)
    val hours = rec["reminder_before_hours"]?.asLong ?: 0
    val id = store.newId().toString()
    val created = now().format(DT)
    val subs = rec.getAsJsonArray("dates").map { LocalDate.parse(it.asString).atTime(time) }.sorted().map { at ->
        JsonObject().apply {
            addProperty("id", store.newId().toString()); addProperty("uuid", java.util.UUID.randomUUID().toString())
            addProperty("user_id", me.str("id")); addProperty("recurring_order_schedule_id", id)
            addProperty("parent_order_id", order["id"].asLong); addProperty("pickup_datetime", at.format(DT))
            addProperty("reminder_datetime", at.minusHours(hours).format(DT)); addProperty("_reminder_hours", hours)
            addProperty("reminder_sent", "N"); addProperty("status", "PENDING"); addProperty("created_at", created)
        }
    }
    store.recurring.add(JsonObject().apply {
        addProperty("id", id); addProperty("order_no", order.str("order_no")); addProperty("user_id", me.str("id"))
        addProperty("parent_order_id", order["id"].asLong); addProperty("start_date", subs.first().str("pickup_datetime"))
        addProperty("end_date", subs.last().str("pickup_datetime")); addProperty("pickup_time", time.toString())
        addProperty("number_of_times", subs.size); addProperty("recurring_mode", rec.str("recurring_mode") ?: "DAILY")
        addProperty("reminder_before_hours", hours); addProperty("created_at", created); addProperty("status", "IN_PROGRESS")
        addProperty("can_edit", "Y"); addProperty("can_delete", "Y"); add("recurring_orders", jsonArray(subs))
    })
    order.addProperty("recurring_order_id", id)
}
