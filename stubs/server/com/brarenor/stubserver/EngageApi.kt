// Part of the stand-in backend (see StubServer): notifications, inbox and chat, surveys and app feedback.
package com.brarenor.stubserver

import com.google.gson.JsonObject

/** Stores a chat message of [orderId] from one user to another (tests add the rider's replies this way). */
fun Store.addMessage(orderId: String, from: Int, to: Int, text: String, type: String = "MESSAGE", image: String = ""): JsonObject =
    JsonObject().apply {
        addProperty("id", newId()); addProperty("order_id", orderId); addProperty("from_user_id", from); addProperty("to_user_id", to)
        addProperty("message", text); addProperty("image", image); addProperty("type", type); addProperty("is_read", "N")
        addProperty("created_at", now()); addProperty("updated_at", now())
    }.also { messages.add(it) }

/** A user's public profile; a rider not among the store's users is known by id only. */
private fun Store.person(id: Int): JsonObject = (user(id) ?: seed.getAsJsonArray("riders")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == "$id" })?.let { u ->
    JsonObject().apply { for (k in listOf("id", "first_name", "last_name", "image", "user_type")) u[k]?.let { add(k, it) } }
} ?: JsonObject().apply { addProperty("id", id); addProperty("first_name", "Rider"); addProperty("last_name", "$id") }

