/*
 * Drives the wallet screens end to end under Robolectric, against a StubServer that each test
 * starts fresh with one account signed in. It checks both what the screens show and what the
 * server's store booked: balances, transactions, payments, orders and withdrawals. Screens are
 * reached by following the intents they start: started() takes the next matching intent from
 * Robolectric's queue, and open() builds and shows that activity, so calls must follow the order
 * in which the app starts screens. Results from the scanner and the bank picker are fed back by
 * hand with receiveResult. Gateway payments count only after gatewayPaid is called on the server.
 */
package com.brarenor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.AppTestSupport.idle
import com.brarenor.AppTestSupport.texts
import com.brarenor.activity.*
import com.brarenor.fragment.WalletProfileFragment
import com.brarenor.model.Order
import com.brarenor.stubserver.StubServer
import com.brarenor.stubserver.gatewayPaid
import com.brarenor.stubserver.publicOrder
import com.brarenor.stubserver.qrCode
import com.brarenor.stubserver.recordMove
import com.brarenor.stubserver.str
import com.brarenor.utils.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast

/** QR payment, paying a pending order and cards, wallet overview, top-up, sending points, withdrawal. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test starts from a new server with the same account signed in. The unchanged-balance
     * checks show that account holding 50 points, which is the base of each worked number below.
     */
    @Before fun setUp() { server = AppTestSupport.startServer(); AppTestSupport.signIn(server, "aina@example.com") }
    @After fun tearDown() = server.stop()

    /**
     * Reads the balance from the server's store, not from the app, so the asserts check what the
     * server booked; !! fails the test if the email has no user.
     */
    private fun wallet(email: String = "aina@example.com") = server.store.userByEmail(email)!!["wallet"].asDouble
    /**
     * Collects every transaction the store holds for one user id. As the assertions show, user 1
     * is the signed-in account and user 2 is the receiver of sent points.
     */
    private fun moves(userId: Int) = server.store.transactions.filter { it["user_id"].asInt == userId }
    /**
     * Follows the splash start one step, which lands on the home screen for a signed-in user; the
     * cast fails if the chain ends elsewhere.
     */
    private fun home() = AppTestSupport.follow(Intent(app, SplashActivity::class.java), steps = 1) as HomeNewActivity
    /**
     * The wallet tab is the first WalletProfileFragment attached to the home screen; requireView()
     * throws if that fragment has no view yet.
     */
    private fun walletTab(home: HomeNewActivity) = home.supportFragmentManager.fragments.filterIsInstance<WalletProfileFragment>().first().requireView()
    /**
     * Builds and shows the activity named by the intent's component, passing the intent so its
     * extras arrive. The class comes from Class.forName, hence the unchecked cast to T, and an
     * intent without a component fails on !!.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().visible().get().also { idle() }
    /**
     * Drains Robolectric's queue of started activities until one of cls appears, and throws once
     * the queue is empty. Intents skipped on the way are lost, so a test must ask for screens in
     * the order they were started.
     */
    private fun started(cls: Class<*>): Intent {
        while (true) {
            val i = shadowOf(app).nextStartedActivity ?: throw AssertionError("${cls.simpleName} was not started")
            if (i.component?.className == cls.name) return i
        }
    }
    private fun click(v: View) { v.performClick(); idle() }
    private fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)
    /**
     * Joins every text under a view with "|" so that contains() can search the whole screen. The
     * same string serves as the assertion message, showing what was on screen.
     */
    private fun shown(v: View) = texts(v).joinToString("|")
    /**
     * Returns the text of the most recently shown dialog. It fails if no dialog was ever shown,
     * and if a click shows none, an older dialog is read instead.
     */
    private fun dialog() = shown(ShadowDialog.getLatestDialog().window!!.decorView)
    /**
     * Returns the first row of the list with id rvInbox, which several screens share;
     * getChildAt(0) is null when the list is empty.
     */
    private fun firstRow(v: View) = v.findViewById<RecyclerView>(R.id.rvInbox).getChildAt(0)

    @Test
    fun walletTabShowsBalanceAndHistory_viewAllOpensThePaymentHistory() {
        // Books a 20-point recharge for user 1 before the home screen loads, so the tab should
        // show 50 + 20 = 70 and a +20.00pt row.
        server.store.recordMove(1, 20.0, "RECHARGE", typeId = "TOPUP9")
        val home = home()
        val tab = walletTab(home)
        assertTrue(shown(tab), shown(tab).contains("70") && shown(tab).contains("+20.00pt"))
        // The app's cached user must hold the same 70 that the screen shows.
        assertEquals(70.0, Prefs.userResponse!!.wallet!!, 0.001)
        click(tab.findViewById(R.id.tvViewAll))
        val history = open<CreditPointsPaymentActivity>(started(CreditPointsPaymentActivity::class.java))
        assertTrue(shown(history.window.decorView).contains("70.00"))
        // Selects the second tab (index 1); the download button in its first row must start the
        // invoice page.
        history.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(1)!!.select(); idle()
        click(firstRow(history.window.decorView).findViewById(R.id.ivDownload))
        assertTrue(started(WebInvoiceActivity::class.java).getStringExtra("URL").orEmpty().contains("users/wallet/invoice/"))
    }

    @Test
    fun sendPointsToAFriend_thenHistoryAndDetails() {
        val tab = walletTab(home())
        click(tab.findViewById(R.id.llSend))
        val check = open<SendPointCheckActivity>(started(SendPointCheckActivity::class.java))
        // Sends five points to user 2. The check screen passes the amount on, so the next screen's
        // amount field must read 5.
        type(check, R.id.edtEmail, "ben@example.com"); type(check, R.id.edtAmount, "5")
        click(check.findViewById(R.id.btnUpdate))
        val send = open<SendPointActivity>(started(SendPointActivity::class.java))
        assertEquals("5", send.findViewById<EditText>(R.id.edtAmount).text.toString())
        click(send.findViewById(R.id.btnUpdate))
        assertEquals(app.getString(R.string.credits_transferred_successfully), ShadowToast.getTextOfLatestToast())
        // The sender keeps 50 − 5 = 45 and the receiver gets 0 + 5 = 5, with one RECEIVED_POINTS
        // move booked for user 2.
        assertEquals(45.0, wallet(), 0.001); assertEquals(5.0, wallet("ben@example.com"), 0.001)
        assertEquals("RECEIVED_POINTS", moves(2).single().str("type"))
        click(send.findViewById(R.id.btnHistory))
        val history = open<SendPointHistoryActivity>(started(SendPointHistoryActivity::class.java))
        assertTrue(shown(history.window.decorView).contains("-5.00pt"))
        // The wallet screen lists the same transfer as a debit of RM 5.00.
        assertTrue(shown(open<MyWalletActivity>(Intent(app, MyWalletActivity::class.java)).window.decorView).contains("-RM 5.00"))
        // the recent receivers now list Ben; the transfer's details show him
        val again = open<SendPointCheckActivity>(Intent(app, SendPointCheckActivity::class.java))
        assertTrue(shown(again.window.decorView).contains("Ben Tan"))
        // The first row on this screen is the transfer just made, and its details must name the
        // receiver.
        val profile = open<WallatProfileActivity>(Intent(app, WallatProfileActivity::class.java))
        click(firstRow(profile.window.decorView).findViewById(R.id.rlChatDetails))
        val details = open<SendPointsDetailsActivity>(started(SendPointsDetailsActivity::class.java))
        assertTrue(shown(details.window.decorView).contains("Ben Tan"))
    }

    @Test
    fun sendPointsRules_unknownReceiverOffersInviteFriends_notEnoughCreditOffersRecharge() {
        val check = open<SendPointCheckActivity>(Intent(app, SendPointCheckActivity::class.java))
        // A lone dot is not a usable amount, so it gets the enter-points toast.
        type(check, R.id.edtEmail, "ben@example.com"); type(check, R.id.edtAmount, ".")
        click(check.findViewById(R.id.btnUpdate))
        assertEquals(app.getString(R.string.plz_enter_points), ShadowToast.getTextOfLatestToast())
        // An email with no user on the server gets a dialog offering to invite friends.
        type(check, R.id.edtEmail, "nobody@example.com"); type(check, R.id.edtAmount, "5")
        click(check.findViewById(R.id.btnUpdate))
        assertTrue(dialog(), dialog().contains(app.getString(R.string.invite_friends)))
        // 500 is more than the 50 held, so the dialog offers a recharge instead.
        type(check, R.id.edtEmail, "ben@example.com"); type(check, R.id.edtAmount, "500")
        click(check.findViewById(R.id.btnUpdate))
        assertTrue(dialog(), dialog().contains(app.getString(R.string.recharge)))
        // None of the three attempts moved points or booked a transaction.
        assertEquals(50.0, wallet(), 0.001); assertTrue(server.store.transactions.isEmpty())
    }

    @Test
    fun topUpWaitsForTheGateway_balanceChangesOnlyWhenPaid() {
        val home = home()
        click(walletTab(home).findViewById(R.id.llReload))
        val checkout = open<CheckOutActivity>(started(CheckOutActivity::class.java))
        type(checkout, R.id.edtPoints, "30")
        // Submitting 30 points opens the gateway's sandbox page in WebActivity rather than
        // crediting anything.
        click(checkout.findViewById(R.id.btnUpdate))
        assertTrue(started(WebActivity::class.java).getStringExtra("URL")!!.startsWith("https://sandbox.senangpay.my/"))
        val payment = server.store.payments.single()
        // The payment is booked UNPAID, and the balance stays at 50 until the gateway reports.
        assertEquals("UNPAID", payment.str("status")); assertEquals(50.0, wallet(), 0.001)
        // Marks that payment paid on the gateway side; only then do the balance of 50 + 30 = 80
        // and one RECHARGE move appear.
        server.gatewayPaid(payment.str("ref")!!)
        assertEquals(80.0, wallet(), 0.001)
        assertEquals("RECHARGE", moves(1).single().str("type"))
    }

    @Test
    fun payARidersQrWithCreditPoints_theCodeWorksOnce() {
        val home = home()
        click(walletTab(home).findViewById(R.id.llPay))
        // Robolectric only records the started scanner, so its result is delivered to the home
        // screen with receiveResult, carrying the server's QR code for order 503 as SCAN_RESULT.
        val scan = started(ToolbarCaptureActivity::class.java)
        val scanned = Intent().putExtra("SCAN_RESULT", server.qrCode("503"))
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, scanned); idle()
        val pay = open<SendCreditPointsActivity>(started(SendCreditPointsActivity::class.java))
        // Order 503 costs RM8.00.
        assertTrue(shown(pay.window.decorView).contains("RM8.00"))
        click(pay.findViewById(R.id.btnUpdate))
        assertTrue(dialog().contains(app.getString(R.string.payment_has_been_successfully_sent)))
        // The payer keeps 50 − 8 = 42, user 101 receives the 8, and the order turns PAID.
        assertEquals(42.0, wallet(), 0.001)
        assertEquals(8.0, moves(101).single()["amount"].asDouble, 0.001)
        assertEquals("PAID", server.store.orders.first { it.str("id") == "503" }.str("payment_status"))
        // the same code again is refused
        click(walletTab(home).findViewById(R.id.llPay))
        // Scanning the same code a second time must produce the used-code toast.
        shadowOf(home).receiveResult(started(ToolbarCaptureActivity::class.java), Activity.RESULT_OK, scanned); idle()
        assertEquals("This QR code has already been used.", ShadowToast.getTextOfLatestToast())
        // Drains every started intent that is left; none of them may be the payment screen.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == SendCreditPointsActivity::class.java.name })
    }

    /**
     * Hands the pay screen the order as the app would receive it: the store's public JSON for that
     * id, parsed into Order with the app's own Gson.
     */
    private fun payScreen(id: String): SelectPaymentOnlineActivity = open(Intent(app, SelectPaymentOnlineActivity::class.java).putExtra("order",
        Prefs.gson.fromJson(server.store.publicOrder(server.store.orders.first { it.str("id") == id }), Order::class.java)))

    @Test
    fun payAPendingOrderWithTheWallet_orWithACardAddedThroughTheGateway() {
        val screen = payScreen("502")
        // Order 502 costs RM8.50.
        assertTrue(shown(screen.window.decorView), shown(screen.window.decorView).contains("RM8.50"))
        // Paying from the wallet finishes the screen and takes 50 − 8.5 = 41.5.
        click(screen.findViewById(R.id.btnPay))
        assertTrue(screen.isFinishing)
        assertEquals(41.5, wallet(), 0.001)
        assertEquals("PAID", server.store.orders.first { it.str("id") == "502" }.str("payment_status"))
        // add a card: the gateway page adds it only once the gateway says so
        val add = open<AddBankCardActivity>(Intent(app, AddBankCardActivity::class.java))
        type(add, R.id.edtFirstName, "Aina Rahman"); type(add, R.id.edtEmail, "aina@example.com"); type(add, R.id.edtMobileNumber, "123456789")
        // Registering starts the gateway page. The card is not stored yet, so the user still has
        // no cards field.
        click(add.findViewById(R.id.btnRegister))
        assertTrue(started(WebAddBankCardActivity::class.java).getStringExtra("URL")!!.contains("gateway/payments/"))
        assertNull(server.store.userByEmail("aina@example.com")!!["cards"])
        // The card payment is the only payment in the store, since the wallet payment above booked
        // none. Marking it paid with 1111 adds the card, which then shows in the card list.
        server.gatewayPaid(server.store.payments.single().str("ref")!!, "1111")
        assertTrue(shown(open<BankCardListActivity>(Intent(app, BankCardListActivity::class.java)).window.decorView).contains("1111"))
        val card = payScreen("501")
        // Selecting the first card row before paying makes order 501 go by CARD, which leaves the
        // balance at 41.5.
        click(firstRow(card.window.decorView).findViewById(R.id.rlBankCard))
        click(card.findViewById(R.id.btnPay))
        assertEquals("CARD", server.store.orders.first { it.str("id") == "501" }.str("item_payment_mode"))
        assertEquals(41.5, wallet(), 0.001)
    }

    @Test
    fun withdrawToABank_thenHistoryAndReceipt() {
        val withdraw = open<WithdrawActivity>(Intent(app, WithdrawActivity::class.java))
        // The screen shows RM1.00 before anything is typed; the receipt below reads RM19.00 for a
        // withdrawal of 20, that is 20 − 1 = 19.
        assertTrue(shown(withdraw.window.decorView).contains("RM1.00"))
        click(withdraw.findViewById(R.id.edtBankName))
        val pick = started(SelectBankNameActivity::class.java)
        val banks = open<SelectBankNameActivity>(pick)
        click(firstRow(banks.window.decorView).findViewById(R.id.llMain))
        // The picker's result is delivered back by hand because the two screens were built
        // separately. Its first row is the bank whose code and name are asserted below.
        shadowOf(withdraw).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).resultIntent); idle()
        type(withdraw, R.id.edtAccountName, "Aina Rahman"); type(withdraw, R.id.edtBankAccountNumber, "1234567890"); type(withdraw, R.id.edtAmount, "20")
        click(withdraw.findViewById(R.id.btnSendRequest))
        // The request goes out only after Yes is clicked in the confirmation dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes))
        // The full 20 leaves the balance: 50 − 20 = 30.
        assertEquals(30.0, wallet(), 0.001)
        assertEquals("MBBEMYKL", server.store.withdrawals.single().str("bank_code"))
        val history = open<WithdrawHistoryActivity>(started(WithdrawHistoryActivity::class.java))
        click(firstRow(history.window.decorView).findViewById(R.id.rlChatDetails))
        val receipt = open<WithdrawReceiptActivity>(started(WithdrawReceiptActivity::class.java))
        assertTrue(shown(receipt.window.decorView).let { it.contains("RM19.00") && it.contains("Maybank") })
    }

    @Test
    fun withdrawRules_overTheBalanceOrUnderTheMinimumIsRefused() {
        val withdraw = open<WithdrawActivity>(Intent(app, WithdrawActivity::class.java))
        // Here the bank name is typed straight into its field instead of being picked.
        type(withdraw, R.id.edtAccountName, "Aina Rahman"); type(withdraw, R.id.edtBankName, "Maybank"); type(withdraw, R.id.edtBankAccountNumber, "1234567890")
        // 60 is over the 50 balance and 5 is under the RM10.00 minimum. Each amount goes through
        // the Yes dialog and must end in its own toast.
        for ((amount, message) in listOf("60" to "The amount is more than your balance.", "5" to "The minimum withdrawal is RM10.00.")) {
            type(withdraw, R.id.edtAmount, amount)
            click(withdraw.findViewById(R.id.btnSendRequest))
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes))
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // Neither attempt changed the balance or booked a withdrawal.
        assertEquals(50.0, wallet(), 0.001); assertTrue(server.store.withdrawals.isEmpty())
    }
}
