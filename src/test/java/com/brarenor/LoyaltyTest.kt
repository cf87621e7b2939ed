/*
 * Checks the loyalty screens and endpoints against a StubServer with Aina signed in: points from
 * completed orders, reward lists and paging, redeeming, claiming wallet credit, and the points
 * history. completedOrder inserts orders straight into the store as COMPLETED. points() then asks
 * the server for the balance, so expected values are written as the first balance plus or minus a
 * change. open builds, shows and idles an activity, and shown gathers its text for matching.
 */
package com.brarenor

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.activity.LoyaltyPointsDashboardActivity
import com.brarenor.activity.LoyaltyPointsHistoryActivity
import com.brarenor.activity.LoyaltyPointsMyRewardsActivity
import com.brarenor.activity.LoyaltyRewardsDetailsActivity
import com.brarenor.activity.LoyaltyRewardsWithCategoryActivity
import com.brarenor.activity.MyWalletActivity
import com.brarenor.model.request.Signup
import com.brarenor.stubserver.StubServer
import com.brarenor.utils.MyApplication
import com.google.gson.JsonObject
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

/** Loyalty rewards. Completed orders earn a point a whole RM, so expectations are relative to the balance the server reports first. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    /**
     * Assigned in setUp before each test and stopped in tearDown.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the store again and the wallet checks see the current value.
     */
    private val aina get() = server.store.userByEmail("aina@example.com")!!

    @Before fun setUp() { server = AppTestSupport.startServer(); AppTestSupport.signIn(server, "aina@example.com") }
    @After fun tearDown() = server.stop()

    /**
     * Takes the class directly; the intent defaults to one with no extras.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get().also { AppTestSupport.idle() }
    private fun shown(a: Activity) = AppTestSupport.texts(a.window.decorView)
    /**
     * Added straight to the store with a new id, so no API call runs for it. total_amount is a
     * string, and every such order carries _user_id 1.
     */
    private fun completedOrder(total: String) = server.store.orders.add(JsonObject().apply {
        val id = server.store.newId(); addProperty("id", "$id"); addProperty("order_no", "BR$id"); addProperty("status", "COMPLETED"); addProperty("total_amount", total); addProperty("_user_id", 1)
    })
    /** Aina's balance as the server answers it (users/current_points). */
    private fun points() = MyApplication.apiService!!.getCurrentPoints().blockingFirst().response()!!.body()!!.result!!.loyalty_points!!
    /**
     * Unwraps to the Retrofit response without checking success, so callers can read error codes
     * such as 409 and 422.
     */
    private fun call(o: io.reactivex.Observable<retrofit2.adapter.rxjava2.Result<com.brarenor.model.BaseResponse>>) = o.blockingFirst().response()!!

    @Test
    fun dashboardShowsCategoriesRewardsAndThePointsACompletedOrderEarned() {
        val before = points()
        completedOrder("250.00")
        val screen = open(LoyaltyPointsDashboardActivity::class.java)
        assertTrue(shown(screen).any { it.contains("RM5 credit") })
        // toInt() drops the decimals, so a first balance of 120.0 plus 250 must show 370.
        assertTrue(shown(screen).any { it.contains("${(before + 250).toInt()}") })
        // the top items load, then the free-delivery shops
        assertTrue(screen.findViewById<RecyclerView>(R.id.rvHottestDeals).adapter!!.itemCount > 0)
        assertTrue(screen.findViewById<RecyclerView>(R.id.rvShopOnline).adapter!!.itemCount > 0)
        val list = open(LoyaltyRewardsWithCategoryActivity::class.java, Intent(app, LoyaltyRewardsWithCategoryActivity::class.java)
            .putExtra("category_id", "cat-promo").putExtra("category_type", "Promo codes"))
        assertTrue(shown(list).any { it.contains("10% off food") })
    }

    @Test
    fun aCategorysListLoadsItsNextPageAtTheEnd() {
        val rewards = server.store.list("loyalty_rewards")
        val seed = rewards.map { it.asJsonObject }.first { it["category_id"].asString == "cat-promo" }
        // Twelve copies of a cat-promo reward, with new uuids and names, make the category longer
        // than one page.
        repeat(12) { i -> rewards.add(seed.deepCopy().apply { addProperty("uuid", "rw-extra-$i"); addProperty("name", "Extra $i") }) }
        val total = rewards.count { it.asJsonObject["category_id"].asString == "cat-promo" }
        val list = open(LoyaltyRewardsWithCategoryActivity::class.java, Intent(app, LoyaltyRewardsWithCategoryActivity::class.java)
            .putExtra("category_id", "cat-promo").putExtra("category_type", "Promo codes"))
        val scroll = list.findViewById<NestedScrollView>(R.id.nested_scroll)
        // The first page holds 10 rows.
        assertEquals(10, list.findViewById<RecyclerView>(R.id.rv_inbox).adapter!!.itemCount)
        // Scrolling to the bottom of the content must load the rest: every cat-promo reward,
        // seeded ones plus the twelve copies.
        scroll.scrollTo(0, scroll.getChildAt(0).height); AppTestSupport.idle()
        assertEquals(total, list.findViewById<RecyclerView>(R.id.rv_inbox).adapter!!.itemCount)
    }

    @Test
    fun redeemSpendsPointsAndTheRewardShowsUnderMyRewards() {
        val before = points()
        completedOrder("250.00")
        val details = open(LoyaltyRewardsDetailsActivity::class.java, Intent(app, LoyaltyRewardsDetailsActivity::class.java).putExtra("id", "rw-promo-10"))
        details.findViewById<TextView>(R.id.tvRedeem).performClick()
        // tvNo on the popup goes ahead with the redeem, and the drop in points below follows from
        // it.
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tvNo).performClick()
        AppTestSupport.idle(5000)
        // rw-promo-10 costs 300 points, so a first balance of 100 gives 100 + 250 - 300 = 50; the
        // 0.0 delta makes the match exact.
        assertEquals(before + 250 - 300, points(), 0.0)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoyaltyPointsMyRewardsActivity::class.java.name, next.component!!.className)
        val mine = open(LoyaltyPointsMyRewardsActivity::class.java, next)
        assertTrue(shown(mine).any { it.contains("10% off food") })
    }

    @Test
    fun claimAddsCreditToTheWalletOnce() {
        // Redeemed through the API first, so myRewards holds exactly one reward to claim.
        assertTrue(call(MyApplication.apiService!!.redeemApi("rw-credit-5", Signup())).isSuccessful)
        val uuid = server.store.myRewards.single().get("uuid").asString
        val details = open(LoyaltyRewardsDetailsActivity::class.java, Intent(app, LoyaltyRewardsDetailsActivity::class.java).putExtra("id", uuid).putExtra("from", true))
        details.findViewById<TextView>(R.id.tvClaim).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tvNo).performClick()
        AppTestSupport.idle()
        // Claiming rw-credit-5 takes the wallet from 50 to 55.
        assertEquals(55.0, aina["wallet"].asDouble, 0.0)
        assertTrue(shown(open(MyWalletActivity::class.java)).contains("+RM 5.00"))  // the drawer's wallet lists it as money in
        // A second claim of the same uuid gets 409 and leaves the wallet at 55.
        assertEquals(409, call(MyApplication.apiService!!.claimApi(uuid, Signup())).code())
        assertEquals(55.0, aina["wallet"].asDouble, 0.0)
    }

    @Test
    fun pointsHistoryListsPointsReceivedAndUsed() {
        completedOrder("250.00")
        call(MyApplication.apiService!!.redeemApi("rw-credit-5", Signup()))
        val screen = open(LoyaltyPointsHistoryActivity::class.java)
        // The 250.00 order appears as exactly +250.
        assertTrue(shown(screen).any { it == "+250" })
        val used = MyApplication.apiService!!.getLoyaltyRewardsPoints("POINT_USED", 0).blockingFirst().response()!!.body()!!.list!!
        // Only the redeem shows as used, at 100 points for rw-credit-5.
        assertEquals(listOf(100), used.map { it.points })
    }

    @Test
    fun redeemingNeedsEnoughPointsAndAnOrderEarnsPointsOnce() {
        val before = points()
        // Guards the premise: the first balance must be below the 300 that rw-promo-10 costs.
        assertTrue(before < 300)
        val tooDear = call(MyApplication.apiService!!.redeemApi("rw-promo-10", Signup()))
        assertEquals(422, tooDear.code())
        assertEquals(before, points(), 0.0)
        assertTrue(server.store.myRewards.isEmpty())
        // 80.40 earns 80, one point per whole RM.
        completedOrder("80.40")
        // Two more reads happen before the check, and the balance must still rise by 80 only once.
        MyApplication.apiService!!.getLoyaltyRewardsCategories().blockingFirst()
        MyApplication.apiService!!.getLoyaltyRewardsCategories().blockingFirst()
        assertEquals(before + 80, points(), 0.0)
    }
}
