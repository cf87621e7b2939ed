/*
 * Runs a six-field one-time-code screen for a number change: the launcher passes a minute count,
 * onCreate stores it, wires the fields and starts a countdown, and the resend link shows only once
 * that countdown finishes. Each field gets a GenericTextWatcher that moves focus forward or back,
 * and the register button joins the six fields into one code. Validation and resend go through
 * MyApplication.apiService with a Signup built by fillLoginData or fillResendTheCodeData, each
 * carrying a key hashed over the user id, type and timestamp. A successful validation either
 * closes the screen after a delay or, when the email is not verified, opens a dialog that leads to
 * LoginActivity.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.ChangeNumberResponse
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

class OTPVerifyPopup: BaseActivity(), View.OnClickListener {

    var ivClose: ImageView? = null
    private lateinit var btnRegister: Button
    private lateinit var tvRemainTime: TextView
    private lateinit var tvResendTheCode: TextView
    private lateinit var edtpin1: EditText
    private lateinit var edtpin2: EditText
    private lateinit var edtpin3: EditText
    private lateinit var edtpin4: EditText
    private lateinit var edtpin5: EditText
    private lateinit var edtpin6: EditText
    /**
     * Minutes for the countdown; set from the launch extra in init1 and replaced by the server
     * value after a successful resend. MyCountDownTimer multiplies it by 60000 ms.
     */
    private var timerCounterInMin: Int? = 0

    private var myCountDownTimer: MyCountDownTimer? = null

    companion object {
        /**
         * The minute count travels under the "FROM" extra, which init1 reads back with a default
         * of 0 when it is absent.
         */
        fun startActivity(activity : Activity, timer_counter_in_min: Int?) {
            activity.startActivity(Intent(activity, OTPVerifyPopup::class.java).apply {
                putExtra("FROM", timer_counter_in_min)
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations turns off the transition animation when the screen leaves
        // the foreground.
        overridePendingTransition(0,0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0,0)
        setScreenName(getString(R.string.verify_otp))
        // The order matters: init1 must set timerCounterInMin before startTimer reads it, and
        // initViews must assign the lateinit views before setViews and startTimer touch them, or
        // an UninitializedPropertyAccessException is thrown.
        init1()
        initViews()
        setViews()
        startTimer()
    }

    private fun startTimer() {
        // Hides the resend link while a countdown runs; only MyCountDownTimer.onFinish shows it
        // again.
        tvResendTheCode.visibility = View.GONE
        tvRemainTime.visibility = View.VISIBLE
        // The total time is 60000 ms times timerCounterInMin, ticking each second; for example 2
        // minutes gives 120000 ms. With 0 minutes the total is 0, so the timer finishes at once
        // and the resend link appears straight away.
        myCountDownTimer = MyCountDownTimer(
            60000,
            1000,
            tvRemainTime,
            timerCounterInMin!!,
            0, tvResendTheCode, this
        )
        myCountDownTimer!!.start()
    }

    private fun init1() {
        timerCounterInMin = intent.getIntExtra("FROM", 0)
    }

    private fun initViews() {
        ivClose = findViewById(R.id.ivClose)
        tvRemainTime = findViewById(R.id.tvRemainTime)
        tvResendTheCode = findViewById(R.id.tvResendTheCode)
        tvResendTheCode.visibility = View.GONE
        Utils.textWithLine(this.getString(R.string.resend_the_code), tvResendTheCode)
        btnRegister = findViewById(R.id.btnRegister)
        edtpin1 = findViewById(R.id.dotText1)
        edtpin2 = findViewById(R.id.dotText2)
        edtpin3 = findViewById(R.id.dotText3)
        edtpin4 = findViewById(R.id.dotText4)
        edtpin5 = findViewById(R.id.dotText5)
        edtpin6 = findViewById(R.id.dotText6)

        // A null transformation shows each digit as typed instead of masking it.
        edtpin1.transformationMethod = null
        edtpin2.transformationMethod = null
        edtpin3.transformationMethod = null
        edtpin4.transformationMethod = null
        edtpin5.transformationMethod = null
        edtpin6.transformationMethod = null

        // Each field gets its own watcher holding that field as its view plus all six fields, so
        // the watcher can pick the neighbour to focus by the field's id.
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
        // Focuses the first field and asks for the keyboard 200 ms after the views are set up, not
        // straight away.
        Handler(Looper.getMainLooper()).postDelayed({
            openShowSoftInput()
        }, 200)
    }

    private fun openShowSoftInput() {
        edtpin1.isFocusableInTouchMode = true
        edtpin1.isFocusable = true
        edtpin1.requestFocus()
        edtpin1.requestFocus()
        val imm = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The flag value 1 is InputMethodManager.SHOW_IMPLICIT.
        imm.showSoftInput(edtpin1, 1)
    }

    private fun setViews() {
        ivClose!!.setOnClickListener(this)
        btnRegister.setOnClickListener(this)
        tvResendTheCode.setOnClickListener(this)
    }

    override fun onClick(view: View?) { when (view?.id) {
        R.id.ivClose -> {
            finish()
        }
        R.id.tvResendTheCode -> {
            callResendTheCodeAPI()
        }
        R.id.btnRegister -> {
            // Trimmed field texts are joined in order, so any empty field shortens the result; for
            // example "1","2" and four empty fields give "12", length 2, which gets the
            // invalid-code toast instead of a request.
            val currentOtp = edtpin1.text.toString().trim() +
                    edtpin2.text.toString().trim() +
                    edtpin3.text.toString().trim() +
                    edtpin4.text.toString().trim() +
                    edtpin5.text.toString().trim() +
                    edtpin6.text.toString().trim()
            if (currentOtp.length < 6) {
                Utils.showToast(this, this.getString(R.string.please_enter_valid_otp), true)
            } else {
                callValidateOTPAPI(currentOtp)
            }
        }
    } }

    private fun fillLoginData(oprPIN: String): Signup {
        // The key is built from the user id, type, code and timestamp in that order, and the same
        // type and timestamp go into the request, so changing the order or the fields changes the
        // key. Prefs.userResponse must be set, or the !! throws.
        val timestamp = DateFormatter.getTimeStamp()
        val type = Enums.ChangeMobileType.CHANGE_NUMBER.toString()
        val tokenForConverd = "" + Prefs.userResponse!!.id + type + oprPIN + timestamp

        // request signature: MD5 of the fields followed by the shared salt
        val tokenKey =
            Utils.getMd5For(tokenForConverd + "SALT_PLACEHOLDER")
        val signup = Signup()
        signup.otp = oprPIN
        signup.type = type
        signup.timestamp = timestamp
        signup.key = tokenKey
        return signup
    }

    private fun fillResendTheCodeData(): Signup {
        val timestamp = DateFormatter.getTimeStamp()
        val type = Enums.ChangeMobileType.CHANGE_NUMBER.toString()
        // Same key scheme as fillLoginData but without a code, since a resend request carries
        // none.
        val tokenForConverd = "" + Prefs.userResponse!!.id + type + timestamp
        val tokenKey =
            Utils.getMd5For(tokenForConverd + "SALT_PLACEHOLDER")
        val signup = Signup()
        signup.type = type
        signup.timestamp = timestamp
        signup.key = tokenKey
        return signup
    }

    private fun callValidateOTPAPI(oprPIN: String) {
        // When offline the call returns without a progress indicator or a request.
        if (!Utils.isOnline(this))
            return
        showProgress(true)

        MyApplication.apiService!!.validateOTP(fillLoginData(oprPIN)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<Result<ChangeNumberResponse>> {
                override fun accept(result: Result<ChangeNumberResponse>?) {
                    showProgress(false)
                    // checkResponse is called first with both flags false; only when it rejects
                    // the result is it called again with both flags true.
                    if (checkResponse(result, false, false)) {
                        val response = result!!.response()!!
                        if (response.body() != null) {
                            Utils.showToast(
                                this@OTPVerifyPopup,
                                "${result.response()!!.body()!!.message}",
                                false
                            )

                            val isEmailVerified =
                                Prefs.userResponse?.is_email_verified
                            // Only the exact string of Enums.Type.Y counts as verified; it then
                            // waits 3500 ms, which leaves time for the toast, before finishing. A
                            // null, empty or other value opens the email dialog instead.
                            if (!isEmailVerified.isNullOrEmpty() && isEmailVerified == Enums.Type.Y.toString()) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    finish()
                                }, 3500)
                            } else {
                                checkMail("")
                            }

                        }
                    } else {
                        checkResponse(result, true, true)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    showProgress(false)
                    throwable.printStackTrace()
                    // Network or parsing failures are wrapped with Result.error so they go through
                    // the same checkResponse handling as a failed response.
                    checkResponse(Result.error(throwable), true, true)
                }
            })
    }

    private fun callResendTheCodeAPI() {
        if (!Utils.isOnline(this))
            return
        showProgress(true)

        MyApplication.apiService!!.resendOTP(fillResendTheCodeData()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<Result<ChangeNumberResponse>> {
                override fun accept(result: Result<ChangeNumberResponse>?) {
                    showProgress(false)
                    // There is no else branch here: a rejected resend leaves the resend link
                    // visible and no timer running.
                    if (checkResponse(result, true, false)) {
                        val changeNumberResponse = result?.response()?.body()
                        if (changeNumberResponse != null) {
                            // The server's minute count replaces the launch value, and startTimer
                            // hides the resend link again and starts a new countdown.
                            timerCounterInMin = changeNumberResponse.timer_counter_in_min
                            startTimer()
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    showProgress(false)
                    throwable.printStackTrace()
                    checkResponse(Result.error(throwable), true, true)
                }
            })
    }

    // Moves focus forward on input and back on deletion across the six OTP fields
    class GenericTextWatcher(
        private val view: View, private val edtpin1: EditText,
        private val edtpin2: EditText, private val edtpin3: EditText,
        private val edtpin4: EditText, private val edtpin5: EditText,
        private val edtpin6: EditText
    ) :
        TextWatcher {

        /**
         * Example: typing one character into field 3 moves focus to field 4, and clearing field 3
         * moves it back to field 2. Field 1 stays put when cleared and field 6 stays put when
         * filled.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.id) {
                R.id.dotText1 -> if (text.length == 1) edtpin2.requestFocus() else if (text.isEmpty()) edtpin1.requestFocus()
                R.id.dotText2 -> if (text.length == 1) edtpin3.requestFocus() else if (text.isEmpty()) edtpin1.requestFocus()
                R.id.dotText3 -> if (text.length == 1) edtpin4.requestFocus() else if (text.isEmpty()) edtpin2.requestFocus()
                R.id.dotText4 -> if (text.length == 1) edtpin5.requestFocus() else if (text.isEmpty()) edtpin3.requestFocus()
                R.id.dotText5 -> if (text.length == 1) edtpin6.requestFocus() else if (text.isEmpty()) edtpin4.requestFocus()
                R.id.dotText6 -> if (text.length == 1) {

                } else if (text.isEmpty()) edtpin5.requestFocus()

            }
        }

        override fun beforeTextChanged(
            arg0: CharSequence,
            arg1: Int,
            arg2: Int,
            arg3: Int
        ) {
        }

        override fun onTextChanged(
            arg0: CharSequence,
            arg1: Int,
            arg2: Int,
            arg3: Int
        ) {
        }

    }

    /**
     * The CountDownTimer length is millisInFuture times mTimerMinMax minus timeDiffInMill;
     * startTimer passes 60000 and 0, so the length is whole minutes. mContext is stored but not
     * read here.
     */
    class MyCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val textCounter: TextView,
        private val mTimerMinMax: Int,
        timeDiffInMill: Long,
        private val tvResendTheCode: TextView,
        private val mContext: Context
    ) : CountDownTimer(
        millisInFuture * mTimerMinMax.toLong() - timeDiffInMill,
        countDownInterval
    ) {
        /**
         * Shows the resend link in place of the counter, which is the only path that makes the
         * code resendable after a countdown starts.
         */
        override fun onFinish() {
            textCounter.text = "00:00"
            tvResendTheCode.visibility = View.VISIBLE
            textCounter.visibility = View.GONE
        }

        /**
         * Splits the remaining time into whole minutes and leftover seconds and pads each to two
         * digits; for example 95000 ms gives minute 1 and sec 35, shown as "01:35".
         */
        override fun onTick(millisUntilFinished: Long) {
            val minute = millisUntilFinished / 60000
            val sec = millisUntilFinished % 60000 / 1000

            var timeText = "" + minute
            if (minute < 10) timeText = "0$timeText"

            timeText += ":"
            if (sec < 10) {
                timeText += "0"
            }
            timeText += "" + sec

            textCounter.text = timeText
        }
    }

    /**
     * Shows a non-cancelable dialog with a transparent background, so the user can leave only
     * through its header. The des argument is not read.
     */
    fun checkMail(des: String?) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        mDialog.setContentView(R.layout.dialog_email_resend)
        val tvContent: TextView = mDialog.findViewById(R.id.tvContent)
        val tvTitle: TextView = mDialog.findViewById(R.id.tvTitle)
        val rlHeader: RelativeLayout = mDialog.findViewById(R.id.rlHeader)
        val tvResend: TextView = mDialog.findViewById(R.id.tvResendMail)
        // Tapping resend shows the success toast only; no request is made from here.
        tvResend.setOnClickListener {
            Utils.showToast(
                this@OTPVerifyPopup,
                this.getString(R.string.email_sent_successfully),
                false
            )
        }
        // Dismisses the dialog before opening LoginActivity and then finishes this screen, so
        // going back does not return to it.
        rlHeader.setOnClickListener {
            mDialog.dismiss()
            LoginActivity.startActivity(this)
            finish()
        }
        mDialog.show()
    }

    override fun getLayoutRes(): Int {
        return R.layout.popup_otp_verify
    }
}
