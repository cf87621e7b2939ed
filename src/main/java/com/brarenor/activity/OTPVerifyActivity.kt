/*
 * Runs a six-digit OTP check for a mobile number change: the screen counts down a resend window,
 * moves focus across six one-character fields as digits are typed, and sends the joined code for
 * validation. startActivity passes the window length in minutes, onCreate reads it back, and
 * startTimer turns it into a MyCountDownTimer that swaps the countdown text for the resend link
 * when it ends. The validate and resend calls build a signed Signup request, run it on the IO
 * scheduler and handle the result on the main thread. After a successful validation the user goes
 * home or sees an email dialog.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.request.Signup
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import retrofit2.adapter.rxjava2.Result

/**
 * Listens for clicks on the register button and the resend link, so onClick dispatches on view id.
 */
class OTPVerifyActivity : BaseActivity(), View.OnClickListener {

    private lateinit var tvRemainTime: TextView
    private lateinit var tvResendTheCode: TextView
    private lateinit var btnRegister: Button
    private lateinit var edtpin1: EditText
    private lateinit var edtpin2: EditText
    private lateinit var edtpin3: EditText
    private lateinit var edtpin4: EditText
    private lateinit var edtpin5: EditText
    private lateinit var edtpin6: EditText
    private var myCountDownTimer: MyCountDownTimer? = null
    /**
     * Length of the resend window in minutes; startTimer uses it with !!, so it must be set before
     * startTimer runs.
     */
    private var timer_counter_in_min: Int? = 0

    companion object {

        /**
         * Starts the screen with the resend window length in minutes stored under the "FROM"
         * extra.
         */
        fun startActivity(
            activity: Activity,
            timer_counter_in_min: Int?
        ) {
            val intent = Intent(activity, OTPVerifyActivity::class.java)
            // The cast to Serializable? selects the putExtra overload that accepts a nullable Int;
            // init reads the value back with getIntExtra.
            intent.putExtra("FROM", timer_counter_in_min as Serializable?)
            activity.startActivity(intent)
        }

    }

    /**
     * The order matters: init must set the minutes before startTimer, and initViews must assign
     * the lateinit views before setViews and startTimer touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(getString(R.string.verify_otp))
        init()
        initViews()
        setViews()
        startTimer()

    }

    /**
     * Hides the resend link and shows the countdown. Called from onCreate and again after a
     * successful resend, which may change timer_counter_in_min.
     */
    private fun startTimer() {

        tvResendTheCode.visibility = View.GONE
        tvRemainTime.visibility = View.VISIBLE
        // The duration is 60000 ms times the minutes, minus 0. For example, 2 minutes gives a
        // countdown of 120000 ms with a tick every second.
        myCountDownTimer = MyCountDownTimer(
            60000, 1000,
            tvRemainTime, timer_counter_in_min!!, 0, tvResendTheCode, this
        )
        myCountDownTimer!!.start()

    }

    private fun init() {
        // A missing extra gives 0 minutes, which makes the countdown zero length, so the resend
        // link shows at once.
        timer_counter_in_min = intent.getIntExtra("FROM", 0)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_otp_verify
    }

    private fun initViews() {

        tvRemainTime = findViewById(R.id.tvRemainTime)
        tvResendTheCode = findViewById(R.id.tvResendTheCode)
        tvResendTheCode.visibility = View.GONE
        Utils.textWithLine(getString(R.string.resend_the_code), tvResendTheCode)
        btnRegister = findViewById(R.id.btnRegister)
        edtpin1 = findViewById(R.id.dotText1)
        edtpin2 = findViewById(R.id.dotText2)
        edtpin3 = findViewById(R.id.dotText3)
        edtpin4 = findViewById(R.id.dotText4)
        edtpin5 = findViewById(R.id.dotText5)
        edtpin6 = findViewById(R.id.dotText6)
        // Clears any transformation, such as password masking, so each digit is shown as typed.
        edtpin1.transformationMethod = null
        edtpin2.transformationMethod = null
        edtpin3.transformationMethod = null
        edtpin4.transformationMethod = null
        edtpin5.transformationMethod = null
        edtpin6.transformationMethod = null
        // Each field gets its own watcher with all six fields. The first argument tells the
        // watcher which field it is watching, so it knows where focus goes next.
        edtpin1.addTextChangedListener(
            GenericTextWatcher(
                edtpin1,
                edtpin1,
                edtpin2,
                edtpin3,
                edtpin4,
                edtpin5,
                edtpin6
            )
        )
        edtpin2.addTextChangedListener(
            GenericTextWatcher(
                edtpin2,
                edtpin1,
                edtpin2,
                edtpin3,
                edtpin4,
                edtpin5,
                edtpin6
            )
        )
        edtpin3.addTextChangedListener(
            GenericTextWatcher(
                edtpin3,
                edtpin1,
                edtpin2,
                edtpin3,
                edtpin4,
                edtpin5,
                edtpin6
            )
        )
        edtpin4.addTextChangedListener(
            GenericTextWatcher(
                edtpin4,
                edtpin1,
                edtpin2,
                edtpin3,
                edtpin4,
                edtpin5,
                edtpin6
            )
        )
        edtpin5.addTextChangedListener(
            GenericTextWatcher(
                edtpin5,
                edtpin1,
                edtpin2,
                edtpin3,
                edtpin4,
                edtpin5,
                edtpin6
            )
        )
        edtpin6.addTextChangedListener(
            GenericTextWatcher(
                edtpin6,
                edtpin1,
                edtpin2,
                edtpin3,
                edtpin4,
                edtpin5,
                edtpin6
            )
        )
        // Posted 200 ms later on the main looper, so the focus and keyboard request runs after
        // onCreate has returned.
        Handler(Looper.getMainLooper()).postDelayed({ openShowSoftInput() }, 200)

    }

