/*
 * Shows a loyalty points dashboard: a toolbar with the user's point balance, a horizontal strip of
 * reward categories, a vertical list of categories that have rewards, and optional "hottest deals"
 * and free-delivery shop sections. Each RecyclerView adapter is built once around a list field,
 * and each API callback refills that same list in place before notifying the adapter. The top-ten
 * request and the free-delivery request run in sequence: whichever way the first one ends,
 * checkTopTenView starts the second. onResume redraws the balance from the cached
 * Prefs.userResponse and then fetches fresh user details. Taps arrive in onClick, which picks the
 * action by view id and reads its data from the view's tag.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.adapters.FreeDeliveryAdapter
import com.brarenor.adapters.LoyaltyCategoryAdapter
import com.brarenor.adapters.LoyaltyPointsDashboardAdapter
import com.brarenor.adapters.TopTenAdapter
import com.brarenor.model.CategoryMenu
import com.brarenor.model.LoyaltyPointsCategory
import com.brarenor.model.LoyaltyRewardsData
import com.brarenor.model.Shop
import com.brarenor.model.request.PromotionReq
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class LoyaltyPointsDashboardActivity : BaseActivity(), View.OnClickListener {
    private lateinit var nestedScrollView: NestedScrollView
    private var rvMasterSubCategory: RecyclerView? = null
    private lateinit var tvPointHistory: TextView
    private lateinit var rlMyRewards: RelativeLayout
    private var rvHottestDeals: RecyclerView? = null
    private var masterSubCategoryAdapter: LoyaltyCategoryAdapter? = null
    /**
     * The adapters keep references to these list fields, so the lists are cleared and refilled in
     * place rather than reassigned.
     */
    private var masterSubCategoryList = ArrayList<LoyaltyPointsCategory>()
    private var hottestDealsList: ArrayList<CategoryMenu> = ArrayList()
    private var hottestDealsAdapter: TopTenAdapter? = null
    private var dashBoardAdapter: LoyaltyPointsDashboardAdapter? = null
    private var dashBoardList: ArrayList<LoyaltyPointsCategory> = ArrayList()
    private var rvDashBoard: RecyclerView? = null
    private lateinit var llHottestDeals: LinearLayout
    private lateinit var tvHottestDealsSeeAll: TextView
    private var rvShopOnline: RecyclerView? = null
    private var shopOnlineAdapter: FreeDeliveryAdapter? = null
    private var shopOnlineList: ArrayList<Shop> = ArrayList()
    private lateinit var llShopOnline: LinearLayout
    private lateinit var tvShopOnlineSeeAll: TextView

    override fun getLayoutRes(): Int {
        return R.layout.activity_loyalty_dashboard
    }

    /**
     * initView must run before initClick and the adapter setup because both use views it assigns.
     * Each adapter must exist before the request that fills it, since the callbacks call
     * notifyDataSetChanged with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        setToolBar(getString(R.string.loyalty_points_count))
        setScreenName(getString(R.string.loyalty_points_dashboard))

        initView()
        initClick()

        setLoyaltyCategoryAdapter()
        setDashBoardAdapter()

        setFreeDeliveryHomeAdapter()
        setTopTenAdapter()
        callTopTenAPI()
    }

    /**
     * Runs on every return to the screen. The cached balance shows at once, and the user-details
     * call may then replace it.
     */
    override fun onResume() {
        super.onResume()
        updateLoyaltyPoints()
        callUserDetailsAPI()
    }

    /**
     * A missing user, a null balance or a balance of zero or less shows "0". Only a positive
     * balance goes through Utils.getFormattedNew.
     */
    private fun updateLoyaltyPoints() {
        if (Prefs.userResponse != null && Prefs.userResponse?.loyalty_points != null && Prefs.userResponse?.loyalty_points!! > 0) {
            tvToolbar!!.text = String.format(
                getString(R.string.loyalty_points_count), Utils.getFormattedNew(
                    Prefs.userResponse?.loyalty_points!!
                )
            )
        } else {
            tvToolbar!!.text = String.format(getString(R.string.loyalty_points_count), "0")
        }
    }

    private fun initView() {
        nestedScrollView = findViewById(R.id.nestedScrollView)
        rvMasterSubCategory = findViewById(R.id.rvMasterSubCategory)
        tvPointHistory = findViewById(R.id.tvPointHistory)
        rlMyRewards = findViewById(R.id.rlMyRewards)
        rvHottestDeals = findViewById(R.id.rvHottestDeals)
        rvDashBoard = findViewById(R.id.rvDashBoard)

        llHottestDeals = findViewById(R.id.llHottestDeals)
        tvHottestDealsSeeAll = findViewById(R.id.tvHottestDealsSeeAll)
        // Both optional sections start hidden, and only a non-empty result from their requests
        // makes them visible.
        llHottestDeals.visibility = View.GONE

        rvShopOnline = findViewById(R.id.rvShopOnline)
        llShopOnline = findViewById(R.id.llShopOnline)
        tvShopOnlineSeeAll = findViewById(R.id.tvShopOnlineSeeAll)
        llShopOnline.visibility = View.GONE
    }

    private fun initClick() {
        tvPointHistory.setOnClickListener(this)
        rlMyRewards.setOnClickListener(this)
    }

    /**
     * rlMasterSubCate, tvLoyaltySeeAll and containerRewards are not registered in initClick. Their
     * tags must hold an Int position, a LoyaltyPointsCategory and a LoyaltyRewardsData
     * respectively, or the casts throw.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlMasterSubCate -> {
                // The first category jumps to the top, any other one to the bottom
                val position = v.tag as Int
                if (position == 0) {
                    nestedScrollView.post { nestedScrollView.fullScroll(View.FOCUS_UP) }
                } else {
                    nestedScrollView.post { nestedScrollView.fullScroll(View.FOCUS_DOWN) }
                }
            }
            // Opens the history screen and passes no data.
            R.id.tvPointHistory -> {
                LoyaltyPointsHistoryActivity.startActivity(this)
            }
            R.id.rlMyRewards -> {
                LoyaltyPointsMyRewardsActivity.startActivity(this)
            }
            R.id.tvLoyaltySeeAll -> {
                // Navigation happens only when the tagged category has a non-empty uuid. Its name
                // is then force-unwrapped, so a null name throws.
                val category = v.tag as LoyaltyPointsCategory?
                if (!category?.uuid.isNullOrEmpty()) LoyaltyRewardsWithCategoryActivity.startActivity(
                    this,
                    category!!.uuid!!,
                    category.name!!
                )
            }
            R.id.containerRewards -> {
                // As with see-all, a null tag or an empty uuid silently does nothing.
                val category = v.tag as LoyaltyRewardsData?
                if (!category?.uuid.isNullOrEmpty()) LoyaltyRewardsDetailsActivity.startActivity(
                    this,
                    category!!.uuid,
                    false
                )
            }
        }
    }

    /**
     * This is the horizontal category strip. Its data request starts as soon as the adapter is
     * attached.
     */
    private fun setLoyaltyCategoryAdapter() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvMasterSubCategory!!.layoutManager = layoutManager
        masterSubCategoryAdapter = LoyaltyCategoryAdapter(masterSubCategoryList, this)
        rvMasterSubCategory!!.adapter = masterSubCategoryAdapter
        getLoyaltyPointsCategory()
    }

    /**
     * When offline, the method returns before clearing, so the strip keeps its previous contents.
     */
    private fun getLoyaltyPointsCategory() {
        if (!Utils.isOnline(this)) {
            return
        }
        masterSubCategoryList.clear()
        MyApplication.apiService!!.getLoyaltyRewardsCategories().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { result ->
                    if (checkResponse(result, false, false)) {
                        val response = result!!.response()!!.body()
                        if (response?.list != null && response.list!!.isNotEmpty()) {
                            masterSubCategoryList.addAll(response.list!!)
                        }
                    }
                    // Runs even when checkResponse fails, so the strip is redrawn from the
                    // already-cleared list and shows nothing.
                    masterSubCategoryAdapter!!.notifyDataSetChanged()
                }, { })
    }

    /**
     * Keeps only categories whose loyalty_rewards list is non-empty. For example, if three
     * categories come back and one has an empty rewards list, two rows are shown.
     */
    private fun getLoyaltyPointsDashboard() {
        if (!Utils.isOnline(this)) {
            return
        }
        dashBoardList.clear()
        MyApplication.apiService!!.getLoyaltyRewardsDashboard().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { result ->
                    if (checkResponse(result, false, false)) {
                        val response = result?.response()?.body()
                        if (response?.list != null && response.list!!.isNotEmpty()) {
                            for (category in response.list!!) {
                                if (category.loyalty_rewards != null && category.loyalty_rewards!!.isNotEmpty())
                                    dashBoardList.add(category)
                            }
                        }
                    }
                    dashBoardAdapter!!.notifyDataSetChanged()
                }, { })
    }

    private fun setDashBoardAdapter() {
        val layoutManager = LinearLayoutManager(this)
        rvDashBoard!!.layoutManager = layoutManager
        dashBoardAdapter = LoyaltyPointsDashboardAdapter(dashBoardList, this)
        // Nested scrolling is off so this list scrolls with the surrounding NestedScrollView
        // instead of on its own.
        rvDashBoard!!.isNestedScrollingEnabled = false
        rvDashBoard!!.adapter = dashBoardAdapter
        getLoyaltyPointsDashboard()
    }

    /**
     * Only the adapter is set up here. The free-delivery data comes later, through the chain that
     * starts in callTopTenAPI.
     */
    private fun setFreeDeliveryHomeAdapter() {
        val layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )
        rvShopOnline!!.layoutManager = layoutManager
        shopOnlineAdapter = FreeDeliveryAdapter(shopOnlineList, this)
        rvShopOnline!!.isNestedScrollingEnabled = false
        rvShopOnline!!.adapter = shopOnlineAdapter
    }

    /**
     * Sends the device coordinates with the "TOP_ITEMS" type. When offline it returns before
     * checkTopTenView, so the free-delivery request is never made and both optional sections stay
     * hidden.
     */
    fun callTopTenAPI() {
        try {
            if (!Utils.isOnline(this)) {
                return
            }
            hottestDealsList.clear()
            MyApplication.apiService!!.getShopTrendingItem(
                Utils.myLatitude,
                Utils.myLongitude,
                "TOP_ITEMS"
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { result ->
                        if (checkResponse(result, false, false)) {
                            val response = result!!.response()!!.body()
                            // The body and its list are force-unwrapped here, unlike the
                            // null-checked handling in the dashboard request.
                            hottestDealsList.addAll(response!!.list!!)
                            hottestDealsAdapter!!.notifyDataSetChanged()
                        }
                        // Called on success and on a failed check alike, and the error handler
                        // below does the same, so the chain continues whatever the outcome.
                        checkTopTenView()
                    }
                ) { _: Throwable ->
                    checkTopTenView()
                }
        } catch (e: Exception) {
        }
    }

    private fun setTopTenAdapter() {
        rvHottestDeals!!.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        hottestDealsAdapter = TopTenAdapter(hottestDealsList, this)
        rvHottestDeals!!.isNestedScrollingEnabled = false
        rvHottestDeals!!.adapter = hottestDealsAdapter
    }

    /**
     * Shows the section only when at least one item exists. It then starts the free-delivery
     * request, which makes this method the link between the two calls.
     */
    private fun checkTopTenView() {
        if (hottestDealsList.size == 0) {
            llHottestDeals.visibility = View.GONE
        } else {
            llHottestDeals.visibility = View.VISIBLE
        }

        callFreeDeliveryAPI()

    }

    /**
     * Sends the device coordinates in a PromotionReq. Like the top-ten call, any exception thrown
     * while building the request is swallowed by the empty catch.
     */
    fun callFreeDeliveryAPI() {
        try {
            if (!Utils.isOnline(this)) {
                return
            }
            shopOnlineList.clear()
            val req = PromotionReq()
            req.latitude = Utils.myLatitude
            req.longitude = Utils.myLongitude
            MyApplication.apiService!!.getFreeDeliveryShop(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { result ->

                        if (checkResponse(result, false, false)) {
                            val response = result!!.response()!!.body()
                            shopOnlineList.addAll(response!!.list!!)
                            shopOnlineAdapter!!.notifyDataSetChanged()
                        }
                        // Visibility is re-evaluated after success, after a failed check and after
                        // an error, so a stale or empty result hides the section.
                        checkFreeDeliveryView()

                    }
                ) { _: Throwable? ->
                    checkFreeDeliveryView()
                }
        } catch (e: Exception) {
        }
    }

    private fun checkFreeDeliveryView() {
        if (shopOnlineList.size == 0) {
            llShopOnline.visibility = View.GONE
        } else {
            llShopOnline.visibility = View.VISIBLE
        }
    }

    /**
     * Shows progress, fetches the current user, stores it in Prefs and redraws the balance. Only
     * the error handler here hides the progress indicator.
     */
    private fun callUserDetailsAPI() {
        showProgress(true)
        MyApplication.apiService!!.getUserDetails().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { result ->
                    if (checkResponse(result, false, true)) {
                        // A missing body or result leaves the stored user and the toolbar as they
                        // were.
                        if (result.response()?.body() == null || result.response()?.body()
                                ?.result == null
                        ) return@subscribe
                        // Replacing the cached user means later screens that read
                        // Prefs.userResponse see the refreshed balance too.
                        Prefs.userResponse = result.response()!!.body()!!.result
                        updateLoyaltyPoints()
                    }
                }
            ) { _: Throwable ->
                showProgress(false)
                // On failure, the toolbar is redrawn from whatever user was cached before.
                updateLoyaltyPoints()
            }
    }

    companion object {
        /**
         * Starts the dashboard from any Activity without extras, since this screen reads
         * everything it needs from Prefs and the API.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity, LoyaltyPointsDashboardActivity::class.java
                )
            )
        }
    }
}
