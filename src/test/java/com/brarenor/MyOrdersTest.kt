/*
 * Drives the customer's order screens against a server signed in as one seeded customer, then
 * checks both what the screens show and the records in server.store. setUp starts a server and
 * signs in before each test, and tearDown stops it. The helpers launch an activity with an
 * optional id extra, read the next started intent or the latest dialog, and find list rows by
 * position or by order number. Rows are scrolled into view before they are read, because a
 * RecyclerView binds holders only near its visible window. The last test calls the API directly to
 * pin the server's refusal codes and its paging.
 */
package com.brarenor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.AlarmClock
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.AppTestSupport.idle
import com.brarenor.AppTestSupport.texts
import com.brarenor.activity.*
import com.brarenor.fragment.MyOrderFragment
import com.brarenor.model.Order
import com.brarenor.model.request.FeedbackReq
import com.brarenor.model.request.InboxReq
import com.brarenor.model.request.OrderCommonReq
import com.brarenor.model.request.OrderReq
import com.brarenor.stubserver.StubServer
import com.brarenor.stubserver.moveRider
import com.brarenor.stubserver.str
import com.brarenor.utils.MyApplication
import com.brarenor.widget.SimpleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My orders, order details, timeline, cancel, complain, rating and favourite riders. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersTest {
    /**
     * Reassigned by setUp before each test.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() { server = AppTestSupport.startServer(); AppTestSupport.signIn(server, "aina@example.com") }
    @After fun tearDown() = server.stop()

    /**
     * Finds the stored order whose id field equals id; first throws when none matches, which fails
     * the test.
     */
    private fun order(id: String) = server.store.orders.first { it.str("id") == id }
    /**
     * Runs the activity through create, start, resume and visible, and puts id under key only when
     * one is given. CancelOrderActivity is launched with key "ID". The method calls idle(1500)
     * before returning.
     */
    private fun <T : Activity> launch(cls: Class<T>, id: String? = null, key: String = "id"): T =
        Robolectric.buildActivity(cls, Intent(app, cls).apply { if (id != null) putExtra(key, id) }).setup().visible().get().also { idle(1500) }
    /**
     * Each call takes the next started intent off the shadow application's queue, so two calls in
     * a row return two different launches.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity
    /**
     * Only the most recently shown dialog is returned, so a test must act on it before anything
     * opens another.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun click(v: View?) { v!!.performClick(); idle(1000) }

    /** The my-orders screen's list of [type] (PENDING, COMPLETED, CANCELLED). */
    private fun list(screen: MyOrderActivity, type: String): RecyclerView = screen.supportFragmentManager.fragments
        .filterIsInstance<MyOrderFragment>().first { it.requireArguments().getString(AlarmClock.EXTRA_MESSAGE) == type }
        .requireView().findViewById(R.id.rv_inbox)

    /**
     * Binds every adapter position in turn and joins each row's texts into one string; an adapter
     * of three orders gives three strings.
     */
    private fun rowTexts(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { i -> texts(row(rv, i)).joinToString(" ") }
    private fun row(rv: RecyclerView, i: Int): View {
        // Scrolling and then advancing the main looper 100 ms makes the holder for position i
        // exist. findViewHolderForAdapterPosition returns null for unbound positions, and the !!
        // turns that into a failure.
        rv.scrollToPosition(i); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }
    /**
     * indexOfFirst gives -1 when no row contains orderNo, so the assertion fails with a message
     * before row() is asked for position -1.
     */
    private fun row(rv: RecyclerView, orderNo: String): View =
        row(rv, rowTexts(rv).indexOfFirst { it.contains(orderNo) }.also { assertTrue("$orderNo listed", it >= 0) })

    @Test
    fun myOrdersListsEachStateAndDeletesACancelledOrder() {
        val screen = launch(MyOrderActivity::class.java)
        // Each pending row is identified by the first BR- number in its text, and the list must
        // show the three in this order.
        assertEquals(listOf("BR-501", "BR-502", "BR-503"), rowTexts(list(screen, "PENDING")).map { Regex("BR-\\d+").find(it)!!.value })
        assertTrue(rowTexts(list(screen, "COMPLETED")).let { it.size == 2 && it[0].contains("BR-504") && it[1].contains("BR-505") })
        val cancelled = list(screen, "CANCELLED")
        // The delete icon asks for confirmation, and tvYes in that dialog performs the delete.
        click(row(cancelled, "BR-506").findViewById(R.id.ivDelete))
        click(dialog().findViewById(R.id.tvYes))
        // The stored order is kept with status DELETED rather than removed, while the cancelled
        // list drops to empty.
        assertEquals("DELETED", order("506").str("status"))
        assertEquals(0, cancelled.adapter!!.itemCount)
    }

    @Test
    fun reOrderOpensOrderDetailsPreFilledAndRefillsTheCartOfAShopOrder() {
        val completed = list(launch(MyOrderActivity::class.java), "COMPLETED")
        click(row(completed, "BR-504").findViewById(R.id.tvReorder))
        // next() is read after each click, so the second read gets the launch from the second
        // reorder.
        var started = next()
        assertEquals(AddOrderDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("504", started.getParcelableExtra<Order>("order")!!.id)
        click(row(completed, "BR-505").findViewById(R.id.tvReorder))
        started = next()
        assertEquals("505", started.getParcelableExtra<Order>("order")!!.id)
        // Reordering the shop order refills user 1's cart with exactly one line: menu 101 at
        // quantity 2.
        assertEquals(listOf(101 to 2), server.store.carts.filter { it["user_id"].asInt == 1 }.map { it["menu_id"].asInt to it["quantity"].asInt })
    }

    @Test
    fun rateTheRiderAndFavouriteHimFromMyOrders() {
        val completed = list(launch(MyOrderActivity::class.java), "COMPLETED")
        val rate = row(completed, "BR-504").findViewById<TextView>(R.id.tvRateIt)
        click(rate)
        val d = dialog()
        // Ticking favourite writes to the server at once, before the rating itself is submitted.
        click(d.findViewById<CheckBox>(R.id.cbFavorite))
        assertTrue(101 in server.store.favouriteRiders[1]!!)
        d.findViewById<RadioGroup>(R.id.radio_answer).check(R.id.rbExcellent)
        d.findViewById<SimpleRatingBar>(R.id.rbCommunications).rating = 4f
        d.findViewById<SimpleRatingBar>(R.id.rbOnTime).rating = 5f
        click(d.findViewById(R.id.tvYes))
        // The communications bar was set to 4, so the stored feedback holds 4.0.
        assertEquals(4.0, order("504").getAsJsonObject("_feedback")["communication"].asDouble, 0.0)
        // The rider's _ratings count must read 3 once this rating is in.
        assertEquals(3, server.store.list("riders").map { it.asJsonObject }.first { it["id"].asInt == 101 }["_ratings"].asInt)
        // Once rated, the row's rate button is hidden.
        assertEquals(View.GONE, rate.visibility)
    }

    @Test
    fun pendingOrderDetailsAddTipAndAddressOrShowTheServersRefusal() {
        click(row(list(launch(MyOrderActivity::class.java), "PENDING"), "BR-501").findViewById(R.id.rlChatDetails))
        val started = next()
        assertEquals(PendingOrderDetailsActivity::class.java.name, started.component!!.className)
        // The started intent is fed back in to build the details screen, because Robolectric
        // records launches without running them.
        val screen = Robolectric.buildActivity(PendingOrderDetailsActivity::class.java, started).setup().visible().get().also { idle(1500) }
        assertTrue(texts(screen.window.decorView).contains("Order #BR-501"))
        click(screen.findViewById(R.id.tvAddTip))
        dialog().findViewById<EditText>(R.id.edtAdd).setText("3")
        click(dialog().findViewById(R.id.tvOK))
        // The tip is stored as a two-decimal string, and the asserted total includes the 3.00 tip.
        assertEquals("3.00", order("501").str("tip"))
        assertEquals(11.0, order("501")["total_amount"].asDouble, 0.0)
        click(screen.findViewById(R.id.tvSpecifyLocation))
        dialog().findViewById<EditText>(R.id.edtAdd).setText("Block B, level 3")
        click(dialog().findViewById(R.id.tvOK))
        assertEquals("Block B, level 3", order("501").str("additional_address"))
        // Marking the order PAID directly in the store makes the next tip a refusal: the dialog
        // shows the server's message and the stored tip stays 3.00.
        order("501").addProperty("payment_status", "PAID")
        click(screen.findViewById(R.id.tvAddTip))
        dialog().findViewById<EditText>(R.id.edtAdd).setText("2")
        click(dialog().findViewById(R.id.tvOK))
        assertTrue(texts(dialog().window!!.decorView).any { it.contains("already paid") })
        assertEquals("3.00", order("501").str("tip"))
    }

    @Test
    fun pendingOrderReBlastsWhenTheSearchRanOutAndChangesVehicle() {
        val screen = launch(PendingOrderDetailsActivity::class.java, "501")
        // Opening order 501 shows a dialog straight away; confirming it records a RE_BLAST event
        // in the order's _timeline.
        click(dialog().findViewById(R.id.tvYes))
        assertTrue(order("501").getAsJsonArray("_timeline").any { it.asJsonObject.str("event") == "RE_BLAST" })
        click(screen.findViewById(R.id.tvChangeVehicle))
        val types = dialog().findViewById<RecyclerView>(R.id.rvRideType)
        // The second vehicle type row is picked; after confirming, the stored vehicle type is
        // named Car.
        click(row(types, 1).findViewById(R.id.rlCategoryDetails))
        click(dialog().findViewById(R.id.tvYes))
        assertEquals("Car", order("501").getAsJsonObject("vehicle_type").str("name"))
    }

    @Test
    fun pendingPaymentOrderOpensTheOnlinePayment() {
        click(row(list(launch(MyOrderActivity::class.java), "PENDING"), "BR-502").findViewById(R.id.rlChatDetails))
        val started = next()
        assertEquals(PendingOrderPaymentActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(PendingOrderPaymentActivity::class.java, started).setup().visible().get().also { idle(1500) }
        click(screen.findViewById(R.id.tvOrderComplete))
        assertEquals(SelectPaymentOnlineActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun orderDetailsShowTheRiderEtaAsHeMovesThenChatAndComplete() {
        val screen = launch(OrderDetailsActivity::class.java, "503")
        val eta = screen.findViewById<TextView>(R.id.tvRiderStatusMessage)
        assertTrue(texts(screen.window.decorView).contains("Rizal Hamid"))
        val atPickup = eta.text.toString()
        // The rider of 503 is moved on the server, then the GPS button makes the screen fetch the
        // new position.
        server.moveRider("503", 0.9)
        click(screen.findViewById(R.id.ivGPS))
        // The ETA text is "<n> mins". Its first word is parsed as an integer and must drop after
        // the move, e.g. 12 mins then 3 mins.
        assertTrue("$atPickup then ${eta.text}", atPickup.endsWith(" mins") && eta.text.toString().split(" ")[0].toInt() < atPickup.split(" ")[0].toInt())
        click(screen.findViewById(R.id.ivChat))
        assertEquals(ChatActivity::class.java.name, next().component!!.className)
        click(screen.findViewById(R.id.tvOrderComplete))
        // Confirming completion sets status COMPLETED and can_rate Y on the stored order.
        click(dialog().findViewById(R.id.tvYes))
        assertEquals("COMPLETED", order("503").str("status"))
        assertEquals("Y", order("503").str("can_rate"))
    }

    @Test
    fun timelineShowsTheEventsTheServerRecorded() {
        // A tip added through the API before the screen opens must show as its own timeline event.
        MyApplication.apiService!!.ordersAddTips(OrderReq().apply { orderId = "501"; tip = "2" }).blockingFirst()
        val screen = launch(OrderTimeLineActivity::class.java, "501")
        val all = texts(screen.window.decorView)
        assertTrue(all.toString(), all.contains("Order placed.") && all.contains("Tip of RM2.00 added."))
        assertTrue(all.toString(), all.contains("01 December 2026"))  // the header: the date the order was placed
    }

    @Test
    fun cancelAnOrderWithAReasonMovesItToCancelled() {
        // CancelOrderActivity reads the order id under "ID", not "id".
        val screen = launch(CancelOrderActivity::class.java, "501", "ID")
        val reasons = screen.findViewById<RecyclerView>(R.id.rvInbox)
        // Three reasons are offered; picking the first and submitting cancels order 501.
        assertEquals(3, reasons.adapter!!.itemCount)
        click(row(reasons, 0).findViewById(R.id.llMain))
        click(screen.findViewById(R.id.btnSubmit))
        assertEquals("CANCELLED", order("501").str("status"))
        assertTrue(screen.isFinishing)
        // The screen finishes with RESULT_OK, and a freshly launched list shows the order under
        // CANCELLED.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(rowTexts(list(launch(MyOrderActivity::class.java), "CANCELLED")).any { it.contains("BR-501") })
    }

    @Test
    fun complainIsStoredAndAnswered() {
        val screen = launch(ComplainActivity::class.java, "504")
        screen.findViewById<EditText>(R.id.edtFeedback).setText("The parcel was wet")
        click(screen.findViewById(R.id.btnSubmit))
        // The complaint text is appended to the order's _complaints array.
        assertEquals("The parcel was wet", order("504").getAsJsonArray("_complaints")[0].asString)
        assertTrue(texts(dialog().window!!.decorView).contains("Sorry about this"))
    }

    @Test
    fun rateTheRiderAfterAQrPayment() {
        // Order 504 is fetched through the API, so the QR screen gets the Order object under DATA
        // in the same shape the app builds it.
        val o = MyApplication.apiService!!.ordersDetails(OrderReq().apply { orderId = "504" }).blockingFirst().response()!!.body()!!.result!!
        val intent = Intent(app, QRCompletedScreenActivity::class.java).putExtra("DATA", o).putExtra("POINTS", "8").putExtra("ID", "504")
        val screen = Robolectric.buildActivity(QRCompletedScreenActivity::class.java, intent).setup().visible().get()
        click(screen.findViewById(R.id.btnRateIt))
        dialog().findViewById<RadioGroup>(R.id.radio_answer).check(R.id.rbGood)
        dialog().findViewById<SimpleRatingBar>(R.id.rbCommunications).rating = 3f
        dialog().findViewById<SimpleRatingBar>(R.id.rbOnTime).rating = 3f
        click(dialog().findViewById(R.id.tvYes))
        // The overall rating comes from the radio choice, not the bars: Good with both bars at 3
        // is stored as 4.0.
        assertEquals(4.0, order("504").getAsJsonObject("_feedback")["overall_experience"].asDouble, 0.0)
        assertEquals("101", order("504").getAsJsonObject("_feedback").str("to_user_id"))  // the order's rider
    }

    @Test
    fun favouriteRidersListDetailsAndRemove() {
        val screen = launch(MyFavouriteRidersActivity::class.java)
        val rv = screen.findViewById<RecyclerView>(R.id.rv_inbox)
        click(row(rv, "Siti Nor").findViewById(R.id.rlRiderDetails))
        val started = next()
        assertEquals(RiderDetailsActivity::class.java.name, started.component!!.className)
        val details = Robolectric.buildActivity(RiderDetailsActivity::class.java, started).setup().visible().get().also { idle(1500) }
        assertTrue(texts(details.window.decorView).containsAll(listOf("Siti Nor", "VBN 5678")))
        click(details.findViewById(R.id.tvUnfavourite))
        click(dialog().findViewById(R.id.tvYes))
        assertTrue(server.store.favouriteRiders[1]!!.isEmpty())
        assertTrue(details.isFinishing)
    }

    @Test
    fun rulesWhichOrdersMayBeDeletedCancelledTippedOrRatedAndPaging() {
        val api = MyApplication.apiService!!
        // Pulls the HTTP status out of an rxjava2 Result; each call below blocks with
        // blockingFirst until its response arrives.
        fun code(r: retrofit2.adapter.rxjava2.Result<*>) = r.response()!!.code()
        // All four are refused with 422: deleting 503, cancelling 504, tipping 503, and a 0.5 tip
        // on 501.
        assertEquals(422, code(api.ordersCustomersDelete(OrderCommonReq().apply { orderId = "503" }).blockingFirst()))
        assertEquals(422, code(api.ordersCancel(com.brarenor.model.request.CancelOrderReq().apply { orderId = "504"; reasons = arrayListOf() }).blockingFirst()))
        assertEquals(422, code(api.ordersAddTips(OrderReq().apply { orderId = "503"; tip = "2" }).blockingFirst()))
        assertEquals(422, code(api.ordersAddTips(OrderReq().apply { orderId = "501"; tip = "0.5" }).blockingFirst()))
        val rate = FeedbackReq().apply { order_id = "504"; to_user_id = "101"; overall_experience = 5f; communication = 5f; on_time = 5f }
        // The first rating of 504 succeeds and the identical second one is refused. apply then
        // changes the same request to order 501, which is refused too.
        assertEquals(200, code(api.feedbackOrderFeedback(rate).blockingFirst()))
        assertEquals(422, code(api.feedbackOrderFeedback(rate).blockingFirst()))
        assertEquals(422, code(api.feedbackOrderFeedback(rate.apply { order_id = "501" }).blockingFirst()))
        // Adds 11 copies of 504 with ids 600 to 610 and no _feedback, which makes 13 completed
        // orders together with 504 and 505.
        repeat(11) { i -> server.store.orders.add(order("504").deepCopy().apply { addProperty("id", "${600 + i}"); remove("_feedback") }) }
        val first = api.getCustomersMyOrders(InboxReq().apply { type = "COMPLETED"; offset = 0 }).blockingFirst().response()!!.body()!!
        val second = api.getCustomersMyOrders(InboxReq().apply { type = "COMPLETED"; offset = first.next_offset }).blockingFirst().response()!!.body()!!
        // Pages hold ten orders, so 13 completed orders come back as a first page of 10 with
        // next_offset 10, then a page of 3 with next_offset -1 marking the end.
        assertEquals(listOf(10, 10, 3, -1), listOf(first.list!!.size, first.next_offset, second.list!!.size, second.next_offset))
        // Deleted order 506 does not show up under PENDING.
        assertFalse(api.getCustomersMyOrders(InboxReq().apply { type = "PENDING"; offset = 0 }).blockingFirst().response()!!.body()!!.list!!.any { it.id == "506" })
    }
}
