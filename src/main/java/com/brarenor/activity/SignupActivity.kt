/*
 * Runs the sign-up screen for a new account, either as a plain email and password form or
 * prefilled from a social login whose details arrive as intent extras. onCreate reads the extras,
 * binds and prefills the views, then wires the click handlers. A register tap runs validateInput,
 * then callLoginAPI posts the form; on success it stores the returned body as the access token and
 * chains into callUserDetailsAPI. That call records analytics and routes to mobile verification,
 * home or an email-check dialog. socialId is the shared switch: when it is non-empty, the password
 * section is hidden, password checks are skipped and no password is sent.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.BaseResponse
import com.brarenor.model.CountryCode
import com.brarenor.model.request.Signup
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.uxcam.UXCam

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class SignupActivity : BaseActivity(), View.OnClickListener {

    companion object {
        private const val RC_COUNTRY_CODE = 100

        /**
         * Opens the plain email sign-up, with no extras, so socialId stays empty.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, SignupActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Puts each social value under the extra key that init1 reads back, so the key strings in
         * the two places must match.
         */
        fun startActivitySocial(activity: Activity, social_id: String?, social_name: String?, social_email: String?, social_type: String?) {
            val intent = Intent(activity, SignupActivity::class.java)
            intent.putExtra("social_id", social_id)
            intent.putExtra("social_name", social_name)
            intent.putExtra("social_email", social_email)
            intent.putExtra("social_type", social_type)
            activity.startActivity(intent)
        }
    }

    /**
     * Holds the password and confirm fields; initViews hides it for a social sign-up.
     */
    private var llPassword: LinearLayout? = null
    private lateinit var edtFirstName: EditText
    private lateinit var edtLastName: EditText
    private lateinit var edtEmail: EditText
    private lateinit var edtMobileNumber: EditText
    private lateinit var edtPassword: EditText
    private lateinit var edtConfirmPassword: EditText
    private lateinit var edtReferralCode: EditText
    private lateinit var edtIcNumber: EditText
    private lateinit var edtAddress: EditText
    private lateinit var passwordCheckBox: CheckBox
    private lateinit var passwordConfirmCheckBox: CheckBox
    private lateinit var llSignup: LinearLayout
    private var cbAgreeTermsCondition: CheckBox? = null
    private lateinit var tvTermsConditions: TextView
    private lateinit var btnRegister: Button
    private var tvCountryCode: TextView? = null
    private var rlCountryCode: RelativeLayout? = null
    /**
     * Last country chosen in the picker; it stays null until onActivityResult receives a non-null
     * result.
     */
    private var selectedCountryCode: CountryCode? = null

    /**
     * Dial code without a plus sign. initViews shows the default "60" at start, the picker
     * receives it as the current choice, and onActivityResult replaces it.
     */
    private var countyCode: String? = "60"
    /**
     * Empty for an email sign-up. init1 overwrites it with the extra, which is null when absent,
     * and TextUtils.isEmpty treats null and "" alike, so both mean a non-social sign-up.
     */
    private var socialId: String? = ""
    private var socialName: String? = ""
    private var socialEmail: String? = ""
    /**
     * Stays EMAIL unless a social id is present, in which case init1 replaces it with the
     * social_type extra.
     */
    private var registeredBy: String? = Enums.RegisteredBy.EMAIL.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(getString(R.string.signup))//Set Screen name


        // init1 must run before initViews, because initViews reads socialId, socialName and
        // socialEmail to hide the password section and prefill the fields.
        init1()
        setFullScreen()
        initViews()
        setViews()
    }

    /**
     * Reads the name, email and type extras only when a social id came in, so an email sign-up
     * keeps its defaults.
     */
    private fun init1() {
        socialId = intent.getStringExtra("social_id")
        if (!TextUtils.isEmpty(socialId)) {
            socialName = intent.getStringExtra("social_name")
            socialEmail = intent.getStringExtra("social_email")
            registeredBy = intent.getStringExtra("social_type")
        }
    }

    private fun initViews() {
        llPassword = findViewById(R.id.llPassword)
        if (!TextUtils.isEmpty(socialId)) {
            llPassword!!.visibility = View.GONE
        }

        passwordConfirmCheckBox = findViewById(R.id.passwordConfirmCheckBox)
        edtFirstName = findViewById(R.id.edtFirstName)
        edtLastName = findViewById(R.id.edtLastName)
        if (!TextUtils.isEmpty(socialName)) {
            // Splits on single spaces, for example "Ann Lee Tan" gives first name "Ann" and last
            // name "Lee", and the third part is dropped. "Ann" alone makes index 1 throw, and the
            // catch leaves the last name blank.
            val socialNames: List<String> = socialName!!.split(" ")
            try {
                edtFirstName.setText(socialNames[0])
            } catch (e: Exception) {
            }
            try {
                edtLastName.setText(socialNames[1])
            } catch (e: Exception) {
            }
        }
        edtMobileNumber = findViewById(R.id.edtMobileNumber)
        edtAddress = findViewById(R.id.edtAddress)
        edtReferralCode = findViewById(R.id.edtReferralCode)
        edtIcNumber = findViewById(R.id.edtIcNumber)
        edtConfirmPassword = findViewById(R.id.edtConfirmPassword)
        cbAgreeTermsCondition = findViewById(R.id.cbAgreeTermsCondition)
        rlCountryCode = findViewById(R.id.rlCountryCode)
        tvCountryCode = findViewById(R.id.tvCountryCode)
        // tvCountryCode must already be bound here, since setFlag uses a safe call and would
        // silently show nothing otherwise.
        setFlag(countyCode)

        edtEmail = findViewById(R.id.edtEmail)
        if (!TextUtils.isEmpty(socialEmail)) {
            edtEmail.setText(socialEmail)
            // A social email is locked, so the account is registered under the address the
            // provider supplied.
            edtEmail.isFocusableInTouchMode = false
            edtEmail.isFocusable = false
        }

        edtPassword = findViewById(R.id.edtPassword)
        btnRegister = findViewById(R.id.btnRegister)
        llSignup = findViewById(R.id.llSignup)
        tvTermsConditions = findViewById(R.id.tvTermsConditions)


        //Password visibility
        passwordCheckBox = findViewById(R.id.passwordCheckBox)

        //Set Terms and Condition text
        val privacyPolicy = "<u><font color='#0BAAFC'>" + getString(R.string.privacy_policy) + "</font></u>"
        val termsOfService = "<u><font color='#0BAAFC'>" + getString(R.string.terms_of_service) + "</font></u>"
        // The sign-up message receives the underlined, coloured terms text first and the privacy
        // text second, and Html.fromHtml turns the markup into styled text.
        val termsText = String.format(getString(R.string.signup_terms_and_privacy_message), termsOfService, privacyPolicy)
        tvTermsConditions.text = Html.fromHtml(termsText)

        //Show hide password
        passwordCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                // Shows the password in plain text while the box is checked and masks it
                // otherwise. Changing inputType moves the cursor, so setSelection puts it back at
                // the end of the text.
                edtPassword.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                edtPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            edtPassword.setSelection(edtPassword.text.length)
        }


        // Same show and hide toggle for the confirm field, driven by its own checkbox.
        passwordConfirmCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                edtConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                edtConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            edtConfirmPassword.setSelection(edtConfirmPassword.text.length)
        }
    }

    /**
     * Must run after initViews, because the lateinit buttons it uses are assigned there.
     */
    private fun setViews() {
        btnRegister.setOnClickListener(this)
        llSignup.setOnClickListener(this)
        rlCountryCode?.setOnClickListener(this)
        tvTermsConditions.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.btnRegister -> {
                // The request is sent only when every check in validateInput passes; otherwise a
                // toast has already explained the problem.
                if (validateInput()) {
                    callLoginAPI()
                }
            }

            R.id.rlCountryCode -> {
                // The picker gets the current code and answers through onActivityResult under
                // RC_COUNTRY_CODE.
                CountryListActivity.startActivityForResult(this, countyCode!!, RC_COUNTRY_CODE)
            }

            R.id.llSignup -> {
                // Closes this screen and returns to whichever screen started it.
                finish()
            }
            R.id.tvTermsConditions -> {
                WebActivity.startActivity(this, getString(R.string.privacy_policy), getString(R.string.privacy_policy_url))
            }
        }
    }

    /**
     * Builds the request from the trimmed fields. The IC number field is sent as postal_code, the
     * country code is taken from the displayed text, and latitude and longitude come from Utils.
     */
    private fun fillLoginData(): Signup {
        val signup = Signup()
        signup.first_name = edtFirstName.text.toString().trim()
        signup.last_name = edtLastName.text.toString().trim()
        signup.email = edtEmail.text.toString().trim()
        signup.mobile = edtMobileNumber.text.toString().trim()
        signup.mobile_country_code = tvCountryCode?.text.toString()
        signup.address = edtAddress.text.toString().trim()
        signup.referral_code = edtReferralCode.text.toString().trim()
        signup.postal_code = edtIcNumber.text.toString().trim()
        // A password is sent only for an email sign-up; for a social one it stays unset on the
        // request.
        if (TextUtils.isEmpty(socialId))
            signup.password = edtPassword.text.toString().trim()
        signup.social_id = socialId
        signup.registered_by = registeredBy
        signup.lat = Utils.myLatitude
        signup.lng = Utils.myLongitude
        return signup
    }

    private fun callLoginAPI() {
        // When offline, nothing happens here: no request and no progress indicator.
        if (Utils.isOnline(this)) {
            showProgress(true)
            MyApplication.apiService!!.usersSignup(fillLoginData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        showProgress(false)
                        // First checks the result without showing any error. Only the failure
                        // branch calls checkResponse again with the flags on, so errors are
                        // displayed once.
                        if (checkResponse(result, false, false)) {
                            val response: BaseResponse? = result!!.response()!!.body();
                            if (response != null) {
                                // The whole response body is stored as the access token, and it
                                // must be saved before callUserDetailsAPI, which is the next
                                // request.
                                Prefs.accessToken = response
                                callUserDetailsAPI()
                            }
                        } else {
                            checkResponse(result, true, true)
                            // A failed sign-up clears any stored user, so no earlier account data
                            // remains.
                            Prefs.userResponse = null
                        }
                    }, { throwable ->
                        Prefs.userResponse = null
                        showProgress(false)
                        throwable.printStackTrace()
                        checkResponse(Result.error(throwable), true, true)
                    })
        }
    }

    /**
     * Fetches the signed-in user after the token is saved. The result is stored in
     * Prefs.userResponse, which goCompleteRegistration and the routing checks below then read.
     */
    fun callUserDetailsAPI() {
        showProgress(true)
        MyApplication.apiService!!.getUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showProgress(false)
                    if (checkResponse(result, false, true) && result.response()?.body() != null) {
                        if (result.response()!!.body() != null && result.response()!!.body()!!.result != null) {

                            Prefs.userResponse = result.response()!!.body()!!.result
                            // Logs the registration before any navigation, while
                            // Prefs.userResponse is known to be non-null.
                            goCompleteRegistration()
                            // OTP verification takes priority. When it is on, the user goes to
                            // mobile verification whatever the email state is. If
                            // customer_otp_enabled is null, OTP is treated as off.
                            if (Prefs.userResponse?.app_settings != null && Prefs.userResponse?.app_settings!!.customer_otp_enabled?.isNotEmpty() == true && Prefs.userResponse?.app_settings!!.customer_otp_enabled == Enums.Type.Y.toString()) {
                                // finish removes sign-up from the back stack, so Back from
                                // verification does not return here.
                                MobileNumberVerifyActivity.startActivity(this)
                                finish()
                            } else if (Prefs.userResponse != null && Prefs.userResponse!!.is_email_verified != null &&
                                    Prefs.userResponse!!.is_email_verified!!.isNotEmpty() &&
                                    Prefs.userResponse!!.is_email_verified == Enums.Type.Y.toString()) {
                                // A verified email goes straight to home, subscribes through
                                // MyApplication, and closes this screen.
                                HomeNewActivity.startActivity(this)
                                MyApplication.callSubscribeTo()
                                finish()
                            } else {
                                // No OTP and an email that is not yet verified lead to the
                                // blocking email dialog.
                                checkMail("");
                            }

                        }
                    } else {
                        checkResponse(result, true, true)
                    }
                }, { throwable ->
                    showProgress(false)
                    throwable.printStackTrace()
                    checkResponse(Result.error(throwable), true, true)
                })
    }

    /**
     * Requires Prefs.userResponse to be set, since every field access uses !!. It sends a Branch
     * COMPLETE_REGISTRATION event with the user id as transaction id, then a UXCam "registered"
     * event carrying the same id and the first name.
     */
    private fun goCompleteRegistration() {

        // Track the registration event attached to a buo
        val buo = BranchUniversalObject()
        buo.setTitle("New Registration")
        buo.contentMetadata.productName = Prefs.userResponse!!.first_name

        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                .setTransactionID(Prefs.userResponse!!.id.toString() + "")
                .addContentItems(buo)
                .setDescription("New Registration")
                .addCustomDataProperty("User ID", Prefs.userResponse!!.id.toString() + "")
                .logEvent(this)

        val hashMap1 = HashMap<String?, String?>()
        hashMap1["title"] = "New Registration"
        hashMap1["User ID"] = Prefs.userResponse!!.id.toString() + ""
        hashMap1["User Name"] = "" + Prefs.userResponse!!.first_name
        UXCam.logEvent("registered", hashMap1)
    }

    /**
     * Shows a dialog that cannot be cancelled. Tapping its header is the way out: it opens login
     * and finishes this screen.
     */
    private fun checkMail(des: String) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_email_resend)

        val tvContent = mDialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = mDialog.findViewById<TextView>(R.id.tvTitle)

        // rlHeader acts as the dialog's close control; tvContent and tvTitle keep the text from
        // the layout.
        val rlHeader = mDialog.findViewById<RelativeLayout>(R.id.rlHeader)


        val tvResendMail = mDialog.findViewById<TextView>(R.id.tvResendMail)
        rlHeader!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mDialog.dismiss()
                LoginActivity.startActivity(this@SignupActivity)
                finish()
            }
        })
        tvResendMail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Utils.showToast(this@SignupActivity, getString(R.string.email_sent_successfully), false);
            }
        })

        mDialog.show()
    }

    private fun fillLoginData11(): Signup {
        val user = Signup()
        user.email = edtEmail.text.toString().trim()
        return user
    }

    private fun callResendVerificationLinkAPI() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            MyApplication.apiService!!.resendVerificationLink(fillLoginData11())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        showProgress(false)
                        checkResponse(result, true, true)
                    }, { throwable ->
                        showProgress(false)
                        throwable.printStackTrace()
                    })
        }
    }

    private fun showCheckMailDialog() {

        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_thank_you)
        mDialog.setCancelable(false)

        val tvContent = mDialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = mDialog.findViewById<TextView>(R.id.tvTitle)
        val rlHeader = mDialog.findViewById<RelativeLayout>(R.id.rlHeader)

        tvTitle.text = getString(R.string.login)
        tvContent.text = getString(R.string.check_email)
        rlHeader!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mDialog.dismiss()
                finish()
            }
        })

        mDialog.show()
    }

    private fun validateInput(): Boolean {
        // Checks run in a fixed order, and the first failure shows its toast and falls through to
        // return false. For example, a social user with blank password fields passes both password
        // checks, because each one also requires socialId to be empty.
        if (TextUtils.isEmpty(edtFirstName.text.toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_first_name), true)
        } else if (TextUtils.isEmpty(edtLastName.text.toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_last_name), true)
        } else if (TextUtils.isEmpty(edtEmail.text.toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_email), true)
        } else if (!Utils.isEmailValid(edtEmail.text.toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_valid_email), true)
        } else if (TextUtils.isEmpty(edtMobileNumber.text.toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_mobile_no), true)
        } else if (TextUtils.isEmpty(edtPassword.text.toString().trim()) && TextUtils.isEmpty(socialId)) {
            Utils.showToast(this, getString(R.string.plz_enter_password), true)
        } else if (edtPassword.text.toString().trim() != edtConfirmPassword.text.toString().trim() && TextUtils.isEmpty(socialId)) {
            Utils.showToast(this, getString(R.string.confirm_password_did_not_match), true)
        } else if (cbAgreeTermsCondition!!.isChecked) {
            return true
        } else {
            Utils.showToast(this, getString(R.string.plz_select_terms_conditions), true)
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only a successful result for this request code; a cancelled picker leaves the
        // current code unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_COUNTRY_CODE) {
            // Reads the picked country from the "DATA" extra. A missing intent or extra gives
            // null, which the check below ignores.
            selectedCountryCode = data?.getSerializableExtra("DATA") as CountryCode?
            if (null != selectedCountryCode) {
                countyCode = selectedCountryCode!!.phoneCode
                setFlag(selectedCountryCode!!.phoneCode)
            }
        }
    }

    /**
     * Writes the code into tvCountryCode, whose text fillLoginData later sends as
     * mobile_country_code.
     */
    private fun setFlag(phoneCode: String?) {
        tvCountryCode?.setText(phoneCode)
    }

    /**
     * Supplies the layout that holds every view id looked up in initViews.
     */
    override fun getLayoutRes(): Int {
        return R.layout.activity_signup
    }
}
