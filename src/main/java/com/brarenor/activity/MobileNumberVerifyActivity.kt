/*
 * Collects a mobile number with its country code, posts it as a change-number request, and on
 * success moves on to OTP verification with the countdown the server returns. onCreate prefills
 * the code and number from the stored user. The country picker updates countyCode through
 * onActivityResult. Register checks that the field is not blank, then callChangeNumberAPI posts
 * the signed body built by fillData. The activity finishes itself once the OTP screen starts, so
 * Back does not return here.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.ChangeNumberResponse
import com.brarenor.model.CountryCode
import com.brarenor.model.request.Signup
import com.brarenor.utils.Constants
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * Full-screen form of MobileNumberVerifyPopup: asks for the mobile number (users/change_number), which sends
 * an OTP, then opens OTPVerifyActivity with the resend countdown.
 */
class MobileNumberVerifyActivity : BaseActivity(), View.OnClickListener {
    private lateinit var edtMobileNumber: EditText
    private lateinit var tvCountryCode: TextView
    /**
     * Starts as the default code and is replaced by the stored user's code in onCreate or by a
     * picker result. fillData reads it when the request is built.
     */
    private var countyCode = Constants.COUNTRY_CODE

    override fun getLayoutRes(): Int = R.layout.activity_mobile_number_verify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(getString(R.string.mobile_number))
        edtMobileNumber = findViewById(R.id.edtMobileNumber)
        tvCountryCode = findViewById(R.id.tvCountryCode)
        findViewById<View>(R.id.btnRegister).setOnClickListener(this)
        findViewById<View>(R.id.rlCountryCode).setOnClickListener(this)
        val user = Prefs.userResponse
        // Only a non-empty stored code replaces the default.
        if (!user?.mobile_country_code.isNullOrEmpty()) countyCode = user!!.mobile_country_code!!
        tvCountryCode.text = countyCode
        if (!user?.mobile.isNullOrEmpty()) edtMobileNumber.setText(user!!.mobile)
    }

    private fun fillData(): Signup {
        // The timestamp is taken once and used in both the body and the key, so the two always
        // match.
        val timeStamp = DateFormatter.getTimeStamp()
        val type = Enums.ChangeMobileType.CHANGE_NUMBER.toString()
        val mobile = edtMobileNumber.text.toString().trim()
        val postData = Signup()
        postData.mobile = mobile
        postData.mobile_country_code = countyCode
        postData.type = type
        postData.timestamp = timeStamp
        // The key is the MD5 of the user id, type, country code, mobile, timestamp and a fixed
        // suffix, concatenated in that order. For example, user 7 with code "+65" and number
        // "91234567" hashes "7" + type + "+65" + "91234567" + timestamp + suffix. A stored user is
        // required here because of the !!.
        postData.key = Utils.getMd5For("" + Prefs.userResponse!!.id + type + countyCode + mobile + timeStamp + "YOUR_KEY_SALT")
        return postData
    }

    private fun callChangeNumberAPI() {
        // Offline, the tap is ignored with no message.
        if (!Utils.isOnline(this)) return
        showProgress(true)
        MyApplication.apiService!!.changeNumber(fillData())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showProgress(false)
                if (checkResponse(response, true, false)) {
                    // Only a successful response with a body moves on to the OTP screen. Otherwise
                    // checkResponse reports the error and the user stays on this screen.
                    response.response()?.body()?.let {
                        Utils.showToast(this, "" + it.message, false)
                        OTPVerifyActivity.startActivity(this, it.timer_counter_in_min)
                        finish()
                    }
                }
            }) { throwable ->
                showProgress(false)
                checkResponse(Result.error<ChangeNumberResponse>(throwable), true, false)
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlCountryCode -> CountryListActivity.startActivityForResult(this, countyCode, RC_COUNTRY_CODE)
            // The input is trimmed, so a blank entry counts as empty. The number format is not
            // checked here.
            R.id.btnRegister -> if (edtMobileNumber.text.toString().trim().isEmpty()) {
                Utils.showToast(this, getString(R.string.plz_enter_mobile_no), true)
            } else {
                callChangeNumberAPI()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the country picker is read. A picked country with a null phoneCode
        // keeps the current code.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_COUNTRY_CODE) {
            (data?.getSerializableExtra("DATA") as CountryCode?)?.let {
                countyCode = it.phoneCode ?: countyCode
                tvCountryCode.text = countyCode
            }
        }
    }

    companion object {
        /**
         * This request code routes the picker's result back to onActivityResult.
         */
        private const val RC_COUNTRY_CODE = 100

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MobileNumberVerifyActivity::class.java))
        }
    }
}
