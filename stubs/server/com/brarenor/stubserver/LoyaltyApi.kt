// Part of the stand-in backend (see StubServer): loyalty rewards, points earned by completed orders, redeem and claim.
package com.brarenor.stubserver

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun now(plusDays: Long = 0): String = LocalDateTime.now().plusDays(plusDays).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** Notification type the app routes by, for an order that reached [status]. */
private fun orderNotification(status: String) = when (status) {
    "COMPLETED" -> "COMPLETED_BY_RIDER"
    "IN_PROGRESS" -> "RIDER_ASSGINED"
    "CANCELLED", "CANCELED_BY_ADMIN", "AUTO_CENCELED" -> "CANCELED_ORDER"
    else -> "ORDER_REMINDER"
}

fun Store.notify(userId: Int, type: String, title: String, message: String, order: JsonObject? = null) = notifications.add(JsonObject().apply {
    addProperty("id", newId()); addProperty("user_id", userId); addProperty("type", type); addProperty("title", title)
    addProperty("message", message); addProperty("is_read", "N"); addProperty("created_at", now())
    order?.let { o -> addProperty("order_id", o.str("id")); add("order", JsonObject().apply { addProperty("id", o.str("id")); addProperty("status", o.str("status")) }) }
})

/** Points [type] POINT_RECEIVED (an order's product price) or POINT_USED (a redemption), as the history rows read them. */
fun Store.addPoints(user: JsonObject, points: Int, type: String, typeId: String) {
    val received = type == "POINT_RECEIVED"
    user.addProperty("loyalty_points", user["loyalty_points"].asDouble + (if (received) points else -points))
    pointsHistory.add(JsonObject().apply {
        addProperty("id", newId()); addProperty("uuid", java.util.UUID.randomUUID().toString()); addProperty("user_id", user.str("id"))
        addProperty("transaction_type", if (received) "ADD" else "DEDUCT"); addProperty("type", if (received) "PRODUCT_PRICE" else "REDEEM"); addProperty("type_id", typeId); addProperty("points", points)
        addProperty("status", "ACTIVE"); addProperty("created_at", now()); addProperty("expiry_datetime", now(365))
    })
}

/** Runs before each call: each order state change the store holds becomes a notification, and each completed
 *  order earns its customer one loyalty point per whole RM of its total, once. */
fun Store.syncEngage() {
    for (o in orders) {
        val user = o.str("_user_id")?.toIntOrNull()?.let { user(it) } ?: continue
        val status = o.str("status") ?: continue
        if (o.str("_notified_status") != status) {
            o.addProperty("_notified_status", status)
            notify(user["id"].asInt, orderNotification(status), "Order ${o.str("order_no") ?: o.str("id")}", "Your order is now ${status.lowercase().replace('_', ' ')}.", o)
        }
        if (status == "COMPLETED" && o.str("_points_given") == null) {
            val points = o.str("total_amount")?.toDoubleOrNull()?.toInt() ?: 0
            o.addProperty("_points_given", points)
            if (points > 0) {
                addPoints(user, points, "POINT_RECEIVED", o.str("id") ?: "")
                notify(user["id"].asInt, "RECEIVED_LOYALTY_POINTS", "Loyalty points", "You received $points loyalty points.")
            }
        }
    }
}

