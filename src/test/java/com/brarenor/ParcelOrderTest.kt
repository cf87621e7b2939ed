/*
 * Tests parcel orders that have a pickup, several drop-offs and a recurring schedule, both through
 * the screens and by calling the server's parcel rules directly. call() wraps a JSON body in a
 * POST Call with the signed-in user and the store, so parcelCheck and addRecurringOrder run
 * without HTTP. placeRecurring uses call() to store a placed order with three future dates. all()
 * walks the window tree for visible views by id and type, laying out RecyclerViews first so their
 * rows exist. tagged() finds a clickable view by its tag. Dates come from day(), which counts days
 * from today in UTC.
 */
package com.brarenor

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.activity.AddOrderDetailsActivity
import com.brarenor.activity.MyRepeatOrdersActivity
import com.brarenor.activity.SelectOrderLocationActivity
import com.brarenor.activity.SelectPaymentActivity
import com.brarenor.model.VehicleType
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brarenor.model.HomeCategory
import com.brarenor.model.PickDrop
import com.brarenor.stubserver.Call
import com.brarenor.stubserver.StubServer
import com.brarenor.stubserver.addRecurringOrder
import com.brarenor.stubserver.parcelCheck
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The pick/drop parcel order and recurring orders against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ParcelOrderTest {
    private lateinit var server: StubServer
    /**
     * The format the server's stored datetimes are compared in, e.g. pickup_datetime as
     * "yyyy-MM-dd HH:mm:ss".
     */
    private val dt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    @Before fun setUp() { server = AppTestSupport.startServer(); AppTestSupport.signIn(server, "aina@example.com") }
    @After fun tearDown() = server.stop()

    private fun user() = server.store.userByEmail("aina@example.com")!!
    /**
     * The Call carries the parsed body, the signed-in user and the store, with its other arguments
     * left empty.
     */
    private fun call(body: String, path: String = "orders/create_order_v47") = Call("POST", path, emptyMap(),
        JsonParser.parseString(body).asJsonObject, emptyMap(), emptyList(), user(), server.store)
    /**
     * LocalDate.toString gives ISO yyyy-MM-dd; a negative plus gives a past date.
     */
    private fun day(plus: Long) = LocalDate.now(ZoneOffset.UTC).plusDays(plus).toString()
    /**
     * A JSON fragment without outer braces, spliced into the bodies below: pickup fields, vehicle
     * type 2 and two destinations.
     */
    private val order = """"pickup_lat":"3.1","pickup_address":"1 Jalan Ampang","vehicle_type_id":"2",
        "destinations":[{"dropoff_lat":3.2,"dropoff_address":"2 Jalan Bukit"},{"dropoff_lat":3.3,"dropoff_address":"3 Jalan Raja"}]"""

    /** A placed parcel order as the create call stores it, with its recurring part. */
    private fun placeRecurring(dates: String = "\"${day(1)}\",\"${day(2)}\",\"${day(3)}\""): JsonObject {
        // A bare order is stored first so addRecurringOrder has a record to link. The same object
        // is returned and is expected to carry recurring_order_id afterwards.
        val placed = JsonObject().apply { addProperty("id", server.store.newId()); addProperty("order_no", "BR-1"); addProperty("_user_id", user()["id"].asInt) }
        server.store.orders.add(placed)
        // Three dates, a 10:30 pickup and a 2-hour reminder; the rules test expects the first
        // reminder at 08:30 on day 1.
        call("""{$order,"recurring_order":{"dates":[$dates],"pickup_time":"10:30:00","reminder_before_hours":2,"number_of_times":3}}""").addRecurringOrder(placed)
        return placed
    }

    private fun <T : View> all(v: View, type: Class<T>, id: Int): List<T> = when {
        // Views that are not visible are skipped with everything inside them, so nothing under a
        // GONE or INVISIBLE parent ever matches.
        v.visibility != View.VISIBLE -> emptyList()
        // A RecyclerView that has not been laid out has no children yet. It is measured at exactly
        // 1080x2000 (1 shl 30 is MeasureSpec's exact mode bits) and laid out, then the same view
        // is searched again now that its height is nonzero.
        v is RecyclerView && v.height == 0 -> { v.measure(1080 or (1 shl 30), 2000 or (1 shl 30)); v.layout(0, 0, 1080, 2000); all(v, type, id) }
        // A matching view is returned without searching its children.
        v.id == id && type.isInstance(v) -> listOf(type.cast(v)!!)
        v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it), type, id) }
        else -> emptyList()
    }

    /**
     * Opens the repeat orders screen and expands the first recurring order, so its sub-order rows
     * with edit and delete buttons are drawn.
     */
    private fun repeatOrders(): Activity {
        val screen = Robolectric.buildActivity(MyRepeatOrdersActivity::class.java).setup().visible().get()
        AppTestSupport.idle()
        all(screen.window.decorView, View::class.java, R.id.llRecurringOrder).first().performClick()
        AppTestSupport.idle(500)
        return screen
    }

    /**
     * Searches depth-first. A view counts only if it has both the tag and a click listener, so a
     * tagged view without a listener is passed over.
     */
    private fun tagged(v: View, tag: Any): View? = if (v.tag == tag && v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tagged(g.getChildAt(it), tag) } }


    @Test
    fun aParcelOrderWithTwoDropsAndARecurringScheduleIsPlacedAndShowsInTheRepeatOrders() {
        // The seeded order count is taken first, so the order placed here is whatever gets added
        // after them.
        val seeded = server.store.orders.size
        // The launch queue is cleared after reaching home, so nextStartedActivity later returns
        // only the launches that follow.
        val home = AppTestSupport.follow(Intent(RuntimeEnvironment.getApplication(), com.brarenor.activity.SplashActivity::class.java), 1)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // The home categories sit in three slots; the parcel one is found by its HomeCategory tag
        // type, not by its position.
        listOf(R.id.rlCat1, R.id.rlCat2, R.id.rlCat3).flatMap { all(home.window.decorView, View::class.java, it) }
            .first { (it.tag as? HomeCategory)?.type == "PARCEL" }.performClick()
        // Clicking tvHelpCenter in this dialog starts the order details screen read on the next
        // line.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvHelpCenter).performClick()
        val screen = Robolectric.buildActivity(AddOrderDetailsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().visible().get()
        AppTestSupport.idle()
        val root = screen.window.decorView
        // Two vehicle types are offered; the car is picked by its VehicleType tag code.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rvRideType).adapter!!.itemCount)
        all(root, View::class.java, R.id.rlCategoryDetails).first { (it.tag as VehicleType).code == "CAR" }.performClick()
        // The choice in the dialog that follows is expected to give manpower_count 2 on the placed
        // order.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rb2).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        // each row opens the location search; its result comes back under "DATA"
        for ((row, at) in listOf("1 Jalan Ampang" to 3.15, "2 Jalan Bukit" to 3.16, "3 Jalan Raja" to 3.2).withIndex()) {
            AppTestSupport.idle(500)
            // llAdd rows are indexed pickup, first drop, second drop; each pass opens one row's
            // search and feeds a result back.
            all(root, View::class.java, R.id.llAdd)[row].performClick()
            val search = shadowOf(screen).nextStartedActivityForResult
            assertEquals(SelectOrderLocationActivity::class.java.name, search.intent.component!!.className)
            // The result is delivered straight to the screen with RESULT_OK and a PickDrop under
            // DATA, as if the search screen had returned it.
            shadowOf(screen).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("DATA", PickDrop().apply {
                dropoff_address = at.first; dropoff_lat = at.second; dropoff_long = 101.7; recipient_name = "Ben"; recipient_phone_number = "0123456789" }))
            AppTestSupport.idle()
        }
        screen.findViewById<View>(R.id.ivRecurringSwitch).performClick()
        screen.findViewById<View>(R.id.rlSelectDaysAndTime).performClick()
        val cal = ShadowDialog.getLatestDialog().findViewById<MaterialCalendarView>(R.id.calendarView)
        // Selects the days two and three ahead, in the local zone; the placed schedule is asserted
        // to hold three sub-orders.
        for (d in 2L..3L) LocalDate.now().plusDays(d).let { cal.setDateSelected(CalendarDay.from(it.year, it.monthValue, it.dayOfMonth), true) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        screen.findViewById<View>(R.id.ivReminderSwitch).performClick()
        val reminders = ShadowDialog.getLatestDialog()
        AppTestSupport.idle(500)
        // After idle(500), the reminder option tagged 1 is clicked; the stored schedule records
        // reminder_before_hours 2.
        tagged(reminders.findViewById(R.id.recyclerView), 1)!!.performClick()
        reminders.findViewById<View>(R.id.tvOk).performClick()
        screen.findViewById<View>(R.id.tvBook).performClick(); AppTestSupport.idle()
        val payIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SelectPaymentActivity::class.java.name, payIntent.component!!.className)
        val pay = Robolectric.buildActivity(SelectPaymentActivity::class.java, payIntent).setup().visible().get()
        AppTestSupport.idle()
        // Pays with credit points, then the submit button places the order.
        pay.findViewById<View>(R.id.rlCreditPoints).performClick()
        pay.findViewById<View>(R.id.btnSubmit).performClick(); AppTestSupport.idle()
        // single() fails unless exactly one order was added.
        val order = server.store.orders.drop(seeded).single()
        // The pickup is not stored as a destination; only the two drop-offs are.
        assertEquals(listOf("2 Jalan Bukit", "3 Jalan Raja"), order.getAsJsonArray("destinations").map { it.asJsonObject["dropoff_address"].asString })
        assertEquals(2, order["manpower_count"].asInt); assertEquals("2", order["vehicle_type_id"].asString)
        val schedule = server.store.recurring.single()
        assertEquals(order["recurring_order_id"].asString, schedule["id"].asString)
        assertEquals(3, schedule.getAsJsonArray("recurring_orders").size()); assertEquals(2, schedule["reminder_before_hours"].asInt)
        // The repeat orders screen shows one delete button per sub-order.
        assertEquals(3, all(repeatOrders().window.decorView, View::class.java, R.id.ivDelete).size)
    }

    @Test
    fun theRepeatOrdersShowTheScheduleAndDeleteAndEditASubOrder() {
        placeRecurring()
        val screen = repeatOrders()
        val deletes = all(screen.window.decorView, View::class.java, R.id.ivDelete)
        assertEquals(3, deletes.size)
        // Deletes the first sub-order; it stays in the schedule with status DELETED.
        deletes[0].performClick()
        (ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvYes)).performClick()
        AppTestSupport.idle()
        val subs = server.store.recurring[0].getAsJsonArray("recurring_orders").map { it.asJsonObject }
        assertEquals("DELETED", subs[0]["status"].asString)
        // The first recurring order is expanded again before editing.
        all(screen.window.decorView, View::class.java, R.id.llRecurringOrder).first().performClick()
        AppTestSupport.idle(500)
        // Edits the next sub-order: confirm the prompt, then set 18:45 in the time picker.
        all(screen.window.decorView, View::class.java, R.id.ivEdit).first().performClick()
        (ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvYes)).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(18, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        // The picked time is local and the server stores UTC. For example, 18:45 on day 2 at UTC+8
        // is stored as 10:45, and the reminder two hours earlier is 08:45.
        val edited = LocalDateTime.parse("${day(2)}T18:45").atZone(java.time.ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
        // subs still points at the objects read before the edit, so this sees the new time only if
        // the server updates them in place.
        assertEquals(edited.format(dt), subs[1]["pickup_datetime"].asString)
        assertEquals(edited.minusHours(2).format(dt), subs[1]["reminder_datetime"].asString)
    }

    @Test
    fun parcelOrdersCheckStopsManPowerAndRecurringDates() {
        // A null result means no error: manpower 2 passes, and 3 is refused with 422.
        assertNull(call("{$order,\"manpower_count\":2}").parcelCheck())
        assertEquals(422, call("{$order,\"manpower_count\":3}").parcelCheck()!!.status)
        // The replace removes vehicle type 2 from the spliced fragment, leaving type 1 with
        // manpower 1, which is refused.
        assertEquals(422, call("{$order,\"vehicle_type_id\":\"1\",\"manpower_count\":1}".replace("\"vehicle_type_id\":\"2\",", "")).parcelCheck()!!.status)
        // An order with an empty destinations list is refused.
        assertNotNull(call("{\"pickup_lat\":\"3.1\",\"pickup_address\":\"x\",\"vehicle_type_id\":\"1\",\"destinations\":[]}").parcelCheck())
        // For a recurring order, a single date, a date in the past and a 30-hour reminder are each
        // refused.
        assertNotNull(call("{$order,\"recurring_order\":{\"dates\":[\"${day(1)}\"]}}").parcelCheck())
        assertNotNull(call("{$order,\"recurring_order\":{\"dates\":[\"${day(-1)}\",\"${day(1)}\"]}}").parcelCheck())
        assertNotNull(call("{$order,\"recurring_order\":{\"dates\":[\"${day(1)}\",\"${day(2)}\"],\"reminder_before_hours\":30}}").parcelCheck())
        val placed = placeRecurring()
        val schedule = server.store.recurring[0]
        assertEquals(placed["recurring_order_id"].asString, schedule["id"].asString)
        // The reminder is the pickup time minus reminder_before_hours: 10:30 minus 2 gives 08:30
        // on day 1.
        assertEquals("${day(1)} 08:30:00", schedule.getAsJsonArray("recurring_orders")[0].asJsonObject["reminder_datetime"].asString)
    }

    @Test
    fun subOrderEditsDeletesPhotosAndLaterTimesAreCheckedByTheServer() {
        val placed = placeRecurring()
        // The first sub-order's uuid addresses it in the sub-order API calls.
        val uuid = server.store.recurring[0].getAsJsonArray("recurring_orders")[0].asJsonObject["uuid"].asString
        val api = com.brarenor.utils.MyApplication.apiService!!
        val past = com.brarenor.model.request.UpdateRecurringOrderTimeReq().apply { pickupTime = LocalDateTime.now(ZoneOffset.UTC).minusHours(1).format(dt) }
        // A pickup an hour in the past is refused; a delete works once, and the second delete of
        // the same uuid gets 404.
        assertEquals(422, api.updateRecurringSubOrderTime(uuid, past).blockingFirst().response()!!.code())
        assertEquals(200, api.deleteRecurringSubOrder(uuid).blockingFirst().response()!!.code())
        assertEquals(404, api.deleteRecurringSubOrder(uuid).blockingFirst().response()!!.code())
        // Scheduling for later needs lead time: 10 minutes ahead is refused, 3 hours ahead is
        // accepted.
        val later = com.brarenor.model.request.ScheduleDeliveryLaterReq().apply { shopMasterCategoryId = "2"; deliveryDate = LocalDateTime.now(ZoneOffset.UTC).plusMinutes(10).format(dt) }
        assertEquals(422, api.checkScheduleDeliveryLater(later).blockingFirst().response()!!.code())
        later.deliveryDate = LocalDateTime.now(ZoneOffset.UTC).plusHours(3).format(dt)
        assertEquals(200, api.checkScheduleDeliveryLater(later).blockingFirst().response()!!.code())
        val text = okhttp3.MediaType.parse("text/plain")
        // Three hundred bytes of value 1. The upload for the placed order is saved as
        // orders/<id>/1.jpg, and order id 999 gets 404.
        val photo = okhttp3.MultipartBody.Part.createFormData("image", "a.jpg", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), ByteArray(300) { 1 }))
        assertEquals(200, api.ordersUploadImage(okhttp3.RequestBody.create(text, placed["id"].asString), photo).blockingFirst().response()!!.code())
        assertEquals(404, api.ordersUploadImage(okhttp3.RequestBody.create(text, "999"), photo).blockingFirst().response()!!.code())
        assertEquals(300, server.store.files["orders/${placed["id"].asString}/1.jpg"]!!.size)
    }
}
