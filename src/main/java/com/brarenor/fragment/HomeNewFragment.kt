/*
 * Builds a home screen from a vertical stack of sections: promotion banner, bottom ad, category
 * tiles, trending, clearance, top items, free delivery, campaigns and quick help. It loads them
 * through a fixed chain of network calls. callPromotionListAPI and callAdsListAPI start a load,
 * and the promotion callback runs addEmptyItem, which calls getHome. getHome's callbacks call
 * callTrendingAPI, and each later check method starts the next request, ending with
 * callFreeDeliveryAPI and callCampaignAPI. Each section owns an ArrayList that is cleared and
 * refilled in place before its adapter is notified, and its check method shows or hides the
 * section by list size. Clicks from the static views and from every adapter reach the one onClick,
 * which routes by view id and reads the item from the view's tag.
 */
package com.brarenor.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.brarenor.R
import com.brarenor.activity.AddOrderDetailsActivity
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.CampaignListActivity
import com.brarenor.activity.CreditPointsPaymentActivity
import com.brarenor.activity.FoodShopVariantOneActivity
import com.brarenor.activity.FoodShopVariantTwoActivity
import com.brarenor.activity.FreeDeliveryActivity
import com.brarenor.activity.HomeNewActivity
import com.brarenor.activity.InviteFriendsActivity
import com.brarenor.activity.LoyaltyPointsDashboardActivity
import com.brarenor.activity.MerchantListByCampaignActivity
import com.brarenor.activity.MyProfileActivity
import com.brarenor.activity.ShopDetailsNewActivity
import com.brarenor.activity.ShopMenuDetailsActivity
import com.brarenor.activity.TrendingTodayActivity
import com.brarenor.activity.WebActivity
import com.brarenor.adapters.CampaignHomeAdapter
import com.brarenor.adapters.ForecastAdapter
import com.brarenor.adapters.FreeDeliveryAdapter
import com.brarenor.adapters.HomeAdsAdapter
import com.brarenor.adapters.PromotionBannerAdapter
import com.brarenor.adapters.QuickHelpAdapter
import com.brarenor.adapters.TopTenAdapter
import com.brarenor.adapters.TrendingAdapter
import com.brarenor.model.Ads
import com.brarenor.model.Campaign
import com.brarenor.model.CategoryMenu
import com.brarenor.model.CategoryMenuResponse
import com.brarenor.model.HomeCategory
import com.brarenor.model.HomeResponse
import com.brarenor.model.Promotion
import com.brarenor.model.PromotionListResponse
import com.brarenor.model.QuickHelp
import com.brarenor.model.Shop
import com.brarenor.model.ShopListResponse
import com.brarenor.model.request.PromotionReq
import com.brarenor.model.request.PromotionValidateItemReq
import com.brarenor.model.response.AdsResponse
import com.brarenor.model.response.CampaignListResponse
import com.brarenor.utils.CommonUtils
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.AutoScrollViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.freshchat.consumer.sdk.FaqOptions
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * Passed as the click listener to every adapter it builds and to its static views. Any clickable
 * view whose id has no branch in onClick falls into the empty else and does nothing.
 */
