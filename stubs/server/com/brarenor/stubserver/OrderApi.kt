// Part of the stand-in backend (see StubServer): a shop's details and menu, the cart, fare, promo codes,
// payment methods, validating and creating an order, and waiting for a rider. Riders can't be had here:
// assignRider() (called by a test or the start command) makes one of the seeded riders accept an order;
// an online payment stays unpaid until markPaid() is called.
package com.brarenor.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val ODT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private fun stamp() = LocalDateTime.now(ZoneOffset.UTC).format(ODT)
private fun money(x: Double) = Math.round(x * 100) / 100.0
private fun Store.shopById(id: Int?) = list("shops").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
private fun Store.menu(id: Int?) = list("menus").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
private fun Store.options(menuId: Int?) = list("menu_options").map { it.asJsonObject }.firstOrNull { it["menu_id"].asInt == menuId }
private fun Call.myCart() = store.carts.filter { it["user_id"].asInt == me["id"].asInt }

/** A cart line's unit price: the chosen price option's price (else the menu's price after discount, or its price) plus the add-ons. */
private fun Store.unitPrice(line: JsonObject): Double {
    val menu = menu(line["menu_id"].asInt)!!
    val opts = options(menu["id"].asInt)
    val option = opts?.getAsJsonArray("price_options")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == line.str("price_option_id") }
    val addons = opts?.getAsJsonArray("addon_group")?.flatMap { g -> g.asJsonObject.getAsJsonArray("addons").map { it.asJsonObject } }
        ?.filter { a -> line.getAsJsonArray("addons").any { it.asInt == a["id"].asInt } } ?: emptyList()
    val base = option?.get("price")?.asDouble?.takeIf { it > 0 } ?: menu["discounted_amount"].asDouble.takeIf { it > 0 } ?: menu["price"].asDouble
    return base + addons.sumOf { it["price"].asDouble }
}

private fun Store.cartLineView(line: JsonObject) = JsonObject().apply {
    val menu = menu(line["menu_id"].asInt)!!; val unit = unitPrice(line); val opts = options(menu["id"].asInt)
    addProperty("id", line["id"].asInt); addProperty("fooditem_id", menu["id"].asInt); addProperty("name", menu.str("name"))
    addProperty("shop_id", menu["shop_id"].asInt); addProperty("quantity", line["quantity"].asInt)
    addProperty("per_unit_price", money(unit)); addProperty("total_price", money(unit * line["quantity"].asInt))
    addProperty("special_request", line.str("special_request") ?: ""); addProperty("promotion_id", line.str("promotion_id")?.toInt() ?: 0)
    addProperty("discount_applied_percentage", menu["discounted_percentage"].asDouble.toString()); addProperty("is_placed", "N")
    opts?.getAsJsonArray("price_options")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == line.str("price_option_id") }?.let { add("sub_price_option", it) }
    add("addones", jsonArray(opts?.getAsJsonArray("addon_group")?.flatMap { g -> g.asJsonObject.getAsJsonArray("addons").map { it.asJsonObject } }
        ?.filter { a -> line.getAsJsonArray("addons").any { it.asInt == a["id"].asInt } }
        ?.map { a -> JsonObject().apply { add("id", a["id"]); add("name", a["name"]) } } ?: emptyList()))
}

/** The fare of a trip from the pick-up through each drop: per km over a base, at least the minimum fare, plus man-power;
 *  the shop's free delivery covers the fare up to its km. */
