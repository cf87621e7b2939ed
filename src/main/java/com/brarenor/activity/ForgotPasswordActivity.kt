/*
 * Screen where the user enters an email and requests a password reset. Clicking submit checks that
 * the field is not blank, then sends a Signup request holding only the email. The success response
 * goes to ForgotPasswordResponseConsumer, which re-enables the button, shows the message and later
 * finishes this activity. Stream errors clear Prefs.userResponse, restore the button and pass a
 * wrapped error to checkResponse.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.brarenor.R
import com.brarenor.model.request.Signup
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutRes(): Int {
        return R.layout.activity_forgot_password
    }

    /**
     * These lateinit views are assigned in initViews, which onCreate runs before setViews uses
     * them.
     */
    private lateinit var edtEmail: EditText
    private lateinit var btnSubmit: Button
    private lateinit var btnCancel: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setScreenName(getString(R.string.forgot_password))
        initViews()
        setViews()
    }

    /**
     * Method to init view
     */
    private fun initViews() {
        btnSubmit = findViewById(R.id.btnSubmit)
        btnCancel = findViewById(R.id.btnCancel)
        edtEmail = findViewById(R.id.edtEmail)
    }

    /**
     * Method to set views click
     */
    private fun setViews() {
        btnSubmit.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
    }

    /**
     * Method to call forgot password API
     */
    private fun callForgotPasswordAPI() {
        // If offline, nothing happens and no message is shown; the progress and button state stay
        // as they were.
        if (Utils.isOnline(this)) {
            showProgress(true)
            // Stops further submit taps while a request is in flight; enableButtons undoes it on
            // success or error.
            disableButtons()
            val request = fillChangePassData()
            MyApplication.apiService!!.forgotPassword(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ForgotPasswordResponseConsumer(this), Consumer { throwable ->
                        Prefs.userResponse = null
                        showProgress(false)
                        enableButtons()
                        throwable.printStackTrace()
                        checkResponse(Result.error(throwable), true, true)
                    })
        }
    }

    /**
     * Method to fill change pass data
     * @return Signup
     */
    private fun fillChangePassData(): Signup {
        val request = Signup()
        request.email = edtEmail.text.toString()
        return request
    }

    /**
     * Method to disable submit button
     */
    private fun disableButtons() {
        btnSubmit.isClickable = false
        btnSubmit.alpha = 0.45f
    }

    /**
     * Method to enable submit button
     */
    fun enableButtons() {
        btnSubmit.isClickable = true
        btnSubmit.alpha = 1f
    }

    /**
     * Method to validate input
     * @return Boolean
     */
    private fun validateInput(): Boolean {
        // Trims before checking, so an entry of only spaces shows the email toast and returns
        // false.
        if (!TextUtils.isEmpty(edtEmail.text.toString().trim())) {
            return true
        } else {
            Utils.showToast(this, getString(R.string.plz_enter_email), true)
        }
        return false
    }

    override fun onClick(v: View?) {
        // A null view here throws; only the two button ids are handled.
        when (v!!.id) {
            R.id.btnCancel -> {
                finish()
            }
            R.id.btnSubmit -> {
                if (validateInput()) {
                    callForgotPasswordAPI()
                }
            }
        }
    }

    companion object {
        /**
         * Method to start activity
         * @param activity BaseActivity
         */
        fun startActivity(activity: BaseActivity) {
            activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java))
        }
    }
}
