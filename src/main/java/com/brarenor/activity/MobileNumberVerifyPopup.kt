/*
 * Lets a logged-in user submit a new mobile number with a country code to the change-number API,
 * then hands off to OTP verification. onCreate fills the views, pre-filling the saved mobile
 * number, and wires the click handlers. Tapping the country row opens CountryListActivity for a
 * result, and onActivityResult writes the chosen code into countyCode and the label. Register
 * checks that the number is not empty, builds a signed Signup request and calls the API on an io
 * thread, with results handled on the main thread. On success it shows the server message, and 3.5
 * s later it opens OTPVerifyPopup and finishes.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.CountryCode
import com.brarenor.model.request.Signup
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class MobileNumberVerifyPopup : BaseActivity(), View.OnClickListener {
    var ivClose: ImageView? = null
    private lateinit var edtMobileNumber: EditText
    private var rlCountryCode: RelativeLayout? = null
    private var tvCountryCode: TextView? = null
    private lateinit var btnRegister: Button

    private  var selectedCountryCode: CountryCode? = null
    /**
     * Holds the default phone code until a pick comes back. It is passed to the country list as
     * the current selection and replaced on each successful pick.
     */
    private  var countyCode:String="60"

    companion object {
        fun startActivity(
            activity: Activity
        ) {
            val intent = Intent(activity, MobileNumberVerifyPopup::class.java)
            activity.startActivity(intent)
        }

        /**
         * Matched in onActivityResult to recognise the country-list result.
         */
        private const val RC_COUNTRY_CODE = 100


    }

    override fun getLayoutRes(): Int = R.layout.popup_mobile_number_verify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0, 0 removes the enter animation, and onPause does the same so closing is also
        // unanimated.
        overridePendingTransition(0, 0)
        val screenName = getString(R.string.mobile_number)
        setScreenName(screenName)
        initViews()
        setViews()
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    private fun initViews() {
        ivClose = findViewById(R.id.ivClose)
        edtMobileNumber = findViewById(R.id.edtMobileNumber)
        rlCountryCode = findViewById(R.id.rlCountryCode)
        tvCountryCode = findViewById(R.id.tvCountryCode)
        // Fills the label from countyCode before any pick, so fillLoginData reads "60" if the user
        // never opens the picker.
        setFlag(countyCode)
        btnRegister = findViewById(R.id.btnRegister)
        val prefUserData = Prefs.userResponse
        var mNumber = prefUserData?.mobile
        // Pre-fills only when the saved profile has a non-empty mobile, otherwise the field stays
        // blank.
        if(!mNumber.isNullOrEmpty()){
            edtMobileNumber.setText(mNumber)
        }
    }

    private fun setViews() {
        ivClose!!.setOnClickListener(this)
        btnRegister.setOnClickListener(this)
        rlCountryCode?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> finish()
            R.id.llSignup -> finish()
            // The result returns through onActivityResult with RC_COUNTRY_CODE.
            R.id.rlCountryCode -> CountryListActivity.startActivityForResult(this, countyCode, RC_COUNTRY_CODE)
            // The request is sent only when validateInput returns true, otherwise a toast is
            // shown.
            R.id.btnRegister -> if (validateInput()) {
                callLoginAPI()
            }
            R.id.tvTermsConditions -> {
                WebActivity.startActivity(
                    this,
                    getString(R.string.terms_conditions_title),
                    "https://www.courier-app.example/terms-and-conditions"
                )
            }
        }
    }

    private fun fillLoginData(): Signup {
        val timeStamp = DateFormatter.getTimeStamp()
        val type = Enums.ChangeMobileType.CHANGE_NUMBER.toString()
        // The key is an MD5 of user id, type, code label text, trimmed number, timestamp and a
        // fixed suffix, in that order. The same values are sent below, so any change to the fields
        // must match this string. Prefs.userResponse must be non-null here or !! throws.
        val key =
            Utils.getMd5For("" + Prefs.userResponse!!.id + type + tvCountryCode?.text.toString() + edtMobileNumber.text.toString().trim() + timeStamp + "YOUR_KEY_SALT")
        val postData: Signup = Signup()
        postData.mobile = edtMobileNumber.text.toString().trim()
        postData.mobile_country_code = tvCountryCode?.text.toString()
        postData.type =type
        postData.timestamp = timeStamp
        postData.key = key

        return postData
    }

    /**
     * api call
     */
    private fun callLoginAPI() {
        // When offline, the request is skipped entirely and no progress is shown.
        if (Utils.isOnline(this)) {
            showProgress(true);
            MyApplication.apiService!!.changeNumber(fillLoginData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    showProgress(false)
                    // When checkResponse rejects the result, it is called again with true as its
                    // second argument, the same form the error consumer uses.
                    if (checkResponse(it, false, false)) {
                        it.response()?.body()?.let {
                            Utils.showToast(
                                this,
                                "" + it.message,
                                false
                            )
                            // The 3500 ms delay lets the toast be seen before switching. The
                            // isFinishing/isDestroyed guard drops the step if the user closed the
                            // popup in the meantime.
                            Handler(Looper.getMainLooper()).postDelayed({
                               if (isFinishing || isDestroyed) return@postDelayed
                               // timer_counter_in_min must be present in the body or !! throws on
                               // the main thread.
                               OTPVerifyPopup.startActivity(this,it.timer_counter_in_min!!)
                                finish()
                            }, 3500)

                        }
                    } else
                        checkResponse(it, true, false)
                }, Consumer<Throwable> {
                    showProgress(false)
                    it.printStackTrace()
                    // The Throwable is wrapped with Result.error so network failures go through
                    // the same checkResponse handling.
                    checkResponse(Result.error(it), true, true)
                })
        }
    }


    private fun validateInput(): Boolean {
        // Only emptiness after trimming is checked, so any non-blank text passes.
        return if (edtMobileNumber.text.toString().trim().isEmpty()) {
            Utils.showToast(this, getString(R.string.plz_enter_mobile_no), true)
            false
        } else true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when {
                requestCode == RC_COUNTRY_CODE -> {
                    // If the "DATA" extra is missing, the cast yields null, let is skipped and the
                    // previous code stays.
                    selectedCountryCode = data?.getSerializableExtra("DATA") as CountryCode?
                    selectedCountryCode?.let {
                        countyCode = it.phoneCode
                        setFlag(selectedCountryCode!!.phoneCode)
                    }
                }
            }
        }
    }

    private  fun setFlag(phoneCode:String){
        // The text set here is what fillLoginData sends as mobile_country_code and hashes into
        // key.
        tvCountryCode?.setText(phoneCode)
    }
}
