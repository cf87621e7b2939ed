/*
 * Screen that collects free-text feedback from the signed-in user and posts it through the app's
 * API service. onCreate sets up the toolbar and binds the views, and a click on the submit button
 * runs validation. If the text passes, a request is built from the trimmed text and sent on an IO
 * thread, with the reply handled on the main thread. A reply whose message equals "ok" opens a
 * thank-you dialog whose header tap closes both the dialog and this screen. Other replies and
 * errors are passed back to checkResponse.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.request.FeedbackReq
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class FeedbackActivity : BaseActivity(), View.OnClickListener {

    private var btnSubmit: Button? = null
    private var tvFeedbackQuestion: TextView? = null
    private var edtFeedback: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarGradiant()
        setToolBar(getString(R.string.feedback))
        setScreenName(getString(R.string.feedback))
        
        initViews()
    }

    private fun initViews() {
        btnSubmit = findViewById(R.id.btnSubmit)
        tvFeedbackQuestion = findViewById(R.id.tvFeedbackQuestion)
        edtFeedback = findViewById(R.id.edtFeedback)

        btnSubmit?.setOnClickListener(this)

        // The greeting needs Prefs.userResponse to be set before this screen opens; if it is null,
        // the !! throws and onCreate fails.
        tvFeedbackQuestion!!.text = String.format(getString(R.string.how_was_your_brarenor_experience_john), Prefs.userResponse!!.first_name)
    }
    
    /**
     * Back and outside touches cannot dismiss this dialog, so a tap on the header is the only way
     * out, and that tap also finishes the activity.
     */
    private fun showStartToPickupDialog() {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_thank_you)
        mDialog.setCancelable(false)
        val tvContent = mDialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = mDialog.findViewById<TextView>(R.id.tvTitle)

        val rlHeader = mDialog.findViewById<RelativeLayout>(R.id.rlHeader)
        tvTitle.text = resources.getString(R.string.thank_you)
        tvContent.text = resources.getString(R.string.feedback_submitted_string)
        rlHeader!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mDialog.dismiss()
                finish()
            }
        })

        mDialog.show()
    }

    override fun onClick(v: View?) {

        if (v?.id == R.id.btnSubmit) {
            if (validateInput())
                callFeedbackAPI()
        }

    }

    private fun validateInput(): Boolean {

        val strFeedback = edtFeedback!!.text.toString()

        // Trimming first means input of only spaces or newlines is rejected with a toast; for
        // example "   " trims to "" and isEmpty returns true.
        if (TextUtils.isEmpty(strFeedback.trim())) {
            Utils.showToast(this@FeedbackActivity, getString(R.string.plz_enter_feedback), true)
            return false
        }
        return true
    }

    private fun fillFeedbackData(): FeedbackReq {
        val feedbackReq = FeedbackReq()


        val strFeedback = edtFeedback!!.text.toString()
        // Stores the trimmed text, so leading and trailing whitespace is never sent.
        feedbackReq.description = strFeedback.trim()

        return feedbackReq
    }

    private fun callFeedbackAPI() {
        // When offline, nothing is sent, no progress is shown and this method gives no message of
        // its own.
        if (Utils.isOnline(this@FeedbackActivity)) {
            showProgress(true)
            MyApplication.apiService!!.feedbackReq(fillFeedbackData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { response ->
                        showProgress(false)
                        // A successful reply whose body is null or whose message is anything other
                        // than exactly "ok" only hides the progress and shows nothing further.
                        if (checkResponse(response, false, true)) {

                            val body = response!!.response()!!.body()
                            if (body != null) {

                                if (!TextUtils.isEmpty(body.message) &&
                                        body.message!! == "ok") {
                                    showStartToPickupDialog()
                                }
                            }
                        } else {
                            checkResponse(response, true, true)
                        }
                    },
                            Consumer { throwable ->
                                showProgress(false)
                                throwable.printStackTrace()
                                // Wraps the throwable in a Retrofit Result so a network error goes
                                // through the same checkResponse call as a failed reply.
                                checkResponse(Result.error(throwable), true, true)
                            })
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_feedback
    }

    companion object {

        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
