/*
 * Shows a summary of one order (id, payable amount, rider name and email) and lets the user send a
 * points payment for it. onCreate reads the order, points and order id from intent extras, binds
 * the views, wires the button and fills in the text. A button tap disables the button and posts an
 * MD5-signed OrderReq through payValidateQR, with the network call on an io thread and the result
 * handled on the main thread. Success opens a dialog that leads to WallatProfileActivity and
 * closes this screen, while failures go to checkResponse.
 */
package com.brarenor.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.BaseResponse
import com.brarenor.model.Order
import com.brarenor.model.request.OrderReq
import com.brarenor.model.request.ValidateUserReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class SendCreditPointsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Parcelable Order from the "DATA" extra; if it is absent this stays null and validateInput
     * blocks the send.
     */
    private var selectedUser: Order? = null

    private lateinit var tvOrderId: TextView
    private lateinit var tvAmount: TextView
    private lateinit var tvTotalFare: TextView
    private lateinit var tvRider: TextView
    private lateinit var lblEmail: TextView
    private lateinit var btnUpdate: TextView

    /**
     * Both come from intent extras and go into the signed payment request, sPoints as the hash
     * field and orderID as orderId.
     */
    private var sPoints: String? = null
    private var orderID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Getting data from Intent
        selectedUser = intent.getParcelableExtra("DATA")
        sPoints = intent.getStringExtra("POINTS")
        orderID = intent.getStringExtra("ID")

        setToolBar(getString(R.string.order_summary))
        setScreenName(getString(R.string.order_summary))

        // initViews must run before setViews and setValues, because both touch lateinit views and
        // would throw UninitializedPropertyAccessException otherwise.
        initViews()
        setViews()
        setValues()
    }

    /**
     * Each field is set only when its value is non-null, so missing data leaves the layout's
     * default text; the amount is shown twice, in the amount and total fare views, prefixed with
     * "RM".
     */
    private fun setValues() {
        selectedUser?.let { user ->
            user.id?.let { tvOrderId.text = it }
            user.payable_amount?.let {
                tvAmount.text = "RM" + Utils.getFormatted(it)
                tvTotalFare.text = "RM" + Utils.getFormatted(it)
            }
            user.rider?.let { r ->
                tvRider.text = Utils.getFullName(r)
                // A null or empty rider email blanks the label rather than keeping its layout
                // text.
                if (r.email.isNullOrEmpty()) {
                    lblEmail.text = ""
                } else {
                    lblEmail.text = r.email
                }
            }
        }
    }

    private fun initViews() {
        tvOrderId = findViewById(R.id.tvOrderId)
        tvAmount = findViewById(R.id.tvAmount)
        tvRider = findViewById(R.id.tvRider)
        lblEmail = findViewById(R.id.lblEmail)
        tvTotalFare = findViewById(R.id.tvTotalFare)
        btnUpdate = findViewById(R.id.btnUpdate)
    }

    private fun setViews() {
        btnUpdate.setOnClickListener(this)
    }

    /**
     * Dims and locks the send button while a request is in flight; the success, error and offline
     * branches of callApiValidateUserPoints all call enableButtons.
     */
    private fun disableButtons() {
        btnUpdate.isClickable = false
        btnUpdate.alpha = 0.45f
    }

    private fun enableButtons() {
        btnUpdate.isClickable = true
        btnUpdate.alpha = 1f
    }

    /**
     * Only checks that an order was passed in; points and order id are not checked.
     */
    private fun validateInput(): Boolean {
        return selectedUser != null
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnUpdate -> {
                if (validateInput()) {
                    // Disabling first keeps repeated taps from sending duplicate payments before
                    // the response arrives.
                    disableButtons()
                    callApiValidateUserPoints()
                }
            }
        }
    }

    /**
     * Sends the points payment for the order and shows the result.
     */
    private fun callApiValidateUserPoints() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val ts = DateFormatter.getTimeStamp()
            val userId = "" + Prefs.userResponse!!.id
            // The key is the MD5 of userId + orderID + sPoints + ts + a fixed suffix; for example
            // user 7, order "A1", points "50" and timestamp "T" sign "7A150T" plus the suffix. A
            // null orderID or sPoints is concatenated as the text "null".
            val description = userId + orderID + sPoints + ts + "API_SECRET_PLACEHOLDER"
            val md5 = Utils.getMd5For(description)
            val req = OrderReq().apply {
                this.orderId = orderID
                this.timestamp = ts
                this.key = md5
                this.hash = sPoints
            }

            MyApplication.apiService!!.payValidateQR(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Result<BaseResponse>> { baseResponseResult ->
                    showProgress(false)
                    enableButtons()
                    val response = baseResponseResult.response()
                    // A successful HTTP response shows the completion dialog, which is the only
                    // way this screen moves on to the wallet profile.
                    if (response!!.isSuccessful) {
                        showErrorMsg(getString(R.string.payment_has_been_successfully_sent))
                    } else {
                        checkResponse(baseResponseResult, true, false)
                    }
                }, Consumer { throwable ->
                    enableButtons()
                    showProgress(false)
                    throwable.printStackTrace()
                    checkResponse(
                        Result.error<BaseResponse>(throwable),
                        true,
                        true
                    )
                })
        } else {
            enableButtons()
            Utils.showToast(this, getString(R.string.plz_check_your_internet_connection), true)
        }
    }

    /**
     * Builds the request for validating points sent to the selected user.
     */
    private fun fillValidateUserPoints(): ValidateUserReq {
        val id = "" + selectedUser!!.id!!
        // A missing or empty orderID chooses "SEND_POINTS_FRIENDS"; any other value chooses
        // "SEND_POINTS_RIDER" and is also set as order_id below.
        val screenType: String = if (orderID.isNullOrEmpty()) {
            "SEND_POINTS_FRIENDS"
        } else {
            "SEND_POINTS_RIDER"
        }
        val userId = "" + Prefs.userResponse!!.id
        val ts = DateFormatter.getTimeStamp()
        // Same signing scheme as the payment request, but built over the target user id and screen
        // type instead of the order and points.
        val description = userId + id + screenType + ts + "API_SECRET_PLACEHOLDER"
        val md5 = Utils.getMd5For(description)
        val req = ValidateUserReq().apply {
            this.key = md5
            this.timestamp = ts
            this.points = ""
            this.to_user_id = id
            this.screen_type = screenType
        }
        if (!orderID.isNullOrEmpty()) {
            req.order_id = orderID
        }
        return req
    }

    private fun showErrorMsg(des: String) {
        val dialog = Dialog(this, R.style.ThemeDialog)
        // Not cancelable, so back or an outside tap does nothing; only the header or the done
        // button closes it.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_pay_done)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val rlHeader = dialog.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvResendMail = dialog.findViewById<TextView>(R.id.tvResendMail)
        tvResendMail.text = getString(R.string.done)
        // Replaces each literal backslash-n pair in the message with the br1234 string resource.
        tvContent.text = des.replace("\\n", getString(R.string.br1234))
        // Both handlers do the same thing: dismiss, open the wallet profile, then finish this
        // activity so back does not return to it.
        rlHeader!!.setOnClickListener {
            dialog.dismiss()
            WallatProfileActivity.startActivity(this@SendCreditPointsActivity)
            finish()
        }
        tvResendMail.setOnClickListener {
            dialog.dismiss()
            WallatProfileActivity.startActivity(this@SendCreditPointsActivity)
            finish()
        }
        dialog.show()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_send_credit_points
    }

    companion object {

        /**
         * The extra keys must match the ones read in onCreate.
         */
        fun startActivity(activity: BaseActivity, user: Order, points: String, orderID: String) {
            val intent = Intent(activity, SendCreditPointsActivity::class.java)
            intent.putExtra("DATA", user)
            intent.putExtra("POINTS", points)
            intent.putExtra("ID", orderID)
            activity.startActivity(intent)
        }
    }
}
