/*
 * A screen for buying credit points: the user types a point count, the totals update as they type,
 * and tapping the button asks the server for a payment URL, then opens it in WebActivity. Both
 * outgoing requests carry an MD5 key built from the user id, the entered points, a timestamp and a
 * salt. A second path posts a finished purchase with a transaction and order id, refreshes the
 * stored user data and returns RESULT_OK. btnUpdate is dimmed and made unclickable while a request
 * runs and is restored when each request ends.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.brarenor.BuildConfig
import com.brarenor.R
import com.brarenor.model.BaseResponse
import com.brarenor.model.SignupResponse
import com.brarenor.model.URLResponse
import com.brarenor.model.request.CheckoutBuyReq
import com.brarenor.model.request.CheckoutReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * Registers itself as the click listener, so every tap on btnUpdate arrives in onClick.
 */
class CheckOutActivity : BaseActivity(), View.OnClickListener {

    private lateinit var edtPoints: EditText
    private lateinit var btnUpdate: Button
    private lateinit var tvTotalBalance: TextView
    private lateinit var tvTotalPoints: TextView
    private lateinit var tvTotalAmount: TextView
    private var lastPaymentData: Intent? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_checkout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(getString(R.string.recharge))
        setScreenName(getString(R.string.recharge))
        initViews()
        setViews()

