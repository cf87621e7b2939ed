/*
 * Shows the user's saved addresses, loaded page by page from the API, and lets them pick one to
 * return to the caller, or add, edit or delete one. onCreate wires the views and the adapter, then
 * loads the first page with offset 0. Each reply stores next_offset for the following request and
 * appends its items to inboxList, which the adapter reads directly. Pull-to-refresh, Retry and an
 * OK result from the add or edit screen all follow the same reset order: clear the list, notify
 * the adapter, set offset to 0, then call callInboxListAPI. Scroll-triggered paging is gated by
 * the loading flag, which each finished request sets back to true.
 */
package com.brarenor.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brarenor.R
import com.brarenor.adapters.MyAddressAdapter
import com.brarenor.model.MyAddressData
import com.brarenor.model.MyLocationResponse
import com.brarenor.model.SavedLocationsReq
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class MyAddressListActivity : BaseActivity(), View.OnClickListener {

    /**
     * The same list instance is passed to MyAddressAdapter, so every change here must be followed
     * by notifyDataSetChanged for the RecyclerView to stay in step.
     */
    private var inboxList: ArrayList<MyAddressData> = ArrayList()
    private var inboxAdapter: MyAddressAdapter? = null
    private var rvInbox: RecyclerView? = null
    private var rlAddNewAddress: RelativeLayout? = null
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    /**
     * True once a request has finished, which allows the scroll listener to fetch another page. It
     * starts false, so no page can be requested by scrolling before the first reply arrives.
     */
    private var loading: Boolean = false
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var nestedScroll: NestedScrollView? = null
    /**
     * Paging cursor sent with each request: 0 asks for the first page, later values come from
     * next_offset, and -1 stops the scroll listener from asking for more.
     */
    private var offset: Int = 0
    private var edtSearch: EditText? = null

    override fun getLayoutRes(): Int =
        R.layout.activity_saved_addresses

    companion object {
        private const val RC_PICKUP_DROP = 111
        private const val RC_PICKUP_DROP_EDIT = 112

        /**
         * Opens the screen with startActivityForResult, so the caller receives the chosen address
         * through onActivityResult.
         */
        fun startActivity(activity: BaseActivity, requestCode: Int) {
            val intent = Intent(activity, MyAddressListActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.saved_addresses))
        setScreenName(getString(R.string.saved_addresses))
        initViews()
        setViews()
        setAdapter()

        // The list is cleared and the adapter notified before the request, so the old rows are not
        // shown beside the reloaded first page.
        swipeRefreshLayout!!.setOnRefreshListener {
            inboxList.clear()
            inboxAdapter!!.notifyDataSetChanged()
            offset = 0
            callInboxListAPI()
        }

        // setAdapter has already emptied the list; this load starts paging from the first page.
        inboxList.clear()
        offset = 0
        callInboxListAPI()
    }

    private fun initViews() {

        rlAddNewAddress=findViewById(R.id.rlAddNewAddress)
        rvInbox = findViewById<RecyclerView>(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)

        edtSearch = findViewById(R.id.edtSearch)
        edtSearch!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, i: Int, event: KeyEvent?): Boolean {
                // Handles only the search key: it hides the keyboard when text is present and
                // returns true to consume the action. All other actions return false and fall
                // through to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (edtSearch!!.text.toString().length > 0) {
                        Utils.hideSoftKeyBoard(this@MyAddressListActivity, edtSearch!!)
                    }
                    return true
                }
                return false
            }
        })

    }

    private fun setViews() {

        rlAddNewAddress!!.setOnClickListener(this)
    }



    @SuppressLint("WrongConstant")
    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        inboxAdapter = MyAddressAdapter(inboxList, this)
        rvInbox!!.adapter = inboxAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        // The RecyclerView sits inside the NestedScrollView, so the outer view does the scrolling
        // and its listener below decides when the end is reached.
        rvInbox!!.isNestedScrollingEnabled = false
        // Loads the next page once the list is scrolled down to its end
        nestedScroll!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            val view = v.getChildAt(v.childCount - 1)
            if (view != null) {
                // diff is the largest scrollY the outer view can reach. For example, with content
                // 2400 px tall in an 1800 px viewport, diff is 600, so scrolling down to 600
                // counts as reaching the end.
                val diff = view.measuredHeight - v.measuredHeight
                if (scrollY >= diff && scrollY > oldScrollY) {
                    val visibleItemCount = linearLayoutManager!!.childCount
                    val totalItemCount = linearLayoutManager!!.itemCount
                    val firstVisiblePosition = linearLayoutManager!!.findFirstVisibleItemPosition()
                    // A next page is fetched only when rows exist, the server has not returned -1,
                    // and no other load is running. Setting loading to false first stops repeated
                    // scroll events from starting duplicate requests.
                    if (inboxList.size > 0 && offset != -1 && loading && visibleItemCount + firstVisiblePosition >= totalItemCount) {
                        loading = false
                        callInboxListAPI()
                    }
                }
            }
        })

    }

    override fun onClick(v: View?) {

        when (v!!.id) {
            R.id.rlAddNewAddress -> {
              // Request code RC_PICKUP_DROP routes the add screen's result to the reload branch in
              // onActivityResult.
              MyAddressAddActivity.startActivity(this, 0, MyAddressListActivity.RC_PICKUP_DROP)
            }


            R.id.btnRetry -> {
                offset = 0
                inboxList!!.clear()
                inboxAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }

            // Edit rows carry the whole MyAddressData as their tag, while delete rows below carry
            // the row index instead.
            R.id.ivEdit -> {
                val notificationData = v.tag as MyAddressData?
                if (notificationData != null) {
                   MyAddressAddActivity.startActivity(this, 0, RC_PICKUP_DROP_EDIT, notificationData)
                }
            }
            R.id.ivDelete -> {
                val pos = v.tag as Int
                // Ignores a missing index or one past the end of the list before asking for
                // confirmation.
                if (pos != -1 && inboxList.size > pos) {
                    showDeleteDialog(pos)
                }
            }
            // Returns the tapped address to the caller as intent extras and closes the screen;
            // from_google is always false for entries picked here.
            R.id.rlMyAddress -> {
                val myAddressData = v.tag as MyAddressData
                val intent = Intent()
                intent.putExtra("latitude", myAddressData.latitude)
                intent.putExtra("longitude", myAddressData.longitude)
                intent.putExtra("address", myAddressData.address)
                intent.putExtra("address_title", myAddressData.address_title)
                intent.putExtra("unit_no", myAddressData.unit_no)
                intent.putExtra("street_name", myAddressData.street_name)
                intent.putExtra("postal_code", myAddressData.postal_code)
                intent.putExtra("address_label", myAddressData.label)
                intent.putExtra("from_google", false)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }


            else -> {
            }
        }


    }

    private fun callInboxListAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // The first page uses the full-screen progress unless the swipe spinner is already
            // visible; later pages use the load-more indicator.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true)
                }
            } else {
                showProgressLoadMore(true)
            }

            val savedLocationsReq = SavedLocationsReq()
            savedLocationsReq.offset = offset

            MyApplication.apiService!!.savedLocationsList(savedLocationsReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Both the success and the error callbacks clear every indicator and set
                        // loading to true, so paging can resume after any outcome.
                        swipeRefreshLayout!!.isRefreshing = false
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(it, false, false)) {
                            val response = it.response()!!.body()

                            // Stored before the items are appended, so the next scroll-triggered
                            // load asks for the page after this one; a value of -1 ends paging.
                            this.offset = response!!.next_offset!!

                            if (response!!.list != null) {
                                inboxList.addAll(response!!.list!!)
                            }
                            inboxAdapter!!.notifyDataSetChanged()
                        } else {
                            // An error code of "599" shows the no-internet view; any other failure
                            // hides it.
                            if (getErrorCode(it.error()) == 599.toString()) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                    }, {
                        swipeRefreshLayout!!.isRefreshing = false
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        // The throwable is wrapped in Result.error so the same checkResponse path
                        // handles transport failures, this time with its second argument true.
                        checkResponse(Result.error<MyLocationResponse>(it), true, false)
                    })

        } else {
            // Offline: loading is set back to true so a later scroll can try again, and the swipe
            // spinner is stopped.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Confirmation dialog for deletion: tapping the header or No only dismisses it, while Yes
     * starts the delete request and then dismisses.
     */
    private fun showDeleteDialog(pos: Int) {
        val aDialog = Dialog(this, R.style.ThemeDialog)
        aDialog.setCancelable(true)
        aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        aDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        aDialog.setContentView(R.layout.dialog_cancel_reblast)
        val rlHeader = aDialog.findViewById<View>(R.id.rlHeader) as RelativeLayout
        val tvNo = aDialog.findViewById<View>(R.id.tvNo) as TextView
        val tvYes = aDialog.findViewById<View>(R.id.tvYes) as TextView
        val tvContent = aDialog.findViewById<View>(R.id.tvContent) as TextView
        val tvTitle = aDialog.findViewById<View>(R.id.tvTitle) as TextView
        tvContent.setText(getString(R.string.are_you_sure_you_want_to_delete))
        tvTitle.setText(getString(R.string.admin))

        rlHeader.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                aDialog.dismiss()
            }
        })

        tvNo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                aDialog.dismiss()
            }
        })

        tvYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callDeleteCardAPI(pos)
                aDialog.dismiss()
            }
        })

        aDialog.show()
    }
    private fun callDeleteCardAPI(pos: Int) {
        // Re-checks the index, because the list may have shrunk between opening the dialog and
        // confirming.
        if (Utils.isOnline(this) && inboxList!!.size > pos) {
            showProgress(true)
            // The uuid is read now, while pos still refers to the row the user confirmed.
            val uuid = inboxList!![pos].uuid

            MyApplication.apiService!!.usersDeleteAddress(uuid!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        showProgress(false)
                        if (checkResponse(it, false, true)) {
                            Utils.showToast(this, getString(R.string.address_deleted_successfully), false)
                            // Removes by uuid rather than position, since the list may have been
                            // reloaded while the request was pending.
                            inboxList!!.removeAll { address -> address.uuid == uuid }
                            inboxAdapter!!.notifyDataSetChanged()
                        } else {
                            // On a failed reply checkResponse is called a second time with its
                            // second argument true; the list is left as it was.
                            checkResponse(it, true, true)

                        }
                    }, {
                        showProgress(false)
                        it.printStackTrace()
                    })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled add or edit screen leaves the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A new address changes the list contents, so the list is reloaded from the first
                // page after the toast.
                RC_PICKUP_DROP -> {
                    if (resultCode == Activity.RESULT_OK) {
                        Utils.showToast(this, getString(R.string.address_added_successfully), false)
                    }
                    inboxList!!.clear()
                    inboxAdapter!!.notifyDataSetChanged()
                    offset = 0
                    callInboxListAPI()
                }
                // An edited address is fetched again by reloading from offset 0, not by patching
                // the single row in place.
                RC_PICKUP_DROP_EDIT -> {
                    if (resultCode == Activity.RESULT_OK) {
                        Utils.showToast(this, getString(R.string.address_updated_successfully), false)
                        inboxList!!.clear()
                        inboxAdapter!!.notifyDataSetChanged()
                        offset = 0
                        callInboxListAPI()
                    }

                }
            }
        }
    }


}
