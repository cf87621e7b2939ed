// Part of the stand-in backend (see StubServer): wallet (credit points) balance and history, invoices, QR
// payments, paying a pending order by wallet or card, cards, top-ups, sending points, withdrawals.
// Every move is a store.transactions entry on each side (signed amount; the user's "wallet" follows it).
// The payment gateway can't be had: a top-up or card sign-up stays unpaid/not added until gatewayPaid() (or
// POST gateway/payments/{ref}/paid) is called; a rider's QR text comes from qrCode().
package com.brarenor.stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.abs

private fun wStamp() = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
private fun round2(x: Double) = Math.round(x * 100) / 100.0
private fun Store.wAccount(id: Int) = user(id) ?: list("riders").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
private fun Store.wPerson(id: Int): JsonObject = JsonObject().apply {
    val u = wAccount(id) ?: return@apply
    for (k in listOf("id", "first_name", "last_name", "email", "mobile", "mobile_country_code", "image", "user_type")) u.get(k)?.let { add(k, it) }
}

/** Moves [amount] (signed) in [userId]'s wallet and records it. */
fun Store.recordMove(userId: Int, amount: Double, type: String, other: Int? = null, orderId: String? = null,
                     typeId: String? = null, description: String? = null): JsonObject {
    wAccount(userId)?.let { it.addProperty("wallet", round2((it.get("wallet")?.asDouble ?: 0.0) + amount)) }
    return JsonObject().apply {
        addProperty("id", newId().toString()); addProperty("user_id", userId); addProperty("amount", round2(amount)); addProperty("type", type)
        orderId?.let { addProperty("order_id", it) }; typeId?.let { addProperty("type_id", it) }; description?.let { addProperty("description", it) }
        other?.let { addProperty("_other", it) }; addProperty("created_at", wStamp())
    }.also { transactions.add(it) }
}

/** A transaction as the app's model.Wallet. */
private fun StubServer.walletView(t: JsonObject) = JsonObject().apply {
    val amount = t["amount"].asDouble
    addProperty("id", t.str("id") ?: ""); addProperty("amount", "%.2f".format(abs(amount)))
    addProperty("type", t.str("type").let { if (it == "ORDER_PAYMENT") "CONSUME_FOR_ORDER" else it })
    addProperty("transaction_type", if (amount < 0) "DEDUCT" else "ADD")
    t.str("order_id")?.toIntOrNull()?.let { id ->
        addProperty("order_id", id); store.orders.firstOrNull { it.str("id") == id.toString() }?.let { addProperty("order_status", it.str("status")) }
    }
    for (k in listOf("type_id", "description", "created_at")) t.get(k)?.let { add(k, it) }
    if (t.str("type") == "RECHARGE") addProperty("invoice_url", "${url}users/wallet/invoice/${t.str("id")}")
    add("user", store.wPerson(t["user_id"].asInt))
    t.get("_other")?.let { add("from_user", store.wPerson(it.asInt)) }
}

private fun listPage(items: List<JsonElement>, offset: Int, size: Int = 10, extra: JsonObject.() -> Unit = {}) = ok(JsonObject().apply {
    add("list", jsonArray(items.drop(offset).take(size)))
    addProperty("next_offset", if (offset + size < items.size) offset + size else -1)
    extra()
})

/** The text a rider's QR code shows for [orderId]: order id, rider id, amount and a one-time hash. */
fun StubServer.qrCode(orderId: String): String = synchronized(store) {
    val o = store.orders.first { it.str("id") == orderId }
    val hash = o.str("_qr_hash") ?: java.util.UUID.randomUUID().toString().replace("-", "").also { o.addProperty("_qr_hash", it) }
    "$orderId::${o.str("rider_id") ?: ""}::${"%.2f".format(payable(o))}::$hash"
}

private fun payable(o: JsonObject) = o.get("payable_amount")?.asDouble?.takeIf { it > 0 } ?: o.get("total_amount")?.asDouble ?: 0.0

/** The gateway stand-in reports payment [ref] done: a top-up credits the wallet, a card sign-up saves the card. */
fun StubServer.gatewayPaid(ref: String, last4: String = "4242", cardType: String = "VISA"): JsonObject = synchronized(store) {
    val p = store.payments.first { it.str("ref") == ref }
    if (p.str("status") == "PAID") return p
    p.addProperty("status", "PAID")
    val userId = p["user_id"].asInt
    if (p.str("kind") == "TOPUP") store.recordMove(userId, p["amount"].asDouble, "RECHARGE", typeId = ref)
    else store.user(userId)!!.let { u ->
        if (!u.has("cards")) u.add("cards", com.google.gson.JsonArray())
        u.getAsJsonArray("cards").add(JsonObject().apply {
            addProperty("uuid", ref); addProperty("user_id", userId); addProperty("name", p.str("name")); addProperty("last_4_digit", last4); addProperty("card_type", cardType)
        })
    }
    p
}

