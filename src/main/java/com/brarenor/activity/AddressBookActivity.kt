/*
 * Lets the user pick a device contact and hands its name and phone numbers back to the calling
 * activity. onCreate wires the search field, then after a 500 ms delay on the main thread loads
 * all contacts with ContactFetcher, installs the list adapter and applies the current filter. Each
 * edit or IME search action stores the text in mKeywords and rebuilds the adapter over either the
 * full list or the contacts whose names match. Tapping a row with id llMain joins that contact's
 * numbers with commas and finishes with RESULT_OK.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.AddressBookAdapter
import com.brarenor.utils.Contact
import com.brarenor.utils.ContactFetcher
import com.brarenor.utils.SimpleDividerItemDecoration
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import java.util.Locale

class AddressBookActivity : BaseActivity(), View.OnClickListener {
    private var rvInbox: RecyclerView? = null
    private var pbLoadNew: ProgressBar? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var nestedScroll: NestedScrollView? = null
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Stays empty until the delayed load replaces it, so a search before then shows no rows.
     */
    private var inboxList: ArrayList<Contact> = ArrayList()
    private var notificationAdapter: AddressBookAdapter? = null
    private var linSearchBar: LinearLayout? = null
    private var edtSearch: EditText? = null
    /**
     * An empty value means no filter, and searchData then shows the full list.
     */
    private var mKeywords: String = ""

    companion object {
        /**
         * The caller gets the pick back with this requestCode, under the extras "DATA" (name) and
         * "NUMBER" (comma-joined numbers).
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, AddressBookActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.contacts))
        setScreenName(getString(R.string.contacts))

        initViews()
        setViews()

        // Pull-to-refresh only hides the spinner; it does not reload contacts.
        swipeRefreshLayout!!.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            swipeRefreshLayout!!.isRefreshing = false
        })
        inboxList.clear()
        callInboxListAPI()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_address_book
    }

    private fun setViews() {

    }

    private fun initViews() {
        pbLoadNew = findViewById(R.id.pbLoadNew)
        linSearchBar = findViewById(R.id.linSearchBar)
        linSearchBar!!.visibility = View.VISIBLE
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtSearch = findViewById(R.id.edtSearch)
        edtSearch!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        mKeywords = if(edtSearch!!.text.toString().isNotEmpty()){
                            edtSearch!!.text.toString()
                        }else{
                            ""
                        }
                        searchData()
                        // Returning true consumes the search action; any other action returns
                        // false so the default handling still runs.
                        Utils.hideSoftKeyBoard(this@AddressBookActivity, edtSearch!!)
                        return true
                    }
                }
                return false
            }
        })

        edtSearch!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mKeywords = if(edtSearch!!.text.toString().isNotEmpty()){
                    edtSearch!!.text.toString()
                }else{
                    ""
                }
                // Runs on every edit, so each keystroke builds a new adapter over a freshly
                // filtered list.
                searchData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Filters by case-insensitive substring on the name, so keywords "an" match both "Andrew" and
     * "Joanna".
     */
    private fun searchData() {
        if(TextUtils.isEmpty(mKeywords)){
            notificationAdapter = AddressBookAdapter(inboxList, this)
            rvInbox!!.adapter = notificationAdapter

        }else{
            val searchData = arrayListOf<Contact>()
            inboxList.forEach {
                try {
                    // A contact with a null name throws here, the exception is swallowed, and that
                    // contact is left out of the results.
                    if (it.name!!.toLowerCase(Locale.getDefault()).contains(mKeywords.lowercase(Locale.getDefault()).toString())) {
                        searchData.add(it)
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            notificationAdapter = AddressBookAdapter(searchData, this)
            rvInbox!!.adapter = notificationAdapter
        }
    }

    /**
     * Called once after loading; it sets the layout manager and divider and hides the loading bar.
     */
    private fun setAdapter() {
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        notificationAdapter = AddressBookAdapter(inboxList, this)
        rvInbox!!.adapter = notificationAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        // Turned off so the enclosing NestedScrollView handles scrolling instead of the list.
        rvInbox!!.isNestedScrollingEnabled = false
        rvInbox?.addItemDecoration(SimpleDividerItemDecoration(this))
        pbLoadNew!!.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.llMain -> {
                // The Contact comes from the row's tag; if the tag is null, nothing is returned
                // and the screen stays open.
                val obj = v.tag as Contact?
                var number = ""
                obj?.let {
                    it.numbers?.let {
                        it.forEach {
                            // The first number is taken as is and later ones are appended after a
                            // comma, so numbers "111" and "222" give "111,222".
                            number = if (TextUtils.isEmpty(number)) {
                                it.number.toString()
                            } else {
                                "$number,${it.number}"
                            }
                        }
                    }
                    val intent = Intent()
                    intent.putExtra("DATA", obj.name)
                    intent.putExtra("NUMBER", number)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }


    // Loads the device contacts after a short delay, then shows them
    private fun callInboxListAPI() {
        // The fetch runs on the main thread after the 500 ms delay, not on a background thread.
        Handler(Looper.getMainLooper()).postDelayed({
            val contactFetcher = ContactFetcher(this)
            val allContacts = contactFetcher.fetchAll()
            inboxList = allContacts

            // Passes the loaded count along with the no-result icon and texts.
            setNoResult(
                inboxList.size,
                R.mipmap.ic_launcher,
                getString(R.string.no_result_found),
                getString(R.string.no_result_found)
            )
            setAdapter()
            // Runs after setAdapter so keywords typed during the delay are applied, replacing the
            // unfiltered adapter just set.
            searchData()
        }, 500)
    }
}
