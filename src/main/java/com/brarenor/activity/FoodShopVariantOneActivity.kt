/*
 * Shows shops and items for one home category, filtered by a sub-category, a meal type, a
 * distance, delivery choices, preference categories, a search keyword, free delivery and cashless
 * payment. The category arrives as an intent extra. The sub-categories come from the server, and
 * the first one is selected as soon as they load. Every filter change is kept in activity fields
 * and then sent through applyFinalFilter, which passes the full set to both pager fragments. Cart
 * edits go through callAddToCartAfterClear. A server error code of 101 opens a sheet that can
 * clear the cart, and clearCart then repeats the same add with isClearAll true. Requests run on
 * the RxJava io scheduler and report back on the main thread, and cart requests carry an MD5 key
 * built from the user id, a timestamp and a salt.
 */
package com.brarenor.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.brarenor.fragment.FoodShopItemsVariantOneFragment
import com.brarenor.fragment.FoodShopRestaurantsVariantOneFragment
import com.brarenor.model.AddToCartResponse
import com.brarenor.model.Ads
import com.brarenor.model.BaseResponse
import com.brarenor.model.CartAddResponse
import com.brarenor.model.CartItemCountResponse
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.DeliveryChoiceData
import com.brarenor.model.HomeCategory
import com.brarenor.model.HomeResponse
import com.brarenor.model.PickDrop
import com.brarenor.model.Promotion
import com.brarenor.model.Shop
import com.brarenor.model.TodayTopCatData
import com.brarenor.model.request.AddCartReq
import com.brarenor.model.request.ClearCartReq
import com.brarenor.model.request.SearchDataReq
import com.brarenor.model.response.AdsResponse
import com.brarenor.utils.CommonUtils
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Logger
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.webservices.ApiService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.adapter.rxjava2.Result

/**
 * Registers itself as the click listener for its own views and for the rows of adapters that
 * receive this activity (TodayTopAdapter, MeetPreferenceAdapter, DeliveryChoiceAdapter,
 * CardListAdapter, MasterCategoryVarientOneAdapter). As a result, onClick receives view ids from
 * list rows as well as from the screen.
 */
class FoodShopVariantOneActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in initViews. setupViewPager and switchTap both read it, so neither may run before
     * initViews.
     */
    lateinit var viewpager: ViewPager
    private var rvMasterSubCategory: RecyclerView? = null
    private var tabLayout: TabLayout? = null
    private var todayTopAdapter: TodayTopAdapter? = null
    private var rvTodayTopCat: RecyclerView? = null
    private var tvMasterSubCat: TextView? = null
    private var llCat: LinearLayout? = null

    private var restaurantsFragment: FoodShopRestaurantsVariantOneFragment? = null
    private var foodItemFragment: FoodShopItemsVariantOneFragment? = null
    /**
     * Starts as an empty PickDrop. setLocationText replaces it during initViews, and
     * onActivityResult replaces it when the location picker returns. Its address and postal code
     * go into search-data requests, and it is the value passed to the location picker.
     */
    private var selectedDeliverTo: PickDrop? = PickDrop()
    private lateinit var rlChangeLocation: RelativeLayout
    private lateinit var flCartMain: FrameLayout
    private lateinit var tvCurrentLocationTop: AppCompatTextView
    private lateinit var llSearch: RelativeLayout
    private lateinit var tvTotalAmount: TextView
    private lateinit var tvCart: TextView
    private lateinit var tvOrder: TextView
    private lateinit var ivBack: ImageView
    private lateinit var edtSearch: EditText
    private lateinit var ivSearchClear: ImageView
    private lateinit var llNoResultFood: LinearLayout
    private lateinit var tvTitleNoResultFood: TextView
    private lateinit var tvDesNoResult: TextView
    private lateinit var tvClickHereToOrder: TextView
    private lateinit var llAddToCard: RelativeLayout
    private lateinit var rlAddToCardCount: RelativeLayout
    private lateinit var llFilter: LinearLayout
    private lateinit var adsLayout: ConstraintLayout
    private lateinit var ivAdImage: ImageView
    private var ads: Ads? = null

    /**
     * The default of 100 is overwritten in onCreate with Prefs.selectedRadius before anything
     * reads it. Pressing Apply in the filter sheet writes the new value back to Prefs, so the
     * radius carries over to later visits.
     */
    private var selectedRadius: Int? = 100
    /**
     * Stays "" unless the category_home extra has a non-empty type. It is compared with
     * Enums.HomeCategoryType strings to choose tab titles, to show or hide the meal-type row in
     * the filter sheet and to preset checkMenuAvailable.
     */
    private var sCategoryType = ""
    private var categoryHome: HomeCategory? = null
    /**
     * The home category id as text, or "" when the id is not positive. getMasterSubCategory sends
     * it as the parent category when it loads sub-categories.
     */
    private var sCategoryID: String = ""
    /**
     * The current search box text, reset to "" when the box is emptied. It is sent to both
     * fragments on every applyFinalFilter.
     */
    private var sKeywords: String = ""
    /**
     * The meal-type filter. It starts as ALL, which matches the entry getMeetPreference marks as
     * checked, and only changes through a containerTodayTop click.
     */
    private var sSubFilter = Enums.TypeCategory.ALL.toString()
    /**
     * These nullable flags start as false and are unwrapped with !! in applyFinalFilter and in the
     * filter sheet, so none of them may ever hold null.
     */
    private var checkMenuAvailable: Boolean? = false
    private var checkShopOpen: Boolean? = false
    private var isOpenNow: Boolean? = false
    private var isPreOrderAllowed: Boolean? = false
    private var tvRemainingAmountMessage: TextView? = null
    private var rlClose: RelativeLayout? = null
    private var rvCartList: RecyclerView? = null
    private var tvDeliveryCharges: TextView? = null

    private var cartListAdapter: CardListAdapter? = null
    /**
     * Shared by reference with MasterCategoryVarientOneAdapter. The list is cleared and refilled
     * in place, so the adapter shows the new contents after notifyDataSetChanged without being
     * rebuilt.
     */
    private var masterSubCategoryList: ArrayList<HomeCategory> = ArrayList()
    private var todayTopCatDataList: ArrayList<TodayTopCatData> = ArrayList()
    /**
     * Created by the first showAddToCart call and reused afterwards. rlClose, rvCartList and
     * tvDeliveryCharges are found only when the popup is created, so they stay null until then.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Null until the master sub-categories load and the first is selected. While it is null,
     * applyFinalFilter does nothing and the filter button does not open the sheet.
     */
    private var selectedSubCat: HomeCategory? = null
    private var masterSubCategoryAdapter: MasterCategoryVarientOneAdapter? = null
    private var selectCatCheck: SelectCatCheck? = null
    private var llOrderFromAnywhere: LinearLayout? = null
    /**
     * Read from the "variant" extra and passed unchanged to newInstance of both fragments.
     */
    private var typeVariant: Boolean? = false

    private var meetPreferenceDataAdapter: MeetPreferenceAdapter? = null
    /**
     * Preference categories for the current sub-category. They are fetched when the filter sheet
     * is first opened and cleared whenever the sub-category changes, so the next open fetches
     * again for the new sub-category.
     */
    private var meetPreferenceDataList: ArrayList<HomeCategory> = ArrayList()
    /**
     * Comma-separated ids of the checked preference categories, rebuilt when Apply is pressed. For
     * example, checked ids 4 and 9 give "4,9", and no checked ids give "".
     */
    private var sCategoryIDs = ""

    private var deliveryChoiceAdapter: DeliveryChoiceAdapter? = null
    private var deliveryChoiceDataList: ArrayList<DeliveryChoiceData> = ArrayList()
    private var isCheckFreeDelivery: Boolean? = false
    private var isCashless: Boolean? = false
    /**
     * Set to true when a SCROLLING search record is sent and reset to false on every text change.
     * onScroll therefore sends at most one scroll record for each state of the search text.
     */
    private var isSearchRecorded = false
    /**
     * Backing list for the CardListAdapter in the cart popup, refilled on every showAddToCart
     * call.
     */
    private var cartList: ArrayList<CartShopData> = ArrayList()

    /**
     * The order of the calls below matters. init must read the extras before setupViewPager uses
     * sCategoryType and typeVariant. initViews must bind the views before setViews, searchKeyword
     * and the adapters use them. getMeetPreference must fill the meal-type list before the adapter
     * at the end is built over it. The cart count and ad requests are asynchronous and update the
     * screen when they return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        // When the starter passes no "type" extra, the opening animation is turned off.
        if (TextUtils.isEmpty(intent.getStringExtra("type"))) {
            overridePendingTransition(0, 0)
        }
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
        // Runs while ads is still null, so the ad area stays hidden until callAdsAPI returns an
        // ad.
        getCartItemCount()
        setAdsDetail()
        callAdsAPI()
        // The four meal-type chips from getMeetPreference sit in a four-column grid, so they fill
        // exactly one row.
        val mLayoutManager = GridLayoutManager(this, 4)
        rvTodayTopCat!!.layoutManager = mLayoutManager
        todayTopAdapter = TodayTopAdapter(todayTopCatDataList, this)
        rvTodayTopCat!!.adapter = todayTopAdapter
        if (sCategoryType == Enums.HomeCategoryType.NONE.toString()) {
            llCat!!.visibility = View.GONE
        } else {
            llCat!!.visibility = View.GONE
        }
    }

    /**
     * Fills the meal-type list with four fixed entries: ALL (checked), BREAKFAST, LUNCH and
     * DINNER. Each type is the enum string that sSubFilter will hold. The list is cleared first,
     * so calling this again does not create duplicates.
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
     * Always builds both fragments with the current category type and variant. Tab 0 is the shop
     * list and tab 1 is the item list. Only the tab titles depend on the category: RESTAURANT
     * gives "restaurants/food items", and every other type gives "shops/products".
     */
    private fun setupViewPager() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        restaurantsFragment = FoodShopRestaurantsVariantOneFragment.newInstance(
            Enums.SearchType.SHOP.toString(),
            sCategoryType,
            typeVariant!!
        )
        foodItemFragment = FoodShopItemsVariantOneFragment.newInstance(
            Enums.SearchType.MENU.toString(),
            sCategoryType,
            typeVariant!!
        )
        if (sCategoryType == Enums.HomeCategoryType.RESTAURANT.toString()) {
            adapter.addFragment(restaurantsFragment!!, getString(R.string.restaurants))
            adapter.addFragment(foodItemFragment!!, getString(R.string.food_items))
        } else {
            adapter.addFragment(restaurantsFragment!!, getString(R.string.shops))
            adapter.addFragment(foodItemFragment!!, getString(R.string.products))
        }
        viewpager.adapter = adapter
        // With only two pages, an offscreen limit of 1 keeps both fragments loaded, so filter
        // updates reach the page that is not visible.
        viewpager.offscreenPageLimit = 1
        tabLayout!!.setupWithViewPager(viewpager)
        // The screen opens on the item tab, index 1.
        viewpager.currentItem = 1
    }

    /**
     * On every text change, the keyword is stored and the first master sub-category is selected
     * again. That selection clears the preference categories and re-applies the filter. A search
     * record is sent while typing only when the last character is a space: typing "pizza " sends
     * "pizza", while "pizza" sends nothing until the search action is pressed.
     */
    private fun searchKeyword() {
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSearchRecorded = false
                if (!TextUtils.isEmpty(s.toString())) {
                    sKeywords = s.toString()
                    ivSearchClear.setImageResource(R.drawable.ic_close_search)
                    // sKeywords is not empty at this point, so length - 1 is a valid index.
                    if (sKeywords[sKeywords.length - 1] == ' ') {
                        val mText = s.toString().trim { it <= ' ' }
                        if (mText.isNotEmpty()) {
                            addSearchData(
                                mText,
                                Enums.SearchDataType.TYPING.toString()
                            )
                        }
                    }
                } else {
                    ivSearchClear.setImageResource(R.drawable.ic_search_24)
                    sKeywords = ""
                }
                // This check skips re-filtering when the text changes before any sub-categories
                // have loaded.
                if (masterSubCategoryList.size > 0) {
                    updateMasterSubCat(masterSubCategoryList[0])
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // The keyboard search action records the trimmed text (when it is not blank) and hides the
        // keyboard. Returning true consumes the action, and returning false lets every other
        // action go through.
        edtSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val mText = edtSearch.text.toString().trim { it <= ' ' }
                if (mText.isNotEmpty()) {
                    addSearchData(
                        mText,
                        Enums.SearchDataType.TYPING.toString()
                    )
                }
                Utils.hideSoftKeyBoard(this, edtSearch)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Sends a search record with the keyword, the current category and sub-category ids, and the
     * delivery address and postal code, which become "" when empty. Nothing is sent while offline.
     * For SCROLLING, isSearchRecorded is set before the request, so a failed request is not
     * retried by onScroll. Results are only logged, and errors are ignored.
     */
    fun addSearchData(keyWord: String, type: String) {
        if (Utils.isOnline(this)) {
            if (TextUtils.equals(type, Enums.SearchDataType.SCROLLING.toString())) {
                isSearchRecorded = true
            }
            val req = SearchDataReq()
            req.keyword = keyWord
            req.searchType = type
            req.categoryId = categoryHome?.id
            req.subcategoryId = selectedSubCat?.id
            req.address =
                if (TextUtils.isEmpty(selectedDeliverTo?.dropoff_address)) "" else selectedDeliverTo?.dropoff_address
            req.postalCode =
                if (TextUtils.isEmpty(selectedDeliverTo?.dropoff_postal_code)) "" else selectedDeliverTo?.dropoff_postal_code
            MyApplication.apiService!!
                .addSearchData(
                    req
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addSearchDataSuccessHandler(), addSearchDataErrorHandler)
        }
    }

    /**
     * Only logs a confirmed record. The screen does not change in response.
     */
    private fun addSearchDataSuccessHandler(): Consumer<Result<BaseResponse>> {
        return Consumer { result ->
            if (checkResponse(
                    result,
                    showMsg = false,
                    fromLogin = false
                )
            ) {
                Logger.d("Updated")
            }
        }
    }

    private val addSearchDataErrorHandler: Consumer<Throwable>
        get() = Consumer { }

    /**
     * Reads the "variant" and "category_home" extras. When a category is present, its id must not
     * be null because of id!!. An id of 0 or less leaves sCategoryID as "". A PROMOTION category
     * switches the menu-available filter on from the start.
     */
    private fun init() {
        if (intent.hasExtra("variant")) {
            typeVariant = intent.getBooleanExtra("variant", false)
        }
        if (intent.hasExtra("category_home")) {
            categoryHome = intent.getParcelableExtra("category_home")
        }
        if (categoryHome != null) {
            sCategoryType = if (TextUtils.isEmpty(categoryHome?.type)) {
                ""
            } else {
                categoryHome!!.type!!
            }
            sCategoryID = if (categoryHome!!.id!! > 0) {
                categoryHome!!.id.toString()
            } else {
                ""
            }
        }
        if (sCategoryType == Enums.HomeCategoryType.PROMOTION.toString()) {
            checkMenuAvailable = true
        }
        Log.e("sCategoryTypeNew", sCategoryType)
    }

    /**
     * Binds every view on the screen. showCartCount(0, ...) runs only after the views it writes
     * (tvRemainingAmountMessage, llAddToCard, rlAddToCardCount, tvCart, tvTotalAmount) are bound,
     * so moving it higher would hit uninitialised views. setLocationText runs last because it
     * writes tvCurrentLocationTop.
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
        setLocationText()
    }

    /**
     * Picks the address shown at the top and the selectedDeliverTo value. The saved deliver-to
     * location comes first. Next is the device location, which is also copied into the deliver-to
     * prefs. Otherwise it uses an empty address at 0,0. An empty name or phone in Prefs is first
     * filled from the user profile, which requires Prefs.userResponse to be present because of !!.
     */
    private fun setLocationText() {
        val data: PickDrop?
        if (TextUtils.isEmpty(Prefs.deliverToName)) {
            Prefs.deliverToName = 
                Utils.getFullName(
                    Prefs.userResponse
                )
            
        }
        if (TextUtils.isEmpty(Prefs.deliverToContect)) {
            Prefs.deliverToContect = Prefs.userResponse!!.mobile ?: ""
        }
        if (!TextUtils.isEmpty(Prefs.deliverToLocation)) {
            tvCurrentLocationTop.text = Prefs.deliverToLocation
            data = PickDrop()
            data.dropoff_address = Prefs.deliverToLocation
            data.dropoff_lat = Utils.deliverToLatitude
            data.dropoff_long = Utils.deliverToLongitude
            data.recipient_name = Prefs.deliverToName
            data.recipient_phone_number = Prefs.deliverToContect
            data.dropoff_postal_code = Prefs.deliverToPostalCode
            selectedDeliverTo = data
        } else if (!TextUtils.isEmpty(Prefs.myLocation)) {
            tvCurrentLocationTop.text = Prefs.myLocation
            data = PickDrop()
            data.dropoff_address = Prefs.myLocation
            data.dropoff_lat = Utils.myLatitude
            data.dropoff_long = Utils.myLongitude
            data.recipient_phone_number = Prefs.deliverToContect
            data.recipient_name = Prefs.deliverToName
            data.dropoff_postal_code = Prefs.deliverToPostalCode
            Prefs.deliverToLocation = Prefs.myLocation
            Prefs.deliverToLatitude = Prefs.myLatitude
            Prefs.deliverToLongitude = Prefs.myLongitude
            selectedDeliverTo = data
        } else {
            data = PickDrop()
            data.dropoff_address = ""
            data.dropoff_lat = 0.0
            data.dropoff_long = 0.0
            data.recipient_phone_number = Prefs.deliverToContect
            data.recipient_name = Prefs.deliverToName
            selectedDeliverTo = data
            tvCurrentLocationTop.text = ""
        }
    }

    /**
     * Only screen-level views are registered here. Row views get this activity as their listener
     * through their adapters.
     */
    private fun setViews() {
        llOrderFromAnywhere!!.setOnClickListener(this)
        tvOrder.setOnClickListener(this)
        ivSearchClear.setOnClickListener(this)
        flCartMain.setOnClickListener(this)
        llFilter.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        tvClickHereToOrder.setOnClickListener(this)
        rlChangeLocation.setOnClickListener(this)
        adsLayout.setOnClickListener(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_food_shop_variant
    }

    /**
     * Dispatches every click by view id. Each row view carries its data in its tag: a HomeCategory
     * for master sub-category and filter rows, a Promotion for stories, a CartShopMenuData for the
     * cart plus and minus buttons, and an Int list position for the container rows. A tag of the
     * wrong type throws, except in the plus branch, which is wrapped in try.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rlMasterSubCate -> {
                val mSubCat = view.tag as HomeCategory
                updateMasterSubCat(mSubCat)
            }
            R.id.ivBack -> onBackPressed()
            R.id.rlChatDetails -> goToDetails(view)
            R.id.ivStory -> {
                val story = view.tag as Promotion
                // A story with id 0 starts a general order. Otherwise a shop with menus opens its
                // details. A shop without menus shows the closed-shop dialog when is_closed equals
                // Enums.Raining.Y, and the no-menu dialog in all other cases. goToDetails applies
                // the same rule to Shop tags.
                if (story.id == 0) {
                    startBookRideActivity()
                } else {
                    val shop = story.shop
                    if (shop != null && shop.id!! > 0) {
                        if (shop.menu_count!! > 0) {
                            ShopDetailsNewActivity.startActivity(
                                this,
                                shop.id!!,
                                if (TextUtils.isEmpty(shop.type)) "" else shop.type!!
                            )
                        } else {
                            if (!TextUtils.isEmpty(shop.is_closed) && shop.is_closed == Enums.Raining.Y.toString()) {
                                showYesNoDialog(shop)
                            } else {
                                showNoMenuDialog(shop)
                            }
                        }
                    }
                }
            }
            // Removes one unit of a cart line. The addon ids and the price option id (0 when none)
            // are sent so the request matches that exact line. The REMOVE event is logged only
            // when the quantity is 1, which is when the line leaves the cart. The line id must be
            // above 0, and fooditem_id must be non-null and above 0.
            R.id.ivMinusCart -> {
                val newAddon: ArrayList<Int> = ArrayList()
                val cartMenu = view.tag as CartShopMenuData?
                if (cartMenu != null && cartMenu.id != null && cartMenu.id!! > 0 && cartMenu.fooditem_id!! > 0) {
                    if (!cartMenu.addones.isNullOrEmpty()) {
                        for (i in 0 until cartMenu.addones!!.size) {
                            newAddon.add(cartMenu.addones!![i].id!!)
                        }
                    }
                    val newPriceOption = if (cartMenu.sub_price_option != null && cartMenu.sub_price_option!!.id!! > 0) {
                        cartMenu.sub_price_option!!.id!!
                    } else {
                        0
                    }
                    if (cartMenu.quantity != null && cartMenu.quantity == 1) {
                        callAddToCartEventLog(
                            cartMenu.fooditem_id!!,
                            cartMenu.name,
                            Enums.ActionTypeCart.REMOVE.toString(),
                            cartMenu.per_unit_price,
                            1,
                            cartMenu.shop_id
                        )
                    }
                    // A promotion id of 0 means no promotion. callAddToCartAfterClear sends the id
                    // only when it is above 0.
                    val promoId = if (cartMenu.promotion_id != null && cartMenu.promotion_id!! > 0) {
                        cartMenu.promotion_id!!
                    } else {
                        0
                    }
                    callAddToCartAfterClear(
                        cartMenu.fooditem_id!!,
                        cartMenu.shop_id!!,
                        cartMenu.id!!,
                        Enums.ActionTypeCart.REMOVE.toString(),
                        newPriceOption,
                        newAddon,
                        1,
                        "",
                        promoId,
                        false
                    )
                }
            }
            // Adds one unit of the same line with the same addons, price option and promotion, and
            // always logs an ADD event. Any exception in this branch is caught and ignored, for
            // example a null shop_id or line id, and the click then does nothing.
            R.id.ivPlusCart -> {
                try {
                    val mSubCate = view.tag as CartShopMenuData?
                    if (mSubCate != null && mSubCate.fooditem_id != null && mSubCate.fooditem_id!! > 0) {
                        val newAddon: ArrayList<Int> = ArrayList()
                        if (!mSubCate.addones.isNullOrEmpty()) {
                            for (i in 0 until mSubCate.addones!!.size) {
                                newAddon.add(mSubCate.addones!![i].id!!)
                            }
                        }
                        val newPriceOption = if (mSubCate.sub_price_option?.id != null && mSubCate.sub_price_option!!.id!! > 0) {
                            mSubCate.sub_price_option!!.id!!
                        } else {
                            0
                        }
                        callAddToCartEventLog(
                            mSubCate.fooditem_id!!,
                            mSubCate.name,
                            Enums.ActionTypeCart.ADD.toString(),
                            mSubCate.per_unit_price,
                            1,
                            mSubCate.shop_id
                        )
                        val promoId = if (mSubCate.promotion_id != null && mSubCate.promotion_id!! > 0) {
                            mSubCate.promotion_id!!
                        } else {
                            0
                        }
                        callAddToCartAfterClear(
                            mSubCate.fooditem_id!!,
                            mSubCate.shop_id!!,
                            mSubCate.id!!,
                            Enums.ActionTypeCart.ADD.toString(),
                            newPriceOption,
                            newAddon,
                            1,
                            "",
                            promoId,
                            false
                        )
                    }
                } catch (ex: Exception) {

                }
            }
            R.id.tvClickHereToOrder -> startBookRideActivity()
            2131363180 -> startBookRideActivity()
            R.id.tvOrder -> callGoOrderCartList()
            R.id.flCartMain -> callOrderCartList()
            R.id.llFilter -> goFilterCode()
            // Opens the location picker with the current address. The chosen address comes back in
            // onActivityResult under RC_PICKUP_DROP.
            R.id.rlChangeLocation -> if (selectedDeliverTo != null) {
                SelectOrderLocationActivity.startActivity(
                    this, 1, RC_PICKUP_DROP, selectedDeliverTo!!, false
                )
            }
            // Flips the checked state of the tagged category and refreshes selectCatCheck when it
            // is set.
            R.id.llMainFilter -> {
                val subCat = view.tag as HomeCategory?
                if (subCat != null) {
                    subCat.isCheck = !subCat.isCheck!!
                    selectCatCheck?.notifyDataSetChanged()
                }
            }
            // Emptying the text fires the TextWatcher, which resets sKeywords and applies the
            // filter again.
            R.id.ivSearchClear -> if (!TextUtils.isEmpty(edtSearch.text.toString())) {
                edtSearch.setText("")
                Utils.hideSoftKeyBoard(this, edtSearch)
            }
            R.id.llOrderFromAnywhere -> if (MyApplication.orderFromAnywhereCategory != null) {
                startBookRideWithCategoryActivity(
                    MyApplication.orderFromAnywhereCategory!!
                )
            }
            // Flips one preference category in the shared list. It only affects results when Apply
            // rebuilds sCategoryIDs from the list.
            R.id.containerMP -> {
                val parent = view.tag as Int
                if (meetPreferenceDataAdapter != null) {
                    val mPurpose = meetPreferenceDataList.get(parent)
                    mPurpose.isCheck = !mPurpose.isCheck!!
                    meetPreferenceDataAdapter!!.notifyItemChanged(parent)
                }
            }

            // Flips one delivery choice (open now or pre-order) in the shared list. Apply reads
            // these flags into isOpenNow and isPreOrderAllowed.
            R.id.containerDC -> {
                val parent = view.tag as Int
                if (meetPreferenceDataAdapter != null) {
                    val mPurpose = deliveryChoiceDataList.get(parent)
                    mPurpose.isCheck = !mPurpose.isCheck!!
                    deliveryChoiceAdapter!!.notifyItemChanged(parent)
                }
            }
            // Single select: only entries whose type equals the tapped entry's type stay checked.
            // The choice is applied immediately, unlike the other sheet controls. For example,
            // tapping LUNCH leaves only LUNCH checked and sets sSubFilter to LUNCH.
            R.id.containerTodayTop -> {
                val parent = view.tag as Int
                if (todayTopAdapter != null) {
                    val mPurpose = todayTopCatDataList.get(parent)
                    for (mPur in todayTopCatDataList) {
                        mPur.isCheck = mPur.type == mPurpose.type
                    }
                    todayTopAdapter!!.notifyDataSetChanged()
                    sSubFilter = mPurpose.type!!
                    applyFinalFilter()
                }
            }
            R.id.adsLayout -> if (ads != null) {
                CommonUtils.callAdsClickAPI(this, ads!!)
            }
            else -> {}
        }
    }

    /**
     * Selects a sub-category. It marks it in the row and clears the preference categories and
     * their ids, since those belonged to the previous sub-category. It then shows the sub-category
     * name, when it has one, and applies the filter. A null argument is ignored.
     */
    private fun updateMasterSubCat(mSubCate: HomeCategory?) {
        if (mSubCate != null) {
            updateMasterCatAdapter(mSubCate)
            meetPreferenceDataList.clear()
            sCategoryIDs = ""
            selectedSubCat = mSubCate
            if (tvMasterSubCat != null && selectedSubCat!!.name != null && !TextUtils.isEmpty(
                    selectedSubCat!!.name
                )
            ) {
                tvMasterSubCat!!.text = selectedSubCat!!.name
            }
            applyFinalFilter()
        }
    }

    /**
     * Exactly the entries with the same id as the chosen category end up checked.
     */
    private fun updateMasterCatAdapter(mSubCate: HomeCategory) {
        for (cat: HomeCategory in masterSubCategoryList) {
            cat.isCheck = cat.id == mSubCate.id
        }
        masterSubCategoryAdapter!!.notifyDataSetChanged()
    }

    private fun goFilterCode() {
        if (selectedSubCat != null) {
            getFilterCat()
        }
    }

    /**
     * Fetches the preference categories only while the cached list is empty. Otherwise it opens
     * the sheet straight away, so earlier checks are kept. Nothing happens while offline. On a
     * network error the sheet still opens, with the preference section hidden.
     */
    private fun getFilterCat() {
        if (Utils.isOnline(this)) {
            if (meetPreferenceDataList.isNullOrEmpty()) {
                meetPreferenceDataList.clear()
                sCategoryIDs = ""
                showProgress(true)
                MyApplication.apiService!!.getMasterCategory(
                    selectedSubCat!!.id!!.toString(),
                    Enums.ComeFromType.FILTER.toString(),
                    selectedSubCat!!.parent_category_id.toString()
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getSucessHandler(), errorHandler)
            } else {
                popupWindowOpen()
            }
        }
    }

    /**
     * Shows the filter sheet even though the preference request failed. The list is still empty,
     * so the sheet hides its preference section.
     */
    private val errorHandler: Consumer<Throwable>
        get() = Consumer {
            popupWindowOpen()
            showProgress(false)
        }

    /**
     * Appends the returned categories and opens the sheet. If checkResponse rejects the result,
     * the progress indicator is hidden but no sheet appears.
     */
    private fun getSucessHandler(): Consumer<Result<HomeResponse>> {
        return Consumer { result ->
            showProgress(false)
            if (checkResponse(
                    result,
                    showMsg = false,
                    fromLogin = false
                )
            ) {
                val loginResponse = result.response()!!.body()
                if (loginResponse?.list != null && loginResponse.list!!.size > 0) {
                    meetPreferenceDataList.addAll(loginResponse.list!!)
                }
                popupWindowOpen()
            }
        }
    }

    /**
     * Same rule as the story branch, applied to a Shop in the view tag. It needs both id and
     * menu_count to be non-null.
     */
    private fun goToDetails(view: View) {
        val mModel = view.tag as Shop?
        if (mModel != null && mModel.id!! > 0) {
            if (mModel.menu_count!! > 0) {
                ShopDetailsNewActivity.startActivity(
                    this,
                    mModel.id!!,
                    if (TextUtils.isEmpty(mModel.type)) "" else mModel.type!!
                )
            } else {
                if (!TextUtils.isEmpty(mModel.is_closed) && mModel.is_closed == Enums.Raining.Y.toString()) {
                    showYesNoDialog(mModel)
                } else {
                    showNoMenuDialog(mModel)
                }
            }
        }
    }

    /**
     * Blocks ordering until the profile has a mobile number. Otherwise it marks the post type as
     * ORDER.
     */
    private fun startBookRideWithStoreActivity(shop: Shop, type: String) {
        val userResponse = Prefs.userResponse
        if (TextUtils.isEmpty(userResponse?.mobile)) {
            showNumberDialog()
        } else {
            MyApplication.sPostType = Enums.PostType.ORDER.toString()
        }
    }

    /**
     * Builds the filter sheet from scratch each time it opens. The free delivery and cashless
     * chips change only local copies, which Apply commits and closing discards. Preference and
     * delivery-choice checks are changed directly on the shared lists through onClick, so they
     * stay after the sheet is closed without applying. The sheet cannot be dismissed by touching
     * outside or pressing back.
     */
    private fun popupWindowOpen() {
        val view = layoutInflater.inflate(R.layout.layout_filter, null)
        val mDialog = BottomSheetDialog(this)
        mDialog.setContentView(view)
        mDialog.setCanceledOnTouchOutside(false)
        // The peek height is set after layout so the sheet opens showing its full content.
        view.post { BottomSheetBehavior.from(view.parent as View).peekHeight = view.height }
        mDialog.setCancelable(false)
        val llPreference: LinearLayout = view.findViewById(R.id.llPreference)
        val switchMenuAvailable: Switch = view.findViewById(R.id.switchMenuAvailable)
        val switchShopOpen: Switch = view.findViewById(R.id.switchShopOpen)
        val tsbDistance: TickSeekBar = view.findViewById(R.id.tsbDistance)
        val tvApply: TextView = view.findViewById(R.id.tvApply)
        val lblCategories: TextView = view.findViewById(R.id.lblCategories)
        val llMenu: RelativeLayout = view.findViewById(R.id.llMenu)
        val rlClose: RelativeLayout = view.findViewById(R.id.rlClose)
        val rvMeetPreference: RecyclerView = view.findViewById(R.id.rvMeetPreference)
        val rvDeliveryChoice: RecyclerView = view.findViewById(R.id.rvDeliveryChoice)
        val rvTodayTopCat: RecyclerView = view.findViewById(R.id.rvTodayTopCat)
        val llTodayCat: LinearLayout = view.findViewById(R.id.llTodayCat)
        val tvFreeDeliveryFilter: TextView = view.findViewById(R.id.tvFreeDeliveryFilter)
        val tvCashless: TextView = view.findViewById(R.id.tvCashless)
        // Toggles stay local to the dialog until Apply is pressed
        var isCheckFreeDeliveryLocal = isCheckFreeDelivery
        // For example, if free delivery was applied before, the chip opens in its selected style,
        // and tapping it only changes the local copy.
        updateFreeDelivery(tvFreeDeliveryFilter, isCheckFreeDeliveryLocal!!)
        tvFreeDeliveryFilter.setOnClickListener {
            isCheckFreeDeliveryLocal = !isCheckFreeDeliveryLocal!!
            updateFreeDelivery(tvFreeDeliveryFilter, isCheckFreeDeliveryLocal!!)
        }

        var isCashlessLocal = isCashless
        updateFreeDelivery(tvCashless, isCashlessLocal!!)
        tvCashless.setOnClickListener {
            isCashlessLocal = !isCashlessLocal!!
            updateFreeDelivery(tvCashless, isCashlessLocal!!)
        }

        val mLayoutManager = GridLayoutManager(this, 4)
        // Replaces the todayTopAdapter field with an adapter bound to the sheet's list. Later
        // containerTodayTop clicks refresh this adapter over the same todayTopCatDataList.
        rvTodayTopCat!!.layoutManager = mLayoutManager
        todayTopAdapter = TodayTopAdapter(todayTopCatDataList, this)
        rvTodayTopCat!!.adapter = todayTopAdapter
        if (sCategoryType == Enums.HomeCategoryType.NONE.toString()) {
            llTodayCat.visibility = View.GONE
        } else {
            llTodayCat.visibility = View.VISIBLE
        }

        llPreference.visibility = View.VISIBLE
        // The preference section is shown only when at least one category was loaded.
        if (meetPreferenceDataList.isNullOrEmpty()) {
            llPreference.visibility = View.GONE
        }
        val mLayoutManagerMP = GridLayoutManager(this, 3)
        rvMeetPreference.layoutManager = mLayoutManagerMP
        meetPreferenceDataAdapter =
            MeetPreferenceAdapter(
                meetPreferenceDataList,
                this
            )
        rvMeetPreference.adapter = meetPreferenceDataAdapter

        // The delivery choices are created on the first open. After that, the same list keeps the
        // user's checks.
        if (deliveryChoiceDataList.isNullOrEmpty()) {
            getDeliveryChoice()
        }
        // Copies the checked delivery choices into the filter flags before the sheet is shown.
        for (data: DeliveryChoiceData in deliveryChoiceDataList) {
            if (data.type == Enums.DeliveryChoiceType.OPEN_NOW.toString()) {
                isOpenNow = data.isCheck
            } else if (data.type == Enums.DeliveryChoiceType.PRE_ORDER.toString()) {
                isPreOrderAllowed = data.isCheck
            }
        }

        val mLayoutManagerDC = GridLayoutManager(this, 3)
        rvDeliveryChoice.layoutManager = mLayoutManagerDC
        deliveryChoiceAdapter =
            DeliveryChoiceAdapter(
                deliveryChoiceDataList,
                this
            )
        rvDeliveryChoice.adapter = deliveryChoiceAdapter
        // The switches reflect the last applied values. A true value only ever turns a switch on
        // here.
        if (checkShopOpen!!) {
            switchShopOpen.isChecked = true
        }
        if (checkMenuAvailable!!) {
            switchMenuAvailable.isChecked = true
        }
        llMenu.visibility = View.VISIBLE
        lblCategories.visibility = View.GONE
        rlClose.setOnClickListener { mDialog.dismiss() }
        // The seek bar starts at the saved radius, and Apply reads it back.
        tsbDistance.progress = selectedRadius!!
        // Commits the sheet. It copies the local chips, the switches, the rebuilt comma list of
        // checked preference ids, the radius (also saved to Prefs) and the delivery-choice flags.
        // It then refreshes both fragments and closes the sheet.
        tvApply.setOnClickListener {
            isCheckFreeDelivery = isCheckFreeDeliveryLocal
            isCashless = isCashlessLocal
            checkMenuAvailable = switchMenuAvailable.isChecked
            checkShopOpen = switchShopOpen.isChecked
            checkMenuAvailable = true
            sCategoryIDs = ""
            for (i in 0 until meetPreferenceDataList.size) {
                val meet = meetPreferenceDataList[i]
                if (meet.isCheck!!) {
                    if (sCategoryIDs.isEmpty()) {
                        sCategoryIDs = meet.id!!.toString()
                    } else {
                        sCategoryIDs += "," + meet.id!!.toString()
                    }
                }
            }
            selectedRadius = tsbDistance.progress
            Prefs.selectedRadius = selectedRadius!!
            for (data: DeliveryChoiceData in deliveryChoiceDataList) {
                if (data.type == Enums.DeliveryChoiceType.OPEN_NOW.toString()) {
                    isOpenNow = data.isCheck
                } else if (data.type == Enums.DeliveryChoiceType.PRE_ORDER.toString()) {
                    isPreOrderAllowed = data.isCheck
                }
            }
            applyFinalFilter()
            mDialog.dismiss()
        }
        tsbDistance.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            override fun onStartTrackingTouch(seekBar: TickSeekBar) {}
            override fun onStopTrackingTouch(seekBar: TickSeekBar) {}
        })
        mDialog.show()
    }

    /**
     * Draws a filter chip as selected (white text on the selected background) or unselected. It is
     * used for both the free-delivery and the cashless chips.
     */
    private fun updateFreeDelivery(tvFreeDeliveryFilter: TextView, checkFreeDelivery: Boolean) {
        if (checkFreeDelivery) {
            tvFreeDeliveryFilter.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvFreeDeliveryFilter.background = ContextCompat.getDrawable(this, R.drawable.selected_bg)
        } else {
            tvFreeDeliveryFilter.setTextColor(ContextCompat.getColor(this, R.color.grey_shade_08))
            tvFreeDeliveryFilter.background = ContextCompat.getDrawable(this, R.drawable.selected_bg_default)
        }
    }

    /**
     * Rebuilds the two delivery choices, open now and pre-order, both unchecked.
     */
    private fun getDeliveryChoice() {
        deliveryChoiceDataList.clear()
        var data = DeliveryChoiceData()
        data.title = getString(R.string.open_now)
        data.type = Enums.DeliveryChoiceType.OPEN_NOW.toString()
        deliveryChoiceDataList.add(data)

        data = DeliveryChoiceData()
        data.title = getString(R.string.pre_order)
        data.type = Enums.DeliveryChoiceType.PRE_ORDER.toString()
        deliveryChoiceDataList.add(data)
    }

    /**
     * Requires a mobile number on the profile. Without one, it shows the dialog that leads to the
     * profile screen. With one, it sets the post type to ORDER.
     */
    private fun startBookRideActivity() {
        val userResponse = Prefs.userResponse
        if (TextUtils.isEmpty(userResponse?.mobile)) {
            showNumberDialog()
        } else {
            MyApplication.sPostType = Enums.PostType.ORDER.toString()
            if (sCategoryType.equals(Enums.HomeCategoryType.PROMOTION.toString(), ignoreCase = false)) {
            }
        }
    }

    /**
     * A cancelable dialog whose OK button opens the profile screen so the user can add a number.
     */
    private fun showNumberDialog() {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_ok)
        val tvOK = mDialog.findViewById<TextView>(R.id.tvOK)
        tvOK.setOnClickListener {
            MyProfileActivity.startActivity(
                this@FoodShopVariantOneActivity
            )
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Handles only a successful RC_PICKUP_DROP result, and expects the intent to be present
     * because of data!!. A returned PickDrop becomes the delivery address, is saved and re-applies
     * the filter. Any exception while doing this, for example a null field in setDeliverTo, is
     * caught and leaves the rest of the screen unchanged.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_PICKUP_DROP) {
                val pickDrop = data!!.getParcelableExtra<PickDrop>("DATA")
                if (pickDrop != null) {
                    try {
                        selectedDeliverTo = pickDrop
                        setDeliverTo()
                        applyFinalFilter()
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Saves the chosen address to both the deliver-to prefs and the my-location prefs, so later
     * screens read the same place. The address, recipient name and phone must be non-null because
     * of !!. Coordinates are stored as text.
     */
    private fun setDeliverTo() {
        selectedDeliverTo?.let {
            tvCurrentLocationTop.text = it.dropoff_address
            Prefs.deliverToLocation = it.dropoff_address!!
            Prefs.deliverToLatitude = it.dropoff_lat.toString()
            Prefs.deliverToLongitude = it.dropoff_long.toString()
            Prefs.deliverToName = it.recipient_name!!
            Prefs.deliverToContect = it.recipient_phone_number!!
            Prefs.myLocation = Prefs.deliverToLocation
            Prefs.myLatitude = Prefs.deliverToLatitude
            Prefs.myLongitude = Prefs.deliverToLongitude
        }
    }

    /**
     * For a closed shop. "Deliver later" passes DELIVER_LATER to startBookRideWithStoreActivity,
     * and "other shops" only closes the dialog. The dialog cannot be cancelled any other way.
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
        tvNo.setOnClickListener { mDialog.dismiss() }
        tvYes.setOnClickListener {
            startBookRideWithStoreActivity(shop, Enums.OrderType.DELIVER_LATER.toString())
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * For a shop with no menus. The order button passes DELIVER_NOW, and tapping the title closes
     * the dialog.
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
        tvTitle.setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }

    /**
     * Clears the sub-category list before the request. The adapter is notified only when the
     * response arrives, and nothing happens while offline.
     */
    private fun getMasterSubCategory() {
        if (Utils.isOnline(this)) {
            masterSubCategoryList.clear()
            MyApplication.apiService!!.getMasterCategory(
                sCategoryID,
                Enums.ComeFromType.SHOP_LIST.toString(),
                ""
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMasterSubSuccessHandler(), getMasterSubErrorHandler)
        }
    }

    /**
     * Appends the returned sub-categories, refreshes the row and selects the first one. This is
     * how selectedSubCat is first set and how the first filter is pushed to the fragments. The
     * refresh and selection also run when checkResponse rejects the result.
     */
    private fun getMasterSubSuccessHandler(): Consumer<Result<HomeResponse>> {
        return Consumer { result ->
            if (checkResponse(
                    result,
                    showMsg = false,
                    fromLogin = false
                )
            ) {
                val loginResponse = result.response()!!.body()
                if (!loginResponse?.list.isNullOrEmpty()) {
                    masterSubCategoryList.addAll(loginResponse?.list!!)
                }
            }
            masterSubCategoryAdapter!!.notifyDataSetChanged()
            if (masterSubCategoryList.size > 0) {
                updateMasterSubCat(masterSubCategoryList[0])
            }
        }
    }

    private val getMasterSubErrorHandler: Consumer<Throwable>
        get() = Consumer { }

    /**
     * Lays out the sub-category row horizontally over the shared list, then starts the request
     * that fills it.
     */
    private fun setMasterSubCategoryAdapter() {
        val llm = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvMasterSubCategory!!.layoutManager = llm
        masterSubCategoryAdapter =
            MasterCategoryVarientOneAdapter(
                masterSubCategoryList,
                this
            )
        rvMasterSubCategory!!.adapter = masterSubCategoryAdapter
        getMasterSubCategory()
    }

    /**
     * Rebuilds the row and fetches again when the list is empty or has no adapter. When both
     * exist, it does nothing.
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


    /**
     * Shows the cart popup filled from the server response. The total uses the menu_price format,
     * with "0.0" when the total is not positive. The list must be non-null because of list!!. The
     * adapter is rebuilt on every call. The popup is shown only when it is not already showing, so
     * repeated calls update it in place.
     */
    @SuppressLint("InflateParams")
    private fun showAddToCart(addToCartResponse: AddToCartResponse) {
        if (popupWindow == null) {
            val layoutInflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customView: View = layoutInflater.inflate(R.layout.another_add_to_cart, null)
            popupWindow = PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Elevation needs API 21 and window transitions need API 23. Older devices show the
            // popup without them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
            popupWindow!!.setOnDismissListener { }

            rlClose = customView.findViewById(R.id.rlClose)
            rvCartList = customView.findViewById(R.id.rvCartList)
            tvDeliveryCharges = customView.findViewById(R.id.tvDeliveryCharges)
        }
        if (addToCartResponse.total_amount > 0) {
            tvDeliveryCharges!!.text = String.format(
                getString(R.string.menu_price),
                Utils.getFormattedNew(addToCartResponse.total_amount)
            )
        } else {
            tvDeliveryCharges!!.text =
                String.format(getString(R.string.menu_price), "0.0")
        }
        cartList.clear()
        if (addToCartResponse.list!!.size > 0) {
            cartList.addAll(addToCartResponse.list!!)
        }

        rvCartList!!.layoutManager = LinearLayoutManager(this)
        cartListAdapter = CardListAdapter(cartList, this)
        rvCartList!!.adapter = cartListAdapter
        rlClose!!.setOnClickListener { v: View? ->
            //close the popup window on button click
            popupWindow!!.dismiss()
        }
        if (!popupWindow!!.isShowing) {
            // Anchored at the bottom of the window, raised 300 pixels.
            popupWindow!!.showAtLocation(flCartMain, Gravity.BOTTOM, 0, 300)
        }
    }

    /**
     * Opens or refreshes the cart popup. The key is the MD5 of the user id, the timestamp and the
     * salt concatenated as text. For user id 42 and timestamp T, that is "42" + T + the salt.
     */
    fun callOrderCartList() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp = DateFormatter.getTimeStamp()
            val md5 =
                Utils.getMd5For(Prefs.userResponse!!.id.toString() + timeStamp + KEY_SALT)
            MyApplication.apiService!!.getOrderCartList(md5, timeStamp, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cartListSucessHandler(), cartListErrorHandler)
        }
    }

    /**
     * Switches the pager tab with animation. A null position throws because of position!!.
     */
    fun switchTap(position: Int?) {
        viewpager.setCurrentItem(position!!, true)
    }

    /**
     * Refreshes the cart bar. It is signed the same way as the cart list and skipped while
     * offline.
     */
    fun getCartItemCount() {
        if (Utils.isOnline(this)) {
            val timeStamp = DateFormatter.getTimeStamp()
            val md5 =
                Utils.getMd5For(Prefs.userResponse!!.id.toString() + timeStamp + KEY_SALT)
            MyApplication.apiService!!.getCartItemCount(md5, timeStamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCartItemSucessHandler(), getCartItemErrorHandler)
        }
    }

    /**
     * When the response has a result, the count, total and discounted cap must be non-null, and
     * they go to showCartCount with the free-delivery message and the promotion condition. A
     * response without a result shows an empty bar. A result rejected by checkResponse leaves the
     * bar unchanged.
     */
    private fun getCartItemSucessHandler(): Consumer<Result<CartItemCountResponse>> {
        return Consumer { result ->
            if (checkResponse(
                    result,
                    showMsg = false,
                    fromLogin = false
                )
            ) {
                val loginResponse = result.response()!!.body()!!
                if (loginResponse.result != null) {
                    showCartCount(loginResponse.result!!.count!!, loginResponse.result!!.total_amount!!, loginResponse.result!!.free_delivery_remaining_amount_message, loginResponse.result!!.free_delivery_discounted_cap!!, loginResponse.result!!.promotion_condition)
                } else {
                    showCartCount(0, 0.0, "", "", "")
                }
            }
        }
    }

    /**
     * On a network error, the cart bar is shown as empty.
     */
    private val getCartItemErrorHandler: Consumer<Throwable>
        get() = Consumer { showCartCount(0, 0.0, "", "", "") }

    /**
     * A non-empty cart list fills the popup. An empty one closes it, for example after the last
     * unit is removed with the minus button. A rejected response also closes the popup and runs
     * checkResponse again with showMsg true so the message is shown.
     */
    private fun cartListSucessHandler(): Consumer<Result<AddToCartResponse>> {
        return Consumer { result ->
            showProgress(false)
            if (checkResponse(
                    result,
                    showMsg = false,
                    fromLogin = false
                )
            ) {
                val loginResponse = result.response()!!.body()
                if (!loginResponse?.list.isNullOrEmpty()) {
                    // The list is known to be non-empty here, so showAddToCart can unwrap it.
                    showAddToCart(loginResponse!!)
                } else {
                    if (popupWindow != null && popupWindow!!.isShowing) {
                        popupWindow!!.dismiss()
                    }
                }
            } else {
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                }
                checkResponse(
                    result,
                    showMsg = true,
                    fromLogin = false
                )
            }
        }
    }

    /**
     * Shown when the server rejects an add with code 101. The message comes from the server. tvNo
     * closes the sheet, clears the cart and retries the same add. tvYes and the close button only
     * close the sheet.
     */
    private fun showCartError(
        message: String, code: Int, menu_id: Int, shop_id: Int, cart_id: Int,
        action_type: String, price_option_id: Int, addons: List<Int>,
        quantity: Int, special_request: String, promotion_id: Int
    ) {
        val view = layoutInflater.inflate(R.layout.layout_clear_cart, null)
        val mDialog = BottomSheetDialog(this)
        mDialog.setContentView(view)
        mDialog.setCanceledOnTouchOutside(false)
        view.post { BottomSheetBehavior.from(view.parent as View).peekHeight = view.height }
        mDialog.setCancelable(false)
        val rlClose: RelativeLayout = view.findViewById(R.id.rlClose)
        val tvNo: TextView = view.findViewById(R.id.tvNo)
        val tvYes: TextView = view.findViewById(R.id.tvYes)
        val tvErrorMessage: TextView = view.findViewById(R.id.tvErrorMessage)
        tvErrorMessage.text = message
        tvYes.setOnClickListener { mDialog.dismiss() }
        rlClose.setOnClickListener { mDialog.dismiss() }
        tvNo.setOnClickListener {
            mDialog.dismiss()
            clearCart(
                menu_id,
                shop_id,
                cart_id,
                action_type,
                price_option_id,
                addons,
                quantity,
                special_request,
                promotion_id
            )
        }
        mDialog.show()
    }

    private val cartListErrorHandler: Consumer<Throwable>
        get() = Consumer { showProgress(false) }

    /**
     * Always returns false. Error code 101 opens the clear-cart sheet with everything needed to
     * retry the add. Any other parsed error shows its message as a toast. When there is no error
     * body, or it cannot be parsed, checkResponse shows the message instead.
     */
    fun <T> checkResponseCheckCode(
        result: Result<T>?, menu_id: Int, shopId: Int, cartId: Int,
        actionType: String, priceOptionId: Int, addons: List<Int>,
        quantity: Int, special_request: String, promotion_id: Int
    ): Boolean {
        if (result != null) {
            Log.e("response_code", "STATUS_UNAUTHORIZED 1 : " + result.response()?.code())
            if (result.response() != null && result.response()!!.errorBody() != null) {
                val errorResponse = getErrorResponse(result.response()!!.errorBody())
                if (errorResponse != null) {
                    if (errorResponse.code != null && errorResponse.code == 101) {
                        showCartError(
                            errorResponse.message!!,
                            errorResponse.code!!,
                            menu_id,
                            shopId,
                            cartId,
                            actionType,
                            priceOptionId,
                            addons,
                            quantity,
                            special_request,
                            promotion_id
                        )
                        return false
                    } else {
                        Utils.showToast(this, errorResponse.message!!, true)
                    }
                } else {
                    checkResponse(
                        result,
                        showMsg = true,
                        fromLogin = false
                    )
                }
            } else {
                checkResponse(
                    result,
                    showMsg = true,
                    fromLogin = false
                )
            }
        }
        return false
    }

    /**
     * Adds or removes cart units. The key is the MD5 of user id + menu id + shop id + quantity +
     * timestamp + salt. For user 42, menu 7, shop 3 and quantity 1, that is "42" + "7" + "3" + "1"
     * + timestamp + salt. A price option of 0, a cart id of 0, empty addons and a promotion not
     * above 0 are left out of the request. Every argument is passed on to the response handler so
     * that a code 101 can repeat the same request.
     */
    private fun callAddToCartAfterClear(
        menu_id: Int, shop_id: Int, cart_id: Int,
        action_type: String, price_option_id: Int, addons: List<Int>,
        quantity: Int, special_request: String, promotion_id: Int,
        isClearAll: Boolean
    ) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp = DateFormatter.getTimeStamp()
            val md5 =
                Utils.getMd5For(Prefs.userResponse!!.id.toString() + menu_id + shop_id + quantity + timeStamp + KEY_SALT)
            val req = AddCartReq()
            req.quantity = quantity
            req.timestamp = timeStamp
            req.key = md5
            req.menu_id = menu_id
            req.shop_id = shop_id
            req.special_request = special_request
            if (price_option_id != 0) {
                req.price_option_id = price_option_id
            }
            if (addons.isNotEmpty()) {
                req.addons = addons
            }
            req.action_type = action_type
            if (cart_id != 0) {
                req.cart_id = cart_id
            }
            if (promotion_id > 0) {
                req.promotion_id = promotion_id
            }
            MyApplication.apiService!!.ordersAddToCart(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    addToCartSuccessHandler(
                        menu_id,
                        shop_id,
                        cart_id,
                        action_type,
                        price_option_id,
                        addons,
                        quantity,
                        special_request,
                        promotion_id,
                        isClearAll
                    ), addToCartAfterClearErrorHandler
                )
        }
    }

    /**
     * Handles network failures. The throwable is wrapped as a Result so checkResponse can report
     * it, with fromLogin set to true.
     */
    private val addToCartAfterClearErrorHandler: Consumer<Throwable>
        get() = Consumer { e ->
            showProgress(false)
            e.printStackTrace()
            checkResponse(
                Result.error(e),
                showMsg = true,
                fromLogin = true
            )
        }

    /**
     * A successful response refreshes the cart bar and the popup, then passes the server result
     * and isClearAll to MyApplication.updateCardAnyWhere. The response and its body must be
     * non-null. A failure goes to checkResponseCheckCode, with the quantity fixed at 1 and the
     * special request empty for any retry.
     */
    private fun addToCartSuccessHandler(
        menu_id: Int, shop_id: Int, cart_id: Int,
        action_type: String, price_option_id: Int, addons: List<Int>,
        quantity: Int, special_request: String, promotion_id: Int,
        isClearAll: Boolean
    ): Consumer<Result<CartAddResponse>> {
        return Consumer { result: Result<CartAddResponse> ->
            showProgress(false)
            val response = result.response()!!
            if (response.isSuccessful) {
                getCartItemCount()
                callOrderCartList()
                val cartAddResponse = response.body()!!
                MyApplication.updateCardAnyWhere(
                    this,
                    menu_id,
                    quantity,
                    action_type,
                    cartAddResponse.result!!,
                    isClearAll
                )
            } else {
                checkResponseCheckCode(
                    result,
                    menu_id,
                    shop_id,
                    cart_id,
                    action_type,
                    price_option_id,
                    addons,
                    1,
                    "",
                    promotion_id
                )
            }
        }
    }

    /**
     * Clears the whole cart, signed like the cart list. When that succeeds, the handler repeats
     * the add that was rejected.
     */
    private fun clearCart(
        menu_id: Int, shop_id: Int, cart_id: Int,
        action_type: String, price_option_id: Int, addons: List<Int>,
        quantity: Int, special_request: String, promotion_id: Int
    ) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp = DateFormatter.getTimeStamp()
            val md5 =
                Utils.getMd5For(Prefs.userResponse!!.id.toString() + timeStamp + KEY_SALT)
            val req = ClearCartReq()
            req.timestamp = timeStamp
            req.key = md5
            MyApplication.apiService!!.getCartClear(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    getCartClearSuccessHandler(
                        menu_id,
                        shop_id,
                        cart_id,
                        action_type,
                        price_option_id,
                        addons,
                        quantity,
                        special_request,
                        promotion_id
                    ), cartClearErrorHandler
                )
        }
    }

    /**
     * On a network error while clearing, only the progress indicator is hidden. No add is retried.
     */
    private val cartClearErrorHandler: Consumer<Throwable>
        get() = Consumer { showProgress(false) }

    /**
     * A successful clear repeats the original add with isClearAll true. A rejected clear shows the
     * server message and adds nothing.
     */
    private fun getCartClearSuccessHandler(
        menu_id: Int, shop_id: Int, cart_id: Int,
        action_type: String, price_option_id: Int, addons: List<Int>,
        quantity: Int, special_request: String, promotion_id: Int
    ): Consumer<Result<BaseResponse>> {
        return Consumer { result: Result<BaseResponse> ->
            showProgress(false)
            if (checkResponse(result, showMsg = false, fromLogin = false)) {
                callAddToCartAfterClear(
                    menu_id,
                    shop_id,
                    cart_id,
                    action_type,
                    price_option_id,
                    addons,
                    quantity,
                    special_request,
                    promotion_id,
                    true
                )
            } else {
                checkResponse(result, showMsg = true, fromLogin = false)
            }
        }
    }

    /**
     * Requires a mobile number, then opens order details for the given category.
     */
    private fun startBookRideWithCategoryActivity(subCat: HomeCategory) {
        val userResponse = Prefs.userResponse
        if (TextUtils.isEmpty(userResponse?.mobile)) {
            showNumberDialog()
        } else {
            MyApplication.sPostType = Enums.PostType.ORDER.toString()
            AddOrderDetailsActivity.startActivity(this, subCat)
        }
    }

    /**
     * Fetches the cart to go to checkout. The first shop in the cart becomes the order, and
     * nothing happens while offline.
     */
    private fun callGoOrderCartList() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp = DateFormatter.getTimeStamp()
            val md5 =
                Utils.getMd5For(Prefs.userResponse!!.id.toString() + timeStamp + KEY_SALT)
            MyApplication.apiService!!.getOrderCartList(md5, timeStamp, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cartListGoSucessHandler, cartListGoErrorHandler)
        }
    }

    private val cartListGoErrorHandler: Consumer<Throwable>
        get() = Consumer { showProgress(false) }

    /**
     * Needs categoryHome because of !!. For a NONE category, the selected sub-category is passed
     * on. Otherwise the home category is passed. An empty cart does nothing, and a body with a
     * null list throws because of list!!.
     */
    private val cartListGoSucessHandler: Consumer<Result<AddToCartResponse>>
        get() = Consumer { result ->
            showProgress(false)
            if (checkResponse(
                    result,
                    showMsg = false,
                    fromLogin = false
                )
            ) {
                val loginResponse = result.response()!!.body()
                if (loginResponse != null && loginResponse.list!!.size > 0) {
                    if (categoryHome!!.type != null && categoryHome!!.type == Enums.HomeCategoryType.NONE.toString()) {
                        startOrderCategoryCartActivity(
                            selectedSubCat,
                            loginResponse.list!![0]
                        )
                    } else {
                        startOrderCategoryCartActivity(
                            categoryHome,
                            loginResponse.list!![0]
                        )
                    }

                }
            }
        }

    /**
     * Requires a mobile number. subCat must be non-null because of !!, so for a NONE category a
     * sub-category must already be selected.
     */
    private fun startOrderCategoryCartActivity(subCat: HomeCategory?, cartData: CartShopData) {
        val userResponse = Prefs.userResponse
        if (TextUtils.isEmpty(userResponse?.mobile)) {
            showNumberDialog()
        } else {
            MyApplication.sPostType = Enums.PostType.ORDER.toString()
            AddOrderDetailsActivity.startActivity(this, subCat!!, cartData)
        }
    }

    /**
     * The single place where filter state reaches the fragments. Both receive the same values:
     * sub-category, meal type, radius, open now, pre-order, preference ids, keyword, free delivery
     * and cashless. Nothing is sent until a sub-category is selected.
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
                    isCashless!!
                )
            }
            if (foodItemFragment != null) {
                foodItemFragment!!.updateSubCate(
                    selectedSubCat!!,
                    sSubFilter,
                    selectedRadius!!,
                    isOpenNow!!,
                    isPreOrderAllowed!!,
                    sCategoryIDs,
                    sKeywords,
                    isCheckFreeDelivery!!,
                    isCashless!!
                )
            }
        }
    }

    /**
     * When an order was just placed, the screen closes as soon as it is shown again.
     */
    override fun onResume() {
        super.onResume()
        if (Prefs.isPlaceOrderJust) {
            finish()
        }
    }

    /**
     * For a screen opened without a category type, the leaving animation is turned off.
     */
    override fun onPause() {
        super.onPause()
        if (TextUtils.isEmpty(sCategoryType)) {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Updates the cart bar. A count above 0 shows the bar with the count and total. When a message
     * is present, every occurrence of discountedMax in it is wrapped in bold orange HTML, with the
     * promotion condition prepended when there is one. For example, "Add 5.00 more" with
     * discountedMax "5.00" shows 5.00 in bold orange. A count of 0 hides the bar and its message
     * but still writes the texts.
     */
    @SuppressLint("InflateParams")
    private fun showCartCount(
        cartCount: Int,
        totalAmount: Double,
        message: String?,
        discountedMax: String,
        promotion_condition: String?
    ) {
        // The text is cleared first so that no old message remains when no new one is set below.
        tvRemainingAmountMessage!!.text = ""
        if (cartCount > 0) {
            llAddToCard.visibility = View.VISIBLE
            rlAddToCardCount.visibility = View.VISIBLE
            tvCart.text = cartCount.toString()
            tvTotalAmount.text =
                String.format(getString(R.string.menu_price), Utils.getFormattedNew(totalAmount))
            if (!TextUtils.isEmpty(message)) {
                tvRemainingAmountMessage!!.visibility = View.VISIBLE
                val htmlText =
                    "<b><font color='#FF7100'>" + discountedMax + "</font></b>"
                // The two-argument Html.fromHtml needs API 24. Older devices use the one-argument
                // form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!TextUtils.isEmpty(promotion_condition)) {
                        tvRemainingAmountMessage!!.text = Html.fromHtml(
                            "$promotion_condition. $message".replace(
                                discountedMax,
                                htmlText
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        tvRemainingAmountMessage!!.text = Html.fromHtml(
                            message!!.replace(
                                discountedMax,
                                htmlText
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                } else {
                    if (!TextUtils.isEmpty(promotion_condition)) {
                        tvRemainingAmountMessage!!.text = Html.fromHtml(
                            "$promotion_condition. $message".replace(
                                discountedMax,
                                htmlText
                            )
                        )
                    } else {
                        tvRemainingAmountMessage!!.text = Html.fromHtml(
                            message!!.replace(
                                discountedMax,
                                htmlText
                            )
                        )
                    }
                }
            } else {
                // With no message but a promotion condition, only the condition is shown, followed
                // by ". ".
                if (!TextUtils.isEmpty(promotion_condition)) {
                    tvRemainingAmountMessage!!.visibility = View.VISIBLE
                    tvRemainingAmountMessage!!.text = "$promotion_condition. "
                } else {
                    tvRemainingAmountMessage!!.visibility = View.GONE
                }
            }
        } else {
            tvRemainingAmountMessage!!.visibility = View.GONE
            llAddToCard.visibility = View.GONE
            rlAddToCardCount.visibility = View.GONE
            tvCart.text = cartCount.toString()
            tvTotalAmount.text =
                String.format(getString(R.string.menu_price), Utils.getFormattedNew(totalAmount))
        }
    }

    /**
     * Records the current search text once as a SCROLLING search. Nothing is sent when the text is
     * blank or already recorded since the last change.
     */
    fun onScroll() {
        val text = edtSearch.text.toString().trim { it <= ' ' }
        if (text.isNotEmpty() && !isSearchRecorded) {
            addSearchData(text, Enums.SearchDataType.SCROLLING.toString())
        }
    }

    /**
     * Requests the CATEGORY_TOP ad for the device location. When offline, it shows the no-internet
     * state and makes no request.
     */
    private fun callAdsAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            val latitude = Utils.myLatitude
            val longitude = Utils.myLongitude
            MyApplication.apiService!!.getAds(
                Enums.AdsType.CATEGORY_TOP.toString(),
                latitude,
                longitude
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSuccessHandlerAds(), errorHandlerAds)
        } else {
            showNoInternet(true)
        }
    }

    /**
     * Stores and shows the ad only when the response contains one. Otherwise the ad area keeps its
     * current state.
     */
    private fun getSuccessHandlerAds(): Consumer<Result<AdsResponse>> {
        return Consumer { result ->
            if (checkResponse(result, showMsg = false, fromLogin = false))
            {
                val messageDTO = result.response()!!.body()
                if (messageDTO?.ads != null) {
                    ads = messageDTO.ads
                    setAdsDetail()
                }
            }
        }
    }

    /**
     * Reports a failed ad request through checkResponse with its message shown.
     */
    private val errorHandlerAds: Consumer<Throwable>
        get() = Consumer { e ->
            checkResponse(
                Result.error(e),
                showMsg = true,
                fromLogin = false
            )
        }

    /**
     * Shows the ad area with the ad image, using a placeholder while loading, or hides it when
     * there is no ad. Tapping it is handled in onClick under adsLayout.
     */
    private fun setAdsDetail() {
        if (ads != null) {
            adsLayout.visibility = View.VISIBLE
            ImageSetter.loadBannerImageHome(
                this,
                ads!!.image,
                R.mipmap.placeholder_315,
                0,
                0,
                ivAdImage
            )
        } else {
            adsLayout.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Request code for the location picker, checked in onActivityResult.
         */
        const val RC_PICKUP_DROP = 111

        // Salt appended when signing cart API requests
        private const val KEY_SALT = "<KEY_SALT>"

        /**
         * Starts this screen with the two extras that init reads: the category as a Parcelable
         * under "category_home" and the variant flag under "variant".
         */
        fun startActivity(activity: BaseActivity, homeCategory: HomeCategory, variant: Boolean) {
            val starter = Intent(activity, FoodShopVariantOneActivity::class.java)
            starter.putExtra("category_home", homeCategory as Parcelable)
            starter.putExtra("variant", variant)
            activity.startActivity(starter)
        }
    }
}
