/*
 * Screen that pages through a recent-search list and lets the user validate an email and point
 * amount before moving on to SendPointActivity. On create it looks up views, attaches an adapter
 * over inboxList and loads the first page. Scrolling the NestedScrollView to its bottom loads
 * further pages, with offset and loading shared between the scroll listener and callInboxListAPI.
 * Tapping btnUpdate runs validateInput, then callApiValidateUserPoints, whose failures go through
 * checkResponseCheckCode and may open the showErrorMsg dialog. Tapping a recent item's
 * btnSendPoints opens SendPointActivity directly for that item's user, and both paths finish this
 * activity after launching the next screen.
 */
package com.brarenor.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.adapters.RecentSearchAdapter
import com.brarenor.model.BaseResponse
import com.brarenor.model.RecentSearchData
import com.brarenor.model.RecentSearchResponse
import com.brarenor.model.SignupResponse
import com.brarenor.model.UserResponse
import com.brarenor.model.request.ValidateUserReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * This class lets the user enter an email and points to send, and lists recent searches
 */
class SendPointCheckActivity : BaseActivity(), View.OnClickListener {

    /**
     * Paging cursor sent to the recent-search API. It starts at 0 and is replaced by each
     * response's next_offset, and a value of -1 stops further loads in the scroll listener.
     */
    private var offset: Int = 0
    /**
     * Gate for load-more. It is false until a response or failure arrives, and is set back to
     * false just before each scroll-triggered request, so the listener cannot start a second
     * request while one is pending.
     */
    private var loading: Boolean = false
    private var rvInbox: RecyclerView? = null
    private var inboxAdapter: RecentSearchAdapter? = null
    /**
     * Backing list handed to the adapter. Rows are only appended here before notifyDataSetChanged,
     * and the list is cleared before the first load.
     */
    private var inboxList = ArrayList<RecentSearchData>()
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    private var nestedScroll: NestedScrollView? = null
    private lateinit var edtEmail: EditText
    private lateinit var edtAmount: EditText
    private lateinit var btnUpdate: TextView
    private lateinit var tvTitle: TextView

    override fun getLayoutRes() = R.layout.activity_check_send_point

