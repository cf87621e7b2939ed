/*
 * Shows a screen for sending points to one user, filled from the intent extras that the
 * companion's startActivity writes. onCreate reads the extras, binds the views, wires the clicks
 * and fills the fields. Each later method relies on views bound by then. Pressing update checks
 * the amount, then disables the button. It then sends a signed request through Retrofit and RxJava
 * on an io thread and handles the result on the main thread. On success it finishes after a delay.
 * On failure it re-enables the button and shows an action dialog for codes 102 and 103, or defers
 * to checkResponse for anything else.
 */
package com.brarenor.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.BaseResponse
import com.brarenor.model.UserResponse
import com.brarenor.model.request.ValidateUserReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class SendPointActivity : BaseActivity(), View.OnClickListener {
    private var tvCountryCode: TextView? = null
    private var edtMobileNumber: EditText? = null
    private var edtName: EditText? = null
    private var edtEmail: EditText? = null
    private var edtAmount: EditText? = null
    /**
     * Receiving user from the "DATA" extra; its id is needed both for the request and for the
     * history screen.
     */
    private var selectedUser: UserResponse? = null
    private var btnUpdate: TextView? = null
    private var btnHistory: TextView? = null
    /**
     * Preset amount from "POINTS"; a non-empty value locks the amount field.
     */
    private var sPoints: String? = null
    /**
     * Order id from "ID"; a non-empty value switches the request type to the rider variant and
     * adds order_id.
     */
    private var orderID: String? = null

    override fun getLayoutRes(): Int =
        R.layout.activity_send_point


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        selectedUser = (intent.getParcelableExtra<Parcelable>("DATA")) as UserResponse?
        sPoints = intent.getStringExtra("POINTS")
        orderID = intent.getStringExtra("ID")
        setToolBar(getString(R.string.send_point))
        setScreenName(getString(R.string.send_point))
        // initViews must run before setViews and setValues, because both dereference the bound
        // views with !! and would throw if they were still null.
        initViews()
        setViews()
        setValues()
    }


    private fun setValues() {
        // The name is filled only when both parts are present, so a user with just a first name
        // leaves the field empty.
        if (!selectedUser?.first_name.isNullOrEmpty() && !selectedUser?.last_name.isNullOrEmpty()) {
            edtName!!.setText(selectedUser!!.first_name + " " + selectedUser!!.last_name)
        }
        if (!selectedUser?.email.isNullOrEmpty())
            edtEmail!!.setText(selectedUser!!.email)
        if (!selectedUser?.mobile.isNullOrEmpty())
            edtMobileNumber!!.setText(selectedUser!!.mobile)
        if (!selectedUser?.mobile_country_code.isNullOrEmpty())
            // Strips every plus sign, so "+44" is shown as "44".
            tvCountryCode!!.text = selectedUser!!.mobile_country_code!!.replace("+", "")

        // Null and empty POINTS are handled the same way: the field is cleared and left editable.
        // Only a non-empty value is shown and locked at half opacity.
        if (sPoints != null) {
            if (!TextUtils.isEmpty(sPoints)) {
                edtAmount!!.setText(sPoints)
                edtAmount!!.isEnabled = false
                edtAmount!!.isFocusable = false
                edtAmount!!.isClickable = false
                edtAmount!!.alpha = 0.5f

            } else {
                edtAmount!!.setText("")
                edtAmount!!.isEnabled = true
                edtAmount!!.isFocusable = true
                edtAmount!!.isClickable = true
                edtAmount!!.alpha = 1f
                edtAmount!!.isFocusableInTouchMode = true
            }
        } else {
            edtAmount!!.setText("")
            edtAmount!!.isEnabled = true
            edtAmount!!.isFocusable = true
            edtAmount!!.isClickable = true
            edtAmount!!.alpha = 1f
            edtAmount!!.isFocusableInTouchMode = true
        }
    }

    private fun initViews() {
        tvCountryCode = findViewById(R.id.tvCountryCode)
        edtMobileNumber = findViewById(R.id.edtMobileNumber)
        edtName = findViewById(R.id.edtName)
        edtEmail = findViewById(R.id.edtEmail)
        edtAmount = findViewById(R.id.edtAmount)
        btnUpdate = findViewById(R.id.btnUpdate)
        btnHistory = findViewById(R.id.btnHistory)

    }

    private fun setViews() {
        btnUpdate!!.setOnClickListener(this)
        btnHistory!!.setOnClickListener(this)
    }

    /**
     * Only the update button is toggled; history stays usable while a request is in flight.
     */
    private fun disableButtons() {
        btnUpdate!!.isClickable = false
        btnUpdate!!.alpha = 0.45f
    }

    /**
     * Also called from the delayed success callback and the error paths, so the button is restored
     * however a send ends.
     */
    internal fun enableButtons() {
        btnUpdate!!.isClickable = true
        btnUpdate!!.alpha = 1f
    }

    private fun validateInput(): Boolean {
        if (!TextUtils.isEmpty(edtAmount!!.text.toString())) {
            // Text that does not parse counts as 0.0. So "abc", "0" and "-5" all fail with the
            // same toast, while "0.5" passes.
            if ((edtAmount!!.text.toString().toDoubleOrNull() ?: 0.0) > 0) {
                return true
            } else {
                Utils.showToast(this, getString(R.string.plz_enter_points), true)
            }
        } else {
            Utils.showToast(this, getString(R.string.plz_enter_points), true)
        }
        return false
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnUpdate -> if (validateInput()) {
                disableButtons()
                callApiValidateUserPoints()
            }
            // History opens only for a user with a positive id; otherwise the tap does nothing.
            R.id.btnHistory -> if (selectedUser != null && selectedUser!!.id != null && selectedUser!!.id!! > 0) {
                SendPointHistoryActivity.startActivity(this, selectedUser!!.id!!)
            }
        }
    }


    /**
     * Returns false on every path, so callers can't use the result to tell cases apart. Its effect
     * is the dialog or the checkResponse handling.
     */
    fun <T> checkResponseCheckCode(result: Result<T>?): Boolean {
        result?.let {
            val errorResponse: BaseResponse?
            Log.e("response_code", "STATUS_UNAUTHORIZED 1 : " + result.response()?.code())
            if (result.response() != null && result.response()!!.errorBody() != null) {
                errorResponse = getErrorResponse(result.response()?.errorBody())
                if (errorResponse != null) {
                    when (errorResponse.code) {
                        // Codes 102 and 103 get a dedicated dialog with a follow-up action instead
                        // of the generic handling. A null message or code here would throw on the
                        // !!.
                        103, 102 -> {
                            showErrorMsg(
                                errorResponse.message!!,
                                errorResponse.code!!
                            )
                            return false
                        }
                        else -> {
                            checkResponse(result, true, false)
                            return false
                        }
                    }
                } else {
                    // Error bodies that getErrorResponse cannot turn into a response fall back to
                    // the generic handling.
                    checkResponse(result, true, false)
                }
            } else {
                checkResponse(result, true, false)
            }


        }
        return false
    }

    private fun callApiValidateUserPoints() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            // The request is built on the calling thread before subscribing, so it reads the
            // current text of the amount field.
            val obs = MyApplication.apiService!!.usersPointsSend(fillValidateUserPoints())
            obs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Only HTTP success counts here; any non-2xx response goes to
                        // checkResponseCheckCode. A Result with no response, such as a network
                        // failure wrapped as a Result, would throw on the !!.
                        if (it!!.response()!!.isSuccessful) {
                            Utils.showToast(
                                this,
                                getString(R.string.credits_transferred_successfully),
                                false
                            )
                            showProgress(false)
                            // The button stays disabled for 3500 ms while the toast shows, then
                            // the screen closes. This prevents a second send in that window.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    enableButtons()
                                    finish()
                                }, 3500
                            )
                        } else {
                            showProgress(false)
                            enableButtons()
                            checkResponseCheckCode(it)
                        }
                    },
                    {
                        enableButtons()
                        showProgress(false)
                        it.printStackTrace()
                        // The throwable is wrapped as a Result so that the shared checkResponse
                        // handler can process it.
                        checkResponse(Result.error<BaseResponse>(it), true, true)
                    }
                )
        } else {
            // When offline the button is re-enabled at once, because it was disabled before this
            // call.
            enableButtons()
            Utils.showToast(this, getString(R.string.plz_check_your_internet_connection), true)
        }
    }

    /**
     * Needs selectedUser.id and Prefs.userResponse to be non-null, or the !! throws before any
     * request is made.
     */
    private fun fillValidateUserPoints(): ValidateUserReq {
        val req = ValidateUserReq()
        val id = selectedUser!!.id!!.toString()
        var type = ""
        // A non-empty order id gives "SEND_POINTS_RIDER"; null or "" gives "SEND_POINTS_FRIENDS".
        type = if (orderID != null && !TextUtils.isEmpty(orderID)) {
            "SEND_POINTS_RIDER"
        } else {
            "SEND_POINTS_FRIENDS"
        }


        val points = edtAmount!!.text.toString()
        val from = Prefs.userResponse!!.id.toString()
        // The same timestamp goes into the hash and into the request, so both sides can rebuild
        // the same key.
        val timeStamp = DateFormatter.getTimeStamp()
        // Request signature: md5 over sender, receiver, points, type, timestamp and the shared salt
        val md5 = Utils.getMd5For(from + id + points + type + timeStamp + "YOUR_SIGNING_SALT")
        // The signed fields match the request fields: points, to_user_id and screen_type are the
        // same strings that went into the hash.
        req.key = md5
        req.timestamp = timeStamp
        req.points = points
        req.to_user_id = id
        req.screen_type = type
        if (orderID != null && !TextUtils.isEmpty(orderID)) {
            req.order_id = orderID
        }
        return req
    }


    /**
     * Code 103 leads to inviting friends; any other code, in practice 102, leads to the checkout
     * screen for recharging.
     */
    private fun showErrorMsg(des: String, code: Int) {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_email)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val rlHeader = dialog.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvResendMail = dialog.findViewById<TextView>(R.id.tvResendMail)
        val ivLauncher = dialog.findViewById<ImageView>(R.id.ivLauncher)
        ivLauncher.visibility = View.VISIBLE
        if (code == 103) {
            tvResendMail.text = getString(R.string.invite_friends)
        } else {
            tvResendMail.text = getString(R.string.recharge)
        }
        tvTitle.text = getString(R.string.admin)
        // Replaces the literal two-character sequence backslash-n in the server message, not real
        // newlines, with a string resource.
        tvContent.text = des.replace("\\n", getString(R.string.br1234))
        // Tapping the header closes the dialog without starting the follow-up action.
        rlHeader!!.setOnClickListener { dialog.dismiss() }
        tvResendMail.setOnClickListener {
            if (code == 103) {
                InviteFriendsActivity.startActivity(this)
            } else {
                CheckOutActivity.startActivity(this, 0)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {

        /**
         * Writes the three extras that onCreate reads back. Passing "" for points leaves the
         * amount editable, and passing "" for orderID selects the friends request type.
         */
        fun startActivity(activity: BaseActivity, user: UserResponse, points: String, orderID: String) {
            val intent = Intent(activity, SendPointActivity::class.java)
            intent.putExtra("DATA", user)
            intent.putExtra("POINTS", points)
            intent.putExtra("ID", orderID)
            activity.startActivity(intent)
        }
    }
}
