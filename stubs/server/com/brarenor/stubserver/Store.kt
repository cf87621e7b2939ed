// Part of the stand-in backend (see StubServer): the in-memory store, seeded from seed.json.
package com.brarenor.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

class Store(val seed: JsonObject) {
    val users = ArrayList<JsonObject>()
    val passwords = HashMap<Int, String>()
    val tokens = HashMap<String, Int>()
    /** The last one-time code issued to each user: there is no SMS here, tests and the start command read it. */
    val otps = HashMap<Int, String>()
    val files = HashMap<String, ByteArray>()
    /** Orders as the JSON of the app's model.Order, plus "_user_id" (the customer) and other "_" server-only fields. */
    val orders = ArrayList<JsonObject>()
    /** Each user's favourite rider ids (seeded from "favourite_riders"; see MyOrdersApi). */
    val favouriteRiders = HashMap<Int, LinkedHashSet<Int>>()
    val notifications = ArrayList<JsonObject>()
    /** Recurring schedules as the JSON of model.RecurringOrder; sub-orders in "recurring_orders" (status DELETED once deleted). */
    val recurring = ArrayList<JsonObject>()
    val messages = ArrayList<JsonObject>()
    /** Cart lines: user_id, id, menu_id, shop_id, quantity, price_option_id, addons, special_request, promotion_id. */
    val carts = ArrayList<JsonObject>()
    /** Wallet transactions: user_id, amount, type, order_id, created_at. */
    val transactions = ArrayList<JsonObject>()
    /** Gateway payments (top-ups, card sign-ups; see WalletApi) and withdrawal requests. */
    val payments = ArrayList<JsonObject>()
    val withdrawals = ArrayList<JsonObject>()
    /** (user id, survey id) of each survey answered. */
    val surveyAnswers = ArrayList<Pair<Int, Int>>()
    /** Loyalty rewards users redeemed, their points history, survey answers and app feedbacks (see LoyaltyApi, EngageApi). */
    val myRewards = ArrayList<JsonObject>()
    val pointsHistory = ArrayList<JsonObject>()
    val surveyReplies = ArrayList<JsonObject>()
    val feedbacks = ArrayList<JsonObject>()
    /** Searches the food screens recorded (users/search_data/keywords), with the searching "user_id". */
    val searches = ArrayList<JsonObject>()
    /** Saved addresses and recent locations, each with "_user_id"; seeded from seed.json. */
    val savedAddresses = ArrayList(seed.getAsJsonArray("saved_addresses").map { it.asJsonObject.deepCopy() })
    val recentLocations = ArrayList(seed.getAsJsonArray("recent_locations").map { it.asJsonObject.deepCopy() })
    private var nextId = 1
    /** The time of day the shops' timings are checked against; a test may fix it. */
    var clock: () -> java.time.LocalTime = { java.time.LocalTime.now() }

    init {
        for (u in seed.getAsJsonArray("users")) {
            val user = u.asJsonObject.deepCopy()
            passwords[user["id"].asInt] = user.remove("password").asString
            users.add(user)
            nextId = maxOf(nextId, user["id"].asInt + 1)
        }
        // Seeded orders are history: their states are no news and completed ones earned their points before (see syncEngage).
        seed.getAsJsonArray("orders")?.forEach { orders.add(it.asJsonObject.deepCopy().apply {
            addProperty("_notified_status", str("status")); if (str("status") == "COMPLETED") addProperty("_points_given", 0) }) }
    }

    fun newId() = nextId++
    fun list(name: String): JsonArray = seed.getAsJsonArray(name)
    fun obj(name: String): JsonObject = seed.getAsJsonObject(name)

    fun userByToken(token: String): JsonObject? = tokens[token]?.let { user(it) }
    fun user(id: Int): JsonObject? = users.firstOrNull { it["id"].asInt == id }
    fun userByEmail(email: String?): JsonObject? = users.firstOrNull { it["email"].asString.equals(email, true) }

    fun issueToken(user: JsonObject): String = UUID.randomUUID().toString().also { tokens[it] = user["id"].asInt }

    fun issueOtp(user: JsonObject): String =
        (100000 + (Math.random() * 900000).toInt()).toString().also { otps[user["id"].asInt] = it }

    companion object {
        fun seeded(): Store = Store(JsonParser.parseReader(
            Store::class.java.getResourceAsStream("seed.json")!!.reader()).asJsonObject)
    }
}

fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
fun jsonArray(items: Iterable<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
