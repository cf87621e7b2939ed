/*
 * Robolectric tests that run the app against a StubServer started and signed in before each test,
 * with its clock set to noon so shop opening states are fixed. launch builds whatever activity an
 * intent names; click finds a view by id anywhere in the window and clicks it; next takes the
 * intent a click started, so a test can assert which screen opens and then launch it, which open
 * combines. Tests check visible text and what the stub server stored.
 */
package com.brarenor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.brarenor.activity.CampaignListActivity
import com.brarenor.activity.FoodShopVariantOneActivity
import com.brarenor.activity.FreeDeliveryActivity
import com.brarenor.activity.HomeNewActivity
import com.brarenor.activity.InviteFriendsActivity
import com.brarenor.activity.MerchantListByCampaignActivity
import com.brarenor.activity.SuggestionsActivity
import com.brarenor.activity.TrendingTodayActivity
import com.brarenor.model.request.AddCartReq
import com.brarenor.model.request.PromotionReq
import com.brarenor.stubserver.StubServer
import com.brarenor.utils.MyApplication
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
import java.time.LocalTime

/** Home page and browsing: the home sections, food screen, trending lists, free delivery, campaigns, invite, suggestions. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private lateinit var server: StubServer
    /**
     * The application Robolectric created for this test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = AppTestSupport.startServer()
        // The store reads this clock; switching it later changes which shops count as open.
        server.store.clock = { LocalTime.of(12, 0) }
        AppTestSupport.signIn(server, "aina@example.com")
    }
    @After fun tearDown() = server.stop()

    /**
     * Class.forName on the intent's component lets any started intent be launched without knowing
     * its type; setup() runs the lifecycle up to resume and visible() attaches the window so views
     * can be clicked.
     */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val a = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()
        AppTestSupport.idle()
        return a
    }
    /**
     * Robolectric removes the intent it returns, so each call gives the next started activity, or
     * null when there is none.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    private fun texts(a: Activity) = AppTestSupport.texts(a.window.decorView)
    /**
     * Collects matches depth first, parent before children, so an index picks among repeated ids
     * such as list rows.
     */
    private fun views(v: View, id: Int): List<View> =
        (if (v.id == id) listOf(v) else emptyList()) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), id) } else emptyList()
    /**
     * Fails with an index error when fewer than index + 1 views have the id.
     */
    private fun click(a: Activity, id: Int, index: Int = 0) { views(a.window.decorView, id)[index].performClick(); AppTestSupport.idle() }
    /**
     * The !! fails the test when the click started no activity.
     */
    private fun open(a: Activity, id: Int): Activity { click(a, id); return launch(next()!!) }

    @Test
    fun homePageShowsItsSectionsAndOpensTheirScreens() {
        val home = launch(Intent(app, HomeNewActivity::class.java))
        val shown = texts(home)
        // contains lets a label sit inside longer text; the missing label is the failure message.
        for (t in listOf("Food", "Teh Tarik", "Nasi Lemak Corner", "Breakfast week", "Refer & earn RM 5")) assertTrue(t, shown.any { it.contains(t) })
        click(home, R.id.rlCat1)
        val food = next()!!
        assertEquals(FoodShopVariantOneActivity::class.java.name, food.component!!.className)
        click(home, R.id.tvTrendingSeeAll)
        // The -1 default tells a missing FROM extra apart from the value expected.
        assertEquals(0, next()!!.getIntExtra("FROM", -1))
        click(home, R.id.tvTopTenSeeAll)
        assertEquals(TrendingTodayActivity.Companion.From.TOP_TEN_SEE_ALL, next()!!.getIntExtra("FROM", -1))
        click(home, R.id.tvFreeDeliveryHomeSeeAll)
        assertEquals(FreeDeliveryActivity::class.java.name, next()!!.component!!.className)
        click(home, R.id.tvCampaignHomeSeeAll)
        assertEquals(CampaignListActivity::class.java.name, next()!!.component!!.className)
        click(home, R.id.adsCardView)
        val ad = next()!!
        assertEquals(FreeDeliveryActivity.Companion.From.ADS, ad.getIntExtra("FROM", -1))
        assertEquals(1, ad.getIntExtra("merchant_id", 0))
        // The stub server counting the click shows the ad click was reported.
        assertEquals(1, server.store.list("ads")[0].asJsonObject["click_count"].asInt)
        // the advertised merchant's shops
        val merchant = launch(ad)
        assertTrue(texts(merchant).containsAll(listOf("Nasi Lemak Corner", "Night Owl Noodles")))
        // The ad's merchant screen must not list a shop that merchant does not own.
        assertTrue(texts(merchant).none { it == "Pizza Hub" })
    }

    @Test
    fun foodScreenListsRestaurantsAndDishesAndRecordsSearches() {
        // The cart is filled through the API before the screen opens, so the cart badge and total
        // read it back.
        MyApplication.apiService!!.ordersAddToCart(AddCartReq().apply { menu_id = 103; shop_id = 1; quantity = 2; action_type = "ADD" }).blockingFirst()
        val home = launch(Intent(app, HomeNewActivity::class.java))
        val food = open(home, R.id.rlCat1)
        assertEquals("2", (views(food.window.decorView, R.id.tvCart)[0] as TextView).text.toString())
        assertTrue((views(food.window.decorView, R.id.tvTotalAmount)[0] as TextView).text.contains("7"))
        assertTrue(texts(food).any { it == "Restaurants" })
        val search = views(food.window.decorView, R.id.edtSearch)[0] as EditText
        search.setText("Nasi")
        AppTestSupport.idle()
        assertTrue(texts(food).any { it.contains("Nasi Lemak Ayam") })
        assertTrue(texts(food).none { it.contains("Pizza Hub") || it.contains("Night Owl Noodles") })
        // The trailing space must be trimmed from the stored keyword, and single() also requires
        // that exactly one search is stored by then.
        search.setText("Pepperoni ")
        AppTestSupport.idle()
        assertEquals("Pepperoni", server.store.searches.single()["keyword"].asString)
        // The stored category is the one opened from rlCat1.
        assertEquals(1, server.store.searches.single()["category_id"].asInt)
        assertTrue(texts(food).any { it.contains("Pepperoni") })
        assertTrue(texts(food).none { it.contains("Nasi Lemak Ayam") })
    }

    @Test
    fun trendingAndTopTenListsPage() {
        val home = launch(Intent(app, HomeNewActivity::class.java))
        val trending = open(home, R.id.tvTrendingSeeAll)
        assertTrue(texts(trending).any { it.contains("Teh Tarik") })
        val top = open(home, R.id.tvTopTenSeeAll)
        assertTrue(texts(top).any { it.contains("Teh Tarik") })
    }

    @Test
    fun freeDeliveryCampaignsAndACampaignsMerchants() {
        val home = launch(Intent(app, HomeNewActivity::class.java))
        val free = open(home, R.id.tvFreeDeliveryHomeSeeAll)
        assertTrue(texts(free).containsAll(listOf("Nasi Lemak Corner", "Night Owl Noodles")))
        assertTrue(texts(free).none { it == "Pizza Hub" })
        val campaigns = open(home, R.id.tvCampaignHomeSeeAll)
        // Opens the first campaign card.
        val merchants = open(campaigns, R.id.campaignCardView)
        assertEquals(MerchantListByCampaignActivity::class.java, merchants.javaClass)
        assertTrue(texts(merchants).containsAll(listOf("Nasi Lemak Corner", "Night Owl Noodles")))
        val products = open(merchants, R.id.campaignMerchantCardView)
        assertEquals(TrendingTodayActivity::class.java, products.javaClass)
        assertTrue(texts(products).any { it.contains("Nasi Lemak") })
    }

    @Test
    fun inviteFriendsShowsTheCodeAndSharesThePrice() {
        val home = launch(Intent(app, HomeNewActivity::class.java))
        val invite = open(home, R.id.tvInviteFriends)
        assertEquals(InviteFriendsActivity::class.java, invite.javaClass)
        assertTrue(texts(invite).containsAll(listOf("BR1001", "RM5")))
        click(invite, R.id.tvInviteFriends)
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does.
        val share = next()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("\"BR1001\"") && text.contains("RM5 free"))
    }

    @Test
    fun suggestionsListAndClick() {
        val home = launch(Intent(app, HomeNewActivity::class.java))
        val suggestions = open(home, R.id.tvSuggestions)
        assertEquals(SuggestionsActivity::class.java, suggestions.javaClass)
        assertTrue(texts(suggestions).any { it == "Nasi Lemak" })
        click(suggestions, R.id.ivStory)
        // Clicking the first story raises that suggestion's click_count on the stub server.
        assertEquals(1, server.store.list("food_suggestions")[0].asJsonObject["click_count"].asInt)
    }

    @Test
    fun shopListRulesPagingFiltersTimingsAndEmptyResults() {
        // Builds a PromotionReq from the given setup block, calls the API and unwraps the body,
        // failing on any null.
        fun list(setUp: PromotionReq.() -> Unit) = MyApplication.apiService!!.getShopsListV3(PromotionReq().apply(setUp)).blockingFirst().response()!!.body()!!
        val all = list { latitude = 3.139; longitude = 101.6869 }
        assertEquals(listOf("Nasi Lemak Corner", "Night Owl Noodles", "Pizza Hub"), all.list!!.map { it.name })
        // A next_offset of -1 marks the last page.
        assertEquals(-1, all.next_offset)
        assertEquals(listOf("N", "Y", "N"), all.list!!.map { it.is_closed })
        server.store.clock = { LocalTime.of(23, 30) }
        // At 23:30 the open-now filter leaves only the late shop, and the unfiltered list marks
        // shop 1 closed.
        val late = list { is_open_now = "Y" }
        assertEquals(listOf("Night Owl Noodles"), late.list!!.map { it.name })
        assertEquals("Y", list { }.list!!.first { it.id == 1 }.is_closed)
        // All four filters together narrow the list to shop 2.
        assertEquals(listOf(2), list { cashless = "Y"; free_delivery = "N"; category_id = 10; sub_category_ids = "102" }.list!!.map { it.id })
        assertEquals(listOf(1, 3), list { merchant_id = 1 }.list!!.map { it.id })
        // The radius keeps only the shop closest to the coordinates.
        assertEquals(listOf(1), list { latitude = 3.139; longitude = 101.6869; radius = 1 }.list!!.map { it.id })
        val none = list { keywords = "sushi" }
        // An empty result still carries a title for the empty state.
        assertTrue(none.list!!.isEmpty() && none.empty_list_title!!.isNotEmpty())
        val api = MyApplication.apiService!!
        val first = api.getShopTrendingItem(0.0, 0.0, "TOP_ITEMS", 0, 0, "Y").blockingFirst().response()!!.body()!!
        // Pages hold 5 items; next_offset is the offset of the next page, and the second page
        // returns the one item left with -1.
        assertEquals(5, first.list!!.size); assertEquals(5, first.next_offset)
        val second = api.getShopTrendingItem(0.0, 0.0, "TOP_ITEMS", 0, first.next_offset, "Y").blockingFirst().response()!!.body()!!
        assertEquals(1, second.list!!.size); assertEquals(-1, second.next_offset)
        assertEquals(listOf("Nasi Lemak Biasa", "Margherita"), api.getShopTrendingItem(0.0, 0.0, "CLEARANCE").blockingFirst().response()!!.body()!!.list!!.map { it.name })
        // An unknown campaign comes back as an HTTP 404 response that the test reads through
        // response().
        assertEquals(404, api.getMerchantListCampaignHome("nope", 0.0, 0.0).blockingFirst().response()!!.code())
    }
}
