// Part of the stand-in backend (see StubServer): settings, the home page, version check, help texts, food suggestions.
package com.brarenor.stubserver

import com.google.gson.JsonObject

/** Compares dotted version strings ("10.2.1" < "10.10.0"). */
fun compareVersions(a: String, b: String): Int {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}

fun StubServer.homeRoutes() {
    route("GET", "core/app_settings", auth = false) { okResult(store.obj("referral")) }
    route("GET", "core/app_help_messages", auth = false) { ok(JsonObject().apply { add("list", store.list("app_help")) }) }

    route("GET", "shops/typesv2") {
        ok(JsonObject().apply {
            add("list", store.list("home_categories"))
            add("quick_helps", store.list("quick_helps"))
            addProperty("referral_price", store.obj("referral")["referral_price"].asDouble)
            addProperty("loyalty_points", me["loyalty_points"].asDouble)
        })
    }

    route("POST", "core/check_version_customer_v2") {
        val v = store.obj("version")
        val app = str("app_version") ?: "0"
        okResult(JsonObject().apply {
            for (k in listOf("id", "android_version", "android_force_upgrade_message", "survey_display_delay", "priority_fee_amount_limit")) add(k, v[k])
            addProperty("is_update", compareVersions(app, v["android_version"].asString) < 0)
            addProperty("is_force_update", if (compareVersions(app, v["minimum_android_version"].asString) < 0) "Y" else "N")
        })
    }

    route("POST", "users/resigter_device_token") {
        me.addProperty("device_token", str("device_token") ?: "")
        ok(message = "Device token saved.")
    }

    route("POST", "notifications/unread_count") {
        val id = me["id"].asInt
        okResult(JsonObject().apply {
            addProperty("unread_notification_count", store.notifications.count { it["user_id"].asInt == id && it.str("is_read") != "Y" })
            addProperty("unread_message_count", store.messages.count { it["to_user_id"].asInt == id && it.str("is_read") != "Y" })
        })
    }

    route("GET", "users/next-survey") {
        val survey = store.list("surveys").map { it.asJsonObject }
            .firstOrNull { s -> store.surveyAnswers.none { it.first == me["id"].asInt && it.second == s["id"].asInt } }
            ?: return@route error(404, "No survey for you now.")
        okResult(JsonObject().apply {
            addProperty("survey_id", survey["id"].asInt)
            add("survey_display_delay", store.obj("version")["survey_display_delay"])
        })
    }

    route("POST", "food-suggestions/list") {
        val words = str("keyword")?.trim().orEmpty()
        val found = store.list("food_suggestions").map { it.asJsonObject }
            .filter { it.str("title")!!.contains(words, true) || it.str("description")!!.contains(words, true) }
        ok(JsonObject().apply {
            add("list", jsonArray(found.drop(offset).take(10)))
            addProperty("next_offset", if (offset + 10 < found.size) offset + 10 else -1)
        })
    }

    route("POST", "food-suggestions/click") {
        val food = store.list("food_suggestions").map { it.asJsonObject }.firstOrNull { it["id"].asString == str("food_suggestion_id") }
            ?: return@route error(404, "No such food suggestion.")
        food.addProperty("click_count", (food.get("click_count")?.asInt ?: 0) + 1)
        ok()
    }
}