private fun Call.fare(): JsonObject {
    val cfg = store.obj("fare")
    var lat = body["pickup_lat"].asDouble; var lng = body["pickup_long"].asDouble; var km = 0.0; val legs = JsonArray()
    for (d in body.getAsJsonArray("destinations").map { it.asJsonObject }.filter { !it.str("dropoff_address").isNullOrEmpty() }) {
        val leg = distanceKm(lat, lng, d["dropoff_lat"].asDouble, d["dropoff_long"].asDouble); km += leg
        legs.add(JsonObject().apply { addProperty("destination_index", "${legs.size()}"); addProperty("distance", money(leg))
            addProperty("first_lat", lat); addProperty("first_lng", lng); addProperty("second_lat", d["dropoff_lat"].asDouble); addProperty("second_lng", d["dropoff_long"].asDouble) })
        lat = d["dropoff_lat"].asDouble; lng = d["dropoff_long"].asDouble
    }
    val manpower = (int("manpower_count") ?: 0) * cfg["manpower_fee"].asDouble
    val amount = money(maxOf(cfg["minimum_fare"].asDouble, cfg["base_fare"].asDouble + cfg["per_km"].asDouble * km))
    val shop = store.shopById(int("shop_id"))
    val freeKm = if (shop?.str("is_allowed_free_delivery") == "Y") shop["free_delivery_max_km"].asDouble else 0.0
    return JsonObject().apply {
        addProperty("distance", money(km)); addProperty("amount", money(amount + manpower)); addProperty("amount_in_rain", money(amount + manpower + cfg["rain_fee"].asDouble))
        addProperty("minimum_fare", cfg["minimum_fare"].asDouble); addProperty("ride_pricing_id", int("vehicle_type_id") ?: 1)
        addProperty("manpower_amount", money(manpower)); addProperty("merchant_contribution", 0.0)
        addProperty("free_delivery_km", freeKm); addProperty("free_delivery_discounted_amount", if (freeKm > 0 && km <= freeKm) amount else 0.0)
        addProperty("loyalty_points", Math.floor(amount * cfg["loyalty_points_per_rm"].asDouble))
        add("online_transaction_fee_type", cfg["online_transaction_fee_type"]); add("online_transaction_fee_value", cfg["online_transaction_fee_value"])
        addProperty("incentive_id", 0); add("debug_info", legs)  // one entry a leg, as the app reads it
    }
}

/** The discount of [code] on [amount], or the error to answer: unknown, expired, or under its minimum. */
private fun Store.promo(code: String?, amount: Double): Pair<JsonObject?, Reply?> {
    val p = list("promo_codes").map { it.asJsonObject }.firstOrNull { it.str("code").equals(code, true) }
        ?: return null to error(422, "Invalid promo code.")
    if (LocalDate.parse(p.str("end_date")).isBefore(LocalDate.now(ZoneOffset.UTC))) return null to error(422, "This promo code has expired.")
    if (amount < p["minimum_amount"].asDouble) return null to error(422, "Spend at least RM${p["minimum_amount"].asDouble} to use this code.")
    val raw = if (p.str("type") == "PERCENTAGE") amount * p["value"].asDouble / 100 else p["value"].asDouble
    val capped = raw > p["max_discount"].asDouble
    return JsonObject().apply {
        addProperty("discounted_amount", money(minOf(raw, p["max_discount"].asDouble, amount)))
        addProperty("is_discounted_amount_capped", if (capped) "Y" else "N")
        addProperty("discounted_amount_capped_message", if (capped) "Discount capped at RM${p["max_discount"].asDouble}" else "")
        add("promo", JsonObject().apply { add("promo_code", p["code"]); add("type", p["type"]); addProperty("amount", p["value"].asBigDecimal.stripTrailingZeros().toPlainString()) })
    } to null
}

/** The checks of validate_order and create_order on [totals]: mobile verified, food from the cart's open shop, parcel stops, promo, wallet funds. */
private fun Call.orderCheck(totals: JsonObject): Reply? {
    val total = totals["total_amount"].asDouble
    if (me.str("is_mobile_verified") != "Y") return error(422, "Please verify your mobile number.", 111)
    val shop = store.shopById(int("shop_id"))
    if (shop == null) parcelCheck()?.let { return it }
    else {
        if (myCart().none { it["shop_id"].asInt == shop["id"].asInt }) return error(422, "Your cart is empty.")
        if (!isOpen(shop, store.clock()) && str("order_type") != "DELIVER_LATER") return error(422, "${shop.str("name")} is closed now.")
        if (body.getAsJsonArray("destinations")?.size() ?: 0 == 0) return error(422, "Please add a delivery address.")
    }
    if (str("promo_code")?.isNotEmpty() == true) store.promo(str("promo_code"), promoBase(totals["_fare"]?.asJsonObject)).second?.let { return it }
    if (str("payment_mode") == "WALLET" && me["wallet"].asDouble < total) return error(422, "Insufficient wallet balance. Please top up your wallet.", 102)
    return null
}

/** What a promo code discounts: the fare, as the app sends it to apply_promo_code_v2 (`amount`). */
private fun promoBase(fare: JsonObject?) = fare?.get("amount")?.asDouble ?: 0.0

