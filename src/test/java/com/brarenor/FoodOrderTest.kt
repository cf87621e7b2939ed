/*
 * Drives the food-ordering screens under Robolectric against a StubServer, and checks both what
 * the screens show and what the server's store recorded. Before each test, setUp signs in, fixes a
 * deliver-to address and pins the store's clock to noon, so every test starts from the same state;
 * tearDown stops the server afterwards. Most tests fill the cart through the API with addToCart.
 * placeOrder then walks the order-details screen, the optional promo dialog and the payment
 * screen, and hands the payment screen's result back to the details screen. Robolectric only
 * records the activities the app starts, so next() reads each one and launch opens it.
 */
package com.brarenor

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.activity.AddOrderDetailsActivity
import com.brarenor.activity.OrderConfirmActivity
import com.brarenor.activity.OrderDetailsActivity
import com.brarenor.activity.SelectPaymentActivity
import com.brarenor.activity.ShopDetailsNewActivity
import com.brarenor.activity.WebOnlinePaymentActivity
import com.brarenor.model.CartShopData
import com.brarenor.model.CategoryMenuResponse
import com.brarenor.model.PriceOptionResponse
import com.brarenor.model.RideTypeListResponse
import com.brarenor.model.request.AddCartReq
import com.brarenor.model.request.OrderReq
import com.brarenor.model.request.PromoCodeReq
import com.brarenor.stubserver.StubServer
import com.brarenor.stubserver.assignRider
import com.brarenor.stubserver.distanceKm
import com.brarenor.stubserver.markPaid
import com.brarenor.stubserver.qrCode
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A shop's menu, the cart, placing a food order, and waiting for a rider. */
@RunWith(RobolectricTestRunner::class)
class FoodOrderTest {
    /**
     * Assigned in setUp before each test and stopped in tearDown.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The !! throws when MyApplication.apiService is null, so the API helpers rely on it being set
     * by the time a test body runs.
     */
    private val api get() = MyApplication.apiService!!

    @Before fun setUp() {
        server = AppTestSupport.startServer()
        AppTestSupport.signIn(server, "aina@example.com")
        // the deliver-to address the home screen's picker stores, 1.3 km from the first shop
        Prefs.deliverToLocation = "12 Jalan Maju"; Prefs.deliverToLatitude = "3.15"; Prefs.deliverToLongitude = "101.69"
        // The store's clock is replaced with a fixed noon, so any time-of-day check in the store
        // gives the same answer on every run.
        server.store.clock = { java.time.LocalTime.NOON }
    }
    @After fun tearDown() = server.stop()