    /**
     * Call this activity forResult
     */
    companion object {
        /**
         * Launches this screen with startActivityForResult so the caller receives the result under
         * requestCode.
         */
        fun startActivity(
            activity: BaseActivity,
            requestCode: Int
        ) {
            activity.startActivityForResult(
                Intent(activity, SendPointCheckActivity::class.java), requestCode
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(getString(R.string.send_point))
        setScreenName(getString(R.string.send_point))
        initViewList(this)
        // Views must be looked up before setViews and setAdapter, which dereference them.
        initViews()
        setViews()
        setAdapter()
        // Resetting the list and offset makes the first call request page 0 with the full-screen
        // progress.
        inboxList.clear()
        offset = 0
        callInboxListAPI()

    }

    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        inboxAdapter = RecentSearchAdapter(inboxList, this)
        rvInbox!!.adapter = inboxAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        // Nested scrolling is off, so the outer NestedScrollView does the scrolling and its
        // listener below drives paging.
        rvInbox!!.isNestedScrollingEnabled = false

        nestedScroll!!.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                val view = v.getChildAt(v.childCount - 1)
                // Bottom test: with a content child 2000 px tall and a viewport 800 px tall, any
                // scrollY of 1200 or more counts as the bottom. The check scrollY > oldScrollY
                // limits this to downward scrolls.
                if (scrollY >= view.measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    val visibleItemCount = linearLayoutManager!!.childCount
                    val totalItemCount = linearLayoutManager!!.itemCount
                    val pastVisiblesItems = linearLayoutManager!!.findFirstVisibleItemPosition()

                    if (inboxList.size > 0 && offset != -1) {
                        if (loading) {
                            // For example, 10 laid-out rows starting at position 0 with 10 items
                            // in total gives 10 >= 10, so the next page is requested.
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                loading = false
                                callInboxListAPI()
                            }
                        }
                    }
                }
            }

        }
    }

    /**------------------------------ SERVER CALLS  -------------------------------------------*/



    /**
     * Call recent search list api
     */
    private fun callInboxListAPI() {
        if (Utils.isOnline(this@SendPointCheckActivity)) {
            showNoInternet(false)
            // The first page shows the main progress; later pages show the load-more indicator
            // instead.
            if (offset == 0)
                showProgress(true)
            else
                showProgressLoadMore(true)

            MyApplication.apiService!!.getRecentSearchList("" + offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    Consumer { result: Result<RecentSearchResponse> ->
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(result, false, false)) {
                            val response = result.response()?.body()
                            if (response != null) {
                                // next_offset is taken from the body on every successful response,
                                // and this is how the scroll listener learns to stop when it
                                // becomes -1.
                                offset = response.next_offset!!
                                if (response.list != null) {
                                    inboxList.addAll(response.list!!)

                                }
                            }
                            inboxAdapter!!.notifyDataSetChanged()
                        } else {
                            // An error code equal to 599 shows the no-internet state; any other
                            // failure hides it.
                            if (getErrorCode(result.error()) == 599.toString()) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                        // The recent-search heading shows only when at least one row has been
                        // loaded.
                        if(inboxList.size>0)
                            tvTitle.visibility=View.VISIBLE
                        else
                            tvTitle.visibility=View.GONE
                    },
                    Consumer { error: Throwable ->
                        //If error occurred while connecting to server
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                    // Connection failures are wrapped as a Result error so checkResponse handles
                    // them like other failed results.
                    checkResponse(Result.error(error), true, false)
                    }
            )
        } else {
            // Offline, loading is reset so a later scroll can retry, and the no-internet state is
            // shown.
            loading = true
            showNoInternet(true)
        }
    }


    private fun initViews() {
        rvInbox = findViewById(R.id.rvInbox)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtEmail = findViewById(R.id.edtEmail)
        edtAmount = findViewById(R.id.edtAmount)
        btnUpdate = findViewById(R.id.btnUpdate)
        tvTitle = findViewById(R.id.tvTitle)

    }

    private fun setViews() {
        btnUpdate.setOnClickListener(this)
    }

    /**
     * Greys out btnUpdate and makes it unclickable while the validate request is in flight, so
     * repeated taps are ignored; enableButtons reverses this.
     */
    private fun disableButtons() {
        btnUpdate.isClickable = false
        btnUpdate.alpha = 0.45f
    }

    private fun enableButtons() {
        btnUpdate.isClickable = true
        btnUpdate.alpha = 1f
    }

    private fun validateInput(): Boolean {
        if (!TextUtils.isEmpty(edtEmail.text.toString())) {
            if (!TextUtils.isEmpty(edtAmount.text.toString())) {

                // Non-numeric text such as abc parses to null and becomes 0.0, so it is rejected
                // like 0, while 0.5 passes. An empty amount and a non-positive amount show the
                // same points message.
                if ((edtAmount.text.toString().toDoubleOrNull() ?: 0.0) > 0)
                    return true
                else
                    Utils.showToast(this, getString(R.string.plz_enter_points), true)
            } else
                Utils.showToast(this, getString(R.string.plz_enter_points), true)
        } else
            Utils.showToast(this, getString(R.string.plz_enter_email), true)
        // Reached only after a toast has explained which field is missing or invalid.
        return false
    }

    override fun onClick(view: View?) {
        // btnUpdate is registered in setViews; btnSendPoints clicks are read with a
        // RecentSearchData tag.
        when (view!!.id) {
            R.id.btnUpdate -> {
                if (validateInput()) {
                    disableButtons()
                    callApiValidateUserPoints()
                }
            }
            R.id.btnSendPoints -> {
                // A missing tag, or a tag without a user, does nothing.
                val data = view.tag as RecentSearchData?

                if (data?.user != null) {
                    // No amount is passed here, unlike the validated path.
                    SendPointActivity.startActivity(this@SendPointCheckActivity, data.user!!, "", "")
                    finish()

                }

            }
        }
    }


    /**
     * Validate response and show the error dialog for a failed request
     */
    fun <T : Any?> checkResponseCheckCode(result: Result<T>?): Boolean {

        // Returns false on every path, so its work is the user-facing feedback. A null result does
        // nothing.
        if (result != null) {
            if (result.response() != null && result.response()?.errorBody() != null) {
                val errorResponse: BaseResponse? =
                    getErrorResponse(result.response()?.errorBody()) //Get error response

                if (errorResponse != null) {

                    // Codes 103 and 102 pass their code to showErrorMsg so the dialog shows a
                    // matching action button. Any other code passes 0, which hides that button.
                    if (errorResponse.code != null && errorResponse.code == 103) {

                        showErrorMsg(errorResponse.message!!, errorResponse.code!!)
                        return false
                    } else if (errorResponse.code != null && errorResponse.code == 102) {
                        showErrorMsg(errorResponse.message!!, errorResponse.code!!)
                        return false
                    } else {
                        showErrorMsg(errorResponse.message!!, 0)
                        return false
                    }
                } else {
                    // An error body that cannot be parsed into BaseResponse falls back to the
                    // generic checkResponse handling.
                    checkResponse(result, true, false)
                    return false
                }
            }
            // Reached when there is no response or no error body.
            checkResponse(result, true, false)
        }
        return false
    }


    /**
     * Call validate user points api
     */
    private fun callApiValidateUserPoints() {
        if (Utils.isOnline(this@SendPointCheckActivity)) {
            showProgress(true)
            MyApplication.apiService!!.validateUserPoints(fillValidateUserPoints())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    Consumer { result: Result<SignupResponse> ->
                        showProgress(false)
                        enableButtons()
                        // On success, the returned result user and the typed amount go to
                        // SendPointActivity and this screen finishes. A body without a result
                        // leaves the screen as it is.
                        if (result.response()!!.isSuccessful) {
                            val data = result.response()?.body()

                            if (data?.result != null) {
                                SendPointActivity.startActivity(this@SendPointCheckActivity, data.result!!, edtAmount.text.toString(), "")
                                finish()
                            }
                        } else {
                           // Server-side rejections go through the code-specific dialog handling
                           // in checkResponseCheckCode.
                           checkResponseCheckCode(result)
                        }
                    },
                    Consumer { error: Throwable ->
                        //If error occurred while connecting to server
                        enableButtons()
                        showProgress(false)
                        error.printStackTrace()
                      checkResponse(Result.error(error), true, true)
                    }
                )
        } else {
            // Offline, no request is made, so the button is re-enabled at once for a retry.
            enableButtons()
        }
    }


    /**
     * Fill request for validate user points API
     */
    private fun fillValidateUserPoints(): ValidateUserReq {
        val email = edtEmail.text.toString()
        val amount = Utils.getFormatted(edtAmount.text.toString().toDouble())
        val myId = "" + Prefs.userResponse!!.id
        val timestamp = DateFormatter.getTimeStamp()
        // The key joins the user id, email, formatted amount, timestamp and a salt. The same
        // amount and timestamp strings are also sent as points and timestamp, so the key matches
        // the request fields.
        val key = myId + email + amount + timestamp + "YOUR_KEY_SALT"

        val req = ValidateUserReq()
        // The joined string is hashed with Utils.getMd5For before sending, and the raw salt is not
        // put in the request.
        req.key = Utils.getMd5For(key)
        req.timestamp = timestamp
        req.points = amount
        req.email = email
        return req
    }

    /**
     * Show error dialog
     */
    private fun showErrorMsg(des: String, code: Int) {
        val dialog = Dialog(this@SendPointCheckActivity, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_email)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val layout = dialog.findViewById<RelativeLayout>(R.id.rlHeader)
        val btnResend = dialog.findViewById<TextView>(R.id.tvResendMail)
        // Code 103 relabels the action as invite friends and 102 as recharge; any other code hides
        // the button.
        when (code) {
            103 -> {
                btnResend.text = getString(R.string.invite_friends)
            }
            102 -> {
                btnResend.text = getString(R.string.recharge)
            }
            else -> {
                btnResend.visibility = View.GONE
            }
        }

        tvTitle.text = getString(R.string.admin)
        // The pattern is a backslash followed by n as literal text, not a newline, so escaped line
        // breaks in server messages are replaced by the br1234 string.
        tvContent.text = des.replace("\\n", getString(R.string.br1234))


        // Tapping the header closes the dialog.
        layout!!.setOnClickListener {

            dialog.dismiss()
        }

        btnResend.setOnClickListener {
            // Only 103 opens InviteFriendsActivity. The button is hidden for codes other than 103
            // and 102, so the else branch serves 102 and opens CheckOutActivity.
            if (code == 103) {
                InviteFriendsActivity.startActivity(this@SendPointCheckActivity)

            } else {
                CheckOutActivity.startActivity(this@SendPointCheckActivity, 0)

            }
            dialog.dismiss()
        }
        dialog.show()
    }
}
