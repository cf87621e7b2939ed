/*
 * Lets the user type a complaint or feedback about one order and posts it to the server. The
 * "from" extra picks which wording the screen and the result dialog use. startActivity puts the
 * order id and mode into the intent, and onCreate reads them through init before setting any
 * mode-dependent title, so init must run first. Submit runs validateInput, then callFeedbackAPI,
 * which builds a ComplainReq from the trimmed text and order id. It sends the request on the io
 * scheduler and handles the result on the main thread, showing a non-cancelable dialog on success.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.request.ComplainReq
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class ComplainActivity : BaseActivity(), View.OnClickListener {
    private var btnSubmit: Button? = null
    private var edtFeedback: EditText? = null
    private var tvFeedbackQuestion: TextView? = null
    private var selectedOrderId: String? = ""
    /**
     * 1 selects feedback mode; any other value, including the default 0 when the extra is absent,
     * selects complaint mode.
     */
    private var fromFeedBack: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        init()
        if (fromFeedBack != 1) {
            setToolBar(getString(R.string.complain))
            setScreenName(getString(R.string.complain))
        } else {
            setToolBar(getString(R.string.feedback))
            setScreenName(getString(R.string.feedback))
        }
        initViews()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_feedback
    }

    private fun init() {
        // getStringExtra gives null when "id" is missing, and that null is then sent unchanged as
        // the request's orderId.
        selectedOrderId = intent.getStringExtra("id")
        fromFeedBack = intent.getIntExtra("from", 0)
    }

    private fun initViews() {
        btnSubmit = findViewById(R.id.btnSubmit)
        tvFeedbackQuestion = findViewById(R.id.tvFeedbackQuestion)
        edtFeedback = findViewById(R.id.edtFeedback)

        btnSubmit?.setOnClickListener(this)

        // Prefs.userResponse must be non-null here, or the !! throws before the view is hidden two
        // statements later.
        tvFeedbackQuestion!!.text =
            String.format(
                this.getString(R.string.how_was_your_brarenor_experience_john),
                Prefs.userResponse!!.first_name
            )
        tvFeedbackQuestion!!.visibility = View.GONE

        if (fromFeedBack != 1) {
            edtFeedback!!.hint = getString(R.string.write_your_complain_here)
        } else {
            edtFeedback!!.hint = getString(R.string.write_your_feedback_here)
        }

    }

    private fun showStartToPickupDialog(
        message: String?
    ) {
        val dialog = Dialog(this@ComplainActivity, R.style.ThemeDialog)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_thank_you)
        dialog.setCancelable(false)
        val tvContent = dialog.findViewById<View>(R.id.tvContent) as TextView
        val tvTitle = dialog.findViewById<View>(R.id.tvTitle) as TextView
        val rlHeader = dialog.findViewById<View>(R.id.rlHeader) as RelativeLayout

        if (fromFeedBack != 1) {
            tvTitle.text = this.getString(R.string.sorry_about_this)
            // In complaint mode the support number is wrapped in a font tag and placed into the
            // string's format placeholder, and Html.fromHtml renders it as a colored span.
            tvContent.text = Html.fromHtml(
                String.format(
                    getString(R.string.we_have_received_your_complain),
                    "<font color=\"#13A2FF\"> " + getString(R.string.support_no) + "</font>"
                )
            )
        } else {
            tvTitle.text = getString(R.string.thank_you)
            tvContent.text = getString(R.string.feedback_submitted_string)
        }

        // The dialog is not cancelable, so tapping the header is how it closes here, and doing so
        // also finishes the activity.
        rlHeader.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        // Unlike the header, this dismisses only the dialog and leaves the activity open before
        // calling Utils.openWhatsApp.
        tvContent.setOnClickListener {
            dialog.dismiss()
            //call function to open  whatsApp
            Utils.openWhatsApp(this)
        }

        dialog.show()
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            // Only input that passes validateInput reaches the network call; otherwise
            // validateInput has already shown a toast.
            R.id.btnSubmit -> when {
                validateInput() -> callFeedbackAPI()

            }
        }
    }

    private fun validateInput(): Boolean {
        return when {
            // Whitespace-only input counts as empty because of the trim, so "   " shows the toast
            // and returns false.
            TextUtils.isEmpty(edtFeedback!!.text.toString().trim()) -> {
                Utils.showToast(
                    this,
                    getString(R.string.plz_enter_feedback),
                    true
                )
                return false
            }
            else -> true
        }
    }

    private fun fillFeedbackData(): ComplainReq {
        val complainReq = ComplainReq()
        complainReq.complain = edtFeedback!!.text.toString().trim()
        complainReq.orderId = selectedOrderId
        return complainReq
    }

    private fun callFeedbackAPI() {
        // When Utils.isOnline is false the request is skipped and no progress or message is shown.
        if (Utils.isOnline(this)) {
            showProgress(true)
            val finalResponse = MyApplication.apiService!!.ordersComplain(fillFeedbackData())


            finalResponse.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->

                    showProgress(false)
                    // checkResponse is first called with false as its second argument, and only
                    // when it fails is it called again with true.
                    if (checkResponse(result, false, true)) {
                        val response = result.response()?.body()
                        // The body is asserted non-null once the check passes; its message is
                        // passed in, but the dialog sets its own text.
                        showStartToPickupDialog(response!!.message)
                    } else {
                        checkResponse(result, true, true)
                    }

                }, {
                    showProgress(false)
                    it.printStackTrace()
                    // Result.error wraps the throwable so stream errors go through the same
                    // checkResponse handling as failed responses.
                    checkResponse(Result.error(it), true, true)
                })
        }
    }

    companion object {
        /**
         * Pass 1 as fromFeedback for feedback mode; any other value opens complaint mode.
         */
        fun startActivity(
            activity: Activity,
            orderId: String,
            fromFeedback: Int
        ) {
            val intent = Intent(activity, ComplainActivity::class.java)
            intent.putExtra("id", orderId)
            intent.putExtra("from", fromFeedback)
            activity.startActivity(intent)
        }
    }
}
