/*
 * Shows a list of banks fetched from the server, lets the user narrow it by typing a keyword, and
 * hands the chosen bank's name and code back to the screen that opened it. onCreate wires the
 * views and an adapter over the shared inboxList, then callInboxListAPI appends the server's list
 * to it and calls searchData, which rebuilds the adapter over either the full list or a filtered
 * copy. Typing, the search key, pull-to-refresh and the retry button all lead back into these two
 * methods. Tapping a row sets the result and closes the screen.
 */
package com.brarenor.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.BankNameAdapter
import com.brarenor.model.BankNameData
import com.brarenor.utils.MyApplication
import com.brarenor.utils.SimpleDividerItemDecoration
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * onClick handles only the ids btnRetry and llMain; this activity is also passed to each
 * BankNameAdapter it creates.
 */
class SelectBankNameActivity : BaseActivity(), View.OnClickListener {


    /**
     * The full server list is kept here, and searchData only builds filtered copies of it, so
     * every new keyword is matched against all loaded banks.
     */
    private var inboxList = ArrayList<BankNameData>()
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    private var rvInbox: RecyclerView? = null
    private var notificationAdapter: BankNameAdapter? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var nestedScroll: NestedScrollView? = null
    private var linSearchBar: LinearLayout? = null
    private var edtSearch: EditText? = null
    /**
     * An empty string means no filter is applied.
     */
    private var mKeywords: String = ""

    override fun getLayoutRes(): Int {
        return R.layout.activity_vehicle_type
    }

    companion object {

        /**
         * The picked bank comes back to the caller's onActivityResult under the requestCode given
         * here.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SelectBankNameActivity::class.java)
            activity.startActivityForResult(intent, requestCode)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.select_bank))
        setScreenName(getString(R.string.select_bank))
        initViews()
        setViews()
        setAdapter()
        // The list is cleared before refetching because the success handler appends with addAll;
        // without the clear, a refresh would list every bank twice.
        swipeRefreshLayout!!.setOnRefreshListener {
            inboxList.clear()
            notificationAdapter!!.notifyDataSetChanged()
            callInboxListAPI()
        }
        inboxList.clear()
        callInboxListAPI()
    }

    private fun initViews() {
        linSearchBar = findViewById(R.id.linSearchBar)
        linSearchBar!!.visibility = View.VISIBLE
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtSearch = findViewById(R.id.edtSearch)
        edtSearch!!.setOnEditorActionListener { v, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // Both branches give the field's text, since empty text is already "".
                mKeywords = if (edtSearch!!.text.toString().length > 0) edtSearch!!.text.toString() else ""
                searchData()
                Utils.hideSoftKeyBoard(this, edtSearch!!)
                return@setOnEditorActionListener true
            }
            false
        }

        edtSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filtering runs on every edit, so the search key is not needed to narrow the list.
            override fun afterTextChanged(s: Editable?) {
                mKeywords = if (edtSearch!!.text.toString().length > 0) edtSearch!!.text.toString() else ""
                searchData()
            }
        })
    }

    /**
     * A new adapter is built on each call instead of notifying the old one. Matching lowercases
     * both sides, so "ST" matches "First Bank". Every entry's name must be non-null here.
     */
    private fun searchData() {
        if (TextUtils.isEmpty(mKeywords)) {
            notificationAdapter = BankNameAdapter(inboxList, this)
            rvInbox!!.adapter = notificationAdapter
        } else {

            val list = ArrayList<BankNameData>()
            for (data in inboxList) {
                if (data.name!!.toLowerCase().contains(mKeywords.toLowerCase())) {
                    list.add(data)
                }
            }
            notificationAdapter = BankNameAdapter(list, this)
            rvInbox!!.adapter = notificationAdapter
        }

    }

    /**
     * Must run after initViews, because rvInbox is only found there; the divider decoration is
     * added once, here.
     */
    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        notificationAdapter = BankNameAdapter(inboxList, this)
        rvInbox!!.adapter = notificationAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false
        rvInbox?.addItemDecoration(SimpleDividerItemDecoration(this))
    }

    private fun setViews() {
    }


    override fun onClick(view: View?) {
        when (view!!.id) {

            R.id.btnRetry -> {
                inboxList.clear()
                notificationAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }

            R.id.llMain -> {
                // A clicked row with no BankNameData tag does nothing.
                val bankNameData = view.tag as BankNameData?
                bankNameData?.let {
                    val intent = Intent()
                    intent.putExtra("DATA", it.name)
                    intent.putExtra("60", it.code)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, so the request is not cancelled when the
     * screen closes.
     */
    @SuppressLint("CheckResult")
    private fun callInboxListAPI() {

        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // During a swipe refresh the swipe spinner is already showing, so the full progress
            // view is skipped.
            if (!swipeRefreshLayout!!.isRefreshing) {
                showProgress(true)
            }
            MyApplication.apiService!!.getBankList().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                        swipeRefreshLayout!!.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(result, false, false)) {
                            // Appends to inboxList, which relies on the list having been cleared
                            // before each call.
                            result?.response()?.body()?.list?.let { inboxList.addAll(it) }
                            notificationAdapter!!.notifyDataSetChanged()
                            // Reapplies the current keyword to the fresh data, so the filter
                            // survives a reload.
                            searchData()
                            // Passes the count of all loaded banks, not of the filtered list.
                            setNoResult(inboxList.size, R.mipmap.ic_launcher, getString(R.string.no_result_found), getString(R.string.no_result_found))
                        } else {
                            // error code 599 marks a missing connection
                            if (getErrorCode(result.error()) == 599.toString()) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                    }, { error ->
                        swipeRefreshLayout!!.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        // The thrown error is wrapped in a Result so the same checkResponse
                        // routine handles it, here with true as its second argument.
                        checkResponse(Result.error<Any>(error), true, false)
                    })
        } else {

            // Offline, no request is made and any swipe spinner is stopped.
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }
}