fun StubServer.engageRoutes() {
    fun mineN(c: Call) = store.notifications.filter { it["user_id"].asInt == c.me["id"].asInt }
    route("POST", "notifications/list") {
        val all = mineN(this).reversed()
        page(all, offset, key = "list").also { (it.body as JsonObject).addProperty("unread_count", all.count { n -> n.str("is_read") != "Y" }) }
    }
    route("POST", "notifications/mark_as_read") {
        val n = mineN(this).firstOrNull { it.str("id") == str("notification_id") } ?: return@route error(404, "No such notification.")
        n.addProperty("is_read", "Y")
        ok(message = "Marked as read.")
    }
    route("POST", "notifications/mark_as_read_all") { mineN(this).forEach { it.addProperty("is_read", "Y") }; ok(message = "All marked as read.") }

    // Conversations: one per order and other user, newest first, with the messages to me still unread.
    route("POST", "chats/inbox") {
        val id = me["id"].asInt
        val threads = store.messages.filter { it["from_user_id"].asInt == id || it["to_user_id"].asInt == id }
            .groupBy { it.str("order_id") to (if (it["from_user_id"].asInt == id) it["to_user_id"].asInt else it["from_user_id"].asInt) }
        page(threads.map { (k, ms) -> val last = ms.last(); JsonObject().apply {
            addProperty("id", last["id"].asInt); addProperty("order_id", k.first!!.toIntOrNull()); addProperty("type", "ORDER")
            addProperty("from_user_id", id); addProperty("to_user_id", k.second); add("to_user", store.person(k.second)); add("from_user", store.person(id))
            addProperty("last_message", last.str("message")); addProperty("last_message_type", last.str("type"))
            addProperty("unread_count", ms.count { it["to_user_id"].asInt == id && it.str("is_read") != "Y" })
            addProperty("created_at", ms.first().str("created_at")); addProperty("updated_at", last.str("created_at"))
        } }.sortedByDescending { it["id"].asInt }, offset, key = "list")
    }
    // The history of one conversation, newest first; reading it marks the messages to me read.
    route("POST", "chats/message_history") {
        val id = me["id"].asInt
        val other = int("to_user_id") ?: return@route error(422, "to_user_id is required.")
        val ms = store.messages.filter { it.str("order_id") == str("order_id") &&
            ((it["from_user_id"].asInt == id && it["to_user_id"].asInt == other) || (it["from_user_id"].asInt == other && it["to_user_id"].asInt == id)) }
        ms.filter { it["to_user_id"].asInt == id }.forEach { it.addProperty("is_read", "Y") }
        page(ms.reversed().map { m -> m.deepCopy().apply { add("from_user", store.person(m["from_user_id"].asInt)); add("to_user", store.person(m["to_user_id"].asInt)) } }, offset, key = "list").also {
            (it.body as JsonObject).add("to_user", store.person(other))
            store.orders.firstOrNull { o -> o.str("id") == str("order_id") }?.let { o -> (it.body as JsonObject).add("order", o) }
        }
    }
    route("POST", "chats/post_message") {
        val text = str("message")?.trim()
        if (str("order_id").isNullOrEmpty() || int("to_user_id") == null || text.isNullOrEmpty()) return@route error(422, "order_id, to_user_id and message are required.")
        store.addMessage(str("order_id")!!, me["id"].asInt, int("to_user_id")!!, text, str("type") ?: "MESSAGE")
        ok(message = "Message sent.")
    }
    route("POST", "chats/post_message_image") {
        val bytes = parts["file1"] ?: return@route error(422, "file1 is required.")
        if (str("order_id").isNullOrEmpty() || int("to_user_id") == null) return@route error(422, "order_id and to_user_id are required.")
        val name = "chats/${str("order_id")}/${store.files.size + 1}"
        store.files[name] = bytes
        store.addMessage(str("order_id")!!, me["id"].asInt, int("to_user_id")!!, "", str("type") ?: "IMAGE", url + "files/" + name)
        ok(message = "Message sent.")
    }

    // Surveys: answered once; a required question must have a value or an option.
    route("GET", "users/surveys/{}") { okResult(store.list("surveys").firstOrNull { it.asJsonObject.str("id") == vars[0] } ?: return@route error(404, "No such survey.")) }
    route("POST", "users/surveys/{}/submit") {
        val survey = store.list("surveys").map { it.asJsonObject }.firstOrNull { it.str("id") == vars[0] } ?: return@route error(404, "No such survey.")
        if (store.surveyAnswers.any { it.first == me["id"].asInt && it.second == survey["id"].asInt }) return@route error(409, "You have already answered this survey.")
        val answers = body.getAsJsonArray("questions")?.map { it.asJsonObject } ?: emptyList()
        for (q in survey.getAsJsonArray("questions").map { it.asJsonObject }.filter { it.str("is_required") == "Y" }) {
            val a = answers.firstOrNull { it.str("question_id") == q.str("id") }
            if (a == null || (a.str("value").isNullOrBlank() && (a.getAsJsonArray("options")?.size() ?: 0) == 0)) return@route error(422, "Please answer: ${q.str("question")}")
        }
        store.surveyAnswers.add(me["id"].asInt to survey["id"].asInt)
        store.surveyReplies.add(JsonObject().apply { addProperty("user_id", me["id"].asInt); addProperty("survey_id", survey["id"].asInt); add("questions", jsonArray(answers)) })
        ok(message = "Thank you for taking our survey!")
    }

    // App feedback: the subjects, a written feedback, and a feedback on a subject with an optional image.
    route("GET", "feedbacks/subjects") { ok(JsonObject().apply { add("list", store.list("feedback_subjects")) }) }
    route("POST", "feedback/write_app_feedback") {
        val text = str("description")?.trim()
        if (text.isNullOrEmpty()) return@route error(422, "Please write your feedback.")
        store.feedbacks.add(JsonObject().apply { addProperty("user_id", me["id"].asInt); addProperty("description", text); addProperty("created_at", now()) })
        ok(message = "ok")
    }
    route("POST", "feedbacks") {
        if (str("description").isNullOrBlank()) return@route error(422, "Please write your feedback.")
        store.feedbacks.add(JsonObject().apply {
            addProperty("user_id", me["id"].asInt); for (k in listOf("subject_id", "description", "type", "screen_name")) addProperty(k, str(k))
            parts["file1"]?.let { store.files["feedbacks/${store.files.size + 1}"] = it; addProperty("image", url + "files/feedbacks/${store.files.size}") }
            addProperty("created_at", now())
        })
        ok(message = "ok")
    }
}
