/*
 * Shows one home category as two tabs, shops and their menu items, and narrows both by
 * sub-category, meal time, search text, delivery location and the options in a filter sheet. Each
 * control writes into shared fields such as selectedSubCat, sSubFilter, selectedRadius and
 * sCategoryIDs, then calls applyFinalFilter, which pushes the whole set into both tab fragments.
 * Loading sub-categories selects the first one, and that first filter pass only runs once the
 * response arrives. The same screen keeps a cart bar and a cart popup up to date. It adds or
 * removes lines through signed cart requests, and when the server answers code 101 it offers to
 * clear the cart and then repeats the add.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brarenor.R
import com.brarenor.adapters.CardListAdapter
import com.brarenor.adapters.DeliveryChoiceAdapter
import com.brarenor.adapters.MasterCategoryVarientOneAdapter
import com.brarenor.adapters.MeetPreferenceAdapter
import com.brarenor.adapters.SelectCatCheck
import com.brarenor.adapters.TodayTopAdapter
import com.brarenor.adapters.ViewPagerAdapter
import com.brarenor.fragment.FoodShopItemsVariantTwoFragment
import com.brarenor.fragment.FoodShopRestaurantsVariantTwoFragment
import com.brarenor.model.AddToCartResponse
import com.brarenor.model.Ads
import com.brarenor.model.BaseResponse
import com.brarenor.model.CartAddResponse
import com.brarenor.model.CartItemCountResponse
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.DeliveryChoiceData
import com.brarenor.model.HomeCategory
import com.brarenor.model.PickDrop
import com.brarenor.model.Promotion
import com.brarenor.model.Shop
import com.brarenor.model.TodayTopCatData
import com.brarenor.model.request.AddCartReq
import com.brarenor.model.request.ClearCartReq
import com.brarenor.model.request.SearchDataReq
import com.brarenor.utils.CommonUtils
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Logger
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result
import java.util.ArrayList

/**
 * Handles every click from its own layout, from the filter and cart views and from the item views
 * it hands `this` to, all in one onClick keyed by view id.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING")
class FoodShopVariantTwoActivity : BaseActivity(), View.OnClickListener {

    companion object {

        /**
         * Request code passed to SelectOrderLocationActivity; onActivityResult only acts on
         * results that carry this code.
         */
        const val RC_PICKUP_DROP = 111

        // Salt appended to the request signature before hashing
        private const val CART_KEY = "CART_KEY_PLACEHOLDER"

        /**
         * Puts the category under "category_home" and the flag under "variant", which init reads
         * back. No "type" extra is added, so onCreate turns off the opening transition for
         * launches made through this helper.
         */
        fun startActivity(
            activity: BaseActivity, homeCategory: HomeCategory,variant:Boolean
        ) {
            val intent = Intent(activity, FoodShopVariantTwoActivity::class.java)
            intent.putExtra("category_home", homeCategory)
            intent.putExtra("variant", variant)
            activity.startActivity(intent)
        }
    }
    private lateinit var ivBack: ImageView
    private lateinit var edtSearch: EditText
    private lateinit var rlChangeLocation: RelativeLayout
    private lateinit var tvCurrentLocationTop: AppCompatTextView
    private lateinit var llFilter: LinearLayout
    private lateinit var rlClose: RelativeLayout
    private lateinit var ivSearchClear: ImageView
    private lateinit var tvRemainingAmountMessage: TextView
    /**
     * Read from the intent in init and left null if the extra is absent; callGoOrderCartList
     * dereferences it with !!.
     */
    private var categoryHome: HomeCategory? = null
    /**
     * The sub-category currently chosen in the grid. While it is null, applyFinalFilter pushes
     * nothing and the filter sheet cannot be opened.
     */
    private var selectedSubCat: HomeCategory? = null
    /**
     * The category's type string, or empty when the category has none. It picks the tab titles,
     * shows or hides the meal-time row in the filter sheet, and decides whether onPause suppresses
     * the transition.
     */
    private var sCategoryType: String = ""
    /**
     * The category id as text, only when it is positive; it is the parent id sent when
     * sub-categories are loaded.
     */
    private var sCategoryID: String = ""
    /**
     * The current search text, sent to both fragments. An empty field resets it to "".
     */
    private var sKeywords: String = ""
    /**
     * Set once a SCROLLING search has been logged and cleared on every text change, so onScroll
     * logs each distinct text at most once.
     */
    private var isSearchRecorded: Boolean = false
    /**
     * The cart popup, built on the first showAddToCart call and reused after that.
     */
    private var popupWindow: PopupWindow? = null
    private var todayTopAdapter: TodayTopAdapter? = null
    private var meetPreferenceDataAdapter: MeetPreferenceAdapter? = null
    private var deliveryChoiceAdapter: DeliveryChoiceAdapter? = null
    private var selectCatCheck: SelectCatCheck? = null
    /**
     * Filter radius in the seek bar's units. The 100 is replaced from Prefs in onCreate and
     * written back to Prefs when the sheet is applied.
     */
    private var selectedRadius: Int? = 100

    private lateinit var rvTodayTopCat: RecyclerView
    private lateinit var tabLayout: TabLayout
    lateinit var viewpager: ViewPager
    private lateinit var llNoResultFood: LinearLayout
    private lateinit var tvTitleNoResultFood: TextView
    private lateinit var tvDesNoResult: TextView
    private lateinit var tvClickHereToOrder: TextView

    /**
     * Meal-time filter type. It starts as ALL and changes only when a meal-time tile is tapped.
     */
    private var sSubFilter: String = Enums.TypeCategory.ALL.toString()
    /**
     * This flag and the three below are nullable but are dereferenced with !!, so they must never
     * be set to null.
     */
    private var checkMenuAvailable: Boolean? = false
    private var checkShopOpen: Boolean? = false
    private var isOpenNow: Boolean? = false
    private var isPreOrderAllowed: Boolean? = false
    private lateinit var rvMasterSubCategory: RecyclerView
    private var tvMasterSubCat: TextView? = null
    private var masterSubCategoryAdapter: MasterCategoryVarientOneAdapter? = null
    /**
     * Given to the sub-category adapter. It is changed in place with clear/addAll and then
     * notified, so it should not be replaced with a new list.
     */
    private var masterSubCategoryList: ArrayList<HomeCategory> = ArrayList()
    /**
     * The "variant" flag from the intent, handed unchanged to both fragments.
     */
    private  var typeVariant: Boolean? = false
    /**
     * Meal-time tiles shown in a 4-column grid, so the four entries fill exactly one row. The
     * activity grid and the filter sheet grid both read this list.
     */
    private var todayTopCatDataList: ArrayList<TodayTopCatData> = ArrayList()

    override fun getLayoutRes(): Int {
        return R.layout.activity_food_shop_variant_2
    }

    /**
     * Order matters here. init reads the intent, initViews binds every lateinit view, and only
     * then are listeners, the search watcher, grids and tabs set up. The sub-category request
     * starts before setupViewPager, but its result is delivered on the main thread after onCreate
     * returns, so both fragments exist by the time it triggers the filter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        // When the launch did not pass a "type" extra, the enter animation is removed.
        if (TextUtils.isEmpty(intent.getStringExtra("type"))) {
            overridePendingTransition(0, 0)
        }
        // The radius chosen earlier in the filter sheet carries across visits through Prefs.
        selectedRadius = Prefs.selectedRadius
        init()
        setToolBarHome("")
        setScreenName("Food Shop")
        initViews()
        getMeetPreference()
        setViews()
        initViewList(this)
        searchKeyword()
        setMasterSubCategoryAdapter()
        setupViewPager()

        getCartItemCount()
        setAdsDetail()
        callAdsAPI()

        // Built after getMeetPreference so the adapter starts with the four filled tiles.
        val glm = GridLayoutManager(this, 4)
        rvTodayTopCat.layoutManager = glm
        todayTopAdapter = TodayTopAdapter(todayTopCatDataList, this)
        rvTodayTopCat.adapter = todayTopAdapter

        if (sCategoryType == Enums.HomeCategoryType.NONE.toString()) {
            llCat!!.visibility = View.GONE
        } else {
            llCat!!.visibility = View.GONE
        }

        // Keeps the parent from taking over drags on the sub-category grid
        rvMasterSubCategory.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // On a drag, the grid asks its parent not to intercept the rest of the gesture, so the
            // parent cannot take the drag away. Returning false still lets the RecyclerView handle
            // the event itself.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_MOVE) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    /**
     * Rebuilds the four meal-time tiles (All, Breakfast, Lunch, Dinner) with only All checked.
     * Clearing first keeps repeated calls from adding duplicates.
     */
    private fun getMeetPreference() {
        todayTopCatDataList.clear()
        var data = TodayTopCatData()
        data.title = getString(R.string.all)
        data.isCheck = true
        data.type = Enums.TypeCategory.ALL.toString()
        todayTopCatDataList.add(data)

        data = TodayTopCatData()
        data.title = getString(R.string.breakfast)
        data.type = Enums.TypeCategory.BREAKFAST.toString()
        todayTopCatDataList.add(data)

        data = TodayTopCatData()
        data.title = getString(R.string.lunch)
        data.type = Enums.TypeCategory.LUNCH.toString()
        todayTopCatDataList.add(data)

        data = TodayTopCatData()
        data.title = getString(R.string.dinner)
        data.type = Enums.TypeCategory.DINNER.toString()
        todayTopCatDataList.add(data)
    }

    /**
     * Creates one fragment that searches SHOP and one that searches MENU, both for the same
     * category type and variant. The tab titles read restaurants/food items for RESTAURANT
     * categories and shops/products for everything else. The second tab is selected first.
     */
    private fun setupViewPager() {
        val adapter = ViewPagerAdapter(supportFragmentManager)

        restaurantsFragment = FoodShopRestaurantsVariantTwoFragment.newInstance(
            Enums.SearchType.SHOP.toString(), sCategoryType,typeVariant!!
        )
        foodItemFragment = FoodShopItemsVariantTwoFragment.newInstance(
            Enums.SearchType.MENU.toString(), sCategoryType,typeVariant!!
        )

        if (sCategoryType == Enums.HomeCategoryType.RESTAURANT.toString()) {
            adapter.addFragment(restaurantsFragment!!, getString(R.string.restaurants))
            adapter.addFragment(foodItemFragment!!, getString(R.string.food_items))
        } else {
            adapter.addFragment(restaurantsFragment!!, getString(R.string.shops))
            adapter.addFragment(foodItemFragment!!, getString(R.string.products))
        }

        viewpager.adapter = adapter
        // With only two pages, the page beside the current one is the other tab, so both fragments
        // are kept.
        viewpager.offscreenPageLimit = 1
        tabLayout.setupWithViewPager(viewpager)
        viewpager.currentItem = 1
    }

    /**
     * Set in setupViewPager. applyFinalFilter skips either one while it is still null.
     */
    private var restaurantsFragment: FoodShopRestaurantsVariantTwoFragment? = null
    private var foodItemFragment: FoodShopItemsVariantTwoFragment? = null

    private fun searchKeyword() {
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            // Each edit clears isSearchRecorded. Non-empty text becomes sKeywords and the icon
            // turns into a clear button. Empty text restores the search icon and blanks the
            // keywords.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isSearchRecorded = false
                if (!TextUtils.isEmpty(s.toString())) {
                    sKeywords = s.toString()
                    ivSearchClear.setImageResource(R.drawable.ic_close_search)

                    // A word is logged only when it is finished with a space. For example, typing
                    // "pizza " logs "pizza" as TYPING, and typing "pizza" alone logs nothing.
                    if (sKeywords[sKeywords.length - 1] == ' ') {
                        val s = s.toString().trim()
                        if (s.isNotEmpty()) {
                            addSearchData(s, Enums.SearchDataType.TYPING.toString())
                        }
                    }
                } else {
                    ivSearchClear.setImageResource(R.drawable.ic_search_24)
                    sKeywords = ""
                }
                // Every edit re-selects the first sub-category. Through updateMasterSubCat this
                // also drops any chosen filter categories, and then the filter is reapplied with
                // the new keywords.
                if (masterSubCategoryList.size > 0) {
                    updateMasterSubCat(masterSubCategoryList[0])
                }
            }
        })

        // The keyboard's search key logs the trimmed text, hides the keyboard and consumes the
        // action. Other editor actions return false so the default handling runs.
        edtSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                val s = edtSearch.text.toString().trim()
                if (s.isNotEmpty()) {
                    addSearchData(s, Enums.SearchDataType.TYPING.toString())
                }

                Utils.hideSoftKeyBoard(this, edtSearch)
                return@OnEditorActionListener true
            }
            false
        })
    }

    /**
     * Sends the keyword with the category, sub-category and delivery address to the search log,
     * and only while online. A missing address or postal code is sent as "". The response is only
     * logged and errors are ignored.
     */
    fun addSearchData(keyWord: String, type: String) {
        if (Utils.isOnline(this)) {
            val isScroll = type == Enums.SearchDataType.SCROLLING.toString()
            // Marked before the request goes out, so further scroll callbacks do not send the same
            // scrolling search again while it is in flight.
            if (isScroll) {
                isSearchRecorded = true
            }

            val req = SearchDataReq()
            req.keyword = keyWord
            req.searchType = type
            req.categoryId = categoryHome?.id
            req.subcategoryId = selectedSubCat?.id
            req.address = if (!selectedDeliverTo?.dropoff_address.isNullOrEmpty()) {
                selectedDeliverTo?.dropoff_address
            } else {
                ""
            }
            req.postalCode = if (!selectedDeliverTo?.dropoff_postal_code.isNullOrEmpty()) {
                selectedDeliverTo?.dropoff_postal_code
            } else {
                ""
            }

            MyApplication.apiService?.addSearchData(req)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Consumer {
                    if (checkResponse(it, false, false)) {
                        Logger.d("Updated")
                    }
                }, {
                })
        }
    }

    /**
     * Reads the extras only when they are present, so a missing "variant" keeps false and a
     * missing category leaves the type and id empty.
     */
    private fun init() {
        if (intent.hasExtra("variant")){
            typeVariant = intent.getBooleanExtra("variant",false)
        }
        if (intent.hasExtra("category_home")) {
            categoryHome = intent.getParcelableExtra("category_home")
        }
        if (categoryHome != null) {
            sCategoryType = if (!TextUtils.isEmpty(categoryHome!!.type)) {
                categoryHome!!.type!!
            } else {
                ""
            }
            // A positive id becomes text, so id 7 gives "7". Zero or less gives "". The id itself
            // must be non-null because of the !!.
            sCategoryID = if (categoryHome!!.id!! > 0) {
                "" + categoryHome!!.id!!
            } else {
                ""
            }
        }
        // Promotion categories start with the "menu available" switch turned on.
        if (sCategoryType == Enums.HomeCategoryType.PROMOTION.toString()) {
            checkMenuAvailable = true
        }
        Log.e("sCategoryTypeNew", sCategoryType)
    }

    private lateinit var llSearch: RelativeLayout

    /**
     * Binds every view the other methods use, so it has to run before setViews, searchKeyword and
     * any network callback.
     */
    private fun initViews() {
        rvTodayTopCat = findViewById(R.id.rvTodayTopCat)
        llCat = findViewById(R.id.llCat)
        tvRemainingAmountMessage = findViewById(R.id.tvRemainingAmountMessage)
        llOrderFromAnywhere = findViewById(R.id.llOrderFromAnywhere)
        tvMasterSubCat = findViewById(R.id.tvMasterSubCat)
        llAddToCard = findViewById(R.id.llAddToCard)
        rlAddToCardCount = findViewById(R.id.rlAddToCardCount)
        tvCart = findViewById(R.id.tvCart)
        tvTotalAmount = findViewById(R.id.tvTotalAmount)
        tvOrder = findViewById(R.id.tvOrder)
        // Starts with the cart bar hidden until getCartItemCount answers. It relies on the cart
        // views found just above.
        showCartCount(0, 0.0, "", "", "")

        viewpager = findViewById(R.id.viewpager)
        rvMasterSubCategory = findViewById(R.id.rvMasterSubCategory)
        tabLayout = findViewById(R.id.tabs)
        llNoResultFood = findViewById(R.id.llNoResultFood)
        tvTitleNoResultFood = findViewById(R.id.tvTitleNoResultFood)
        tvClickHereToOrder = findViewById(R.id.tvClickHereToOrder)
        tvDesNoResult = findViewById(R.id.tvDesNoResult)
        llSearch = findViewById(R.id.llSearch)

        rlChangeLocation = findViewById(R.id.rlChangeLocation)
        tvCurrentLocationTop = findViewById(R.id.tvCurrentLocationTop)
        flCartMain = findViewById(R.id.flCartMain)
        ivBack = findViewById(R.id.ivBack)
        edtSearch = findViewById(R.id.edtSearch)
        ivSearchClear = findViewById(R.id.ivSearchClear)
        edtSearch.hint = getString(R.string.search_for_store_item)

        llFilter = findViewById(R.id.llFilter)

        adsLayout = findViewById(R.id.adsLayout)
        ivAdImage = findViewById(R.id.ivAdImage)

        // Needs tvCurrentLocationTop, which is bound a few lines earlier.
        setLocationText()
    }

    /**
     * Fills in a missing recipient name and phone from the user profile, which needs
     * Prefs.userResponse when the stored contact is empty. It then picks the delivery point. A
     * saved deliver-to location comes first; otherwise the device location is used and copied into
     * the deliver-to prefs; otherwise the address is empty with coordinates 0,0.
     */
    private fun setLocationText() {
        if (TextUtils.isEmpty(Prefs.deliverToName)) {
            Prefs.deliverToName = Utils.getFullName(Prefs.userResponse)
        }

        if (TextUtils.isEmpty(Prefs.deliverToContect)) {
            Prefs.deliverToContect = Prefs.userResponse!!.mobile ?: ""
        }

        if (!TextUtils.isEmpty(Prefs.deliverToLocation)) {
            tvCurrentLocationTop.text = Prefs.deliverToLocation
            selectedDeliverTo = PickDrop()
            selectedDeliverTo!!.dropoff_address = Prefs.deliverToLocation
            selectedDeliverTo!!.dropoff_lat = Utils.deliverToLatitude.toDouble()
            selectedDeliverTo!!.dropoff_long = Utils.deliverToLongitude.toDouble()
            selectedDeliverTo!!.recipient_name = Prefs.deliverToName
            selectedDeliverTo!!.recipient_phone_number = Prefs.deliverToContect
        } else if (!TextUtils.isEmpty(Prefs.myLocation)) {
            tvCurrentLocationTop.text = Prefs.myLocation
            selectedDeliverTo = PickDrop()
            selectedDeliverTo!!.dropoff_address = Prefs.myLocation
            selectedDeliverTo!!.dropoff_lat = Utils.myLatitude.toDouble()
            selectedDeliverTo!!.dropoff_long = Utils.myLongitude.toDouble()
            selectedDeliverTo!!.recipient_phone_number = Prefs.deliverToContect
            selectedDeliverTo!!.recipient_name = Prefs.deliverToName

            Prefs.deliverToLocation = Prefs.myLocation
            Prefs.deliverToLatitude = Prefs.myLatitude
            Prefs.deliverToLongitude = Prefs.myLongitude
        } else {
            selectedDeliverTo = PickDrop()
            selectedDeliverTo!!.dropoff_address = ""
            selectedDeliverTo!!.dropoff_lat = 0.0
            selectedDeliverTo!!.dropoff_long = 0.0
            selectedDeliverTo!!.recipient_phone_number = Prefs.deliverToContect
            selectedDeliverTo!!.recipient_name = Prefs.deliverToName
            tvCurrentLocationTop.text = ""
        }
    }

    private lateinit var llOrderFromAnywhere: LinearLayout

    /**
     * Sends every fixed control to onClick. The other branches of onClick handle item views that
     * carry their data in the view tag.
     */
    private fun setViews() {
        llOrderFromAnywhere.setOnClickListener(this)
        tvOrder.setOnClickListener(this)
        ivSearchClear.setOnClickListener(this)
        flCartMain.setOnClickListener(this)
        llFilter.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        tvClickHereToOrder.setOnClickListener(this)
        rlChangeLocation.setOnClickListener(this)
        adsLayout.setOnClickListener(this)
    }

    private lateinit var tvOrder: TextView
    private lateinit var llAddToCard: RelativeLayout
    private lateinit var flCartMain: FrameLayout
    private lateinit var rlAddToCardCount: RelativeLayout
    private lateinit var tvCart: TextView
    private lateinit var tvTotalAmount: TextView
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.tvClickHereToOrder -> {
                startBookRideActivity()
            }

            R.id.tvOrder -> {
                callGoOrderCartList()
            }

            R.id.flCartMain -> {
                callOrderCartList()
            }

            R.id.ivSearchClear -> {
                if (!TextUtils.isEmpty(edtSearch.text.toString())) {
                    edtSearch.setText("")
                    Utils.hideSoftKeyBoard(this, edtSearch)
                }
            }

            R.id.tvStartOrder -> {
                startBookRideActivity()
            }

            R.id.adsLayout -> {
                if (ads != null) {
                    CommonUtils.callAdsClickAPI(this, ads!!)
                }
            }

            // The tag must be a CartShopMenuData with fooditem_id above 0. Add-on ids are
            // collected, and a missing price option or promotion becomes 0, which
            // callAddToCartAfterClear then leaves out of the request. Any exception in this branch
            // is swallowed.
            R.id.ivPlusCart -> {
                try {
                    val obj = view.tag as CartShopMenuData?

                    if (obj?.fooditem_id != null && obj.fooditem_id!! > 0) {
                        val addonQty = ArrayList<Int>()
                        if (obj.addones != null && !obj.addones.isNullOrEmpty()) {
                            for (obj1 in obj.addones!!) {
                                addonQty.add(obj1.id!!)
                            }
                        }

                        val priceOptionId: Int =
                            if (obj.sub_price_option != null && obj.sub_price_option!!.id!! > 0) {
                                obj.sub_price_option!!.id!!
                            } else {
                                0
                            }


                        // The analytics event is logged before the request is sent, with quantity
                        // 1 at the per-unit price.
                        callAddToCartEventLog(
                            obj.fooditem_id!!,
                            obj.name,
                            Enums.ActionTypeCart.ADD.toString(),
                            obj.per_unit_price,
                            1,
                            obj.shop_id
                        )

                        val promotionId: Int = if (obj.promotion_id != null && obj.promotion_id!! > 0) {
                            obj.promotion_id!!
                        } else {
                            0
                        }

                        // Adds one unit to the cart line identified by obj.id, without clearing
                        // the cart.
                        callAddToCartAfterClear(
                            obj.fooditem_id!!,
                            obj.shop_id!!,
                            obj.id!!,
                            Enums.ActionTypeCart.ADD.toString(),
                            priceOptionId,
                            addonQty,
                            1,
                            "",
                            promotionId,
                            false
                        )

                    }
                } catch (e: Exception) {
                }
            }

            // Needs both the cart line id and the food item id above 0. Each tap removes one unit.
            R.id.ivMinusCart -> {
                val addonQty = java.util.ArrayList<Int>()
                val obj = view.tag as CartShopMenuData?
                if (obj != null && obj.id!! > 0 && obj.fooditem_id!! > 0) {
                    if (obj.addones != null && !obj.addones!!.isNullOrEmpty()) {
                        for (obj1 in obj.addones!!) {
                            addonQty.add(obj1.id!!)
                        }
                    }

                    val priceOptionId: Int = if (obj.sub_price_option != null && obj.sub_price_option!!.id!! > 0) {
                        obj.sub_price_option!!.id!!
                    } else {
                        0
                    }

                    // The remove event is logged only when the line holds exactly one unit, that
                    // is when the tap empties it. A line of 3 sends the request without logging.
                    if (obj.quantity != null && obj.quantity!! == 1) {
                        callAddToCartEventLog(
                            obj.fooditem_id!!,
                            obj.name,
                            Enums.ActionTypeCart.REMOVE.toString(),
                            obj.per_unit_price,
                            1,
                            obj.shop_id
                        )
                    }

                    val promotionId: Int = if (obj.promotion_id != null && obj.promotion_id!! > 0) {
                        obj.promotion_id!!
                    } else {
                        0
                    }

                    callAddToCartAfterClear(
                        obj.fooditem_id!!,
                        obj.shop_id!!,
                        obj.id!!,
                        Enums.ActionTypeCart.REMOVE.toString(),
                        priceOptionId,
                        addonQty,
                        1,
                        "",
                        promotionId,
                        false
                    )
                }
            }



            // The tag holds the tapped sub-category, which becomes the selection and triggers the
            // filter.
            R.id.rlMasterSubCate -> {
                val homeCategory = view.tag as HomeCategory?
                updateMasterSubCat(homeCategory!!)
            }

            // Flips the checked state of a filter category in place and redraws selectCatCheck
            // when that adapter exists.
            R.id.llMainFilter -> {
                val homeCategory = view.tag as HomeCategory?
                if (homeCategory != null) {
                    homeCategory.isCheck = !homeCategory.isCheck!!
                    if (selectCatCheck != null) {
                        selectCatCheck!!.notifyDataSetChanged()
                    }
                }
            }

            R.id.llOrderFromAnywhere -> {
                if (MyApplication.orderFromAnywhereCategory != null) {
                    startBookRideWithCategoryActivity(MyApplication.orderFromAnywhereCategory)
                }
            }

            R.id.rlChatDetails -> {
                goToDetails(view)
            }

            // The tag is a Promotion. Id 0 starts an order directly. Otherwise its shop is routed
            // the same way as goToDetails: shops with a menu open details, shops marked is_closed
            // equal to Raining.Y get the closed dialog, and the rest get the no-menu dialog.
            R.id.ivStory -> {
                val promotion = view.tag as Promotion
                if (promotion?.id != null && promotion.id == 0) {
                    startBookRideActivity()
                } else if (promotion.shop != null && promotion.shop!!.id!! > 0) {
                    if (promotion.shop!!.menu_count!! > 0) {
                        var type = ""
                        if (!TextUtils.isEmpty(promotion.shop!!.type)) type =
                            promotion.shop!!.type!!
                        ShopDetailsNewActivity.startActivity(
                            this, promotion.shop!!.id!!, type
                        )
                    } else if (!TextUtils.isEmpty(promotion.shop!!.is_closed) && promotion.shop!!.is_closed == Enums.Raining.Y.toString()) {
                        showYesNoDialog(promotion.shop!!)
                    } else {
                        showNoMenuDialog(promotion.shop!!)
                    }
                }
            }

            // Opens the location picker with the current delivery point. The picked point comes
            // back through onActivityResult under RC_PICKUP_DROP.
            R.id.rlChangeLocation -> {
                if (selectedDeliverTo != null) {
                    SelectOrderLocationActivity.startActivity(
                        this,
                        1,
                        RC_PICKUP_DROP,
                        selectedDeliverTo!!,
                        false
                    )
                }
            }

            R.id.llFilter -> {
                goFilterCode()
            }

            // The tag is the tile position. The tiles behave as single choice, since only entries
            // whose type matches the tapped one stay checked. For example, tapping position 2
            // leaves only Lunch checked and sets sSubFilter to LUNCH before reapplying the filter.
            R.id.containerTodayTop -> {
                val position = view.tag as Int
                if (todayTopAdapter != null) {
                    val date = todayTopCatDataList[position]
                    for (data in todayTopCatDataList) {
                        data.isCheck = data.type == date.type
                    }
                    todayTopAdapter!!.notifyDataSetChanged()
                    sSubFilter = date.type!!
                    applyFinalFilter()
                }
            }

            // Filter categories behave as multiple choice. The toggle changes the shared list
            // straight away, but sCategoryIDs is only rebuilt when Apply is pressed.
            R.id.containerMP -> {
                val position = view.tag as Int
                if (meetPreferenceDataAdapter != null) {
                    val cat = meetPreferenceDataList[position]
                    cat.isCheck = !cat.isCheck!!
                    meetPreferenceDataAdapter!!.notifyItemChanged(position)
                }
            }

            // Delivery choices are also toggled in the shared list. isOpenNow and
            // isPreOrderAllowed are read from it when the sheet opens and when Apply is pressed.
            R.id.containerDC -> {
                val position = view.tag as Int
                if (meetPreferenceDataAdapter != null) {
                    val data = deliveryChoiceDataList[position]
                    data.isCheck = !data.isCheck!!
                    deliveryChoiceAdapter!!.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * The delivery point. setLocationText or the picker result replaces it, and its address and
     * postal code go into search logs.
     */
    private var selectedDeliverTo: PickDrop? = PickDrop()

    /**
     * Highlights the chosen entry and empties the cached filter categories and their ids, so the
     * next filter sheet fetches categories for the new sub-category. The title only changes when
     * the name is non-empty. The filter is then reapplied.
     */
    private fun updateMasterSubCat(homeCategory: HomeCategory?) {
        if (homeCategory != null) {
            updateMasterCatAdapter(homeCategory)
            meetPreferenceDataList.clear()
            sCategoryIDs = ""
            selectedSubCat = homeCategory
            if (tvMasterSubCat != null) {
                if (!TextUtils.isEmpty(homeCategory.name))
                    tvMasterSubCat!!.text = selectedSubCat!!.name
            }
            applyFinalFilter()
        }
    }

    /**
     * Checks exactly the entries whose id matches. The adapter must already exist, which
     * setMasterSubCategoryAdapter ensures before any sub-category can be chosen.
     */
    private fun updateMasterCatAdapter(category: HomeCategory) {
        for (data in masterSubCategoryList) {
            data.isCheck = data.id == category.id
        }
        masterSubCategoryAdapter!!.notifyDataSetChanged()
    }

    /**
     * The filter fetch needs the selected sub-category's ids, so without one the sheet does not
     * open.
     */
    private fun goFilterCode() {
        if (selectedSubCat != null) {
            getFilterCat()
        }
    }

    /**
     * Filter categories for the selected sub-category. They are cached here until
     * updateMasterSubCat clears them.
     */
    private var meetPreferenceDataList: ArrayList<HomeCategory> = ArrayList()
    /**
     * Comma-separated ids of the checked filter categories, built on Apply; checking ids 4 and 9
     * gives "4,9".
     */
    private var sCategoryIDs: String = ""

    /**
     * Offline, nothing happens. A cached list opens the sheet at once. Otherwise the categories
     * are fetched first: the sheet opens after a checked response or a network error, but not
     * after a failed checkResponse.
     */
    private fun getFilterCat() {
        if (Utils.isOnline(this)) {
            if (meetPreferenceDataList.isEmpty()) {
                meetPreferenceDataList.clear()
                sCategoryIDs = ""
                showProgress(true)
                MyApplication.apiService?.getMasterCategory(
                    "" + selectedSubCat!!.id!!,
                    Enums.ComeFromType.FILTER.toString(),
                    "" + selectedSubCat!!.parent_category_id
                )?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Consumer {
                        showProgress(false)
                        if (checkResponse(it, false, false)) {
                            val response = it.response()!!.body()
                            if (response?.list != null && response.list!!.size > 0) {
                                meetPreferenceDataList.addAll(response.list!!)
                            }
                            popupWindowOpen()
                        }
                    }, {
                        popupWindowOpen()
                        showProgress(false)
                    })
            } else {
                popupWindowOpen()
            }
        }
    }

    /**
     * The tag must be a Shop with id above 0. The branches match the ivStory routing: menu
     * details, closed-shop dialog, or no-menu dialog.
     */
    private fun goToDetails(view: View) {
        val shop = view.tag as Shop?
        if (shop != null && shop.id!! > 0) {
            if (shop.menu_count!! > 0) {
                var type = ""
                if (!TextUtils.isEmpty(shop.type)) type = shop.type!!
                ShopDetailsNewActivity.startActivity(
                    this, shop.id!!, type
                )
            } else if (!TextUtils.isEmpty(shop.is_closed) && shop.is_closed == Enums.Raining.Y.toString()) {
                showYesNoDialog(shop)
            } else {
                showNoMenuDialog(shop)
            }
        }
    }

    /**
     * Without a mobile number on the profile it prompts for one. Otherwise it only sets the global
     * post type to ORDER.
     */
    private fun startBookRideWithStoreActivity(shop: Shop, orderFor: String) {
        val mobile = Prefs.userResponse?.mobile
        if (mobile.isNullOrEmpty()) {
            showNumberDialog()
        } else {
            MyApplication.sPostType = Enums.PostType.ORDER.toString()

            if (!shop.type.isNullOrEmpty()) {
                when (shop.type) {}
            }
        }
    }

    /**
     * Open-now and pre-order choices, built on the first opening of the filter sheet and kept for
     * later openings.
     */
    private val deliveryChoiceDataList: ArrayList<DeliveryChoiceData> = ArrayList()
    /**
     * Applied states of the free-delivery and cashless toggles. The sheet edits local copies and
     * writes them here only on Apply.
     */
    private var isCheckFreeDelivery: Boolean? = false
    private var isCashless: Boolean? = false

    /**
     * Builds a new bottom sheet on each call, bound to the shared lists and the current filter
     * values. Only the close button and Apply dismiss it.
     */
    private fun popupWindowOpen() {
        val view = layoutInflater.inflate(R.layout.layout_filter, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        // The bottom sheet container exists only after the content is laid out, so the expanded,
        // non-hideable behaviour is set in a posted runnable.
        view.post {
            val bottomSheet = dialog.findViewById<View>(com.brarenor.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = false
            }
        }
        dialog.setCancelable(false)

        val h = view.findViewById<LinearLayout>(R.id.llPreference)
        val switchMenuAvailable = view.findViewById<Switch>(R.id.switchMenuAvailable)
        val switchShopOpen = view.findViewById<Switch>(R.id.switchShopOpen)
        val dSeekBar = view.findViewById<TickSeekBar>(R.id.tsbDistance)
        val tvApply = view.findViewById<TextView>(R.id.tvApply)
        val tvReset = view.findViewById<TextView>(R.id.lblCategories)
        val llMenu = view.findViewById<RelativeLayout>(R.id.llMenu)
        val rlClose = view.findViewById<RelativeLayout>(R.id.rlClose)
        val rvMeetPreference = view.findViewById<RecyclerView>(R.id.rvMeetPreference)
        val rvDeliveryChoice = view.findViewById<RecyclerView>(R.id.rvDeliveryChoice)
        val rvTodayTopCat = view.findViewById<RecyclerView>(R.id.rvTodayTopCat)
        val llTodayCat = view.findViewById<LinearLayout>(R.id.llTodayCat)

        val tvFreeDelivery = view.findViewById<TextView>(R.id.tvFreeDeliveryFilter)
        val tvCashless = view.findViewById<TextView>(R.id.tvCashless)


        // Local copy that shadows the field, so toggling is thrown away if the sheet is closed
        // without Apply. The same holds for the cashless copy below.
        var isCheckFreeDelivery = isCheckFreeDelivery
        updateFreeDelivery(tvFreeDelivery, isCheckFreeDelivery)
        tvFreeDelivery.setOnClickListener {
            isCheckFreeDelivery = !isCheckFreeDelivery!!
            updateFreeDelivery(tvFreeDelivery, isCheckFreeDelivery)
        }

        var isCashless = isCashless
        // The same selected and unselected styling is reused for the cashless chip.
        updateFreeDelivery(tvCashless, isCashless)
        tvCashless.setOnClickListener {
            isCashless = !isCashless!!
            updateFreeDelivery(tvCashless, isCashless)
        }

        val glm = GridLayoutManager(this, 4)
        rvTodayTopCat.layoutManager = glm
        // From here on, todayTopAdapter points at the sheet's grid, and both grids share
        // todayTopCatDataList.
        todayTopAdapter = TodayTopAdapter(todayTopCatDataList, this)
        rvTodayTopCat.adapter = todayTopAdapter

        // NONE categories hide the meal-time row.
        if (sCategoryType == Enums.HomeCategoryType.NONE.toString()) {
            llTodayCat.visibility = View.GONE
        } else {
            llTodayCat.visibility = View.VISIBLE
        }
        h.visibility = View.VISIBLE
        // With no filter categories fetched, the preference section is hidden.
        if (meetPreferenceDataList.isEmpty()) h.visibility = View.GONE

        val glm2 = GridLayoutManager(this, 3)
        rvMeetPreference.layoutManager = glm2
        meetPreferenceDataAdapter = MeetPreferenceAdapter(meetPreferenceDataList, this)
        rvMeetPreference.adapter = meetPreferenceDataAdapter

        if (deliveryChoiceDataList.isEmpty()) {
            getDeliveryChoice()
        }

        // Reads the delivery choices into the flags. Their toggles live in the shared list, so
        // they survive closing the sheet, unlike the two local toggles above.
        for (data in deliveryChoiceDataList) {
            if (data != null) {
                if (data.type == Enums.DeliveryChoiceType.OPEN_NOW.toString()) {
                    isOpenNow = data.isCheck
                } else if (data.type == Enums.DeliveryChoiceType.PRE_ORDER.toString()) {
                    isPreOrderAllowed = data.isCheck
                }
            }
        }

        val glm3 = GridLayoutManager(this, 3)
        rvDeliveryChoice.layoutManager = glm3
        deliveryChoiceAdapter = DeliveryChoiceAdapter(deliveryChoiceDataList, this)
        rvDeliveryChoice.adapter = deliveryChoiceAdapter

        // The switches are only switched on to match stored flags, because a freshly inflated
        // switch starts from its layout state.
        if (checkShopOpen!!) {
            switchShopOpen.isChecked = true
        }

        if (checkMenuAvailable!!) {
            switchMenuAvailable.isChecked = true
        }

        llMenu.visibility = View.VISIBLE
        tvReset.visibility = View.GONE

        rlClose.setOnClickListener {
            dialog.dismiss()
        }

        dSeekBar.setProgress(selectedRadius!!)

        // Apply copies the local toggles and switch states into the fields and rebuilds
        // sCategoryIDs from the checked categories. It saves the radius to Prefs, rereads the
        // delivery choices, pushes everything to the fragments and closes the sheet.
        tvApply.setOnClickListener {
            this.isCheckFreeDelivery = isCheckFreeDelivery
            this.isCashless = isCashless
            this.checkMenuAvailable = switchMenuAvailable.isChecked
            this.checkShopOpen = switchShopOpen.isChecked
            this.checkMenuAvailable = true
            this.sCategoryIDs = ""
            for (data in meetPreferenceDataList) {
                if (data != null && data.isCheck!!) {
                    sCategoryIDs =
                        if (TextUtils.isEmpty(sCategoryIDs)) "" + data.id!! else "${sCategoryIDs},${data.id!!}"
                }
            }

            // The seek bar's position is read only here; its change listener does nothing.
            selectedRadius = dSeekBar.progress
            Prefs.selectedRadius = selectedRadius!!

            for (data in deliveryChoiceDataList) {
                if (data != null) {
                    if (data.type == Enums.DeliveryChoiceType.OPEN_NOW.toString()) {
                        isOpenNow = data.isCheck
                    } else if (data.type == Enums.DeliveryChoiceType.PRE_ORDER.toString()) {
                        isPreOrderAllowed = data.isCheck
                    }
                }
            }

            applyFinalFilter()
            dialog.dismiss()
        }

        dSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
            }
        })

        dialog.show()
    }

    /**
     * A checked chip gets white text on the selected background, and an unchecked one gets grey
     * text on the default background. The flag must be non-null.
     */
    private fun updateFreeDelivery(tvFreeDelivery: TextView, isCheckFreeDelivery: Boolean?) {
        if (isCheckFreeDelivery!!) {
            tvFreeDelivery.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvFreeDelivery.background = ContextCompat.getDrawable(this, R.drawable.selected_bg)
        } else {
            tvFreeDelivery.setTextColor(ContextCompat.getColor(this, R.color.grey_shade_08))
            tvFreeDelivery.background =
                ContextCompat.getDrawable(this, R.drawable.selected_bg_default)
        }
    }

    /**
     * Builds the two delivery choices, both unchecked. Clearing first keeps them from being
     * duplicated.
     */
    private fun getDeliveryChoice() {
        deliveryChoiceDataList.clear()
        var data: DeliveryChoiceData = DeliveryChoiceData()
        data.title = getString(R.string.open_now)
        data.type = Enums.DeliveryChoiceType.OPEN_NOW.toString()
        deliveryChoiceDataList.add(data)

        data = DeliveryChoiceData()
        data.title = getString(R.string.pre_order)
        data.type = Enums.DeliveryChoiceType.PRE_ORDER.toString()
        deliveryChoiceDataList.add(data)
    }

    /**
     * Without a mobile number on the profile it shows the prompt dialog. Otherwise it sets the
     * global post type to ORDER.
     */
    private fun startBookRideActivity() {
        val mobile = Prefs.userResponse?.mobile
        if (mobile.isNullOrEmpty()) {
            showNumberDialog()
        } else {
            MyApplication.sPostType = Enums.PostType.ORDER.toString()
            sCategoryType.equals(Enums.HomeCategoryType.PROMOTION.toString())
        }
    }

    /**
     * A cancelable dialog whose OK button opens the profile screen and closes the dialog.
     */
    private fun showNumberDialog() {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_ok)

        mDialog.findViewById<TextView>(R.id.tvOK).setOnClickListener {
            MyProfileActivity.startActivity(this)
            mDialog.dismiss()
        }

        mDialog.show()
    }

    /**
     * For categories with no type, the closing transition is suppressed.
     */
    override fun onPause() {
        super.onPause()
        if (TextUtils.isEmpty(sCategoryType)) {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Acts only on an OK result for RC_PICKUP_DROP that carries a PickDrop under "DATA". Any
     * exception is ignored, for example a null name or address hitting setDeliverTo's !!. In that
     * case the new point has already replaced selectedDeliverTo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RC_PICKUP_DROP) {
            val pickDrop = data!!.getParcelableExtra<PickDrop>("DATA")
            if (pickDrop != null) {
                try {
                    selectedDeliverTo = pickDrop
                    setDeliverTo()
                    applyFinalFilter()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Shows the new address and stores it both as the deliver-to location and as the device
     * location, so setLocationText picks it up next time. Coordinates are stored as text, for
     * example 1.29 becomes "1.29". The address, name and phone must be non-null.
     */
    private fun setDeliverTo() {
        if (selectedDeliverTo != null) {
            tvCurrentLocationTop.text = selectedDeliverTo!!.dropoff_address

            Prefs.deliverToLocation = selectedDeliverTo!!.dropoff_address!!
            Prefs.deliverToLatitude = "" + selectedDeliverTo!!.dropoff_lat
            Prefs.deliverToLongitude = "" + selectedDeliverTo!!.dropoff_long
            Prefs.deliverToName = selectedDeliverTo!!.recipient_name!!
            Prefs.deliverToContect = selectedDeliverTo!!.recipient_phone_number!!

            Prefs.myLocation = Prefs.deliverToLocation
            Prefs.myLatitude = Prefs.deliverToLatitude
            Prefs.myLongitude = Prefs.deliverToLongitude
        }
    }


    /**
     * Not cancelable. One button dismisses, and the other calls startBookRideWithStoreActivity
     * with DELIVER_LATER.
     */
    private fun showYesNoDialog(shop: Shop) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_yes_no)
        mDialog.setCancelable(false)

        val tvNo = mDialog.findViewById<TextView>(R.id.tvNo)
        val tvYes = mDialog.findViewById<TextView>(R.id.tvYes)
        val tvAreYouSure = mDialog.findViewById<TextView>(R.id.tvAreYouSure)
        val tvTitle = mDialog.findViewById<TextView>(R.id.tvTitle)

        tvAreYouSure.text = getString(R.string.shop_closed_msg)

        tvYes.text = getString(R.string.deliver_later)
        tvNo.text = getString(R.string.other_shops)
        tvTitle.text = getString(R.string.shop_closed)

        tvNo.setOnClickListener {
            mDialog.dismiss()
        }

        tvYes.setOnClickListener {
            startBookRideWithStoreActivity(shop, Enums.OrderType.DELIVER_LATER.toString())
            mDialog.dismiss()
        }

        mDialog.show()
    }

    /**
     * Tapping the title closes the dialog; the other button calls startBookRideWithStoreActivity
     * with DELIVER_NOW.
     */
    private fun showNoMenuDialog(shop: Shop) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_no_menu)
        mDialog.setCancelable(false)

        val tvYes = mDialog.findViewById<TextView>(R.id.tvYes)
        val tvAreYouSure = mDialog.findViewById<TextView>(R.id.tvAreYouSure)
        val tvTitle = mDialog.findViewById<TextView>(R.id.tvTitle)

        tvAreYouSure.text = getString(R.string.shop_not_listed_menu_message)
        tvYes.text = getString(R.string.click_here_to_order)

        tvYes.setOnClickListener {
            startBookRideWithStoreActivity(shop, Enums.OrderType.DELIVER_NOW.toString())
            mDialog.dismiss()
        }

        tvTitle.setOnClickListener {
            mDialog.dismiss()
        }

        mDialog.show()
    }

    /**
     * Offline, nothing happens. Otherwise the list is cleared and refilled with the category's
     * sub-categories. The adapter is notified even when the response fails and the list stays
     * empty, and the error callback does nothing. A non-empty result selects its first entry,
     * which runs the first filter pass.
     */
    private fun getMasterSubCategory() {
        if (Utils.isOnline(this)) {
        masterSubCategoryList.clear()

        MyApplication.apiService?.getMasterCategory(
            sCategoryID, Enums.ComeFromType.SHOP_LIST.toString(), ""
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Consumer {
                if (checkResponse(it, false, false)) {
                    val response = it.response()!!.body()
                    if (!(response?.list.isNullOrEmpty())) {
                        masterSubCategoryList.addAll(response?.list!!)
                    }
                }
                masterSubCategoryAdapter!!.notifyDataSetChanged()

                if (masterSubCategoryList.size > 0) {
                    updateMasterSubCat(masterSubCategoryList[0])
                }
            }, {
            })}
    }

    /**
     * Five-column grid. The adapter is created before the fetch starts, so the callback's !!
     * always finds it.
     */
    private fun setMasterSubCategoryAdapter() {
        val glm = GridLayoutManager(this, 5)
        rvMasterSubCategory.layoutManager = glm
        masterSubCategoryAdapter = MasterCategoryVarientOneAdapter(masterSubCategoryList, this)
        rvMasterSubCategory.adapter = masterSubCategoryAdapter
        getMasterSubCategory()
    }

    /**
     * Public entry that reloads sub-categories when the list is empty. It also builds and loads
     * the grid when items exist but no adapter has been made yet.
     */
    fun getSubMasterCat() {
        if (!masterSubCategoryList.isNullOrEmpty()) {
            if (masterSubCategoryAdapter == null) {
                setMasterSubCategoryAdapter()
            }
        } else {
            setMasterSubCategoryAdapter()
        }
    }

    private var llCat: LinearLayout? = null
    private lateinit var ivAdImage: ImageView
    /**
     * Null until the ads request returns. While it is null the banner stays hidden and its clicks
     * do nothing.
     */
    private var ads: Ads? = null
    private lateinit var adsLayout: ConstraintLayout

    /**
     * These views come from the popup layout and are bound once, when the popup is first built.
     */
    private var rvCartList: RecyclerView? = null
    private var tvDeliveryCharges: TextView? = null
    private var cartListAdapter: CardListAdapter? = null

    /**
     * Builds a full-screen popup only once (-1 is MATCH_PARENT). From API 23 it slides in from the
     * bottom and out toward the top. Every call refreshes the total and the cart lines and shows
     * the popup 300 px above the bottom edge unless it is already showing.
     */
    private fun showAddToCart(addToCartResponse: AddToCartResponse) {
        if (popupWindow == null) {
            val inflater: LayoutInflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popUpView = inflater.inflate(R.layout.another_add_to_cart, null)
            popupWindow = PopupWindow(popUpView, -1, -1)
            if (Build.VERSION.SDK_INT >= 21) {
                popupWindow!!.elevation = 10.0F
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val slideIn = Slide()
                slideIn.slideEdge = Gravity.BOTTOM
                popupWindow!!.enterTransition = slideIn

                val slideOut = Slide()
                slideOut.slideEdge = Gravity.TOP
                popupWindow!!.exitTransition = slideOut

            }
            popupWindow!!.isOutsideTouchable = true

            popupWindow!!.setOnDismissListener {
            }

            // Reassigns the activity's rlClose field to the popup's close button.
            rlClose = popUpView!!.findViewById(R.id.rlClose)
            rvCartList = popUpView.findViewById(R.id.rvCartList)
            tvDeliveryCharges = popUpView.findViewById(R.id.tvDeliveryCharges)
        }
        // A total of 0 or less is shown as "0.0".
        if (addToCartResponse.total_amount > 0) {
            tvDeliveryCharges!!.text =
                String.format(
                    getString(R.string.menu_price),
                    Utils.getFormattedNew(addToCartResponse.total_amount)
                )
        } else {
            tvDeliveryCharges!!.text = String.format(getString(R.string.menu_price), "0.0")
        }

        cartList.clear()
        // The list must be non-null; callOrderCartList only calls here with a non-empty list.
        if (addToCartResponse.list!!.size > 0) {
            cartList.addAll(addToCartResponse.list!!)
        }


        val llm = LinearLayoutManager(this)
        rvCartList!!.layoutManager = llm
        cartListAdapter = CardListAdapter(cartList, this)
        rvCartList!!.adapter = cartListAdapter

        rlClose.setOnClickListener { popupWindow!!.dismiss() }

        if (!popupWindow!!.isShowing) {
            popupWindow!!.showAtLocation(flCartMain, Gravity.BOTTOM, 0, 300)
        }
    }

    /**
     * Cart lines shown in the popup; every showAddToCart call replaces its contents.
     */
    private var cartList: ArrayList<CartShopData> = ArrayList()

    /**
     * Signs the request with an MD5 of the user id, the timestamp and CART_KEY, in that order. For
     * user 42 that is "42", then the timestamp, then the salt. A non-empty cart opens or refreshes
     * the popup and an empty cart closes it. A failed response closes it and shows the error,
     * while a network error only hides the progress.
     */
    fun callOrderCartList() {
        if (Utils.isOnline(this)) {

            showProgress(true)
            val timeStamp = DateFormatter.getTimeStamp()
            val key = Utils.getMd5For(
                "" + Prefs.userResponse!!.id + timeStamp + CART_KEY
            )

            MyApplication.apiService?.getOrderCartList(key, timeStamp, null)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer {
                    showProgress(false)
                    if (checkResponse(it, false, false)) {
                        val response = it.response()!!.body()

                        if (!(response?.list.isNullOrEmpty())) {
                            showAddToCart(response!!)
                        } else if (popupWindow != null && popupWindow!!.isShowing) {
                            popupWindow!!.dismiss()
                        }
                    } else {
                        if (popupWindow != null && popupWindow!!.isShowing) {
                            popupWindow!!.dismiss()
                        }
                        checkResponse(it, true, false)
                    }
                }, {
                    showProgress(false)
                })

        }
    }

    /**
     * Switches tabs with animation; 0 is the shops tab and 1 the items tab. The position must be
     * non-null.
     */
    fun switchTap(position: Int?) {
        viewpager.setCurrentItem(position!!, true)
    }

    /**
     * Signed like callOrderCartList. A result updates the cart bar, where count, total and
     * discount cap must be non-null. A missing result or a network error shows zero items, which
     * hides the bar.
     */
    fun getCartItemCount() {
        if (Utils.isOnline(this)) {
            val timeStamp = DateFormatter.getTimeStamp()
            val key = Utils.getMd5For("" + Prefs.userResponse!!.id + timeStamp + CART_KEY)
            MyApplication.apiService?.getCartItemCount(key, timeStamp)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Consumer {
                    if (checkResponse(it, false, false)) {
                        val response = it.response()!!.body() as CartItemCountResponse
                        val result = response.result
                        if (result != null) {
                            showCartCount(
                                result.count!!,
                                result.total_amount!!,
                                result.free_delivery_remaining_amount_message,
                                result.free_delivery_discounted_cap!!,
                                result.promotion_condition


                            )
                        } else {
                            showCartCount(
                                0,
                                0.0,
                                "",
                                "",
                                ""
                            )
                        }
                    }
                }, {
                    showCartCount(0, 0.0, "", "")

                })
        }
    }


    /**
     * A non-cancelable bottom sheet showing the server's cart error. tvYes only cancels. tvNo
     * dismisses and clears the cart with the same request values, after which clearCart repeats
     * the add.
     */
    private fun showCartError(
            message: String,
            code: Int,
            menuId: Int,
            shopId: Int,
            cartId: Int,
            action_type: String,
            price_option_id: Int,
            addons: List<Int>,
            quantity: Int,
            specialRequest: String,
            promotionId: Int
    ) {
        val view: View = layoutInflater.inflate(R.layout.layout_clear_cart, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        view.post {
            val bottomSheet = dialog.findViewById<View>(com.brarenor.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = false
            }
        }
        dialog.setCancelable(false)

        val rlClose = view.findViewById<RelativeLayout>(R.id.rlClose)
        val tvNo = view.findViewById<TextView>(R.id.tvNo)
        val tvYes = view.findViewById<TextView>(R.id.tvYes)
        val tvErrorMessage = view.findViewById<TextView>(R.id.tvErrorMessage)
        tvErrorMessage.text = message

        tvYes.setOnClickListener {
            dialog.cancel()
        }

        tvNo.setOnClickListener {
            dialog.dismiss()
            clearCart(menuId, shopId, cartId, action_type, price_option_id, addons, quantity, specialRequest, promotionId)
        }

        rlClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Returns false on every path and only handles the error side. Code 101 opens the clear-cart
     * sheet carrying the request values for the retry. Other parsed codes show the server message
     * as a toast. A missing or unreadable error body falls back to checkResponse showing the
     * error.
     */
    fun <T> checkResponseCheckCode(
            result: Result<T>?,
            menuId: Int,
            shopId: Int,
            cartId: Int,
            actionType: String,
            priceOptionId: Int,
            addons: List<Int>,
            quantity: Int,
            specialRequest: String,
            promotionId: Int
    ): Boolean {
        return if (result != null) {
            Log.e("response_code", "STATUS_UNAUTHORIZED 1 : ${result?.response()?.code()}")
            if (result?.response() != null && result?.response()?.errorBody() != null) {
                val errorResponse: BaseResponse? = getErrorResponse(result?.response()?.errorBody())
                if (errorResponse != null) {
                    if (errorResponse.code == 101) {
                        showCartError(
                            errorResponse.message!!,
                            errorResponse.code!!,
                            menuId,
                            shopId,
                            cartId,
                            actionType,
                            priceOptionId,
                            addons,
                            quantity,
                            specialRequest,
                            promotionId
                        )
                        false
                    } else {
                            Utils.showToast(this, errorResponse.message!!, true)

                        false
                    }
                } else {
                    checkResponse(result, true, false)
                    false
                }
            } else {
                checkResponse(result, true, false)
                false
            }
        } else {
            false
        }
    }

    /**
     * The key hashes user id, menu id, shop id, quantity, timestamp and CART_KEY joined as text.
     * User 42, menu 7, shop 3 and quantity 1 start the text as "42731" before the timestamp. The
     * price option, add-ons, cart id and promotion are only sent when set, meaning non-zero,
     * non-empty or positive.
     */
    private fun callAddToCartAfterClear(
            menuId: Int,
            shopId: Int,
            id: Int,
            action_type: String,
            priceOptionId: Int,
            addons: List<Int>,
            quantity: Int,
            specialRequest: String,
            promotionId: Int,
            isClearAll: Boolean
    ) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp: String = DateFormatter.getTimeStamp()
            val key: String = Utils.getMd5For(
                    Prefs.userResponse!!.id.toString() + menuId + shopId + quantity + timeStamp + CART_KEY
            )

            val req = AddCartReq()
            req.quantity = quantity
            req.timestamp = timeStamp
            req.key = key
            req.menu_id = menuId
            req.shop_id = shopId
            req.special_request = specialRequest
            if (priceOptionId != 0) {
                req.price_option_id = priceOptionId
            }
            if (addons.isNotEmpty()) {
                req.addons = addons
            }
            req.action_type = action_type
            if (id != 0) {
                req.cart_id = id
            }

            if (promotionId > 0) {
                req.promotion_id = promotionId
            }

            MyApplication.apiService?.ordersAddToCart(req)
                    ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(Consumer {
                        showProgress(false)
                        // On success it refreshes the cart count and cart popup and passes the
                        // server's cart line to MyApplication.updateCardAnyWhere. isClearAll is
                        // true only when the call comes from clearCart.
                        if (it.response()!!.isSuccessful) {
                            getCartItemCount()
                            callOrderCartList()
                            val cartMenuData = (it.response()!!.body() as CartAddResponse).result!!
                            MyApplication.updateCardAnyWhere(this, menuId, quantity, action_type, cartMenuData, isClearAll)
                        } else {
                            // Errors are handed to checkResponseCheckCode with quantity 1 and an
                            // empty special request, which are the values both click handlers
                            // send.
                            checkResponseCheckCode(it, menuId, shopId, id, action_type, priceOptionId, addons, 1, "", promotionId)
                        }
                    }, {
                        showProgress(false)
                        it.printStackTrace()
                        checkResponse(Result.error(it), true, true)
                    })
        }
    }

    /**
     * Clears the whole cart with a key of user id, timestamp and CART_KEY. Only after a checked
     * success does it repeat the original add, with isClearAll set to true.
     */
    private fun clearCart(
            menuId: Int,
            shopId: Int,
            id: Int,
            action_type: String,
            priceOptionId: Int,
            addons: List<Int>,
            quantity: Int,
            specialRequest: String,
            promotionId: Int
    ) {
        if (Utils.isOnline(this)) {
            showProgress(true)

            val timeStamp: String = DateFormatter.getTimeStamp()
            val key: String = Utils.getMd5For(
                    Prefs.userResponse!!.id.toString() + timeStamp + CART_KEY
            )

            val req = ClearCartReq()
            req.timestamp = timeStamp
            req.key = key

            MyApplication.apiService?.getCartClear(req)
                    ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(Consumer {
                        showProgress(false)
                        if (checkResponse(it, false, false)) {
                            callAddToCartAfterClear(menuId, shopId, id, action_type, priceOptionId, addons, quantity, specialRequest, promotionId, true)
                        } else {
                            checkResponse(it, true, false)
                        }
                    }, {
                        showProgress(false)
                    })
        }
    }

    /**
     * Needs a logged-in user; with no mobile number it prompts for one. The category must be
     * non-null before the order screen opens.
     */
    private fun startBookRideWithCategoryActivity(category: HomeCategory?) {
        val mobile = Prefs.userResponse!!.mobile
        if (mobile.isNullOrEmpty()) {
            showNumberDialog()
        } else {
            MyApplication.sPostType = Enums.PostType.ORDER.toString()
            AddOrderDetailsActivity.startActivity(this, category!!)
        }
    }

    /**
     * Loads the cart and opens the order screen for its first shop entry. A NONE category passes
     * the selected sub-category and any other type passes the home category. An empty cart or a
     * failed response does nothing beyond hiding the progress.
     */
    private fun callGoOrderCartList() {
        if (Utils.isOnline(this)) {
            showProgress(true)

            val timeStamp = DateFormatter.getTimeStamp()
            val key = Utils.getMd5For(
                    "" + Prefs.userResponse!!.id + timeStamp + CART_KEY
            )

            MyApplication.apiService?.getOrderCartList(key, timeStamp, null)
                    ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(Consumer {
                        showProgress(false)
                        if (checkResponse(it, false, false)) {
                            val response = it.response()!!.body()
                            if (!response?.list.isNullOrEmpty()) {
                                if (!TextUtils.isEmpty(categoryHome!!.type) &&
                                        categoryHome!!.type == Enums.HomeCategoryType.NONE.toString()
                                ) {
                                    startOrderCategoryCartActivity(selectedSubCat, response?.list!![0]!!)
                                } else {
                                    startOrderCategoryCartActivity(categoryHome, response?.list!![0]!!)
                                }
                            }
                        }
                    }, {
                        showProgress(false)
                    })
        }
    }

    /**
     * Opens the order screen with the cart entry only when the profile has a mobile number;
     * otherwise it shows the prompt dialog.
     */
    private fun startOrderCategoryCartActivity(category: HomeCategory?, response: CartShopData) {
        val mobile = Prefs.userResponse?.mobile
        if (mobile.isNullOrEmpty()) {
            showNumberDialog()
        } else {
            MyApplication.sPostType = Enums.PostType.ORDER.toString()
            AddOrderDetailsActivity.startActivity(this, category!!, response)
        }
    }

    /**
     * Sends the full filter state to each fragment that exists. It does nothing until a
     * sub-category is selected, and every nullable flag and the radius must be non-null.
     */
    private fun applyFinalFilter() {

        if (selectedSubCat != null) {
            if (restaurantsFragment != null) {
                restaurantsFragment!!.updateSubCate(
                        selectedSubCat!!,
                        sSubFilter,
                        selectedRadius!!,
                        isOpenNow!!,
                        isPreOrderAllowed!!,
                        sCategoryIDs,
                        sKeywords,
                        isCheckFreeDelivery!!,
                        isCashless!!)
            }

            if (foodItemFragment != null) {
                foodItemFragment!!.updateSubCate(selectedSubCat!!,
                        sSubFilter,
                        selectedRadius!!,
                        isOpenNow!!,
                        isPreOrderAllowed!!,
                        sCategoryIDs,
                        sKeywords,
                        isCheckFreeDelivery!!,
                        isCashless!!)
            }
        }
    }

    /**
     * When the Prefs flag isPlaceOrderJust is set, this screen finishes as soon as it resumes.
     */
    override fun onResume() {
        super.onResume()
        if (Prefs.isPlaceOrderJust) {
            finish()
        }
    }

    /**
     * A count above 0 shows the bar with the count and formatted total. A count of 0 hides the bar
     * and the message. The message, when present, wraps discountedCap in bold orange HTML and is
     * prefixed with the promotion condition plus ". ". For example, the cap "10%" inside "Add 5
     * more to save 10%" is shown highlighted.
     */
    private fun showCartCount(cartCount: Int, totalAmount: Double, remainingMessage: String?, discountedCap: String?, promotion_condition: String? = "") {
        tvRemainingAmountMessage.text = ""
        if (cartCount > 0) {
            llAddToCard.visibility = View.VISIBLE
            rlAddToCardCount.visibility = View.VISIBLE
            tvCart.text = cartCount.toString()
            tvTotalAmount.text =
                String.format(getString(R.string.menu_price), Utils.getFormattedNew(totalAmount))

            if (!remainingMessage.isNullOrEmpty()) {
                tvRemainingAmountMessage.visibility = View.VISIBLE

                val percentageColorString = "<b><font color='#FF7100'>${discountedCap}</font></b>"
                // From API 24 Html.fromHtml takes a mode flag; older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!promotion_condition.isNullOrEmpty()) {
                        tvRemainingAmountMessage.text =
                            (Html.fromHtml("${promotion_condition}. ${remainingMessage}".replace(discountedCap!!, percentageColorString), Html.FROM_HTML_MODE_LEGACY))
                    } else {
                        tvRemainingAmountMessage.text =
                            (Html.fromHtml(remainingMessage?.replace(discountedCap!!, percentageColorString), Html.FROM_HTML_MODE_LEGACY))
                    }
                } else {
                    if (!promotion_condition.isNullOrEmpty()) {
                        tvRemainingAmountMessage.text =
                            (Html.fromHtml("${promotion_condition}. ${remainingMessage}".replace(discountedCap!!, percentageColorString)))
                    } else {
                        tvRemainingAmountMessage.text =
                            (Html.fromHtml(remainingMessage?.replace(discountedCap!!, percentageColorString)))
                    }
                }
            } else {
                // With no remaining-amount message, only the promotion condition is shown, as
                // plain text, and when that is empty too the message line is hidden.
                if (!promotion_condition.isNullOrEmpty()) {
                    tvRemainingAmountMessage.visibility = View.VISIBLE
                    tvRemainingAmountMessage.text =
                        "${promotion_condition}. "
                } else {
                    tvRemainingAmountMessage.visibility = View.GONE
                }

            }
        } else {
            tvRemainingAmountMessage.visibility = View.GONE
            llAddToCard.visibility = View.GONE
            rlAddToCardCount.visibility = View.GONE
            tvCart.text = cartCount.toString()
            tvTotalAmount.text =
                String.format(getString(R.string.menu_price), Utils.getFormattedNew(totalAmount))
        }

    }

    /**
     * Loads the top-of-category ad for the device location. Offline it shows the no-internet state
     * instead. A result with an ad stores it and redraws the banner, and a network error is
     * reported through checkResponse.
     */
    private fun callAdsAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)

            val latitude = Utils.myLatitude
            val longitude = Utils.myLongitude

            MyApplication.apiService?.getAds(Enums.AdsType.CATEGORY_TOP.toString(), latitude, longitude)
                    ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(Consumer {
                        if (checkResponse(it, false, false)) {
                            val response = it?.response()!!.body()
                            if (response?.ads != null) {
                                ads = response?.ads
                                setAdsDetail()
                            }
                        }
                    }, {
                        checkResponse(Result.error(it), true, false)
                    })
        } else {
            showNoInternet(true)
        }
    }

    /**
     * Called in onCreate before the ads request, so the banner starts hidden, and again when an ad
     * arrives.
     */
    private fun setAdsDetail() {
        if (ads != null) {
            adsLayout.visibility = View.VISIBLE
            ImageSetter.loadBannerImageHome(this, ads!!.image, R.mipmap.placeholder_315, 0, 0, ivAdImage)
        } else {
            adsLayout.visibility = View.GONE
        }
    }

    /**
     * Logs the trimmed search text as SCROLLING. It sends only when the text is non-empty and has
     * not yet been recorded since its last change.
     */
    fun onScroll() {
        val s = edtSearch.text.toString().trim()
        if (s.isNotEmpty() && !isSearchRecorded) {
            addSearchData(s, Enums.SearchDataType.SCROLLING.toString())
        }
    }
}
