/*
 * Shows the user's recent locations as a paged list and hands a chosen location back to the
 * calling screen as Intent extras. onCreate binds the views and builds the adapter, then loads the
 * first page through refresh(). Swipe-to-refresh, search text changes and the retry button also go
 * through refresh(), which cancels the pending page request, empties the shared list and resets
 * the offset. Later pages load when the outer NestedScrollView reaches its bottom and the last
 * response has set the loading flag. Picking a row, tapping the search field's right-hand
 * drawable, or an OK result from a screen opened here each set RESULT_OK and finish this activity.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.RecentLocationAdapter
import com.brarenor.model.RecentLocation
import com.brarenor.model.Shop
import com.brarenor.model.request.PromotionReq
import com.brarenor.model.request.RecentLocationReq
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.android.libraries.places.api.Places

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.adapter.rxjava2.Result

class RecentLocationActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * This one request code is used for both the search screen and the address list screen;
         * onActivityResult forwards any OK result carrying it, whichever screen sent it.
         */
        private const val RC_RECENT_LOCATION = 333
        /**
         * The caller receives the result under its own requestCode. The flag is stored as an extra
         * and read again when the search field is clicked, then passed on to the search screen.
         */
        fun startActivity(activity: BaseActivity, isBuyFromAnyWhere: Boolean,requestCode: Int) {
            val intent = Intent(activity, RecentLocationActivity::class.java)
            intent.putExtra("is_buy_from_any_where", isBuyFromAnyWhere)
            activity.startActivityForResult(intent, requestCode)

        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_recent_location
    }

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recentLocationRecyclerView: RecyclerView
    private lateinit var edtSearch: TextView
    private lateinit var nestedScroll: NestedScrollView
    private var recentLocationAdapter: RecentLocationAdapter? = null
    /**
     * The adapter is given this same list object, and it is changed in place before each
     * notifyDataSetChanged call. Assigning a new list would stop the adapter from seeing the
     * changes.
     */
    private var recentList: ArrayList<Any> = ArrayList()


    //Paging params
    private var offset = 0

    /**
     * Set to true when a page request ends in any way, and set back to false by the scroll
     * listener just before it asks for the next page. This means a run of scroll events can start
     * only one request.
     */
    private var loading: Boolean = false

    private var sKeywords: String = ""

    /**
     * Holds only the latest page request, so refresh() can cancel it before a stale page is
     * appended to a freshly cleared list.
     */
    private var pageDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        overridePendingTransition(0, 0)
        // The Places client is initialised with the key from resources before any view is set up.
        Places.initialize(applicationContext, getString(R.string.google_place_key))
        init()
        setToolBarHome("")
        setScreenName(getString(R.string.recent_location))
        initViews()
        setViews()
        initViewList(this)
        // setAdapter must run before refresh(), because refresh() uses recentLocationAdapter!! and
        // would throw while it is still null.
        setAdapter()
        refresh()
        swipeRefreshLayout.setOnRefreshListener { refresh() }
        searchKeyword()
    }

    private fun init() {

    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    private fun searchKeyword() {
        edtSearch.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
                // Only the finger-up event is checked, so pressing and moving on the drawable does
                // nothing until release.
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // Tapping the right-hand drawable returns an empty location
                    if (motionEvent.rawX >= (edtSearch.right - edtSearch.compoundDrawables[2].bounds.width())) {
                        val data = Intent()
                        data.putExtra("latitude", 0.0)
                        data.putExtra("longitude", 0.0)
                        data.putExtra("address", "")
                        data.putExtra("address_title", "")
                        data.putExtra("unit_no", "")
                        data.putExtra("street_name", "")
                        data.putExtra("postal_code", "")
                        data.putExtra("from_google", false)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                        // Returning true consumes the up event, so the click listener does not
                        // also open the search screen.
                        return true
                    }
                }
                // Touches elsewhere on the field pass through, so a normal tap reaches onClick and
                // opens the search screen.
                return false
            }
        })
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edit: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change calls refresh(), so each keystroke cancels the pending page
                // and restarts paging from offset 0.
                sKeywords = if (!TextUtils.isEmpty(s.toString())) s.toString() else ""
                refresh()
            }
        })
    }

    private fun refresh() {
        // The pending request is disposed before the list is cleared, so its late response cannot
        // add rows to the new list.
        pageDisposable?.dispose()
        recentList.clear()
        // The adapter is notified of the clear right away, so no rows are left on screen that
        // point at removed data.
        recentLocationAdapter!!.notifyDataSetChanged()
        offset = 0
        getUserRecentLocations()
    }

    private fun setAdapter() {
        recentList.clear()
        val linearLayoutManager = WrapContentLinearLayoutManager(this)
        recentLocationAdapter = RecentLocationAdapter(recentList, this)
        recentLocationRecyclerView.adapter = recentLocationAdapter
        recentLocationRecyclerView.layoutManager = linearLayoutManager
        // With nested scrolling off, the RecyclerView scrolls inside the NestedScrollView, so
        // paging is detected from the outer view below.
        recentLocationRecyclerView.isNestedScrollingEnabled = false

        // The bottom counts as reached when scrollY is at least the child's height minus the
        // viewport height, and only while scrolling down. For example, with a 2400 px child and an
        // 1800 px viewport, it triggers once scrollY is 600 or more and greater than oldScrollY.
        nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                    // An offset of -1 blocks further requests. An empty list blocks them too, so
                    // paging starts only after the first page has data.
                    if (recentList.size > 0 && offset != -1 && loading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        loading = false
                        getUserRecentLocations()
                    }
                }
            }
        })
    }


    private fun getUserRecentLocations() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // Offset 0 is the first page, which uses the full progress indicator unless the swipe
            // spinner is already showing. Later pages use the load-more indicator instead.
            if (offset == 0) {
                if (!swipeRefreshLayout.isRefreshing) showProgress(true)
            } else {
                showProgressLoadMore(true)
            }
            pageDisposable = MyApplication.apiService!!.getUserRecentLocations(fillData())
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { result ->
                        swipeRefreshLayout.isRefreshing = false
                        // The loading flag and all progress indicators are reset in the success,
                        // error and offline branches, so paging can resume after any outcome.
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(result, false, false)) {
                            val response = if (result != null && result.response() != null) result.response()!!
                                .body() else null
                            if (response != null) {
                                // The next offset is stored even when the returned list is empty,
                                // so the server's value always decides what the next request asks
                                // for.
                                offset = response.next_offset
                                if (response.list != null && response.list!!.isNotEmpty()) {
                                    recentList.addAll(response.list!!)
                                }
                            }
                            recentLocationAdapter!!.notifyDataSetChanged()
                        } else {
                            // Only an error code equal to the string "599" shows the no-internet
                            // view; any other failed response hides it.
                            if (getErrorCode(result.error()) == 599.toString()) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                    }
                ) {
                    swipeRefreshLayout.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    // Thrown errors are wrapped in Result.error so that checkResponse handles them
                    // in the same way as failed responses.
                    checkResponse(Result.error(it), true, false)
                }
        } else {
            // When offline, no request is made and the offset is left unchanged, so a later
            // refresh or retry starts from the same state.
            loading = true
            showProgress(false)
            showProgressLoadMore(false)
            showNoInternet(true)
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The request sent for each page carries only the current offset.
     */
    private fun fillData(): PromotionReq {
        return PromotionReq().apply {
            offset = this@RecentLocationActivity.offset
        }
    }

    private fun initViews() {
        edtSearch = findViewById(R.id.edtSearch)
        recentLocationRecyclerView = findViewById(R.id.recentLocationRecyclerView)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
    }

    private fun setViews() {
        edtSearch.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llSavePlaces).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Row views keep their RecentLocation in the view tag. The branches below read that tag,
        // and a null tag makes the click do nothing.
        when (view!!.id) {
            R.id.btnRetry -> {
                refresh()
            }
            R.id.edtSearch -> {
                // The flag passed in when this screen was opened is handed on to the search
                // screen. The search screen's OK result comes back through onActivityResult.
                val isBuyFromAnyWhere = intent.getBooleanExtra("is_buy_from_any_where", false)
                HereMapSearchActivity.startActivity(this, isBuyFromAnyWhere, RC_RECENT_LOCATION)
            }
            R.id.itemRootLayout -> {
                val recentLocation = view.tag as RecentLocation?
                if (recentLocation != null) {
                    val data = Intent()
                    data.putExtra("latitude", recentLocation.latitude)
                    data.putExtra("longitude", recentLocation.longitude)
                    data.putExtra("address", recentLocation.address)
                    data.putExtra("address_title", recentLocation.address_title)
                    // Missing or empty unit number, street name and postal code are sent as "", so
                    // the caller never gets null for these three keys.
                    if (recentLocation.unit_no == null || TextUtils.isEmpty(recentLocation.unit_no))
                        data.putExtra("unit_no", "")
                    else data.putExtra("unit_no", recentLocation.unit_no)
                    if (recentLocation.street_name == null || TextUtils.isEmpty(recentLocation.street_name))
                        data.putExtra("street_name", "")
                    else data.putExtra(
                        "street_name",
                        recentLocation.street_name
                    )
                    if (recentLocation.postal_code == null || TextUtils.isEmpty(recentLocation.postal_code))
                        data.putExtra("postal_code", "")
                    else data.putExtra(
                        "postal_code",
                        recentLocation.postal_code
                    )
                    // Locations picked from this list are always marked as not coming from Google.
                    data.putExtra(
                        "from_google",
                        false
                    )
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
            R.id.ivFavorite -> {
                val recentLocation = view.tag as RecentLocation?
                if (recentLocation != null) {
                    callFavorite(view as ImageView, recentLocation)
                }
            }
            R.id.llAddNewLocationContainer -> {
                // The address list screen uses the same request code, so its OK result is
                // forwarded to the caller in the same way as a search result.
                MyAddressListActivity.startActivity(this, RC_RECENT_LOCATION)

            }
        }
    }

    private fun callFavorite(iv: ImageView, recentLocation1: RecentLocation) {
        // When offline nothing happens: no request is sent and the icon stays unchanged.
        if (Utils.isOnline(this))
        {
            showProgress(true)
            val req = RecentLocationReq()
            // The location id must be non-null, or the !! throws before any request is sent.
            req.id = "" + recentLocation1.id!!.toInt()
            // This is a toggle: a current value of Y sends N, and any other value, including null
            // or empty, sends Y.
            if (recentLocation1.is_favorite.isNullOrEmpty() || recentLocation1.is_favorite != Enums.Raining.Y.toString()) {
                req.is_favorite = Enums.Raining.Y.toString()
            } else {
                req.is_favorite = Enums.Raining.N.toString()
            }
            showProgress(true)
            MyApplication.apiService!!.makeFavoriteRecentLocation(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                    showProgress(false)

                    if (checkResponse(result, false, false)) {
                        // The icon is picked from the favourite state held before the request,
                        // and recentLocation1 is updated afterwards. If it was Y, the plain
                        // icon is shown. Otherwise the selected icon is shown.
                        if (!recentLocation1.is_favorite.isNullOrEmpty() && recentLocation1.is_favorite == Enums.Raining.Y.toString()) {
                            iv.setImageResource(R.drawable.ic_favorite)
                        } else {
                            iv.setImageResource(R.drawable.ic_favorite_selected)

                        }
                        // The stored state is updated only after the icon has been chosen from the
                        // old value, and only when the response passes checkResponse.
                        recentLocation1.is_favorite = req.is_favorite
                    }

                }, {
                     // If the request fails, only the progress indicator is hidden. The icon and
                     // the stored favourite state keep their old values.
                     showProgress(false)

                })
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes, and cancelled results, are ignored, and this screen
        // stays open.
        if (requestCode == RC_RECENT_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                if(data!=null){
                    try {
                        val lat = data.getDoubleExtra("latitude", 0.0)
                        val lng = data.getDoubleExtra("longitude", 0.0)
                        val address = data.getStringExtra("address")
                        val address_title = data.getStringExtra("address_title")
                        val fromGoogle = data.getBooleanExtra("from_google", false)
                        var address_label: String? = "";
                        // Each optional string is read inside its own try block, so an exception
                        // while reading one key leaves that value as "" and the others are still
                        // read.
                        try {
                            address_label = data.getStringExtra("address_label")
                        } catch (e: Exception) {
                            address_label = ""
                        }
                        var unit_no: String? = "";
                        try {
                            unit_no = data.getStringExtra("unit_no")
                        } catch (e: Exception) {
                            unit_no = ""
                        }
                        var postal_code: String? = "";
                        try {
                            postal_code = data.getStringExtra("postal_code")
                        } catch (e: Exception) {
                            postal_code = ""
                        }
                        var street_name: String? = "";
                        try {
                            street_name = data.getStringExtra("street_name")
                        } catch (e: Exception) {
                            street_name = ""
                        }
                        // The shop Parcelable is forwarded as received, and it is null when the
                        // sending screen did not include one.
                        val shop = data.getParcelableExtra<Shop>("shop")
                        // A new Intent is built instead of reusing data, so only the listed keys
                        // reach the caller, including address_label and shop, which rows from this
                        // list never set.
                        val intent = Intent()
                        intent.putExtra("latitude", lat)
                        intent.putExtra("longitude", lng)
                        intent.putExtra("address", address)
                        intent.putExtra("address_title", address_title)
                        intent.putExtra("unit_no", unit_no)
                        intent.putExtra("street_name", street_name)
                        intent.putExtra("postal_code", postal_code)
                        intent.putExtra("address_label", address_label)
                        intent.putExtra("from_google", fromGoogle)
                        intent.putExtra("shop", shop)
                        setResult(Activity.RESULT_OK, intent)
                        // Finishing here returns the forwarded location straight to whichever
                        // screen opened this one.
                        finish()
                    } catch (e: Exception) {
                    }
                }

            }
        }
    }
}