        // Mirrors the entered text into both totals on every change; text that does not parse,
        // such as "1.2.", falls back to 0.0, and so does an emptied field.
        edtPoints.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvTotalAmount.text=String.format(getString(R.string.menu_price), Utils.getFormatted(s.toString().toDoubleOrNull() ?: 0.0))
                    tvTotalPoints.text=Utils.getFormatted(s.toString().toDoubleOrNull() ?: 0.0)
                } else {
                    tvTotalAmount.text=String.format(getString(R.string.menu_price), Utils.getFormatted(0.0))
                    tvTotalPoints.text=Utils.getFormatted(0.0)
                }
            }
        })

    }

    private fun initViews() {
        edtPoints = findViewById(R.id.edtPoints)
        btnUpdate = findViewById(R.id.btnUpdate)
        tvTotalBalance = findViewById(R.id.tvTotalBalance)
        tvTotalPoints = findViewById(R.id.tvTotalPoints)
        tvTotalAmount = findViewById(R.id.tvTotalAmount)
        // Needs Prefs.userResponse and its wallet to be set before this screen opens; otherwise
        // the !! operators throw during onCreate.
        tvTotalBalance.text=Utils.getFormatted(Prefs.userResponse!!.wallet!!)
        tvTotalAmount.text=String.format(getString(R.string.menu_price),Utils.getFormatted(0.0))
        tvTotalPoints.text=Utils.getFormatted(0.0)
    }

    private fun setViews() {
        btnUpdate.setOnClickListener(this)
    }

    /**
     * When offline this returns without a message or progress change, unlike getPayCommissionUrl.
     */
    private fun callCheckOutAPI(transactionId: String, orderId: String) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            disableButtons()
            MyApplication.apiService!!.ridersCreditPointsBuy(fillChangePassData(transactionId, orderId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Result<BaseResponse>> {
                        override fun accept(response: Result<BaseResponse>) {
                            showProgress(false)
                            enableButtons()
                            if (response.response()!!.isSuccessful) {
                                // A successful purchase is followed by a user details refresh,
                                // which reloads the stored user data before the screen closes.
                                callUserDetailsAPI()
                            } else {
                                checkResponse(response, true, true)
                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            showProgress(false)
                            enableButtons()
                            throwable.printStackTrace()
                            checkResponse(Result.error(throwable), true, true)
                        }
                    })

        }
    }

    /**
     * On success it saves the returned result through Utils.setUserData, sets RESULT_OK and
     * finishes, so the caller started through startActivity receives the result.
     */
    private fun callUserDetailsAPI() {
        showProgress(true)
        MyApplication.apiService!!.getUserDetails().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Result<SignupResponse>> {
                    override fun accept(response: Result<SignupResponse>) {
                        showProgress(false)
                        // If the check passes but the body's result is null, nothing else happens
                        // and the screen stays open with progress hidden.
                        if (checkResponse(response, false, true) && response.response()?.body() != null) {
                            if (response.response()?.body()?.result != null) {
                                Utils.setUserData(response.response()!!.body()!!.result!!)
                                val intent = Intent()
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        } else {
                            // Reached when the first check fails or the body is null;
                            // checkResponse is called again with the first flag set to true.
                            checkResponse(response, true, true)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        showProgress(false)
                        throwable.printStackTrace()
                    }
                })
    }

    /**
     * Builds the purchase record from the current edtPoints text, so the field must still hold the
     * purchased amount when this runs.
     */
    private fun fillChangePassData(transactionId: String, orderId: String): CheckoutReq {

        var point = edtPoints.text.toString()

        val timeStamp: String = DateFormatter.getTimeStamp()
        // The hashed string joins user id, orderId, points, timestamp and salt in that order, for
        // example id 7, order "A1", points "50", timestamp T gives "7A150T" followed by the salt;
        // the same timeStamp is sent in request.timestamp.
        val md5For: String = Utils.getMd5For("" + Prefs.userResponse!!.id + orderId + point + timeStamp + "YOUR_API_SALT")
        val request = CheckoutReq()
        request.points = point
        request.key = md5For
        request.timestamp = timeStamp
        request.sub_total = point.toDouble()
        request.discount = 0.0
        request.amount = point.toDouble()
        request.payment_gateway_id = orderId
        request.payment_receipt = transactionId
        return request
    }

    /**
     * Blocks repeat taps while a request is in flight; enableButtons undoes both the clickability
     * and the 0.45 alpha.
     */
    private fun disableButtons() {
        btnUpdate!!.isClickable = false
        btnUpdate!!.alpha= 0.45f
    }

    private fun enableButtons() {
        btnUpdate!!.isClickable = true
        btnUpdate!!.alpha= 1f
    }

    /**
     * Returns true only when the text parses to a number above zero; empty text, "abc" (read as
     * 0.0), "0" and negative values all show the same toast and return false.
     */
    private fun validateInput(): Boolean {
        if (!TextUtils.isEmpty(edtPoints.text.toString())) {
            if ((edtPoints.text.toString().toDoubleOrNull() ?: 0.0) > 0) {
                return true
            }else
            {
                Utils.showToast(this,getString(R.string.plz_enter_points),true)
            }
        }else
        {
            Utils.showToast(this,getString(R.string.plz_enter_points),true)
        }
        return false
    }

    override fun onClick(v: View) {
        val id = v.id
        // The button is disabled before the request starts; getPayCommissionUrl re-enables it when
        // offline, on a response and on an error.
        if (id == R.id.btnUpdate && validateInput()) {
            disableButtons()
            getPayCommissionUrl()
        }
    }

    private fun getPayCommissionUrl() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            // The request body is built from the current field text at the moment of the tap.
            MyApplication.apiService!!.getCreditBuy(fillCommissionUrl()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Result<URLResponse>> {
                        override fun accept(response: Result<URLResponse>) {
                            showProgress(false)
                            enableButtons()
                            if (response.response()!!.isSuccessful) {
                                val result = response.response()?.body()?.url
                                // A null or empty URL ends silently: progress is hidden and the
                                // button re-enabled, with no message.
                                if (!result.isNullOrEmpty()) {
                                    val inUrl = response.response()?.body()?.url!!

                                    // Live gateway only in release builds, sandbox only in debug builds
                                    if (inUrl.contains("https://app.senangpay.my/") && BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)) {
                                        WebActivity.startActivity(this@CheckOutActivity, getString(R.string.payment), inUrl)
                                        // This activity is finished after WebActivity starts,
                                        // without setting a result on this path.
                                        finish()
                                    } else if (inUrl.contains("https://sandbox.senangpay.my") && BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)) {
                                        WebActivity.startActivity(this@CheckOutActivity, getString(R.string.payment), inUrl)
                                        finish()
                                    } else {
                                        Utils.showToast(this@CheckOutActivity, "something went wrong", true)
                                    }
                                }
                            } else {
                                checkResponse(response, true, true)
                            }
                        }
                    }, object : Consumer<Throwable?> {
                        // The error may arrive as null here; the !! below throws in that case.
                        override fun accept(throwable: Throwable?) {
                            enableButtons()
                            showProgress(false)
                            throwable!!.printStackTrace()
                            // The error is wrapped in Result.error so the same checkResponse
                            // handling is used as for failed responses.
                            checkResponse(Result.error(throwable), true, true)
                        }
                    })
        } else {
            enableButtons()
            Utils.showToast(this, getString(R.string.plz_check_your_internet_connection), true)
        }
    }

    /**
     * Unlike the purchase record, this key has no order id: user id 7, points "50" and timestamp T
     * hash "750T" followed by the salt, and the amount is sent as the raw text.
     */
    private fun fillCommissionUrl(): CheckoutBuyReq {
        val point=edtPoints.text.toString()
        val timeStamp: String = DateFormatter.getTimeStamp()
        val md5For: String = Utils.getMd5For("" + Prefs.userResponse!!.id+ point + timeStamp + "YOUR_API_SALT")

        val request = CheckoutBuyReq()
        request.key = md5For
        request.timestamp= timeStamp
        request.amount = point

        return request
    }

    companion object {
        /**
         * Uses startActivityForResult so the RESULT_OK set in callUserDetailsAPI reaches the
         * calling BaseActivity with the given requestCode.
         */
        fun startActivity(activity: BaseActivity, requestCode: Int) {
            val intent = Intent(activity, CheckOutActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
