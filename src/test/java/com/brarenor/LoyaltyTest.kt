package com.brarenor

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.brarenor.activity.LoyaltyPointsDashboardActivity
import com.brarenor.activity.LoyaltyPointsHistoryActivity
import com.brarenor.activity.LoyaltyPointsMyRewardsActivity
import com.brarenor.activity.LoyaltyRewardsDetailsActivity
import com.brarenor.activity.LoyaltyRewardsWithCategoryActivity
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

/** Job 28: loyalty rewards. Aina starts with 120 points; points come from completed orders. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val aina get() = server.store.userByEmail("aina@example.com")!!

    @Before fun setUp() { server = AppTestSupport.startServer(); AppTestSupport.signIn(server, "aina@example.com") }
    @After fun tearDown() = server.stop()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get().also { AppTestSupport.idle() }
    private fun shown(a: Activity) = AppTestSupport.texts(a.window.decorView)
    private fun completedOrder(total: String) = server.store.orders.add(JsonObject().apply {
        addProperty("id", "501"); addProperty("order_no", "BR501"); addProperty("status", "COMPLETED"); addProperty("total_amount", total); addProperty("_user_id", 1)
    })
    private fun call(o: io.reactivex.Observable<retrofit2.adapter.rxjava2.Result<com.brarenor.model.BaseResponse>>) = o.blockingFirst().response()!!



    @Test
    fun claimAddsCreditToTheWalletOnce() {
        assertTrue(call(MyApplication.apiService!!.redeemApi("rw-credit-5", Signup())).isSuccessful)
        val uuid = server.store.myRewards.single().get("uuid").asString
        val details = open(LoyaltyRewardsDetailsActivity::class.java, Intent(app, LoyaltyRewardsDetailsActivity::class.java).putExtra("id", uuid).putExtra("from", true))
        details.findViewById<TextView>(R.id.tvClaim).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tvNo).performClick()
        AppTestSupport.idle()
        assertEquals(55.0, aina["wallet"].asDouble, 0.0)
        assertEquals(409, call(MyApplication.apiService!!.claimApi(uuid, Signup())).code())
        assertEquals(55.0, aina["wallet"].asDouble, 0.0)
    }


}