fun StubServer.loyaltyRoutes() {
    val categories = { store.list("loyalty_categories").map { it.asJsonObject } }
    val rewards = { store.list("loyalty_rewards").map { it.asJsonObject } }
    /** A reward as LoyaltyRewardsData, with its category. */
    fun full(r: JsonObject) = r.deepCopy().apply { add("category", categories().firstOrNull { it.str("uuid") == r.str("category_id") }) }
    fun mine(c: Call) = store.myRewards.filter { it.str("user_id") == c.me.str("id") }
    fun withReward(m: JsonObject) = m.deepCopy().apply { add("loyalty_reward", full(rewards().first { it.str("id") == m.str("loyalty_reward_id") })) }

    route("GET", "loyalty_rewards/categories") { ok(JsonObject().apply { add("list", jsonArray(categories())) }) }
    route("GET", "loyalty_rewards/dashboard") {
        ok(JsonObject().apply { add("list", jsonArray(categories().map { c ->
            c.deepCopy().apply { add("loyalty_rewards", jsonArray(rewards().filter { it.str("category_id") == c.str("uuid") }.map { full(it) })) } })) })
    }
    route("GET", "loyalty_rewards/list_with_category/{}") { page(rewards().filter { it.str("category_id") == vars[0] }.map { full(it) }, offset, key = "list") }
    route("GET", "loyalty_rewards/details/{}") {
        okResult(full(rewards().firstOrNull { it.str("uuid") == vars[0] } ?: return@route error(404, "No such reward.")))
    }
    route("GET", "loyalty_rewards/points") {
        val kind = if (str("type") == "POINT_USED") "DEDUCT" else "ADD"
        page(store.pointsHistory.filter { it.str("user_id") == me.str("id") && it.str("transaction_type") == kind }.reversed(), offset, key = "list")
    }
    route("GET", "loyalty_rewards/my-rewards") {
        val past = str("type") == "PAST_REWARDS"
        page(mine(this).filter { (it.str("status") == "CLAIMED" || it.str("expiry_datetime")!! < now()) == past }.reversed().map { withReward(it) }, offset, key = "list")
    }
    route("GET", "loyalty_rewards/my-rewards/{}") {
        okResult(withReward(mine(this).firstOrNull { it.str("uuid") == vars[0] } ?: return@route error(404, "No such reward of yours.")))
    }
    // Redeeming spends the reward's points and puts it under my rewards; a credit-point reward is claimable once.
    route("POST", "loyalty_rewards/my-rewards/{}/redeem") {
        val r = rewards().firstOrNull { it.str("uuid") == vars[0] } ?: return@route error(404, "No such reward.")
        val cost = r["point_redemption"].asInt
        if (me["loyalty_points"].asDouble < cost) return@route error(422, "Not enough loyalty points to redeem this reward.")
        val type = full(r)["category"].asJsonObject.str("type")!!
        store.addPoints(me, cost, "POINT_USED", r.str("id")!!)
        store.myRewards.add(JsonObject().apply {
            addProperty("id", store.newId()); addProperty("uuid", java.util.UUID.randomUUID().toString()); addProperty("user_id", me.str("id"))
            addProperty("loyalty_reward_id", r.str("id")); addProperty("reward_category_type", type); addProperty("status", "REDEEMED")
            addProperty("assigned_datetime", now()); addProperty("redeem_datetime", now()); addProperty("expiry_datetime", r.str("end_date"))
            addProperty("created_at", now()); addProperty("is_claimable", if (type == "CREDIT_POINT") "Y" else "N")
            addProperty("rewarded_value", if (type == "CREDIT_POINT") r.str("credit_points") else r.str("code"))
            if (type == "CREDIT_POINT") addProperty("received_credit_points", r.str("credit_points"))
        })
        ok(message = "Reward redeemed.")
    }
    // Claiming a credit-point reward adds its credit points to the wallet, once.
    route("POST", "loyalty_rewards/my-rewards/{}/claim") {
        val m = mine(this).firstOrNull { it.str("uuid") == vars[0] } ?: return@route error(404, "No such reward of yours.")
        if (m.str("is_claimable") != "Y") return@route error(409, "This reward has already been claimed.")
        store.recordMove(me["id"].asInt, m.str("received_credit_points")?.toDoubleOrNull() ?: 0.0, "THROUGH_LOYALTY_POINTS", typeId = m.str("uuid"))
        m.addProperty("is_claimable", "N"); m.addProperty("status", "CLAIMED"); m.addProperty("claim_datetime", now())
        ok(message = "Reward claimed: ${m.str("received_credit_points")} credit points added to your wallet.")
    }
}