    /**
     * Builds the class named by the intent's component, not T, so the unchecked cast holds only
     * when the caller's T matches that class. setup() runs create, start and resume, and visible()
     * attaches the window so views can be found and clicked. AppTestSupport.idle() runs before the
     * activity is returned.
     */
    private fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val a = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().visible().get()
        AppTestSupport.idle(); return a
    }
    /**
     * Each call consumes one recorded start, so tests call it once per start they expect.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity
    /**
     * Depth-first search that checks a view before its children, and children in index order. It
     * returns the first TextView whose text equals the given text exactly, or null when none does.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }
    /**
     * Climbs from the matching text to the ancestor whose parent is a RecyclerView, which is the
     * list row holding it. It throws if the text is absent, and fails with a cast error if no
     * ancestor is a RecyclerView.
     */
    private fun row(root: View, text: String): View { var v = find(root, text)!!; while (v.parent !is RecyclerView) v = v.parent as View; return v }
    /**
     * Walks up to the nearest view with a click listener, starting with the view itself, so a
     * label can be tapped by its text even when only a container listens.
     */
    private fun tap(view: View) { var v = view; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick() }
    /**
     * Goes straight through the API and skips the shop screen. It returns the raw Retrofit
     * response, so callers can check codes such as the 422 for a second shop.
     */
    private fun addToCart(menu: Int, shop: Int, qty: Int = 1) = api.ordersAddToCart(AddCartReq().apply {
        menu_id = menu; shop_id = shop; quantity = qty; action_type = "ADD" }).blockingFirst().response()!!
    /**
     * Takes the first shop in the cart list and throws when the cart is empty.
     */
    private fun cart(): CartShopData = api.getOrderCartList("k", "t", "").blockingFirst().response()!!.body()!!.list!![0]
    private fun orderDetails(): AddOrderDetailsActivity {
        // Both extras come from the same CartShopData: its subCategory and the whole object.
        val c = cart()
        return launch(Intent(app, AddOrderDetailsActivity::class.java).putExtra("category_home", c.subCategory).putExtra("cart_data_list", c))
    }

    /** The total the payment screen showed for the last order placed. */
    private var shownTotal = ""

    /** Places the order on the order-details screen with [payment] (rlCash / rlCreditPoints / rlOnlineBanking), after [promo] is applied there. */
    private fun placeOrder(payment: Int, promo: String? = null): AddOrderDetailsActivity {
        val details = orderDetails()
        // The promo dialog opens from tvApplyPromoCode. After the code is typed, its tvResendMail
        // view is clicked to apply it.
        if (promo != null) {
            details.findViewById<View>(R.id.tvApplyPromoCode).performClick(); AppTestSupport.idle()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<TextView>(R.id.edtPromoCode).text = promo
            dialog.findViewById<View>(R.id.tvResendMail).performClick(); AppTestSupport.idle()
        }
        details.findViewById<View>(R.id.tvBook).performClick(); AppTestSupport.idle()
        val payIntent = next()
        // Asserting here makes a failure point at booking rather than at payment.
        assertEquals(SelectPaymentActivity::class.java.name, payIntent.component!!.className)
        val pay = launch<SelectPaymentActivity>(payIntent)
        pay.findViewById<View>(payment).performClick()
        // Read after the payment option is clicked, so it is the total for that option. The
        // online-payment test compares it with the stored total_amount.
        shownTotal = pay.findViewById<TextView>(R.id.tvTotalFareNew).text.toString()
        pay.findViewById<View>(R.id.btnSubmit).performClick(); AppTestSupport.idle()
        // Robolectric does not deliver activity results by itself. When the payment screen
        // finishes, its result code and intent are passed to the details screen as the reply to
        // payIntent; if it did not finish, nothing is delivered.
        if (pay.isFinishing) shadowOf(details).receiveResult(payIntent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        AppTestSupport.idle()
        return details
    }

    @Test
    fun aMenuItemWithAddOnsGoesFromTheShopToTheCartAndTheOrderDetails() {
        Prefs.myLatitude = "3.15"; Prefs.myLongitude = "101.69"  // the device's position
        val shop = launch<ShopDetailsNewActivity>(Intent(app, ShopDetailsNewActivity::class.java).putExtra("SHOP_ID", 1).putExtra("type", "RESTAURANT"))
        val root = shop.window.decorView
        // The expected distance runs from the device position to 3.139, 101.6869 and is formatted
        // with Utils.getFormattedNew, so the check does not rest on a hardcoded figure.
        val km = Utils.getFormattedNew(distanceKm(3.15, 101.69, 3.139, 101.6869))
        assertEquals("\u2022 $km KM", shop.findViewById<TextView>(R.id.tvDistance).text.toString())
        // ivPlus on the Nasi Lemak Ayam row opens the dialog that the next line reads.
        row(root, "Nasi Lemak Ayam").findViewById<View>(R.id.ivPlus).performClick(); AppTestSupport.idle()
        val sheet = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvApply).rootView
        // The sheet is measured and laid out at 1080 by 1920 so its lists create their rows; find
        // only searches views that already exist.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, 1080, 1920)
        tap(find(sheet, "Large")!!); tap(find(sheet, "Fried egg")!!)
        sheet.findViewById<View>(R.id.tvApply).performClick(); AppTestSupport.idle()
        // single() also fails if Apply stored more than one cart line.
        val line = server.store.carts.single()
        assertEquals(1002, line["price_option_id"].asInt); assertEquals(2001, line.getAsJsonArray("addons")[0].asInt)
        assertEquals("1", shop.findViewById<TextView>(R.id.tvCart).text.toString())
        // Only checks that 17 appears, which leaves the currency and decimals free.
        assertTrue(shop.findViewById<TextView>(R.id.tvTotalAmount).text.contains("17"))
        shop.findViewById<View>(R.id.tvOrder).performClick(); AppTestSupport.idle()
        val order = next()
        assertEquals(AddOrderDetailsActivity::class.java.name, order.component!!.className)
        val details = launch<AddOrderDetailsActivity>(order)
        assertTrue(AppTestSupport.texts(details.window.decorView).any { it.contains("Nasi Lemak Ayam") })
    }

    @Test
    fun aCashOrderIsStoredWithItsItemsAndFareAndTheWaitingScreenOpens() {
        addToCart(102, 1, 2)
        val details = placeOrder(R.id.rlCash)
        val order = server.store.orders.last()
        assertEquals("CASH", order.get("payment_mode").asString); assertEquals("PENDING", order.get("status").asString)
        assertEquals(10.0, order["items_total_amount"].asDouble, 0.001)  // two at the price after discount
        assertEquals("UNPAID", order["payment_status"].asString)  // paid at the drop-off, so it still takes a tip
        assertEquals(200, api.ordersAddTips(OrderReq().apply { orderId = order["id"].asString; tip = "2" }).blockingFirst().response()!!.code())
        assertTrue(server.qrCode(order["id"].asString).contains("::%.2f::".format(order["total_amount"].asDouble)))  // the tip is paid at the drop
        assertEquals(102, order.getAsJsonArray("order_receipt_items")[0].asJsonObject["menu_id"].asInt)
        // The fare can only add to the items' total; the 0.001 allows for rounding.
        assertTrue(order["total_amount"].asDouble > order["items_total_amount"].asDouble - 0.001)
        // Placing the order empties the server-side cart.
        assertTrue(server.store.carts.isEmpty())
        assertEquals(OrderConfirmActivity::class.java.name, next().component!!.className)
        // The details screen finishes once the waiting screen is started.
        assertTrue(details.isFinishing)
    }

    @Test
    fun aWalletOrderLowersTheBalanceAndRecordsATransaction() {
        addToCart(102, 1)
        placeOrder(R.id.rlCreditPoints)
        val order = server.store.orders.last()
        assertEquals("WALLET", order.get("payment_mode").asString)
        // Assumes the account starts at 50, so the balance must drop by exactly the order total.
        assertEquals(50.0 - order["total_amount"].asDouble, server.store.userByEmail("aina@example.com")!!["wallet"].asDouble, 0.001)
        // Exactly one transaction for the order, so a repeated debit would fail.
        assertEquals(1, server.store.transactions.count { it["order_id"].asString == order["id"].asString })
    }

    @Test
    fun theWalletIsRefusedWhenItCoversTheOrderButNotTheTip() {
        addToCart(102, 1)
        orderDetails().findViewById<View>(R.id.tvBook).performClick(); AppTestSupport.idle()
        // add_tip of 5.0 is added to the intent before launch, so the payment screen opens with a
        // tip.
        val pay = launch<SelectPaymentActivity>(next().putExtra("add_tip", 5.0))
        // Keeps only digits and dots, so a label like RM17.00 parses as 17.0.
        val total = pay.findViewById<TextView>(R.id.tvTotalFareNew).text.filter { it.isDigit() || it == '.' }.toString().toDouble()
        // Only the local Prefs user is changed, not the server's wallet, so a refusal must come
        // from the payment screen's own check. For example, a shown 17.00 gives a wallet of 16.00.
        Prefs.userResponse = Prefs.userResponse!!.apply { wallet = total - 1 }
        pay.findViewById<View>(R.id.rlCreditPoints).performClick()
        pay.findViewById<View>(R.id.btnSubmit).performClick(); AppTestSupport.idle()
        assertTrue(server.store.orders.none { it["payment_mode"]?.asString == "WALLET" })
    }

    @Test
    fun theWaitingScreenOpensTheOrderDetailsOnceARiderAccepts() {
        addToCart(102, 1)
        placeOrder(R.id.rlCash)
        val id = server.store.orders.last()["id"].asString
        val waiting = launch<OrderConfirmActivity>(next())
        // Drops starts recorded while the waiting screen opened, so the null check below only sees
        // starts made during the wait.
        shadowOf(app).clearNextStartedActivities()
        // No rider yet, so after idling 5000 the screen must not have moved on.
        AppTestSupport.idle(5000)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // Once the server has a rider for the order, another idle(5000) must lead to
        // OrderDetailsActivity.
        server.assignRider(id)
        AppTestSupport.idle(5000)
        val opened = next()
        assertEquals(OrderDetailsActivity::class.java.name, opened.component!!.className)
        assertTrue(waiting.isFinishing)
    }

    @Test
    fun theCartRequestsAndTheServersOptionsComeBackWholeFromAParcel() {
        // Writes p into a fresh Parcel, rewinds to position 0 and reads it back with the creator,
        // then recycles the parcel. Without setDataPosition(0), the read would start past the
        // written data.
        fun <T : Parcelable> again(p: T, creator: Parcelable.Creator<T>): T = Parcel.obtain().run {
            p.writeToParcel(this, 0); setDataPosition(0); creator.createFromParcel(this).also { recycle() } }
        val add = again(AddCartReq().apply { menu_id = 101; shop_id = 1; addons = listOf(2001) }, AddCartReq.CREATOR)
        // platform is never set here, so ANDROID has to come from AddCartReq itself and survive
        // the parcel.
        assertEquals(listOf(101, 1, listOf(2001), "ANDROID"), listOf(add.menu_id, add.shop_id, add.addons, add.platform))
        assertEquals("SAVE5", again(PromoCodeReq().apply { promo_code = "SAVE5" }, PromoCodeReq.CREATOR).promo_code)
        // Server responses are parcelled too, and compared by ids and list sizes rather than as
        // whole objects.
        val options = api.getPriceOptionWithMenuID(1, 101, "").blockingFirst().response()!!.body()!!
        val back = again(options, PriceOptionResponse.CREATOR)
        assertEquals(options.priceOptions!!.map { it.id }, back.priceOptions!!.map { it.id })
        assertEquals(options.addonGroup!!.size, back.addonGroup!!.size)
        val vehicles = api.getRideTypeList("", "SHOP", "1").blockingFirst().response()!!.body()!!
        assertEquals(vehicles.list!!.map { it.id }, again(vehicles, RideTypeListResponse.CREATOR).list!!.map { it.id })
        val menus = api.getShopTrendingItem(3.15, 101.69).blockingFirst().response()!!.body()!!
        assertEquals(menus.list!!.map { it.id }, again(menus, CategoryMenuResponse.CREATOR).list!!.map { it.id })
    }

    @Test
    fun theCartHoldsOneShopAndComputesItsTotals() {
        assertEquals(200, addToCart(102, 1, 2).code())
        val other = addToCart(201, 2)
        // While the cart holds shop 1, an item from shop 2 is refused with 422 and an error body
        // carrying code 101.
        assertEquals(422, other.code()); assertTrue(other.errorBody()!!.string().contains("\"code\":101"))
        assertEquals(200, api.getCartClear(com.brarenor.model.request.ClearCartReq()).blockingFirst().response()!!.code())
        assertTrue(server.store.carts.isEmpty())
        // After clearing, the other shop's item is accepted and shop 2 becomes the cart's shop.
        addToCart(201, 2); assertEquals(2, cart().shopId)
    }

    @Test
    fun promoCodesAreAppliedWhenValidAndRefusedWhenExpiredOrUnknown() {
        // Every code is tried against an amount of 80.0 at shop 1.
        fun apply(code: String) = api.applyPromoCodeV2(PromoCodeReq().apply { promo_code = code; amount = 80.0; shop_id = 1 }).blockingFirst().response()!!
        val save = apply("SAVE10")
        assertEquals(200, save.code()); assertEquals(5.0, save.body()!!.result!!.discounted_amount, 0.001)
        // The capped flag is the string Y, not a boolean.
        assertEquals("Y", save.body()!!.result!!.is_discounted_amount_capped)
        // Refusals are told apart only by words in the error body.
        assertTrue(apply("OLD5").errorBody()!!.string().contains("expired"))
        assertTrue(apply("NOPE").errorBody()!!.string().contains("Invalid"))
    }

    @Test
    fun anOnlinePaymentStaysUnpaidUntilTheGatewayStandInIsMarkedPaid() {
        addToCart(102, 1); addToCart(103, 1)
        // FLAT3 is typed into the promo dialog before booking, and online banking is chosen on the
        // payment screen.
        placeOrder(R.id.rlOnlineBanking, "FLAT3")
        val order = server.store.orders.last()
        assertEquals("FLAT3", order["promo_code"].asString); assertEquals(3.0, order["discounted_amount"].asDouble, 0.001)
        // The shown total must match exactly: RM, no space, two decimals.
        assertTrue(order["online_transaction_fee"].asDouble > 0); assertEquals(shownTotal, "RM%.2f".format(order["total_amount"].asDouble))
        val page = next()
        assertEquals(WebOnlinePaymentActivity::class.java.name, page.component!!.className)
        // The page the payment screen was given is read directly with java.net.URL, without
        // running a WebView.
        val url = java.net.URL(page.getStringExtra("URL"))
        assertTrue(url.readText().contains("Failure")); assertEquals("PENDING", order["payment_status"].asString)
        // order is not fetched again, so the PAID check relies on markPaid changing the stored
        // object in place.
        server.markPaid(order["id"].asString)
        assertTrue(url.readText().contains("Success")); assertEquals("PAID", order["payment_status"].asString)
    }
}