class HomeNewFragment : BaseFragment(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires an arguments bundle: arguments!! throws if the fragment is created without one.
        // The title itself may be null.
        title = arguments!!.getString("title")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container.
        val view = inflater.inflate(R.layout.fragment_home_new, container, false)
        // Starts the asynchronous remote config fetch. displayExperiment later reads whatever
        // value is active when a category is tapped, which is the XML default until the fetch
        // activates new values.
        firebaseRemoteConfigData()
        // Must run before every setup call below, because they read the view fields initView
        // binds. The lateinit fields throw if read before assignment.
        initView(view)
        initViewList(view, this)
        onClickView()
        setWalletView()
        doTodayView()
        // Each set*Adapter call builds its adapter once over its section list. The load methods
        // later only clear, refill and notify, and do not replace these adapters.
        setTrendingAdapter()
        setClearanceAdapter()
        setTopTenAdapter()
        setCampaignHomeAdapter()
        setFreeDeliveryHomeAdapter()
        setQuickHelpAdapter()
        // Starting these two calls begins the whole load. getHome, and every section after it, is
        // reached only through the promotion call's callbacks.
        callPromotionListAPI()
        callAdsListAPI()
        // Pull-to-refresh reruns the same two entry points. The spinner is stopped inside
        // getHome's callbacks, so it disappears before trending and the later sections have
        // finished loading.
        swipeRefreshLayout!!.setOnRefreshListener {
            callPromotionListAPI()
            callAdsListAPI()
        }
        // Keeps pull-to-refresh enabled only at the very top of the scroll. Example: a scroll from
        // 300 to 0 first disables refresh (scrollY < oldScrollY), then re-enables it in the same
        // callback because scrollY is 0, so the final state is enabled.
        nestedScroll!!.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, oldScrollY: Int ->
            if (scrollY > oldScrollY) {
                swipeRefreshLayout!!.isEnabled = false
            }
            if (scrollY < oldScrollY) {
                swipeRefreshLayout!!.isEnabled = false
            }
            // This check comes after the two direction checks so that reaching the top wins over
            // the disable set just above it.
            if (scrollY == 0) {
                swipeRefreshLayout!!.isEnabled = true
            }
            if (scrollY == v.measuredHeight - v.getChildAt(0).measuredHeight) {
                swipeRefreshLayout!!.isEnabled = false
            }
        }
        return view
    }

    /**
     * Configures the Firebase Remote Config instance with default settings and the XML defaults,
     * then fetches and activates. The completion listener uses the Activity-scoped overload, so it
     * is dropped if the hosting activity stops before the task finishes. On both success and
     * failure it logs and then calls displayWelcomeMessage. The values read at that point are the
     * newly fetched ones on success, and the defaults or previously activated ones otherwise.
     */
    private fun firebaseRemoteConfigData() {
        remoteConfig = Firebase.remoteConfig
        // The empty builder leaves every setting at the library default, including its default
        // minimum fetch interval, so repeated fetches may be served from cache.
        val configSettings = remoteConfigSettings {
        }
        remoteConfig!!.setConfigSettingsAsync(configSettings)
        remoteConfig!!.setDefaultsAsync(R.xml.remote_config_defaults)
        // The task's Boolean result is true when this call activated newly fetched values, and
        // false when nothing new was activated.
        remoteConfig!!.fetchAndActivate()
            .addOnCompleteListener(
                getContext() as BaseActivity, object :
                    OnCompleteListener<Boolean> {
                    override fun onComplete(task: Task<Boolean>) {
                        if (task.isSuccessful) {
                            val updated = task.result
                            Log.e("remoteConfig", "Config params updated: $updated")
                        } else {
                            Log.e("remoteConfig", "Fetch failed")
                        }
                        // Runs in both branches, so the two values are always logged once the
                        // fetch settles.
                        displayWelcomeMessage()
                    }

                })
    }

    /**
     * Only writes the welcome message and the experiment value to the log. Nothing on screen
     * changes.
     */
    private fun displayWelcomeMessage() {
        val welcomeMessage = remoteConfig!!.getString("welcome_message")
        Log.e("remoteConfig", welcomeMessage)
        val experiment = remoteConfig!!.getString("FOOD_HOME_ANDROID")
        Log.e("remoteConfig", "Running experiment: $experiment")
    }

    /**
     * Opens a restaurant-type category in one of two shop screens, chosen by the FOOD_HOME_ANDROID
     * value. The value is also recorded as the analytics user property Experiment so events can be
     * split by variant. The activity class and the boolean third argument together give four
     * combinations. For example, FULL_VERTICAL opens FoodShopVariantTwoActivity with true, and
     * SMALL_HORIZONTAL opens FoodShopVariantOneActivity with false.
     */
    private fun displayExperiment(homeCategory: HomeCategory) {
        val experiment = remoteConfig!!.getString("FOOD_HOME_ANDROID")
        Log.e("remoteConfig", "Running experiment: $experiment")
        val firebaseAnalytics = FirebaseAnalytics.getInstance(getContext() as BaseActivity)
        // The user property is set before navigating, so events from the opened screen already
        // carry the variant.
        firebaseAnalytics.setUserProperty("Experiment", experiment)
        when (experiment) {
            EXPERIMENT_A -> {
                FoodShopVariantTwoActivity.startActivity(mContext as BaseActivity, homeCategory, false)
            }

            EXPERIMENT_B -> {
                FoodShopVariantOneActivity.startActivity(mContext as BaseActivity, homeCategory, false)
            }

            EXPERIMENT_C -> {
                FoodShopVariantTwoActivity.startActivity(mContext as BaseActivity, homeCategory, true)
            }

            EXPERIMENT_D -> {
                FoodShopVariantOneActivity.startActivity(mContext as BaseActivity, homeCategory, true)
            }

            else -> {
                // Any value not among the four constants falls back to the same screen and flag as
                // SMALL_HORIZONTAL.
                FoodShopVariantOneActivity.startActivity(mContext as BaseActivity, homeCategory, false)
            }
        }
    }

    /**
     * Assigned in firebaseRemoteConfigData during onCreateView. The !! reads in
     * displayWelcomeMessage and displayExperiment rely on that call having run first.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Fetches the home payload and spreads it over loyalty points, the order-from-anywhere
     * category, the category tiles, the referral banner and quick help. In each branch (accepted
     * response, rejected response, error, no network) it stops the refresh spinner and continues
     * the chain with callTrendingAPI.
     */
    private fun getHome() {
        if (Utils.isOnline(mContext as BaseActivity)) {
            MyApplication.apiService!!.getHome(Enums.ShopType.HOME.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Result<HomeResponse> ->
                    if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                        val response = result.response()!!
                        val commonResponse = response.body()
                        // When the server sends a value, it replaces the loyalty count that
                        // setWalletView took from Prefs.
                        if (commonResponse?.loyalty_points != null) {
                            tvLoyaltyPointsCount.text = String.format(
                                mContext!!.getString(R.string.loyalty_points_count),
                                Utils.getFormattedNew(
                                    commonResponse.loyalty_points!!
                                )
                            )
                        }
                        if (commonResponse?.order_from_anywhere_category != null) {
                            // Stored app-wide. Taps on rlCat4 do nothing until this has been set
                            // at least once.
                            MyApplication.orderFromAnywhereCategory = commonResponse.order_from_anywhere_category
                        }
                        if (commonResponse?.list != null && commonResponse.list!!.size > 0) {
                            // Categories are appended to homeCategoryList, not replacing its
                            // contents. The ForecastAdapter is then notified and both tile rows
                            // are filled, and only the first three entries reach the tiles.
                            homeCategoryList.addAll(commonResponse.list!!)
                            doTodayAdapter!!.notifyDataSetChanged()
                            setCateView()
                            setCateViewNew()
                        }
                        // Visibility follows the list's total size, including entries appended by
                        // earlier loads.
                        if (homeCategoryList.size == 0) {
                            llToday.visibility = View.GONE
                        } else {
                            llToday.visibility = View.VISIBLE
                        }
                        // The earn-more section appears only for a positive referral price, with
                        // the formatted amount placed in the string. A null or 0 price hides the
                        // section and writes "0" into the same text.
                        if (commonResponse?.referral_price != null && commonResponse.referral_price!! > 0) {
                            llEarnMore.visibility = View.VISIBLE
                            tvReferralPrice.text = String.format(
                                (getString(R.string.refer_and_earn_rm_17_00)),
                                Utils.getFormattedNew(commonResponse.referral_price!!)
                            )
                        } else {
                            llEarnMore.visibility = View.GONE
                            tvReferralPrice.text = String.format(
                                (getString(R.string.refer_and_earn_rm_17_00)),
                                "0"
                            )
                        }
                        // Quick help items replace the previous list completely, unlike
                        // categories, which are appended.
                        if (commonResponse?.quick_helps != null && commonResponse.quick_helps!!.size > 0) {
                            llQuickHelp.visibility = View.VISIBLE
                            quickHelpList.clear()
                            quickHelpList.addAll(commonResponse.quick_helps!!)
                            quickHelpAdapter!!.notifyDataSetChanged()
                        } else {
                            llQuickHelp.visibility = View.GONE
                        }
                    }
                    // Trending is requested only after the home payload has been handled, so the
                    // sections always load in the same order.
                    callTrendingAPI()
                    swipeRefreshLayout!!.isRefreshing = false
                }, { e: Throwable? ->
                    swipeRefreshLayout!!.isRefreshing = false
                    callTrendingAPI()
                })
        } else {
            swipeRefreshLayout!!.isRefreshing = false
            callTrendingAPI()
        }
    }

    /**
     * Reloads the trending row. The list is cleared and the adapter notified before the request,
     * so old items disappear while loading. Both callbacks end in checkTrendingView, which
     * continues the chain. When offline, no request is made and nothing further in the chain runs.
     * An exception before subscription, such as mContext not being a BaseActivity, is caught and
     * only reveals the home content.
     */
    fun callTrendingAPI() {
        try {
            tvTrendingSeeAll?.visibility = View.GONE
            if (Utils.isOnline(mContext as BaseActivity)) {
                // The clear happens only when online, so offline the row keeps its previous items.
                trendingList.clear()
                trendingAdapter?.notifyDataSetChanged()
                MyApplication.apiService!!.getShopTrendingItem(Utils.myLatitude, Utils.myLongitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: Result<CategoryMenuResponse> ->
                        if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                            val response = result.response()!!
                            val commonResponse = response.body()!!
                            trendingList.addAll(commonResponse.list!!)
                            trendingAdapter?.notifyDataSetChanged()
                            // A next_offset above zero means the server has more items, so See All
                            // is shown. For example, 10 shows it and 0 hides it.
                            if (commonResponse.next_offset > 0) {
                                tvTrendingSeeAll?.visibility = View.VISIBLE
                            } else {
                                tvTrendingSeeAll?.visibility = View.GONE
                            }
                        }
                        checkTrendingView()
                    }, { e: Throwable? ->
                        tvTrendingSeeAll?.visibility = View.GONE
                        checkTrendingView()
                    })
            }
        } catch (e: Exception) {
            // Reveals the home content even though the rest of the chain is not continued from
            // here.
            setShimmer(true)
        }
    }

    /**
     * Runs after every trending outcome. It sets the section's visibility by list size, replaces
     * the loading placeholder with the content, and starts the clearance request.
     */
    private fun checkTrendingView() {
        if (trendingList.size == 0) {
            llTrending.visibility = View.GONE
        } else {
            llTrending.visibility = View.VISIBLE
        }
        // This is where the placeholder shown by callPromotionListAPI and callAdsListAPI gives way
        // to the real content.
        setShimmer(true)
        callClearanceAPI()
    }

    /**
     * Follows the same pattern as trending, using the CLEARANCE filter on the same endpoint to
     * fill clearanceList. Every outcome reaches checkClearanceView. When offline, or after an
     * exception caught by the empty catch, the chain ends here, and top items, free delivery and
     * campaigns are not reloaded.
     */
    fun callClearanceAPI() {
        try {
            tvClearanceSeeAll.visibility = View.GONE
            if (Utils.isOnline(mContext as BaseActivity)) {
                clearanceList.clear()
                clearanceAdapter?.notifyDataSetChanged()
                // The same request as trending with a third argument that selects the clearance
                // list. Top items below uses TOP_ITEMS in the same position.
                MyApplication.apiService!!.getShopTrendingItem(
                    Utils.myLatitude,
                    Utils.myLongitude,
                    "CLEARANCE"
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: Result<CategoryMenuResponse> ->
                        if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                            val response = result.response()!!
                            val commonResponse = response.body()!!
                            clearanceList.addAll(commonResponse.list!!)
                            clearanceAdapter!!.notifyDataSetChanged()
                            if (commonResponse.next_offset > 0) {
                                tvClearanceSeeAll.visibility = View.GONE
                            } else {
                                tvClearanceSeeAll.visibility = View.GONE
                            }
                        }
                        checkClearanceView()
                    }, { e: Throwable? ->
                        tvClearanceSeeAll.visibility = View.GONE
                        checkClearanceView()
                    })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the clearance section's visibility, then continues the chain with top items whatever
     * the result was.
     */
    private fun checkClearanceView() {
        if (clearanceList.size == 0) {
            llClearance.visibility = View.GONE
        } else {
            llClearance.visibility = View.VISIBLE
        }
        // Reached in every outcome of the clearance request, including errors.
        callTopTenAPI()
    }

    /**
     * Loads the TOP_ITEMS filter into topTenList. There is no See All toggling here, so that link
     * keeps the visibility it has in the layout.
     */
    fun callTopTenAPI() {
        try {
            if (Utils.isOnline(mContext as BaseActivity)) {
                topTenList.clear()
                topTenAdapter?.notifyDataSetChanged()
                MyApplication.apiService!!.getShopTrendingItem(
                    Utils.myLatitude,
                    Utils.myLongitude,
                    "TOP_ITEMS"
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: Result<CategoryMenuResponse> ->
                        if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                            val response = result.response()!!
                            val commonResponse = response.body()!!
                            topTenList.addAll(commonResponse.list!!)
                            topTenAdapter!!.notifyDataSetChanged()
                        }
                        checkTopTenView()
                    }, { e: Throwable? -> checkTopTenView() })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Splits the chain into two requests: free delivery and campaigns start together, and their
     * callbacks may arrive in either order. Neither starts anything further.
     */
    private fun checkTopTenView() {
        if (topTenList.size == 0) {
            llTopTen.visibility = View.GONE
        } else {
            llTopTen.visibility = View.VISIBLE
        }
        // These two calls are independent, so swapping their order changes nothing on screen.
        callFreeDeliveryAPI()
        callCampaignAPI()
    }

    /**
     * Uses safe calls throughout, so a missing body or list leaves the row empty instead of
     * throwing. The adapter is notified even then, so it reflects the list cleared above.
     */
    fun callCampaignAPI() {
        try {
            if (Utils.isOnline(mContext as BaseActivity)) {
                campaignHomeList.clear()
                campaignHomeAdapter?.notifyDataSetChanged()
                MyApplication.apiService!!.getCampaignHome()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                            // The result is null-checked at each step here, unlike the other
                            // loaders, which use !! on the response and body.
                            val campaignListResponse: CampaignListResponse? = result?.response()?.body()
                            if (campaignListResponse?.list != null && campaignListResponse.list.isNullOrEmpty().not()) {
                                campaignHomeList.addAll(campaignListResponse.list!!)
                            }
                            // Notifies whether or not items were added, because the list was
                            // cleared before the request.
                            campaignHomeAdapter!!.notifyDataSetChanged()
                        }
                        checkCampaignView()
                    }, { checkCampaignView() })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The last step of the campaign branch: the section is shown only when at least one campaign
     * arrived.
     */
    private fun checkCampaignView() {
        if (campaignHomeList.size == 0) {
            llCampaignHome.visibility = View.GONE
        } else {
            llCampaignHome.visibility = View.VISIBLE
        }
    }

    /**
     * Posts a PromotionReq that carries only the device location to get shops with free delivery.
     * Its type is left unset, unlike the request in callPromotionListAPI.
     */
    fun callFreeDeliveryAPI() {
        try {
            if (Utils.isOnline(mContext as BaseActivity)) {
                freeDeliveryHomeList.clear()
                freeDeliveryHomeAdapter?.notifyDataSetChanged()
                // The same request class as the banner call, reused here only for its location
                // fields.
                val req = PromotionReq()
                req.latitude = Utils.myLatitude
                req.longitude = Utils.myLongitude
                MyApplication.apiService!!.getFreeDeliveryShop(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: Result<ShopListResponse> ->
                        if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                            val response = result.response()!!
                            val commonResponse = response.body()!!
                            freeDeliveryHomeList.addAll(commonResponse.list!!)
                            freeDeliveryHomeAdapter!!.notifyDataSetChanged()
                        }
                        checkFreeDeliveryView()
                    }, { e: Throwable? -> checkFreeDeliveryView() })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The last step of the free-delivery branch. Nothing follows it.
     */
    private fun checkFreeDeliveryView() {
        if (freeDeliveryHomeList.size == 0) {
            llFreeDeliveryHome.visibility = View.GONE
        } else {
            llFreeDeliveryHome.visibility = View.VISIBLE
        }
    }

    /**
     * Each row uses a horizontal LinearLayoutManager. Nested scrolling is turned off so the
     * horizontal list does not feed vertical nested-scroll events to the enclosing
     * NestedScrollView.
     */
    private fun setClearanceAdapter() {
        val layoutManager = LinearLayoutManager(mContext as BaseActivity, RecyclerView.HORIZONTAL, false)
        rvClearance!!.setLayoutManager(layoutManager)
        clearanceAdapter = TrendingAdapter(clearanceList, this)
        // Clearance uses the same adapter class as trending, over its own list.
        rvClearance!!.isNestedScrollingEnabled = false
        rvClearance!!.setAdapter(clearanceAdapter)
    }

    private fun setTopTenAdapter() {
        val layoutManager = LinearLayoutManager(mContext as BaseActivity, RecyclerView.HORIZONTAL, false)
        rvTopTen!!.setLayoutManager(layoutManager)
        topTenAdapter = TopTenAdapter(topTenList, this)
        rvTopTen!!.isNestedScrollingEnabled = false
        rvTopTen!!.setAdapter(topTenAdapter)
    }

    private fun setFreeDeliveryHomeAdapter() {
        val layoutManager = LinearLayoutManager(mContext as BaseActivity, RecyclerView.HORIZONTAL, false)
        rvFreeDeliveryHome!!.setLayoutManager(layoutManager)
        freeDeliveryHomeAdapter = FreeDeliveryAdapter(freeDeliveryHomeList, this)
        rvFreeDeliveryHome!!.isNestedScrollingEnabled = false
        rvFreeDeliveryHome!!.setAdapter(freeDeliveryHomeAdapter)
    }

    private fun setCampaignHomeAdapter() {
        val layoutManager = LinearLayoutManager(mContext as BaseActivity, RecyclerView.HORIZONTAL, false)
        rvCampaignHome!!.setLayoutManager(layoutManager)
        campaignHomeAdapter = CampaignHomeAdapter(campaignHomeList, this, true)
        rvCampaignHome!!.isNestedScrollingEnabled = false
        rvCampaignHome!!.setAdapter(campaignHomeAdapter)
    }

    private fun setTrendingAdapter() {
        val layoutManager = LinearLayoutManager(mContext as BaseActivity, RecyclerView.HORIZONTAL, false)
        rvTrending!!.setLayoutManager(layoutManager)
        trendingAdapter = TrendingAdapter(trendingList, this)
        rvTrending!!.isNestedScrollingEnabled = false
        rvTrending!!.setAdapter(trendingAdapter)
    }

    /**
     * Unlike the other rows, nested scrolling is left at its default here.
     */
    private fun setQuickHelpAdapter() {
        val layoutManager = LinearLayoutManager(mContext as BaseActivity, RecyclerView.HORIZONTAL, false)
        rvQuickHelp!!.setLayoutManager(layoutManager)
        quickHelpAdapter = QuickHelpAdapter(quickHelpList, this)
        rvQuickHelp!!.setAdapter(quickHelpAdapter)
    }

    /**
     * Only builds the adapter over homeCategoryList. getHome notifies it after appending
     * categories.
     */
    private fun doTodayView() {
        doTodayAdapter = ForecastAdapter(homeCategoryList, this)
    }

    /**
     * Fills the wallet balance and loyalty count from the cached user in Prefs. It falls back to
     * 0.00 and 0 when the user or the value is missing or not positive. It runs on create and on
     * every resume so changes made on other screens show up. getHome may later overwrite the
     * loyalty count with the server's value.
     */
    private fun setWalletView() {
        // Wallet uses Utils.getFormatted while loyalty points use Utils.getFormattedNew, so the
        // two numbers may be formatted differently.
        if (Prefs.userResponse != null && Prefs.userResponse!!.wallet != null && Prefs.userResponse!!.wallet!! > 0) {
            tvWallet!!.text = Utils.getFormatted(
                Prefs.userResponse!!.wallet!!
            )
        } else {
            tvWallet!!.text = "0.00"
        }
        if (Prefs.userResponse != null && Prefs.userResponse!!.loyalty_points != null && Prefs.userResponse!!.loyalty_points!! > 0) {
            tvLoyaltyPointsCount.text = String.format(
                mContext!!.getString(R.string.loyalty_points_count),
                Utils.getFormattedNew(
                    Prefs.userResponse!!.loyalty_points!!
                )
            )
        } else {
            tvLoyaltyPointsCount.text =
                String.format(mContext!!.getString(R.string.loyalty_points_count), "0")
        }
    }

    /**
     * Registers this fragment on every static clickable view. The adapters are also given this
     * fragment as their listener when they are built.
     */
    private fun onClickView() {
        rlCat1.setOnClickListener(this)
        rlCat2.setOnClickListener(this)
        rlCat3.setOnClickListener(this)
        rlCat4.setOnClickListener(this)
        llPay!!.setOnClickListener(this)
        tvEarnNow!!.setOnClickListener(this)
        rlTopUp.setOnClickListener(this)
        llMyCredit!!.setOnClickListener(this)
        tvQuickHelpSeeAll!!.setOnClickListener(this)
        tvTrendingSeeAll!!.setOnClickListener(this)
        tvTopTenSeeAll.setOnClickListener(this)
        tvFreeDeliveryHomeSeeAll.setOnClickListener(this)
        tvCampaignHomeSeeAll.setOnClickListener(this)
        container1.setOnClickListener(this)
        container2.setOnClickListener(this)
        container3.setOnClickListener(this)
    }

    /**
     * isLocationUpdate is set only in clickCategory, just before a restaurant screen opens. Coming
     * back from there reloads the banner, the ad and the whole chain once.
     */
    override fun onResume() {
        super.onResume()
        setWalletView()
        // The flag is cleared before the reload, so later resumes do not repeat it.
        if (isLocationUpdate) {
            isLocationUpdate = false
            callPromotionListAPI()
            callAdsListAPI()
        }
    }

    /**
     * Copies the first three categories into the city slots: the icon through Glide, the name, and
     * the category as the container's tag. Each slot has its own try, so with fewer than three
     * categories the missing index throws and is swallowed. For example, with two categories,
     * slots one and two are filled and slot three keeps its previous content.
     */
    private fun setCateView() {
        if (homeCategoryList.size > 0) {
            try {
                // Index 0 always exists here because of the size check above. Indexes 1 and 2 rely
                // on the catch blocks.
                val cat1 = homeCategoryList[0]
                Glide.with(this).load(cat1.icon).into(
                    cityImage
                )
                cityName.text = cat1.name
                container1.tag = cat1
            } catch (e: Exception) {
            }
            try {
                val cat2 = homeCategoryList[1]
                Glide.with(this).load(cat2.icon).into(
                    cityImage2
                )
                cityName2.text = cat2.name
                container2.tag = cat2
            } catch (e: Exception) {
            }
            try {
                val cat3 = homeCategoryList[2]
                Glide.with(this).load(cat3.icon).into(
                    cityImage3
                )
                cityName3.text = cat3.name
                container3.tag = cat3
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fills the rlCat tiles with the same three categories. The tags set here are what onClick's
     * rlCat1 to rlCat3 branch reads. rlCat4 gets no category and is handled separately.
     */
    private fun setCateViewNew() {
        if (homeCategoryList.size > 0) {
            try {
                val cat1 = homeCategoryList[0]
                Glide.with(this).load(cat1.icon).into(
                    ivCat1
                )
                tvCatName1.text = cat1.name
                // The tile's tag is the only link between the tile and its category, so a tile
                // tapped before getHome fills it has no tag.
                rlCat1.tag = cat1
            } catch (e: Exception) {
            }
            try {
                val cat2 = homeCategoryList[1]
                Glide.with(this).load(cat2.icon).into(
                    ivCat2
                )
                tvCatName2.text = cat2.name
                rlCat2.tag = cat2
            } catch (e: Exception) {
            }
            try {
                val cat3 = homeCategoryList[2]
                Glide.with(this).load(cat3.icon).into(
                    ivCat3
                )
                tvCatName3.text = cat3.name
                rlCat3.tag = cat3
            } catch (e: Exception) {
            }
        }
    }

    /**
     * These adapters are built once in the set*Adapter methods. The banner and ads adapters are
     * the exception: they are rebuilt on every load.
     */
    private var clearanceAdapter: TrendingAdapter? = null
    private var freeDeliveryHomeAdapter: FreeDeliveryAdapter? = null
    private var doTodayAdapter: ForecastAdapter? = null
    private var topTenAdapter: TopTenAdapter? = null
    private var campaignHomeAdapter: CampaignHomeAdapter? = null
    private var trendingAdapter: TrendingAdapter? = null
    private var homeAdsAdapter: HomeAdsAdapter? = null
    private var quickHelpAdapter: QuickHelpAdapter? = null
    private var homeBannerAdapter: PromotionBannerAdapter? = null
    private var bannerPageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Bound in initView. Because they are lateinit, touching any of them before onCreateView
     * reaches initView throws.
     */
    private lateinit var rlCat1: RelativeLayout
    private lateinit var rlCat2: RelativeLayout
    private lateinit var rlCat3: RelativeLayout
    private lateinit var rlCat4: RelativeLayout
    private lateinit var ivCat1: ImageView
    private lateinit var ivCat2: ImageView
    private lateinit var ivCat3: ImageView
    private lateinit var ivCat4: ImageView
    private lateinit var tvCatName1: TextView
    private lateinit var tvCatName2: TextView
    private lateinit var tvCatName3: TextView
    private lateinit var tvCatName4: TextView
    private lateinit var tvClearanceSeeAll: TextView
    private lateinit var tvFreeDeliveryHomeSeeAll: TextView
    private lateinit var tvTopTenSeeAll: TextView
    private lateinit var tvCampaignHomeSeeAll: TextView
    private var tvTrendingSeeAll: TextView? = null
    private var tvQuickHelpSeeAll: TextView? = null
    private var rvClearance: RecyclerView? = null
    private var rvTopTen: RecyclerView? = null
    private var rvFreeDeliveryHome: RecyclerView? = null
    private var rvCampaignHome: RecyclerView? = null
    private var rvTrending: RecyclerView? = null
    private var rvQuickHelp: RecyclerView? = null
    private var nestedScroll: NestedScrollView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var cityImage: ImageView
    private lateinit var cityImage2: ImageView
    private lateinit var cityImage3: ImageView
    private lateinit var cityName: TextView
    private lateinit var cityName2: TextView
    private lateinit var cityName3: TextView
    private lateinit var container1: RelativeLayout
    private lateinit var container2: RelativeLayout
    private lateinit var container3: RelativeLayout
    private lateinit var llPager: LinearLayout
    private lateinit var llClearance: LinearLayout
    private lateinit var llFreeDeliveryHome: LinearLayout
    private lateinit var llTopTen: LinearLayout
    private lateinit var llCampaignHome: LinearLayout
    private var llMyCredit: LinearLayout? = null
    private lateinit var rlTopUp: RelativeLayout
    private var tvWallet: TextView? = null
    private lateinit var tvLoyaltyPointsCount: TextView
    private var llPay: RelativeLayout? = null
    private lateinit var tvReferralPrice: TextView
    private var tvEarnNow: TextView? = null
    private lateinit var llBannerView: LinearLayout
    private lateinit var llEarnMore: LinearLayout
    private lateinit var llToday: LinearLayout
    private lateinit var llTrending: LinearLayout
    private lateinit var llQuickHelp: LinearLayout
    /**
     * Set when a restaurant category is opened and consumed in onResume.
     */
    private var isLocationUpdate = false
    private var title: String? = null
    /**
     * Each list is handed to its adapter once, at construction. The code therefore changes the
     * same instance in place with clear, add and addAll instead of reassigning it.
     */
    private var promotionList = ArrayList<Promotion>()
    private var trendingList = ArrayList<CategoryMenu>()
    private var clearanceList = ArrayList<CategoryMenu>()
    private var topTenList = ArrayList<CategoryMenu>()
    private var freeDeliveryHomeList = ArrayList<Shop>()
    private var campaignHomeList = ArrayList<Campaign>()
    private var adsList = ArrayList<Ads>()
    private var adsViewPager: ViewPager? = null
    private var quickHelpList = ArrayList<QuickHelp>()
    /**
     * Shared by the ForecastAdapter and both category tile rows.
     */
    private var homeCategoryList = ArrayList<HomeCategory>()
    private var viewPagerHome: AutoScrollViewPager? = null
    private var pageHomeIndicator: DotsIndicator? = null
    private var rlBannerLayout: RelativeLayout? = null
    private var rlHomeMain: RelativeLayout? = null
    private var shimmerViewContainer: ShimmerFrameLayout? = null

    /**
     * Binds every view field from the inflated layout and sets each section's starting visibility.
     * Sections filled by the load chain start hidden, except campaigns and free delivery, which
     * start visible and are hidden by their check methods if their lists end up empty. Ends by
     * showing the loading placeholder.
     */
    private fun initView(viewMain: View) {
        rlCat1 = viewMain.findViewById(R.id.rlCat1)
        rlCat2 = viewMain.findViewById(R.id.rlCat2)
        rlCat3 = viewMain.findViewById(R.id.rlCat3)
        rlCat4 = viewMain.findViewById(R.id.rlCat4)
        ivCat1 = viewMain.findViewById(R.id.ivCat1)
        ivCat2 = viewMain.findViewById(R.id.ivCat2)
        ivCat3 = viewMain.findViewById(R.id.ivCat3)
        ivCat4 = viewMain.findViewById(R.id.ivCat4)
        tvCatName1 = viewMain.findViewById(R.id.tvCatName1)
        tvCatName2 = viewMain.findViewById(R.id.tvCatName2)
        tvCatName3 = viewMain.findViewById(R.id.tvCatName3)
        tvCatName4 = viewMain.findViewById(R.id.tvCatName4)
        rvClearance = viewMain.findViewById(R.id.rvClearance)
        llClearance = viewMain.findViewById(R.id.llClearance)
        tvClearanceSeeAll = viewMain.findViewById(R.id.tvClearanceSeeAll)
        // See All for clearance starts hidden, and callClearanceAPI hides it again at the start of
        // every load.
        tvClearanceSeeAll.visibility = View.GONE
        llClearance.visibility = View.GONE
        rvTopTen = viewMain.findViewById(R.id.rvTopTen)
        llTopTen = viewMain.findViewById(R.id.llTopTen)
        tvTopTenSeeAll = viewMain.findViewById(R.id.tvTopTenSeeAll)
        llTopTen.visibility = View.GONE
        rvCampaignHome = viewMain.findViewById(R.id.rvCampaignHome)
        llCampaignHome = viewMain.findViewById(R.id.llCampaignHome)
        tvCampaignHomeSeeAll = viewMain.findViewById(R.id.tvCampaignHomeSeeAll)
        // Starts visible, so the campaign area shows its empty row until checkCampaignView runs.
        llCampaignHome.visibility = View.VISIBLE
        rvFreeDeliveryHome = viewMain.findViewById(R.id.rvFreeDeliveryHome)
        llFreeDeliveryHome = viewMain.findViewById(R.id.llFreeDeliveryHome)
        tvFreeDeliveryHomeSeeAll = viewMain.findViewById(R.id.tvFreeDeliveryHomeSeeAll)
        llFreeDeliveryHome.visibility = View.VISIBLE
        nestedScroll = viewMain.findViewById(2131362694)
        swipeRefreshLayout = viewMain.findViewById(2131363002)
        cityImage = viewMain.findViewById(R.id.city_image)
        cityImage2 = viewMain.findViewById(R.id.city_image2)
        cityImage3 = viewMain.findViewById(R.id.city_image3)
        cityName = viewMain.findViewById(R.id.city_name)
        cityName2 = viewMain.findViewById(R.id.city_name2)
        cityName3 = viewMain.findViewById(R.id.city_name3)
        container1 = viewMain.findViewById(R.id.container1)
        container2 = viewMain.findViewById(R.id.container2)
        container3 = viewMain.findViewById(R.id.container3)
        tvTrendingSeeAll = viewMain.findViewById(R.id.tvTrendingSeeAll)
        tvTrendingSeeAll!!.visibility = View.GONE
        tvQuickHelpSeeAll = viewMain.findViewById(R.id.tvQuickHelpSeeAll)
        tvEarnNow = viewMain.findViewById(R.id.tvEarnNow)
        llMyCredit = viewMain.findViewById(R.id.llMyCredit)
        llBannerView = viewMain.findViewById(R.id.llBannerView)
        llBannerView.visibility = View.GONE
        llToday = viewMain.findViewById(R.id.llToday)
        llToday.visibility = View.GONE
        llTrending = viewMain.findViewById(R.id.llTrending)
        llTrending.visibility = View.GONE
        llEarnMore = viewMain.findViewById(R.id.llEarnMore)
        llEarnMore.visibility = View.GONE
        llQuickHelp = viewMain.findViewById(R.id.llQuickHelp)
        llQuickHelp.visibility = View.GONE
        adsViewPager = viewMain.findViewById(R.id.ads_view_pager)
        tvReferralPrice = viewMain.findViewById(R.id.tvReferralPrice)
        rvQuickHelp = viewMain.findViewById(R.id.rvQuickHelp)
        rvTrending = viewMain.findViewById(R.id.rvTrending)
        llPager = viewMain.findViewById(R.id.llPager)
        llPager.visibility = View.VISIBLE
        rlTopUp = viewMain.findViewById(R.id.rlTopUp)
        tvLoyaltyPointsCount = viewMain.findViewById(R.id.tvLoyaltyPointsCount)
        tvWallet = viewMain.findViewById(R.id.tvWallet)
        llPay = viewMain.findViewById(R.id.llPay)
        rlBannerLayout = viewMain.findViewById(R.id.rlBannerLayout)
        viewPagerHome = viewMain.findViewById(2131363425)
        pageHomeIndicator = viewMain.findViewById(R.id.pageHomeIndicator)
        rlHomeMain = viewMain.findViewById(R.id.rlHomeMain)
        shimmerViewContainer = viewMain.findViewById(R.id.shimmer_view_container)
        // The placeholder stays until checkTrendingView, or the trending exception path, calls
        // setShimmer(true).
        setShimmer(false)
    }

    // true shows the home content, false shows the loading placeholder
    private fun setShimmer(isShimmer: Boolean) {
        if (isShimmer) {
            rlHomeMain?.visibility = View.VISIBLE
            shimmerViewContainer?.visibility = View.GONE
        } else {
            rlHomeMain?.visibility = View.GONE
            shimmerViewContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Routes every click by view id. Item views from the adapters carry their model object, or a
     * shop id, in their tag.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivStory -> {
                // Banner pages carry their Promotion in the tag.
                val item = v?.tag as Promotion?
                if (item != null) {
                    // A promotion with id 0 is ignored completely. Otherwise the promotion check
                    // is reported when online, then exactly one action is chosen, in this order. A
                    // HOMEPAGE_TOP promotion is forwarded to the ads click handler. Otherwise a
                    // URL action with a non-empty URL opens the web screen. Otherwise a positive
                    // shop id opens that shop.
                    if (item.id == null || item.id != 0) {
                        if (Utils.isOnline(mContext as BaseActivity)) {
                            // Fire-and-forget. Its outcome does not affect which action runs
                            // below.
                            callPromotionCheck(item.id!!)
                        }
                        // The Ads object is built from the promotion's fields so that banner
                        // promotions reuse the same click handling as the bottom ad.
                        if (!item.appScreenType.isNullOrEmpty() && item.appScreenType == Enums.AdsType.HOMEPAGE_TOP.toString()) {
                            val ads = Ads()
                            ads.uuid = item.uuid
                            ads.merchantId = item.merchantId
                            ads.type = item.actionType
                            ads.url = item.actionUrl
                            CommonUtils.callAdsClickAPI(mContext as BaseActivity, ads)
                        } else if (!item.actionType.isNullOrEmpty() && item.actionType == Enums.HomePromotionType.URL.toString()) {
                            if (!item.actionUrl.isNullOrEmpty()) {
                                WebActivity.startActivity(
                                    mContext as BaseActivity,
                                    "Promotion",
                                    item.actionUrl!!
                                )
                            }
                        } else if (item.shop != null && item.shop!!.id!! > 0) {
                            ShopDetailsNewActivity.startActivity(
                                mContext as BaseActivity,
                                item.shop!!.id!!, ""
                            )
                        }
                    }
                }
            }
            R.id.cardCompanyLogo -> {
                // The tag here is the shop id as a non-null Int, not a model object. The cast
                // throws if a view with this id carries anything else.
                val shopId = v?.tag as Int
                if (shopId > 0) {
                    ShopDetailsNewActivity.startActivity(
                        mContext as BaseActivity,
                        shopId, ""
                    )
                }
            }
            // The tiles carry the HomeCategory set by setCateViewNew. A tile with no tag yet does
            // nothing, and any cast failure is swallowed.
            R.id.rlCat1, R.id.rlCat2, R.id.rlCat3 -> {
                try {
                    val item = v?.tag as HomeCategory?
                    if (item != null) {
                        clickCategory(item)
                    }
                } catch (e: Exception) {
                }
            }
            R.id.rlCat4 -> {
                // Depends on getHome having stored the category. Before that, the tap is ignored.
                if (MyApplication.orderFromAnywhereCategory != null) {
                    showCustomerOrderPlacement()
                }
            }
            R.id.llPay -> {
                // QR scanning is offered only when the host is HomeNewActivity. Anywhere else the
                // tap is ignored.
                if (mContext is HomeNewActivity) {
                    (mContext as HomeNewActivity).openQRCodeScan()
                }
            }
            R.id.rlTopUp -> LoyaltyPointsDashboardActivity.startActivity(mContext as BaseActivity)
            R.id.tvEarnNow -> InviteFriendsActivity.startActivity(mContext as BaseActivity)
            R.id.llMyCredit -> CreditPointsPaymentActivity.startActivity(mContext as BaseActivity)
            // Both the containerQH views and the quick help See All open the FAQ screen.
            R.id.containerQH, R.id.tvQuickHelpSeeAll -> showFAQs12()
            // Restarts the load chain the same way pull-to-refresh does.
            R.id.btnRetry -> {
                callPromotionListAPI()
                callAdsListAPI()
            }
            // Trending and top items share TrendingTodayActivity and differ only in its first
            // argument.
            R.id.tvTrendingSeeAll -> TrendingTodayActivity.startActivity(mContext as BaseActivity, 0, 0, 0, "")
            R.id.tvTopTenSeeAll -> TrendingTodayActivity.startActivity(mContext as BaseActivity, 3, 0, 0, "")
            R.id.tvFreeDeliveryHomeSeeAll -> FreeDeliveryActivity.startActivity(mContext as BaseActivity, 0, 0, 0)
            R.id.tvCampaignHomeSeeAll -> CampaignListActivity.startActivity(activity!! as BaseActivity)
            R.id.containerTrending -> {
                val item = v?.tag as CategoryMenu?
                if (item != null) {
                    ShopMenuDetailsActivity.startActivity(
                        mContext as BaseActivity, item.id!!
                    )
                }
            }
            R.id.containerFreeDelivery -> {
                val shopItem = v?.tag as Shop?
                if (shopItem != null) {
                    ShopDetailsNewActivity.startActivity(
                        mContext as BaseActivity,
                        shopItem.id!!,""
                    )
                }
            }
            R.id.campaignCardView -> {
                val campaignItem = v?.tag as Campaign?
                if (campaignItem != null) {
                    MerchantListByCampaignActivity.startActivity(
                        mContext as BaseActivity,
                        campaignItem.uuid,
                        campaignItem.name
                    )
                }
            }
            R.id.adsCardView -> {
                val adsItem = v?.tag as Ads?
                if (adsItem != null) {
                    CommonUtils.callAdsClickAPI(mContext as BaseActivity, adsItem)
                }
            }
            else -> {}
        }
    }

    /**
     * Chooses the route for a category tile. RESTAURANT and NONE types open a shop screen through
     * the remote config experiment and mark that the home should reload on return. Every other
     * type shows the order placement dialog for that category. A null category is ignored.
     */
    private fun clickCategory(homeCategory: HomeCategory?) {
        if (homeCategory != null) {
            val type = homeCategory.type
            // Types are compared as strings against the enum names, so the server must send
            // exactly those names.
            if (type == Enums.HomeCategoryType.RESTAURANT.toString() || type == Enums.HomeCategoryType.NONE.toString()) {
                isLocationUpdate = true
                displayExperiment(homeCategory)
            } else {
                // Non-restaurant categories go through a confirmation dialog before any order
                // screen opens.
                showCustomerOrderPlacement(homeCategory)
            }
        }
    }

    /**
     * An order needs a mobile number on the cached user. Without one, the user is sent toward the
     * profile screen instead. item must be non-null, because the order screen receives it with !!.
     */
    private fun startBookRideWithCategoryActivity(item: HomeCategory?) {
        val mobile = Prefs.userResponse?.mobile
        if (!mobile.isNullOrEmpty()) {
            // Set app-wide before the order screen starts, so the value is already in place when
            // that screen reads it.
            MyApplication.sPostType = Enums.PostType.ORDER.toString()
            AddOrderDetailsActivity.startActivity(mContext as BaseActivity, item!!)
        } else {
            showNumberDialog()
        }
    }

    /**
     * A cancelable dialog. Its OK button opens the profile screen and dismisses the dialog.
     */
    private fun showNumberDialog() {
        val mDialog = Dialog(mContext as BaseActivity, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_ok)
        (mDialog.findViewById<View>(R.id.tvOK) as TextView).setOnClickListener {
            MyProfileActivity.startActivity(
                mContext as BaseActivity
            )
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Rebuilt on every promotion load. The page-change listener replaces the one added by the
     * previous rebuild.
     */
    private fun setBannerAdapter() {
        // Sizes the banner to a 16:9 box across the screen width before the adapter is attached.
        setImageLayoutHeightForLinearLayout(rlBannerLayout)
        // A fresh adapter over promotionList. On a load, the list was cleared just before this
        // call, so the pager is empty until the response callback notifies the adapter.
        homeBannerAdapter = PromotionBannerAdapter(mContext as BaseActivity, promotionList, this)
        viewPagerHome?.setAdapter(homeBannerAdapter)
        if (pageHomeIndicator != null) {
            pageHomeIndicator!!.setViewPager(viewPagerHome!!)
        }
        // Rewinds to the first page, because the new adapter starts from an empty or reloaded
        // list.
        viewPagerHome?.setCurrentItem(0)
        viewPagerHome!!.startAutoScroll()
        // Uses the delay stored from an earlier promotion response when there is one, otherwise
        // 5000 ms.
        viewPagerHome!!.setInterval(if (homepageBannerDelay > 0) homepageBannerDelay else 5000)
        viewPagerHome!!.setCycle(true)
        // The old listener must go before the new one is added, or each reload would stack another
        // impression reporter on the same pager.
        bannerPageListener?.let { viewPagerHome!!.removeOnPageChangeListener(it) }
        bannerPageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // isImpressionDone is a companion flag. While it is false, every page selected for
                // a HOMEPAGE_TOP promotion reports an impression, including repeats from swipes
                // and auto-scroll cycles.
                if (!isImpressionDone) {
                    // position indexes promotionList directly, so the list and the adapter must
                    // hold the same items in the same order.
                    val promotionItem = promotionList[position]
                    if (!promotionItem.appScreenType.isNullOrEmpty() && promotionItem.appScreenType == Enums.AdsType.HOMEPAGE_TOP.toString()) {
                        CommonUtils.callImpressionAPI(activity as BaseActivity, promotionItem)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        viewPagerHome!!.addOnPageChangeListener(bannerPageListener!!)
    }

    /**
     * Rebuilds the bottom ad pager over adsList on each ads load and rewinds it to the first page.
     */
    private fun setAdsAdapter() {
        homeAdsAdapter = HomeAdsAdapter(mContext as BaseActivity, adsList, this)
        adsViewPager?.setAdapter(homeAdsAdapter)
        adsViewPager?.setCurrentItem(0)
    }

    /**
     * Starts a load. It clears the banner list, rebuilds the banner pager and shows the loading
     * placeholder, then requests promotions for the HOME type at the device location. Every
     * outcome (accepted, rejected, error, offline) ends with addEmptyItem, which calls getHome and
     * keeps the chain going. It does nothing at all once the fragment is detached.
     */
    fun callPromotionListAPI() {
        // Once detached, neither the banner nor anything later in the chain is reloaded.
        if (!isDetached) {
            swipeRefreshLayout?.isEnabled = true
            // Cleared before setBannerAdapter so the new pager starts with no pages.
            promotionList.clear()
            setBannerAdapter()
            // The placeholder covers the content from here until the trending step finishes.
            setShimmer(false)
            if (Utils.isOnline(mContext as BaseActivity)) {
                showNoInternet(false)
                val req = PromotionReq()
                req.type = Enums.HomeCategoryType.HOME.toString()
                req.latitude = Utils.myLatitude
                req.longitude = Utils.myLongitude
                MyApplication.apiService!!.getPromotionListV3(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: Result<PromotionListResponse> ->
                        if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                            val commonResponse = result.response()?.body()
                            if (commonResponse?.list != null && commonResponse.list!!.size > 0) {
                                // The server sends the delay in seconds, and it is stored in
                                // milliseconds: 4 becomes 4000. It lives in the companion object,
                                // so it carries over to later loads and to other instances of this
                                // fragment.
                                if (commonResponse.homepageBannerDelay > 0) {
                                    homepageBannerDelay = commonResponse.homepageBannerDelay * 1000
                                }
                                if (homepageBannerDelay > 0) {
                                    viewPagerHome?.setInterval(homepageBannerDelay)
                                }
                                // The list is replaced only when the response has items. Otherwise
                                // it stays empty from the clear above, and addEmptyItem hides the
                                // banner.
                                promotionList.clear()
                                promotionList.addAll(commonResponse.list!!)
                            }
                        }
                        // Every outcome continues through addEmptyItem, which also calls getHome.
                        addEmptyItem()
                        if (homeBannerAdapter != null) {
                            homeBannerAdapter!!.notifyDataSetChanged()
                        }
                    }) { e: Throwable? ->
                        (mContext as BaseActivity).checkResponse(Result.error(e), true, false)
                        // The error is handed to checkResponse wrapped as a Result, with the first
                        // flag true unlike the success path. The chain then continues as on
                        // success.
                        addEmptyItem()
                        if (homeBannerAdapter != null) {
                            homeBannerAdapter!!.notifyDataSetChanged()
                        }
                    }
            } else {
                // Offline, the no-internet state is shown, but getHome is still reached through
                // addEmptyItem, where its own offline branch moves on to trending.
                showNoInternet(true)
                addEmptyItem()
                if (homeBannerAdapter != null) {
                    homeBannerAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Loads the single bottom ad. It is independent of the section chain: nothing else is called
     * from its callbacks, and it does not check whether the fragment is detached.
     */
    fun callAdsListAPI() {
        swipeRefreshLayout!!.isEnabled = true
        adsList.clear()
        setAdsAdapter()
        setShimmer(false)
        if (Utils.isOnline(mContext as BaseActivity)) {
            showNoInternet(false)
            val latitude = Utils.myLatitude
            val longitude = Utils.myLongitude
            // The ad slot is selected by the HOMEPAGE_BOTTOM type. The banner's promotions use
            // HOMEPAGE_TOP for their ad-style items.
            MyApplication.apiService!!.getAds(Enums.AdsType.HOMEPAGE_BOTTOM.toString(), latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Result<AdsResponse> ->
                    if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                        val response = result.response()!!
                        val adsResponse = response.body()
                        if (adsResponse?.ads != null) {
                            adsList.clear()
                            // The response holds one ad object, so adsList holds at most one
                            // entry.
                            adsList.add(adsResponse.ads!!)
                        }
                    }
                    // Notified even when nothing was added, so the pager reflects the list cleared
                    // at the start.
                    if (homeAdsAdapter != null) {
                        homeAdsAdapter!!.notifyDataSetChanged()
                    }
                }) { e: Throwable? ->
                    (mContext as BaseActivity).checkResponse(
                        Result.error(
                            e
                        ), true, false
                    )
                    if (homeAdsAdapter != null) {
                        homeAdsAdapter!!.notifyDataSetChanged()
                    }
                }
        } else {
            showNoInternet(true)
            if (homeAdsAdapter != null) {
                homeAdsAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets the banner section's visibility from promotionList. It then hides the four sections
     * that getHome controls, so they reappear only if the new home payload supports them, and
     * calls getHome to continue the chain.
     */
    private fun addEmptyItem() {
        if (promotionList.size == 0) {
            llBannerView.visibility = View.GONE
        } else {
            llBannerView.visibility = View.VISIBLE
        }
        // Hiding these here means a failed or rejected home response leaves them hidden, not
        // showing stale content.
        llToday.visibility = View.GONE
        llTrending.visibility = View.GONE
        llEarnMore.visibility = View.GONE
        llQuickHelp.visibility = View.GONE
        // The only caller of getHome, so the home payload is loaded exactly once per promotion
        // load.
        getHome()
    }

    /**
     * The height is nine sixteenths of the screen width, using integer division: a 1080-pixel-wide
     * screen gives 9720 / 16 = 607. The view's layoutParams must be LinearLayout.LayoutParams,
     * meaning its parent is a LinearLayout, or the cast throws. Nothing changes when the result is
     * 0.
     */
    fun setImageLayoutHeightForLinearLayout(layout: View?) {
        val w = screenSize.x
        val h = w * 9 / 16
        if (h > 0) {
            // Only the height is changed, and the params are reassigned so the view requests a new
            // layout.
            val params = layout!!.layoutParams as LinearLayout.LayoutParams
            params.height = h
            layout.layoutParams = params
        }
    }

    /**
     * Computed on every read from the hosting activity's default display, in pixels, through
     * Display.getSize.
     */
    val screenSize: Point
        get() {
            val windowManager =
                (mContext as BaseActivity).getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val metrics = Point()
            display.getSize(metrics)
            return metrics
        }

    /**
     * Fire-and-forget: both the result and any error are ignored.
     */
    private fun callPromotionCheck(promotion_id: Int) {
        if (Utils.isOnline(mContext as BaseActivity)) {
            val req = PromotionValidateItemReq()
            // The promotion id is sent only when it is positive. Otherwise the request goes out
            // with the field at its default.
            if (promotion_id > 0) {
                req.promotionId = promotion_id
            }
            MyApplication.apiService!!.promotionCheck(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        }
    }

    /**
     * When a user is cached, copies their name, email and phone into Freshchat along with the
     * customerType property. Any failure there is ignored, so the FAQ screen still opens. The FAQ
     * categories are then shown as a grid, filtered to the customer tag, with contact-us shown on
     * FAQ screens and on not-helpful answers but not on the app bar.
     */
    private fun showFAQs12() {
        if (Prefs.userResponse != null) {
            try {
                // The current Freshchat user is fetched, changed and then set back, so fields not
                // touched here keep their existing values.
                val freshchatUser = Freshchat.getInstance(mContext as BaseActivity)
                    .setUserProperty("customerType", "Customer").user
                freshchatUser.firstName = Prefs.userResponse!!.first_name
                freshchatUser.lastName = Prefs.userResponse!!.last_name
                freshchatUser.email = Prefs.userResponse!!.email
                freshchatUser.setPhone(
                    Prefs.userResponse!!.mobile_country_code,
                    Prefs.userResponse!!.mobile
                )
                Freshchat.getInstance(mContext as BaseActivity)
                    .setUserProperty("customerType", "Customer")
                    .setUser(freshchatUser)
            } catch (ignored: Exception) {
            }
        }

        //tags based faq filtering
        val tags: MutableList<String?> = ArrayList()
        // Matched against category tags because of the CATEGORY filter type below.
        tags.add("customer")
        // Contact options are enabled on FAQ screens and on not-helpful answers but disabled on
        // the app bar.
        val faqOptions = FaqOptions()
            .showFaqCategoriesAsGrid(true)
            .showContactUsOnAppBar(false)
            .showContactUsOnFaqScreens(true)
            .showContactUsOnFaqNotHelpful(true)
            .filterByTags(
                tags, "", FaqOptions.FilterType.CATEGORY
            )
        Freshchat.showFAQs(mContext as BaseActivity, faqOptions)
    }

    /**
     * Shows a non-cancelable dialog whose action button is labelled with the category name. Only
     * tapping the header or the action closes it, and the action starts the order flow for that
     * category.
     */
    private fun showCustomerOrderPlacement(item: HomeCategory) {
        val mDialog = Dialog(mContext as BaseActivity, R.style.ThemeDialog)
        // Back presses and outside taps do not close it. The header tap is the only way out
        // without ordering.
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_pick_drop)
        mDialog.setCancelable(false)
        val tvTitle = mDialog.findViewById<TextView>(R.id.tvTitle)
        val tvTextMessage = mDialog.findViewById<TextView>(R.id.tvContent)
        val tvHelpCenter = mDialog.findViewById<TextView>(R.id.tvHelpCenter)
        tvTextMessage.text = getString(R.string.this_cat_only)
        tvTitle.text = getString(R.string.admin)
        tvHelpCenter.text = item.name
        val rlHeader = mDialog.findViewById<RelativeLayout>(R.id.rlHeader)
        // The header acts as the close control for this dialog.
        rlHeader!!.setOnClickListener { mDialog.dismiss() }
        tvHelpCenter.setOnClickListener {
            startBookRideWithCategoryActivity(item)
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * The same dialog for the order-from-anywhere tile. The secondary text is hidden, and the
     * message and label come from string resources instead of a category.
     */
    private fun showCustomerOrderPlacement() {
        val mDialog = Dialog(mContext as BaseActivity, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_pick_drop)
        mDialog.setCancelable(false)
        val tvTitle = mDialog.findViewById<TextView>(R.id.tvTitle)
        val tvPS = mDialog.findViewById<TextView>(R.id.tvPS)
        // Hidden only in this variant. The category variant leaves this view as the layout defines
        // it.
        tvPS.visibility = View.GONE
        val tvTextMessage = mDialog.findViewById<TextView>(R.id.tvContent)
        val tvHelpCenter = mDialog.findViewById<TextView>(R.id.tvHelpCenter)
        tvTextMessage.text = getString(R.string.buy_from_anywhere_dialog_message) + "\uD83D\uDE0A"
        tvTitle.text = getString(R.string.admin)
        tvHelpCenter.text = getString(R.string.buy_from_anywhere)
        val rlHeader = mDialog.findViewById<RelativeLayout>(R.id.rlHeader)
        rlHeader!!.setOnClickListener { mDialog.dismiss() }
        tvHelpCenter.setOnClickListener {
            // orderFromAnywhereCategory is read when the button is tapped, not when the dialog
            // opens. onClick checked it for null before showing the dialog.
            startBookRideWithCategoryActivity(
                MyApplication.orderFromAnywhereCategory
            )
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * The four experiment constants must match the FOOD_HOME_ANDROID strings served by remote
     * config exactly. The two vars are shared by every instance of this fragment.
     */
    companion object {
        private const val EXPERIMENT_A = "SMALL_VERTICAL"
        private const val EXPERIMENT_B = "SMALL_HORIZONTAL"
        private const val EXPERIMENT_C = "FULL_VERTICAL"
        private const val EXPERIMENT_D = "FULL_HORIZONTAL"
        /**
         * Banner interval in milliseconds. 0 means no delay has been received yet, in which case
         * setBannerAdapter uses 5000.
         */
        var homepageBannerDelay = 0L
        /**
         * Read by the banner page listener to decide whether to report impressions. Nothing in
         * this class assigns it.
         */
        var isImpressionDone = false
    }
}