/** Items, fare, discount, tip and the online transaction fee as the server prices them; sub_total is the delivery charge. */
private fun Call.totals(): JsonObject {
    val shopId = int("shop_id")
    val items = myCart().filter { it["shop_id"].asInt == shopId }.sumOf { store.unitPrice(it) * it["quantity"].asInt }
    val fare = if (body.getAsJsonArray("destinations")?.size() ?: 0 > 0 && body.has("pickup_lat")) fare() else null
    val delivery = (fare?.get(if (str("is_raining") == "Y") "amount_in_rain" else "amount")?.asDouble ?: 0.0) - (fare?.get("free_delivery_discounted_amount")?.asDouble ?: 0.0)
    val discount = str("promo_code")?.takeIf { it.isNotEmpty() }?.let { store.promo(it, promoBase(fare)).first?.get("discounted_amount")?.asDouble } ?: 0.0
    val tip = str("tip")?.toDoubleOrNull() ?: 0.0
    val cfg = store.obj("fare"); val due = delivery + items - discount + tip
    val fee = if (str("payment_mode") != "ONLINE") 0.0 else if (cfg.str("online_transaction_fee_type") == "PERCENTAGE")
        due * cfg["online_transaction_fee_value"].asDouble / 100 else cfg["online_transaction_fee_value"].asDouble
    return JsonObject().apply {
        addProperty("items_total_amount", money(items)); addProperty("sub_total", money(delivery)); addProperty("discounted_amount", discount)
        addProperty("tip", tip); addProperty("online_transaction_fee", money(fee)); addProperty("total_amount", money(due + fee)); fare?.let { add("_fare", it) }
    }
}

fun Store.publicOrder(o: JsonObject) = o.deepCopy().apply { keySet().filter { it.startsWith("_") }.forEach { remove(it) } }

/** A seeded rider accepts the pending order [orderId] (riders and their dispatch can't be had here). */
fun StubServer.assignRider(orderId: String, riderId: Int? = null): JsonObject {
    val order = synchronized(store) { store.orders.first { it.str("id") == orderId } }
    val rider = store.list("riders").map { it.asJsonObject }.first { riderId == null || it["id"].asInt == riderId }
    synchronized(store) {
        order.addProperty("rider_id", rider.str("id")); order.add("rider", rider); order.addProperty("status", "IN_PROGRESS")
        order.addProperty("order_accepted_date", stamp()); order.addProperty("is_accepted_by_merchant", "Y")
    }
    return order
}

/** The payment gateway stand-in's answer for an online payment: unpaid until this is called. */
fun StubServer.markPaid(orderId: String) = synchronized(store) {
    store.orders.first { it.str("id") == orderId }.apply { addProperty("payment_status", "PAID"); getAsJsonObject("order_data")?.addProperty("payment_gateway_status", "PAID") }
}