fun StubServer.walletRoutes() {
    fun Call.myId() = me["id"].asInt
    fun Call.wallet() = me.get("wallet")?.asDouble ?: 0.0
    fun Call.noCredit() = error(422, "You do not have enough credit points.\nPlease recharge your wallet.", 102)

    route("POST", "user/wallet") {
        val mine = store.transactions.filter { it["user_id"].asInt == myId() }.asReversed()
        val list = when (str("list_type")) {
            "RECHARGE_HISTORY" -> mine.filter { it.str("type") == "RECHARGE" }
            "TRANSACTION_HISTORY" -> mine.filter { it.str("type") != "RECHARGE" }
            else -> mine
        }
        // With no list_type (MyWalletActivity), a move out of the wallet is answered as CONSUME_FOR_<type>, as its rows read it.
        val drawer = str("list_type").isNullOrEmpty()
        listPage(list.map { t -> walletView(t).apply {
            if (drawer && t["amount"].asDouble < 0 && !str("type")!!.startsWith("CONSUME_FOR")) addProperty("type", "CONSUME_FOR_${str("type")}") } }, offset) {
            addProperty("user_wallet_amount", wallet()); addProperty("total_amount", "%.2f".format(wallet())); addProperty("is_withdrawal_enabled", "Y")
        }
    }
    route("GET", "users/wallet/invoice/{}", auth = false) {
        val t = store.transactions.firstOrNull { it.str("id") == vars[0] && it.str("type") == "RECHARGE" } ?: return@route error(404, "Invoice not found.")
        okResult(walletView(t).apply { addProperty("invoice_no", "INV-${vars[0]}"); addProperty("currency", "RM") })
    }

    // QR: a rider shows qrCode(order); the customer validates, then pays the order's amount with credit points.
    fun Call.qrOrder(): Pair<JsonObject?, Reply?> {
        val o = store.orders.firstOrNull { it.str("id") == str("order_id") && it.str("_user_id") == me.str("id") }
            ?: return null to error(404, "Order not found.")
        if (o.str("_qr_hash").isNullOrEmpty() || o.str("_qr_hash") != str("hash")) return null to error(422, "This QR code is not valid.")
        if (o.str("_qr_used") == "Y") return null to error(422, "This QR code has already been used.")
        return o to null
    }
    route("POST", "orders/customers/validate_qr") {
        val (o, err) = qrOrder(); if (o == null) return@route err!!
        val paid = o.str("payment_status") == "PAID"
        if (paid) { o.addProperty("_qr_used", "Y"); o.addProperty("status", "COMPLETED"); o.addProperty("can_rate", "Y") }
        okResult(store.publicOrder(o).apply {
            addProperty("redirect_screen", if (paid) "COMPLETED_SCREEN" else "SEND_PAYMENT"); addProperty("payable_amount", payable(o))
            o.str("rider_id")?.toIntOrNull()?.let { add("rider", store.wPerson(it)) }
        })
    }
    route("POST", "orders/customers/pay-qr") {
        val (o, err) = qrOrder(); if (o == null) return@route err!!
        val amount = payable(o)
        if (amount > wallet()) return@route noCredit()
        val rider = o.str("rider_id")?.toIntOrNull()
        store.recordMove(myId(), -amount, "SEND_POINTS", rider, o.str("id"))
        rider?.let { store.recordMove(it, amount, "RECEIVED_POINTS", myId(), o.str("id")) }
        o.addProperty("_qr_used", "Y"); o.addProperty("payment_status", "PAID"); o.addProperty("status", "COMPLETED"); o.addProperty("can_rate", "Y")
        ok(message = "Payment has been successfully sent.")
    }

    // A pending order's payment, from the wallet or a saved card (the card is charged through the gateway).
    fun Call.pendingOrder(): Pair<JsonObject?, Reply?> {
        val o = store.orders.firstOrNull { it.str("id") == str("order_id") && it.str("_user_id") == me.str("id") }
            ?: return null to error(404, "Order not found.")
        if (o.str("payment_status") == "PAID" || o.str("item_payment_status") == "PAID") return null to error(422, "This order is already paid.")
        return o to null
    }
    fun JsonObject.due(): Double {
        val items = (get("items_total_amount")?.asDouble ?: 0.0) + if (str("payment_mode") == "CASH") get("sub_total")?.asDouble ?: 0.0 else 0.0
        return if (items > 0) items else get("total_amount")?.asDouble ?: 0.0
    }
    fun JsonObject.markPaidBy(mode: String) {
        addProperty("payment_status", "PAID"); addProperty("item_payment_status", "PAID"); addProperty("item_payment_mode", mode)
        getAsJsonObject("order_data")?.addProperty("payment_gateway_status", "PAID")
    }
    route("POST", "orders/customers/pay-with-wallet") {
        val (o, err) = pendingOrder(); if (o == null) return@route err!!
        if (o.due() > wallet()) return@route noCredit()
        store.recordMove(myId(), -o.due(), "CONSUME_FOR_ORDER", orderId = o.str("id"))
        o.markPaidBy("WALLET")
        ok(message = "Paid with your credit points.")
    }
    route("POST", "orders/customers/pay-with-card") {
        val (o, err) = pendingOrder(); if (o == null) return@route err!!
        if (me.getAsJsonArray("cards")?.any { it.asJsonObject.str("uuid") == str("card_id") } != true) return@route error(422, "Card not found.")
        // In this stub a card payment is only a flag: the order is marked PAID at once and the
        // card id stored, but no gateway is contacted and no entry is added to store.transactions,
        // so neither the user's wallet nor the card is charged, unlike a real gateway card charge,
        // which takes the money from the card.
        o.markPaidBy("CARD"); o.addProperty("_card_id", str("card_id"))
        ok(message = "Paid with your card.")
    }

    // Gateway stand-in: top-ups and card sign-ups wait on it.
    fun Call.newPayment(kind: String, amount: Double, name: String = str("name") ?: "") = JsonObject().apply {
        addProperty("ref", "$kind${store.newId()}"); addProperty("kind", kind); addProperty("user_id", myId()); addProperty("amount", amount)
        addProperty("name", name); addProperty("status", "UNPAID"); addProperty("created_at", wStamp())
    }.also { store.payments.add(it) }
    route("GET", "gateway/payments/{}", auth = false) {
        val p = store.payments.firstOrNull { it.str("ref") == vars[0] } ?: return@route error(404, "Payment not found.")
        ok(JsonObject().apply { addProperty("ref", vars[0]); addProperty("payment_status", p.str("status")) })
    }
    // Here the gateway's confirmation is a plain request to the stub: the saved card's last four
    // digits and type come from the request fields, 4242 and VISA when they are absent, where a
    // real gateway reports the card that was actually used.
    route("POST", "gateway/payments/{}/paid", auth = false) {
        if (store.payments.none { it.str("ref") == vars[0] }) return@route error(404, "Payment not found.")
        okResult(gatewayPaid(vars[0], str("last_4_digit") ?: "4242", str("card_type") ?: "VISA"))
    }
    route("POST", "riders/credit-points/get_credit_buy") {
        val amount = str("amount")?.toDoubleOrNull() ?: 0.0
        if (amount <= 0) return@route error(422, "Please enter the points to buy.")
        val p = newPayment("TOPUP", round2(amount))
        ok(JsonObject().apply { addProperty("url", "https://sandbox.senangpay.my/payment/MERCHANT_ID_PLACEHOLDER?order_id=${p.str("ref")}&amount=${"%.2f".format(amount)}") })
    }
    route("POST", "riders/credit-points/buy") {
        val p = store.payments.firstOrNull { it.str("ref") == str("payment_gateway_id") && it["user_id"].asInt == myId() }
        if (p?.str("status") != "PAID") return@route error(422, "The payment was not received.")
        ok(message = "Credit points added.")
    }
    route("POST", "users/cards/add") {
        if (str("name").isNullOrBlank() || str("email").isNullOrBlank()) return@route error(422, "Please fill the card holder's details.")
        okResult(com.google.gson.JsonPrimitive("${url}gateway/payments/${newPayment("CARD", 0.0).str("ref")}"))
    }
    route("POST", "users/cards/{}/delete") {
        val cards = me.getAsJsonArray("cards")
        val card = cards?.firstOrNull { it.asJsonObject.str("uuid") == vars[0] } ?: return@route error(404, "Card not found.")
        cards.remove(card)
        ok(message = "Card deleted.")
    }

    // Sending points: recent receivers, check the receiver, send, history with one receiver, one transfer.
    fun Call.receiver(): Pair<JsonObject?, Reply?> {
        val to = (str("to_user_id")?.toIntOrNull()?.let { store.user(it) } ?: store.userByEmail(str("email")?.trim()))
            ?: return null to error(422, "This person is not a Brarenor user yet.\nInvite your friends to join.", 103)
        if (to["id"].asInt == myId()) return null to error(422, "You can't send points to yourself.")
        val points = str("points")?.toDoubleOrNull() ?: 0.0
        if (points > wallet()) return null to noCredit()
        return to to null
    }
    route("GET", "users/points/recent_search") {
        val ids = store.transactions.filter { it["user_id"].asInt == myId() && it.str("type") == "SEND_POINTS" && it.has("_other") }
            .asReversed().map { it["_other"].asInt }.distinct().filter { store.user(it) != null }
        listPage(ids.map { JsonObject().apply { addProperty("id", it); add("user", store.wPerson(it)) } }, offset)
    }
    route("POST", "users/points/validate_user") {
        val (to, err) = receiver(); if (to == null) return@route err!!
        okResult(store.wPerson(to["id"].asInt))
    }
    route("POST", "users/points/send") {
        val points = str("points")?.toDoubleOrNull() ?: 0.0
        if (points <= 0) return@route error(422, "Please enter the points to send.")
        val (to, err) = receiver(); if (to == null) return@route err!!
        val toId = to["id"].asInt
        store.recordMove(myId(), -points, "SEND_POINTS", toId, str("order_id"))
        store.recordMove(toId, points, "RECEIVED_POINTS", myId(), str("order_id"))
        ok(message = "Credits transferred successfully.")
    }
    route("GET", "users/points/recent_transactions") {
        val with = str("to_user_id")?.toIntOrNull()
        listPage(store.transactions.filter { it["user_id"].asInt == myId() && it.get("_other")?.asInt == with }.asReversed().map { walletView(it) }, offset)
    }
    route("GET", "users/points/transaction_details") {
        val t = store.transactions.firstOrNull { it["user_id"].asInt == myId() && it.str("id") == str("transaction_id") }
            ?: return@route error(404, "Transaction not found.")
        okResult(walletView(t))
    }

    // Withdrawals to a bank account: the fee is taken from the amount; the request waits for the admin (PENDING).
    route("GET", "riders/credit-points/withdrawal-config") {
        val c = store.obj("withdrawal"); ok(JsonObject().apply { add("fee", c["fee"]); add("fee_message", c["fee_message"]) })
    }
    route("GET", "core/banks") { ok(JsonObject().apply { add("list", store.list("banks")) }) }
    route("POST", "riders/credit-points/withdrawal") {
        val c = store.obj("withdrawal")
        val amount = str("amount")?.toDoubleOrNull() ?: 0.0
        if (listOf("bank_name", "account_number", "account_holder_name").any { str(it).isNullOrBlank() }) return@route error(422, "Please fill all the bank details.")
        if (amount < c["minimum"].asDouble) return@route error(422, "The minimum withdrawal is RM${"%.2f".format(c["minimum"].asDouble)}.")
        if (amount > wallet()) return@route error(422, "The amount is more than your balance.", 102)
        val id = store.newId()
        val bank = listOf("bank_name", "bank_code", "account_number", "account_holder_name").associateWith { str(it) ?: "" }
        val w = JsonObject().apply {
            addProperty("id", id); addProperty("custom_request_id", "WD%06d".format(id)); addProperty("user_id", myId())
            bank.forEach { (k, v) -> addProperty(k, v) }
            addProperty("amount", "%.2f".format(amount)); addProperty("fee", "%.2f".format(c["fee"].asDouble))
            addProperty("received_amount", "%.2f".format(amount - c["fee"].asDouble)); addProperty("status", "PENDING")
            addProperty("payment_gateway_id", ""); addProperty("reason", ""); addProperty("created_at", wStamp()); addProperty("updated_at", wStamp())
        }
        store.withdrawals.add(w)
        store.recordMove(myId(), -amount, "WITHDRAWAL", typeId = w.str("custom_request_id"))
        okResult(w, "Your withdrawal request was sent.")
    }
    route("GET", "riders/credit-points/withdrawal-list") {
        listPage(store.withdrawals.filter { it["user_id"].asInt == myId() }.asReversed(), offset)
    }
    route("GET", "riders/credit-points/withdrawal") {
        okResult(store.withdrawals.firstOrNull { it["user_id"].asInt == myId() && it.str("id") == str("id") } ?: return@route error(404, "Withdrawal not found."))
    }
}
