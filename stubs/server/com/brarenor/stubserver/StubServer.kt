// Stand-in for the app's REST backend, which can't be had here: a small working replacement that
// answers the endpoints the app calls from an in-memory store seeded from seed.json.
package com.brarenor.stubserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/** What a handler answers: an HTTP status and a JSON body. */
class Reply(val status: Int, val body: JsonElement)

/** One request as the handlers see it. [user] is the signed-in user for routes that need one. */
class Call(
    val method: String, val path: String, val query: Map<String, String>, val body: JsonObject,
    val parts: Map<String, ByteArray>, val vars: List<String>, val user: JsonObject?, val store: Store
) {
    fun str(name: String): String? = query[name] ?: body.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(name: String): Int? = str(name)?.toDoubleOrNull()?.toInt()
    val me: JsonObject get() = user!!
    val offset: Int get() = int("offset") ?: 0
}

class StubServer(val store: Store = Store.seeded()) {
    private class Route(val method: String, val regex: Regex, val auth: Boolean, val handler: Call.() -> Reply)

    private val routes = ArrayList<Route>()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        accountRoutes()
        homeRoutes()
        shopsRoutes()
        parcelRoutes()
        orderRoutes()
        loyaltyRoutes()
        engageRoutes()
        placesRoutes()
        myOrdersRoutes()
        walletRoutes()
        http.createContext("/") { handle(it) }
    }

    /** [pattern] is the path after the base URL; `{}` stands for one path segment. */
    fun route(method: String, pattern: String, auth: Boolean = true, handler: Call.() -> Reply) {
        routes.add(Route(method, Regex(pattern.replace("{}", "([^/]+)")), auth, handler))
    }

    fun start(): StubServer { http.start(); return this }
    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val reply = try {
            answer(ex)
        } catch (e: Exception) {
            e.printStackTrace()
            error(500, e.toString())
        }
        val bytes = Gson().toJson(reply.body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(reply.status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(ex: HttpExchange): Reply {
        val path = ex.requestURI.rawPath.trimStart('/')
        val query = decodeForm(ex.requestURI.rawQuery ?: "")
        val raw = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        var body = JsonObject()
        var parts = emptyMap<String, ByteArray>()
        when {
            type.startsWith("multipart/") -> parts = Multipart.parse(raw, type).also { m ->
                m.forEach { (k, v) -> if (v.size < 200 && !k.endsWith("image") && !k.endsWith("file")) body.addProperty(k, String(v)) }
            }
            type.startsWith("application/x-www-form-urlencoded") -> decodeForm(String(raw)).forEach { (k, v) -> body.addProperty(k, v) }
            raw.isNotEmpty() -> JsonParser.parseString(String(raw)).let { if (it.isJsonObject) body = it.asJsonObject }
        }
        val route = routes.firstOrNull { it.method == ex.requestMethod && it.regex.matches(path) }
            ?: return error(404, "No such endpoint: ${ex.requestMethod} $path")
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        val user = token?.let { store.userByToken(it) }
        if (route.auth && user == null) return error(401, "Unauthenticated.")
        val vars = route.regex.matchEntire(path)!!.groupValues.drop(1)
        return synchronized(store) { store.syncEngage(); route.handler(Call(ex.requestMethod, path, query, body, parts, vars, user, store)) }
    }

    private fun decodeForm(s: String): Map<String, String> = s.split('&').filter { it.contains('=') }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }
}

fun ok(body: JsonObject = JsonObject(), message: String = "Success"): Reply {
    if (!body.has("message")) body.addProperty("message", message)
    if (!body.has("status")) body.addProperty("status", "success")
    return Reply(200, body)
}

fun okResult(result: JsonElement, message: String = "Success") = ok(JsonObject().apply { add("result", result) }, message)

/** An error as the app reads it: a BaseResponse body with message and, where the app checks one, a code. */
fun error(status: Int, message: String, code: Int? = null): Reply = Reply(status, JsonObject().apply {
    addProperty("message", message)
    addProperty("status", "error")
    if (code != null) { addProperty("code", code); addProperty("error_message_code", code) }
})

/** One page of [items] from [offset]: [key] (`result`, or `list` where the app's model reads that) and `next_offset` (-1 when there is no more). */
fun page(items: List<JsonElement>, offset: Int, size: Int = 10, key: String = "result"): Reply {
    val slice = items.drop(offset).take(size)
    return ok(JsonObject().apply {
        add(key, Gson().toJsonTree(slice))
        addProperty("next_offset", if (offset + size < items.size) offset + size else -1)
    })
}