    /**
     * Gives the first field focus and asks the input method to show the keyboard for it.
     */
    private fun openShowSoftInput() {
        edtpin1.isFocusableInTouchMode = true
        edtpin1.isFocusable = true
        edtpin1.requestFocus()
        edtpin1.requestFocus()
        val imgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.showSoftInput(edtpin1, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun setViews() {
        btnRegister.setOnClickListener(this)
        tvResendTheCode.setOnClickListener(this)
    }

    /**
     * Nested class with no reference to the activity. It receives the two views it updates and
     * counts down from millisInFuture times mTimerMinMax minus millisToBeSubtracted.
     */
    class MyCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private var textCounter: TextView,
        private var mTimerMinMax: Int,
        millisToBeSubtracted: Long,
        private var tvResendTheCode: TextView,
        context: Context
    ) : CountDownTimer(millisInFuture * mTimerMinMax - millisToBeSubtracted, countDownInterval) {
        private val mContext: Context

        init {
            this.mContext = context
        }


        /**
         * Splits the remaining time into minutes and seconds, each padded to two digits. For
         * example, 95000 ms gives 1 minute and 35 seconds, shown as "01:35".
         */
        override fun onTick(millisUntilFinished: Long) {
            val minutes = millisUntilFinished / (60 * 1000)
            val seconds = millisUntilFinished % (60 * 1000) / 1000
            var minutesString = "" + minutes
            if (minutes < 10) {
                minutesString = "0$minutes"
            }
            var secondString = "" + seconds
            if (seconds < 10) {
                secondString = "0$seconds"
            }
            textCounter.text = "$minutesString:$secondString"

            val int = millisUntilFinished / 100

        }

        /**
         * At the end, shows "00:00", then hides the countdown and reveals the resend link so the
         * user can ask for a new code.
         */
        override fun onFinish() {
            textCounter.text = "00:00"
            tvResendTheCode.visibility = View.VISIBLE
            textCounter.visibility = View.GONE
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvResendTheCode -> {
                callResendTheCodeAPI()
            }

            R.id.btnRegister -> {

                // Joins the trimmed text of the six fields in order. A total shorter than six
                // characters, such as a field left empty, shows a toast instead of calling the
                // API.
                val sb = StringBuilder()
                sb.append(edtpin1.text.toString().trim())
                sb.append(edtpin2.text.toString().trim())
                sb.append(edtpin3.text.toString().trim())
                sb.append(edtpin4.text.toString().trim())
                sb.append(edtpin5.text.toString().trim())
                sb.append(edtpin6.text.toString().trim())
                val otpPIN = sb.toString()
                if (otpPIN.length < 6) {
                    Utils.showToast(this, getString(R.string.please_enter_valid_otp), true)

                } else {

                    callValidateOTPAPI(otpPIN)
                }
            }

        }
    }

    /**
     * Builds the validation request: the OTP, the change-number type, the current timestamp and a
     * signature. Prefs.userResponse must be non-null, or the !! throws.
     */
    private fun fillLoginData(otpPIN: String): Signup {

        val timeStamp = DateFormatter.getTimeStamp()

        val type = Enums.ChangeMobileType.CHANGE_NUMBER.toString()

        // Request signature: MD5 of user id, type, OTP, timestamp and the private key
        val key = Utils.getMd5For("" + Prefs.userResponse!!.id + type + otpPIN + timeStamp + "YOUR_PRIVATE_KEY")

        val signup = Signup()
        signup.otp = otpPIN
        signup.type = type
        signup.timestamp = timeStamp
        signup.key = key
        return signup
    }

    /**
     * Same as fillLoginData without the OTP, so the signature string here is user id, type,
     * timestamp and the fixed key.
     */
    private fun fillResendTheCodeData(): Signup {

        val timeStamp = DateFormatter.getTimeStamp()
        val type = Enums.ChangeMobileType.CHANGE_NUMBER.toString()

        val key = Utils.getMd5For("" + Prefs.userResponse!!.id + type + timeStamp + "YOUR_PRIVATE_KEY")

        val signup = Signup()
        signup.type = type
        signup.timestamp = timeStamp
        signup.key = key
        return signup
    }

    /**
     * Does nothing when Utils.isOnline reports offline. Otherwise it shows progress, sends the
     * request on the IO scheduler and handles the result on the main thread.
     */
    private fun callValidateOTPAPI(otpPIN: String) {

        if (Utils.isOnline(this)) {

            showProgress(true)

            MyApplication.apiService!!.validateOTP(fillLoginData(otpPIN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loginResponseResult ->

                    showProgress(false)
                    // A successful response with a body shows the server message, then waits 3500
                    // ms before navigating. A response that fails the first check is passed to
                    // checkResponse again with both flags set.
                    if (checkResponse(loginResponseResult, false, false)) {
                        if (loginResponseResult.response()!!.body() != null) {

                            Utils.showToast(this, loginResponseResult.response()!!.body()!!.message + "", false)

                            Handler(Looper.getMainLooper()).postDelayed({

                                // The activity may have finished during the 3500 ms delay, so the
                                // delayed step stops early in that case.
                                if (isFinishing || isDestroyed) return@postDelayed

                                //Email not verified then email resend

                                val email_isverifiedMail = Prefs.userResponse?.is_email_verified

                                // Goes to the home screen only when the stored email flag equals
                                // Enums.Type.Y. A null, empty or any other value opens the email
                                // dialog instead.
                                if (!email_isverifiedMail.isNullOrEmpty() && email_isverifiedMail == Enums.Type.Y.toString()) {
                                    HomeNewActivity.startActivity(this)
                                    //Subscribe to topic
                                    MyApplication.callSubscribeTo()
                                    finish()

                                } else {

                                    checkMail("")
                                }

                            }, 3500)

                        }
                    } else {
                        checkResponse(loginResponseResult, true, true)
                    }
                }, { throwable ->
                    showProgress(false)
                    throwable.printStackTrace()
                    // Wraps the throwable in a Result so network errors take the same
                    // checkResponse path as failed responses.
                    checkResponse(Result.error(throwable), true, true)
                })
        }
    }

    /**
     * Asks the server for a new code. Nothing happens offline, and the link stays visible until a
     * response arrives.
     */
    private fun callResendTheCodeAPI() {

        if (Utils.isOnline(this)) {

            showProgress(true)

            MyApplication.apiService!!.resendOTP(fillResendTheCodeData()).subscribeOn(
                Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loginResponseResult ->
                    showProgress(false)
                    if (checkResponse(loginResponseResult, true, false)) {

                        val changeNumberResponse = loginResponseResult.response()!!.body()

                        if(changeNumberResponse!=null)
                        {
                            // The response sets the new window length, and startTimer then hides
                            // the link and starts a fresh countdown from it.
                            timer_counter_in_min = changeNumberResponse.timer_counter_in_min
                            startTimer()
                        }

                    }
                }, { throwable ->
                    showProgress(false)
                    throwable.printStackTrace()
                    checkResponse(Result.error(throwable), true, true)
                })
        }


    }

