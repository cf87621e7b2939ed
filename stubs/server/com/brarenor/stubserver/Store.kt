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
    val notifications = ArrayList<JsonObject>()
    val messages = ArrayList<JsonObject>()
    /** (user id, survey id) of each survey answered. */
    val surveyAnswers = ArrayList<Pair<Int, Int>>()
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