fun StubServer.orderRoutes() {
    fun shopDetails(shop: JsonObject, c: Call) = shop.deepCopy().apply {
        val open = isOpen(shop, store.clock())
        addProperty("is_closed", if (open) "N" else "Y"); addProperty("shop_open_status", if (open) "OPEN" else "CLOSED")
        addProperty("time_strip", "${shop.str("opening_time")!!.take(5)} - ${shop.str("closing_time")!!.take(5)}")
        add("menu_categories", jsonArray(store.list("menu_categories").filter { it.asJsonObject["shop_id"].asInt == shop["id"].asInt }))
        if (located(c.lat(), c.lng())) addProperty("distance", distanceKm(c.lat()!!, c.lng()!!, shop["latitude"].asDouble, shop["longitude"].asDouble) / KM_PER_MILE)
    }
    fun Call.menuView(menu: JsonObject) = menu.deepCopy().apply {
        val shop = store.shopById(menu["shop_id"].asInt)!!
        addProperty("shop_name", shop.str("name")); addProperty("shop_open_status", if (isOpen(shop, store.clock())) "OPEN" else "CLOSED")
        addProperty("price_option", if (store.options(menu["id"].asInt)?.getAsJsonArray("price_options")?.size() ?: 0 > 0) "Y" else "N")
        addProperty("addons", if (store.options(menu["id"].asInt)?.getAsJsonArray("addon_group")?.size() ?: 0 > 0) "Y" else "N")
        val lines = myCart().filter { it["menu_id"].asInt == menu["id"].asInt }
        addProperty("cart_id", lines.firstOrNull()?.get("id")?.asInt ?: 0); addProperty("quantity", lines.sumOf { it["quantity"].asInt })
    }

    route("POST", "shops/details_v2") {
        okResult(shopDetails(store.shopById(int("shop_id") ?: int("id")) ?: return@route error(404, "Shop not found."), this))
    }
    route("POST", "shops/category/menues") {
        val menus = store.list("menus").map { it.asJsonObject }.filter { m ->
            m["shop_id"].asInt == int("shop_id") && (int("menu_category_id")?.takeIf { it > 0 } ?: m["category_id"].asInt) == m["category_id"].asInt &&
                (str("keyword").isNullOrEmpty() || m.str("name")!!.contains(str("keyword")!!, true))
        }
        val slice = menus.drop(offset).take(10)
        ok(JsonObject().apply { add("list", jsonArray(slice.map { menuView(it) })); addProperty("next_offset", if (offset + 10 < menus.size) offset + 10 else -1) })
    }
    route("GET", "shops/menues/details") { okResult(menuView(store.menu(int("menu_id")) ?: return@route error(404, "Item not found."))) }
    route("GET", "shops/menues/price_option_with_menu_id_v2") {
        store.menu(int("menu_id"))?.takeIf { it["shop_id"].asInt == int("shop_id") } ?: return@route error(404, "Item not found.")
        ok(store.options(int("menu_id"))?.deepCopy()?.apply { remove("menu_id") } ?: JsonObject())
    }
    route("POST", "shops/timings") {
        val shop = store.shopById(int("shop_id")) ?: return@route error(404, "Shop not found.")
        okResult(JsonObject().apply { for (d in listOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN")) add(d, jsonArray(listOf(JsonObject().apply {
            add("from_time", shop["opening_time"]); add("to_time", shop["closing_time"]); addProperty("is_closed", "N") }))) })
    }

    route("POST", "orders/add_to_cart") {
        val menu = store.menu(int("menu_id"))?.takeIf { it["shop_id"].asInt == int("shop_id") } ?: return@route error(404, "Item not found.")
        if (myCart().any { it["shop_id"].asInt != menu["shop_id"].asInt })
            return@route error(422, "Your cart has items from another shop. Clear the cart to add this item?", 101)
        val qty = int("quantity") ?: 1
        val line = myCart().firstOrNull { it["id"].asInt == int("cart_id") }
        if (line == null && str("action_type") == "REMOVE") return@route error(404, "Item not in your cart.")
        if (line == null) {
            if (qty < 1) return@route error(422, "Quantity must be at least 1.")
            val options = store.options(menu["id"].asInt)?.getAsJsonArray("price_options")
            if (options != null && options.size() > 0 && options.none { it.asJsonObject.str("id") == str("price_option_id") })
                return@route error(422, "Please choose an option.")
            val id = store.newId()
            store.carts.add(JsonObject().apply {
                addProperty("id", id); addProperty("user_id", me["id"].asInt); addProperty("menu_id", menu["id"].asInt); addProperty("shop_id", menu["shop_id"].asInt)
                addProperty("quantity", qty); add("price_option_id", body["price_option_id"]); add("addons", body["addons"] ?: JsonArray())
                addProperty("special_request", str("special_request") ?: ""); add("promotion_id", body["promotion_id"])
            })
            return@route ok(JsonObject().apply { addProperty("result", id) }, "Added to cart.")
        }
        val left = line["quantity"].asInt + if (str("action_type") == "REMOVE") -qty else qty
        if (left <= 0) store.carts.remove(line) else line.addProperty("quantity", left)
        ok(JsonObject().apply { addProperty("result", line["id"].asInt) }, "Cart updated.")
    }
    route("GET", "orders/cart") {
        val lines = myCart().filter { str("shop_id").isNullOrEmpty() || it.str("shop_id") == str("shop_id") }
        ok(JsonObject().apply {
            add("list", jsonArray(lines.groupBy { it["shop_id"].asInt }.map { (id, ls) -> val shop = store.shopById(id)!!
                JsonObject().apply {
                    addProperty("shop_id", id); for (k in listOf("name", "address", "latitude", "longitude", "is_cashless_allowed", "is_partner_merchant", "is_commission_enabled", "contact_number")) add(k, shop[k])
                    add("sub_category", store.list("home_categories").firstOrNull { it.asJsonObject["id"].asInt == shop["shop_master_category_id"].asInt })
                    add("list", jsonArray(ls.map { store.cartLineView(it) }))
                } }))
            addProperty("total_amount", money(lines.sumOf { store.unitPrice(it) * it["quantity"].asInt }))
        })
    }
    route("GET", "orders/cart_item_count") {
        val lines = myCart(); val total = lines.sumOf { store.unitPrice(it) * it["quantity"].asInt }
        val shop = lines.firstOrNull()?.let { store.shopById(it["shop_id"].asInt) }
        val minimum = shop?.get("free_delivery_min_amount")?.asDouble ?: 0.0
        okResult(JsonObject().apply {
            addProperty("count", lines.sumOf { it["quantity"].asInt }); addProperty("total_amount", money(total))
            addProperty("free_delivery_remaining_amount", if (minimum > total) money(minimum - total).toString() else "")
            addProperty("free_delivery_remaining_amount_message", if (minimum > total) "Add RM${money(minimum - total)} more for free delivery" else "")
            addProperty("free_delivery_discounted_cap", ""); addProperty("promotion_condition", "")
        })
    }
    route("POST", "orders/remove_item_from_cart") {
        val line = myCart().firstOrNull { it["id"].asInt == int("cart_id") } ?: return@route error(404, "Item not in your cart.")
        store.carts.remove(line); ok(message = "Item removed.")
    }
    route("POST", "orders/cart_clear") { store.carts.removeAll(myCart().toSet()); ok(message = "Cart cleared.") }
    route("POST", "shops/promotion/validate_items") {
        val items = body.getAsJsonArray("order_receipt_items")?.map { it.asJsonObject } ?: emptyList()
        val bad = items.filter { store.menu(it["menu_id"]?.asInt)?.str("stock_availability") != "Y" }
        if (bad.isNotEmpty()) return@route Reply(403, JsonObject().apply { addProperty("message", "Some items are not available."); addProperty("code", 403)
            add("list", jsonArray(bad.map { JsonObject().apply { add("menu_id", it["menu_id"]); addProperty("error", "Not available now.") } })) })
        ok(JsonObject().apply { add("list", jsonArray(items.map { it.deepCopy().apply { addProperty("discount_applied_percentage", store.menu(get("menu_id").asInt)!!["discounted_percentage"].asDouble.toString()) } })) })
    }

    route("POST", "fare/calculate_v23") {
        if (store.shopById(int("shop_id")) == null) parcelCheck()?.let { return@route it }
        else if (body.getAsJsonArray("destinations")?.size() ?: 0 == 0) return@route error(422, "Please add a delivery address.")
        okResult(fare())
    }
    route("POST", "orders/apply_promo_code_v2") {
        val (result, err) = store.promo(str("promo_code"), str("amount")?.toDoubleOrNull() ?: 0.0)
        err ?: okResult(result!!, "Promo code applied.")
    }
    route("POST", "order/payment-method") {
        val shop = store.shopById(int("shop_id"))
        ok(JsonObject().apply { addProperty("merchant_cashless", shop?.str("is_cashless_allowed") ?: "Y"); addProperty("cashless_only", "N") })
    }
    route("GET", "users/current_points") { okResult(JsonObject().apply { add("wallet", me["wallet"]); add("loyalty_points", me["loyalty_points"]) }) }
    route("GET", "users/cards") { ok(JsonObject().apply { add("list", me.getAsJsonArray("cards") ?: JsonArray()) }) }
    route("POST", "order/favorite-riders") {
        val near = store.list("riders").map { it.asJsonObject }.any { it.str("vehicle_type_id") == str("vehicle_type_id") &&
            distanceKm(it["latitude"].asDouble, it["longitude"].asDouble, lat() ?: 0.0, lng() ?: 0.0) < 10 }
        if (near) ok() else error(422, "None of your favourite riders is near the pick-up point.")
    }
    route("POST", "orders/validate_order") { orderCheck(totals()) ?: ok(message = "Order is valid.") }
    route("POST", "orders/create_order_v47") {
        val totals = totals(); val total = totals["total_amount"].asDouble
        orderCheck(totals)?.let { return@route it }
        val id = ((store.orders.mapNotNull { it.str("id")?.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString(); val shop = store.shopById(int("shop_id")); val mode = str("payment_mode") ?: "CASH"
        val order = body.deepCopy().apply {
            for (k in listOf("timestamp", "key", "user_type", "app_version", "app_locale", "recurring_order", "has_incentive", "card_id")) remove(k)
            for ((k, v) in totals.entrySet()) add(k, v)
            val fare = remove("_fare")?.asJsonObject
            addProperty("id", id); addProperty("order_no", "BR%06d".format(id.toInt())); addProperty("user_id", me.str("id")); addProperty("_user_id", me["id"].asInt)
            addProperty("status", "PENDING"); addProperty("created_at", stamp()); addProperty("updated_at", stamp()); addProperty("current_server_date", stamp())
            addProperty("payment_mode", mode); addProperty("payment_status", when (mode) { "ONLINE" -> "PENDING"; "CASH" -> "UNPAID"; else -> "PAID" }); addProperty("currency", "RM")
            addProperty("distance", fare?.get("distance")?.asDouble ?: 0.0); addProperty("can_cancel", "Y"); addProperty("can_rate", "N")
            addProperty("wallet_amount", if (mode == "WALLET") total else 0.0); addProperty("payable_amount", if (mode == "CASH") total else 0.0)
            addProperty("is_need_to_wait_for_merchant_acceptance", "N"); addProperty("is_accepted_by_merchant", "N")
            store.list("vehicle_types").firstOrNull { it.asJsonObject.str("id") == str("vehicle_type_id") }?.let { add("vehicle_type", it) }
            if (shop != null) {
                add("shop", shop); addProperty("order_shop_type", "SHOP")
                add("order_receipt_items", jsonArray(myCart().filter { it["shop_id"].asInt == shop["id"].asInt }.map { l -> store.cartLineView(l).apply {
                    addProperty("menu_id", l["menu_id"].asInt); add("price", get("total_price")) } }))
            }
            add("order_data", JsonObject().apply { addProperty("payment_gateway_status", if (mode == "ONLINE") "PENDING" else "PAID") })
            if (mode == "ONLINE") addProperty("payment_url", "${url}payment/$id")
        }
        if (mode == "WALLET") {
            me.addProperty("wallet", money(me["wallet"].asDouble - total))
            store.transactions.add(JsonObject().apply { addProperty("user_id", me["id"].asInt); addProperty("amount", -total); addProperty("type", "ORDER_PAYMENT")
                addProperty("order_id", id); addProperty("created_at", stamp()) })
        }
        if (shop != null) store.carts.removeAll(myCart().filter { it["shop_id"].asInt == shop["id"].asInt }.toSet())
        addRecurringOrder(order)
        store.orders.add(order)
        okResult(store.publicOrder(order), "Order placed.")
    }
    route("GET", "payment/{}", auth = false) {
        val order = store.orders.firstOrNull { it.str("id") == vars[0] } ?: return@route error(404, "Order not found.")
        val paid = order.str("payment_status") == "PAID"  // WebOnlinePaymentActivity reads "Success ... brarenor" or "Failure" in the page
        ok(JsonObject().apply { addProperty("payment_status", order.str("payment_status")) }, if (paid) "Success: paid to brarenor." else "Failure: not paid.")
    }
    route("POST", "orders/customers/check_order_accepted") {
        val order = store.orders.firstOrNull { it.str("id") == str("order_id") && it["_user_id"].asInt == me["id"].asInt } ?: return@route error(404, "Order not found.")
        okResult(store.publicOrder(order))
    }
    route("GET", "core/facts") { ok(JsonObject().apply { add("list", store.list("facts")) }) }
    route("POST", "customers/near_by_riders") {
        ok(JsonObject().apply { add("list", jsonArray(store.list("riders").map { it.asJsonObject }.filter { r ->
            (str("vehicle_type_id").isNullOrEmpty() || r.str("vehicle_type_id") == str("vehicle_type_id")) &&
                distanceKm(r["latitude"].asDouble, r["longitude"].asDouble, lat() ?: 0.0, lng() ?: 0.0) < 10 })) })
    }
}
