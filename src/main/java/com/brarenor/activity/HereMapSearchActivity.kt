/*
 * Lets the user pick a location and returns it to the caller as extras on the result Intent. Typed
 * text drives a backend search whose response fills a horizontal shop list and a vertical list of
 * place predictions. Tapping a prediction first fetches its coordinates through a place-details
 * request. Tapping a shop, or choosing a place in the Google autocomplete overlay, returns at
 * once. Every successful route ends in callSearchLocation, which sets the result and finishes.
 * onCreate must read the extras and build the adapters before any refresh, because refresh
 * notifies both adapters through non-null assertions.
 */
package com.brarenor.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.PickerAdapter
import com.brarenor.adapters.SuggestionShopListAdapter
import com.brarenor.model.GooglePlace
import com.brarenor.model.Shop
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class HereMapSearchActivity : BaseActivity(), View.OnClickListener {

    /**
     * refresh sets this to 0, and callInboxListAPI reads it to choose the full-screen progress
     * indicator over the load-more one.
     */
    private var offset: Int = 0
    private var loading: Boolean = false
    /**
     * Read from the launching Intent in init. It selects the Y or N type sent to the search,
     * starts a search on open, and decides whether a tapped Shop is attached to the result.
     */
    private var isBuyFromAnyWhere = false
    /**
     * Handed to PickerAdapter by reference, so it is cleared and refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val predictionsList: ArrayList<GooglePlace> = ArrayList()
    private var foodItemAdapter: PickerAdapter? = null
    private lateinit var edtSearch: EditText
    private var rvInbox: RecyclerView? = null
    private lateinit var tvGoogleSearch: TextView
    private lateinit var shopListLayout: LinearLayoutCompat
    private var shopRecyclerView: RecyclerView? = null
    private var suggestionShopListAdapter: SuggestionShopListAdapter? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var nestedScroll: NestedScrollView? = null
    private var llGoogleSearch: LinearLayout? = null
    private val shopList: ArrayList<Shop> = ArrayList()
    /**
     * Holds the last non-empty search text and is reset to "" when the field is cleared. It is
     * only ever assigned strings, so the !! in callInboxListAPI does not throw.
     */
    private var sKeywords: String? = ""

    companion object {
        /**
         * Equal to the local request code used when launching autocomplete in onClick, so
         * onActivityResult recognises that result.
         */
        private const val RC_PLACE_AUTOCOMPLETE = 1

        /**
         * The caller receives latitude, longitude, address, address_title, from_google and
         * optionally shop in its own onActivityResult under requestCode.
         */
        fun startActivity(
            activity: BaseActivity,
            isBuyFromAnyWhere: Boolean,
            requestCode: Int
        ) {
            val intent = Intent(activity, HereMapSearchActivity::class.java)
            intent.putExtra("is_buy_from_any_where", isBuyFromAnyWhere)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_here_map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        // A zero enter and exit animation, repeated in onPause, makes opening and leaving this
        // screen instant.
        overridePendingTransition(0, 0)
        // The Places SDK must be initialised before Autocomplete.IntentBuilder is used in onClick.
        Places.initialize(
            applicationContext,
            getString(R.string.google_place_key)
        )
        init()
        setToolBarHome("")
        setScreenName("Here Map")
        initViews()
        setViews()
        initViewList(this)
        // Both adapters are null until this runs, so it must precede refresh below and any text
        // change.
        setAdapter()
        // In buy-from-anywhere mode the search runs immediately with an empty keyword; otherwise
        // it waits for the first typed character.
        if (isBuyFromAnyWhere) {
            refresh()
        }
        swipeRefreshLayout!!.setOnRefreshListener {
            refresh()
        }
        searchKeyword()
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun searchKeyword() {
        // Tapping the right-hand drawable returns an empty location
        edtSearch.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Treats the touch as hitting the right-hand drawable when its x lies within the
                // drawable's width from the field's right edge. For example, with right 1000 and a
                // 60-pixel icon, touches at x 940 or more count.
                if (event.rawX >= (edtSearch.right - edtSearch.compoundDrawables[2].bounds.width())) {
                    val intent = Intent()
                    intent.putExtra("latitude", 0.0)
                    intent.putExtra("longitude", 0.0)
                    intent.putExtra("address", "")
                    intent.putExtra("address_title", "")
                    intent.putExtra("from_google", false)
                    setResult(RESULT_OK, intent)
                    finish()
                    return@setOnTouchListener true
                }
            }
            false
        }
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every non-empty change triggers a full refresh, so each keystroke sends one
                // request. Clearing the field sends none, and the previous results stay on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    sKeywords = s.toString()
                    refresh()
                } else {
                    sKeywords = ""
                }
            }
        })
        // Focuses the field and asks for the keyboard so the user can type straight away.
        edtSearch.requestFocus()
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(
            edtSearch,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * Both lists are emptied and their adapters notified before the request is sent, so stale
     * results disappear while the new one is pending.
     */
    private fun refresh() {
        predictionsList.clear()
        foodItemAdapter!!.notifyDataSetChanged()
        shopList.clear()
        suggestionShopListAdapter!!.notifyDataSetChanged()
        offset = 0
        callInboxListAPI()
    }

    private fun init() {
        isBuyFromAnyWhere = intent.getBooleanExtra("is_buy_from_any_where", false)
    }

    private fun setAdapter() {
        // Shops scroll horizontally while predictions use the default vertical layout. Nested
        // scrolling is disabled on both so the outer scroll view handles vertical scrolling.
        val layoutManager =
            WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        suggestionShopListAdapter = SuggestionShopListAdapter(shopList, true, this)
        shopRecyclerView!!.adapter = suggestionShopListAdapter
        shopRecyclerView!!.layoutManager = layoutManager
        shopRecyclerView!!.isNestedScrollingEnabled = false

        predictionsList.clear()
        val layoutManager2 = WrapContentLinearLayoutManager(this)
        foodItemAdapter = PickerAdapter(predictionsList, this)
        rvInbox!!.adapter = foodItemAdapter
        rvInbox!!.layoutManager = layoutManager2
        rvInbox!!.isNestedScrollingEnabled = false
    }

    private fun callInboxListAPI() {
        // When offline, no request is sent; the no-internet view is shown and the swipe spinner is
        // stopped.
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // A first-page load shows the full progress indicator unless a swipe refresh is
            // already showing its own spinner.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true)
                }
            } else {
                showProgressLoadMore(true)
            }
            // Sends the keywords, the same "MY" code given to autocomplete's setCountry, an empty
            // string, Y or N for the mode, and the user's stored coordinates.
            MyApplication.apiService!!.getGoogleListV2(
                sKeywords!!,
                "MY",
                "",
                (if (isBuyFromAnyWhere) Enums.Type.Y else Enums.Type.N).toString(),
                Utils.myLatitude,
                Utils.myLongitude
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    // On failure, error code "599" from getErrorCode brings up the no-internet
                    // view; any other failure hides it.
                    if (checkResponse(result, false, false)) {
                        val response = result.response()?.body()
                        // Shops and predictions are cleared again on each response, so overlapping
                        // requests from fast typing cannot duplicate or mix either list.
                        shopList.clear()
                        predictionsList.clear()
                        // The whole shop section is hidden when the response has no shops or a
                        // null list.
                        if (!response?.shops.isNullOrEmpty()) {
                            shopList.addAll(response?.shops!!)
                            shopListLayout.visibility = View.VISIBLE
                        } else {
                            shopListLayout.visibility = View.GONE
                        }
                        suggestionShopListAdapter!!.notifyDataSetChanged()
                        // Predictions are copied only when the list is present and non-empty;
                        // otherwise the list stays empty after the clear above.
                        if (response?.list?.predictions != null && response.list?.predictions!!.size > 0) {
                            for (i in response.list?.predictions!!) {
                                predictionsList.add(i!!)
                            }
                        }
                        foodItemAdapter!!.notifyDataSetChanged()
                    } else if (getErrorCode(result.error()) == 599.toString()) {
                        showNoInternet(true)
                    } else {
                        showNoInternet(false)
                    }
                }, { error ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    // Wraps the throwable in a Retrofit Result so that checkResponse handles
                    // stream errors the same way as error results, here with its second flag true.
                    checkResponse(Result.error(error), true, false)
                })
        } else {
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    private fun initViews() {
        edtSearch = findViewById(R.id.edtSearch)
        tvGoogleSearch = findViewById(R.id.tvGoogleSearch)
        shopListLayout = findViewById(R.id.shopListLayout)
        shopRecyclerView = findViewById(R.id.shopRecyclerView)
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        nestedScroll = findViewById(R.id.nestedScroll)
        llGoogleSearch = findViewById(R.id.llGoogleSearch)
        // Starts hidden and becomes visible 2000 ms later on the main thread.
        llGoogleSearch!!.visibility = View.GONE
        // The Google search option is shown only after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                llGoogleSearch!!.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }, 2000)
    }

    private fun setViews() {
        edtSearch.setOnClickListener(this)
        tvGoogleSearch.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Row clicks identify their model through the clicked view's tag, read below for llMain
        // and shopLayout.
        val id = v!!.id
        when (id) {
            R.id.btnRetry -> {
                refresh()
            }
            R.id.llMain -> {
                val model = v.tag as GooglePlace?
                if (model != null) {
                    // A missing main or secondary text becomes "", so the result never carries a
                    // null title or address from a prediction.
                    var title = model.structured_formatting?.main_text
                    title = if (!title.isNullOrEmpty()) title else ""
                    var address = model.structured_formatting?.secondary_text
                    address = if (!address.isNullOrEmpty()) address else ""
                    // A prediction carries no coordinates, so they are fetched by place_id before
                    // returning.
                    callLocationDetailsAPI(model.place_id!!, address, title)
                }
            }
            R.id.shopLayout -> {
                val model = v.tag as Shop?
                if (model != null) {
                    // Shop coordinates are used directly; the result is marked as not from Google,
                    // and the shop is attached only in buy-from-anywhere mode.
                    callSearchLocation(
                        model.name,
                        model.address,
                        model.latitude!!,
                        model.longitude!!,
                        model,
                        false
                    )
                }
            }
            R.id.tvGoogleSearch -> {
                val AUTOCOMPLETE_REQUEST_CODE = 1
                // Requests exactly the name, coordinates and address that onActivityResult reads
                // from the returned Place.
                val fields: List<Place.Field> = CollectionUtils.listOf(
                    Place.Field.NAME,
                    Place.Field.LAT_LNG,
                    Place.Field.ADDRESS
                )
                val intent = Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY,
                    fields
                ).setCountry("MY").build(this)
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and a null Intent are ignored, so the screen
        // stays open.
        if (requestCode == RC_PLACE_AUTOCOMPLETE && resultCode == RESULT_OK && data != null) {
            val place: Place = Autocomplete.getPlaceFromIntent(data)
            val lat: Double = place.latLng?.latitude!!
            val lng: Double = place.latLng?.longitude!!
            callSearchLocation(place.name, place.address, lat, lng, null, true)
        }
    }

    private fun callSearchLocation(
        title: String?,
        address: String?,
        lat: Double,
        lng: Double,
        model: Shop?,
        isFromGoogle: Boolean
    ) {
        val intent = Intent()
        intent.putExtra("latitude", lat)
        intent.putExtra("longitude", lng)
        if (isFromGoogle) {
            // Prefixes the title unless the address already contains it. With title "Central
            // Market" and address "Jalan Hang Kasturi", the result is "Central Market, Jalan Hang
            // Kasturi"; an address already starting with "Central Market" is kept as it is.
            if (address!!.contains("$title")) {
                intent.putExtra("address", address)
            } else {
                intent.putExtra("address", "$title, " + address)
            }
        } else {
            // Shop and prediction results pass the address unchanged, with the title sent
            // separately in address_title.
            intent.putExtra("address", address)
        }
        intent.putExtra("address_title", title)
        intent.putExtra("from_google", isFromGoogle)
        if (model != null && isBuyFromAnyWhere) {
            intent.putExtra("shop", model)
        }
        // The result is set before finish so the caller receives these extras.
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Called for prediction rows to resolve a place_id into coordinates. The prediction's title
     * and secondary text are then passed on as the result's title and address.
     */
    fun callLocationDetailsAPI(place_id: String, description: String?, title: String?) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            MyApplication.apiService!!.getGooglePlaceDetailsV2(
                place_id,
                ""
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ webResponse ->
                    if (checkResponse(webResponse, false, false)) {
                        val response = webResponse.response()?.body()
                        val location = response?.result?.result?.geometry?.location
                        // If the response has no location, nothing is returned and the activity
                        // stays open with the progress indicator hidden.
                        if (location != null) {
                            val lat = location.lat
                            val lng = location.lng
                            callSearchLocation(title, description, lat!!, lng!!, null, false)
                        }
                    }
                    showProgress(false)
                }, { throwable ->
                    throwable.printStackTrace()
                    showProgress(false)
                })
        } else {
            // When offline, only a toast is shown and no progress indicator appears.
            Utils.showToast(this, getString(R.string.plz_check_your_internet_connection), true)
        }
    }
}