    /**
     * Shows a dialog that cannot be cancelled. Its header is the only way out: it dismisses the
     * dialog, opens the login screen and finishes this activity.
     */
    internal fun checkMail(des: String) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_email_resend)
        val tvContent = mDialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = mDialog.findViewById<TextView>(R.id.tvTitle)
        val rlHeader = mDialog.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvResendMail = mDialog.findViewById<TextView>(R.id.tvResendMail)
        rlHeader!!.setOnClickListener {
            mDialog.dismiss() ///Go on on Login Screen
            LoginActivity.startActivity(this)
            finish()
        }

        // The resend-mail link only shows a success toast.
        tvResendMail.setOnClickListener { Utils.showToast(this, getString(R.string.email_sent_successfully), false) }
        mDialog.show()
    }

    /**
     * Moves focus between the six fields, based on which field this watcher is attached to.
     */
    class GenericTextWatcher(private val view: View, private val edtpin1: EditText, private val edtpin2: EditText, private val edtpin3: EditText, private val edtpin4: EditText, private val edtpin5: EditText, private val edtpin6: EditText) : TextWatcher {

        /**
         * One character moves focus forward and an empty field moves focus back. For example,
         * typing in dotText3 moves focus to dotText4, and clearing it moves focus to dotText2.
         * dotText1 stays put when cleared.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.id) {

                R.id.dotText1 -> if (text.length == 1)
                    edtpin2.requestFocus()
                else if (text.isEmpty()) {
                    edtpin1.requestFocus()
                }
                R.id.dotText2 -> if (text.length == 1)
                    edtpin3.requestFocus()
                else if (text.isEmpty()) {
                    edtpin1.requestFocus()
                }
                R.id.dotText3 -> if (text.length == 1)
                    edtpin4.requestFocus()
                else if (text.isEmpty()) {
                    edtpin2.requestFocus()
                }
                R.id.dotText4 -> if (text.length == 1)
                    edtpin5.requestFocus()
                else if (text.isEmpty()) {
                    edtpin3.requestFocus()
                }
                R.id.dotText5 -> if (text.length == 1)
                    edtpin6.requestFocus()
                else if (text.isEmpty()) {
                    edtpin4.requestFocus()
                }
                // The last field has no next field, so a single character leaves focus where it
                // is, and clearing it moves focus back to dotText5.
                R.id.dotText6 -> if (text.length == 1)
                else if (text.isEmpty()) {
                    edtpin5.requestFocus()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
}
