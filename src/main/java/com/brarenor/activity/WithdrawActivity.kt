/*
 * Runs the withdrawal screen. It fetches the fee config, shows the wallet balance, recomputes the
 * net payout as the amount is typed, validates the form, asks for confirmation and posts a signed
 * withdrawal request. onCreate binds the views with the form hidden and starts the config call;
 * the form is revealed only when that call returns a fee above zero. amountFee is written by the
 * config callback, netAmount by the amount watcher, and validateInput reads netAmount. A bank
 * picked in the bank-name screen comes back through onActivityResult and fills codeBank and the
 * bank name field for the request.
 */
package com.brarenor.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.brarenor.R
import com.brarenor.model.request.WithdrawReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class WithdrawActivity : BaseActivity(), View.OnClickListener {

    private lateinit var edtAccountName: EditText
    private lateinit var edtBankName: EditText
    private lateinit var edtBankAccountNumber: EditText
    private lateinit var edtAmount: EditText
    private lateinit var tvTotalBalance: TextView
    private lateinit var btnSendRequest: Button
    private lateinit var btnWithdrawHistory: Button
    private lateinit var tvNetWithdrawAmount: TextView
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var tvFee: TextView
    /**
     * Bank code from the picker's result; goes into bank_code unchanged and becomes null if the
     * picker returns no data.
     */
    private var codeBank: String? = ""

    /**
     * Fee from the config call; stays 0.0 until a positive fee arrives, and the watcher subtracts
     * it from the typed amount.
     */
    private var amountFee: Double? = 0.0
    /**
     * Amount minus fee as of the last edit to the amount field; validateInput rejects the form
     * while this is zero or less.
     */
    private var netAmount: Double? = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(getString(R.string.withdraw))
        setScreenName(getString(R.string.withdraw))
        initViews()
        setViews()
        // The config call is asynchronous. The watcher below can run before amountFee is set, so a
        // value typed early is not recomputed until the next edit.
        getWithDrawConfig()


        edtAmount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    // For example, "50" with a fee of 2.0 gives 48.0. Text that won't parse, such
                    // as an empty field or ".", throws and lands in the catch, which resets the
                    // net amount to 0.0.
                    netAmount = s.toString().toDouble() - amountFee!!
                    tvNetWithdrawAmount.text = "RM${Utils.getFormatted(netAmount!!)}"
                } catch (e: Exception) {
                    netAmount = 0.0
                    tvNetWithdrawAmount.text = "RM${Utils.getFormatted(netAmount!!)}"
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    override fun getLayoutRes(): Int =
        R.layout.activity_withdraw

    private fun initViews() {
        tvNetWithdrawAmount = findViewById(R.id.tvNetWithdrawAmount)
        nestedScrollView = findViewById(R.id.nestedScrollView)
        // The form stays hidden until getWithDrawConfig sees a fee greater than zero.
        nestedScrollView.visibility = View.GONE
        edtAccountName = findViewById(R.id.edtAccountName)
        edtBankName = findViewById(R.id.edtBankName)
        edtBankAccountNumber = findViewById(R.id.edtBankAccountNumber)
        edtBankAccountNumber.setText("")
        edtAmount = findViewById(R.id.edtAmount)
        btnSendRequest = findViewById(R.id.btnSendRequest)
        btnWithdrawHistory = findViewById(R.id.btnWithdrawHistory)
        tvTotalBalance = findViewById(R.id.tvTotalBalance)
        tvFee = findViewById(R.id.tvFee)
        // Requires a stored user response with a non-null wallet; otherwise the !! throws here
        // while the screen is being created.
        tvTotalBalance.text = "RM ${Utils.getFormatted(Prefs.userResponse!!.wallet!!)}"
    }

    private fun setViews() {
        btnSendRequest.setOnClickListener(this)
        btnWithdrawHistory.setOnClickListener(this)
        edtBankName.setOnClickListener(this)
    }

    /**
     * Dims and blocks the send button while a request is in flight. Every path through sendRequest
     * turns it back on.
     */
    private fun disableButtons() {
        btnSendRequest.isClickable = false
        btnSendRequest.alpha = 0.45f
    }

    private fun enableButtons() {
        btnSendRequest.isClickable = true
        btnSendRequest.alpha = 1f
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. The last check
     * uses the watcher's result, so an amount equal to the fee (2 with fee 2 gives 0) is refused.
     */
    private fun validateInput(): Boolean {

        if (TextUtils.isEmpty(edtAccountName.text.toString())) {
            Utils.showToast(this, getString(R.string.plz_enter_account_holder_name), true)
            return false
        }

        if (TextUtils.isEmpty(edtBankName.text.toString())) {
            Utils.showToast(this, getString(R.string.plz_enter_bank_name), true)
            return false
        }

        if (TextUtils.isEmpty(edtBankAccountNumber.text.toString())) {
            Utils.showToast(this, getString(R.string.plz_enter_bank_account_number), true)
            return false
        }

        if (TextUtils.isEmpty(edtAmount.text.toString())) {
            Utils.showToast(this, getString(R.string.plz_enter_amount), true)
            return false
        }

        if (netAmount!! <= 0) {
            Utils.showToast(this, getString(R.string.plz_enter_net_amount), true)
            return false
        }

        return true
    }

    override fun onClick(v: View?) {
        // v is forced non-null; only the three views registered in setViews route here.
        when (v!!.id) {

            R.id.edtBankName -> {
                SelectBankNameActivity.startActivityForResult(this, RC_BANK_NAME)
            }

            R.id.btnSendRequest -> {
                if (validateInput()) {
                    showDeleteDialog()
                }
            }

            R.id.btnWithdrawHistory -> {
                WithdrawHistoryActivity.startActivity(this)
            }
        }
    }


    /**
     * Despite its name, this shows a yes/no confirmation for the withdrawal. Only "yes" sends;
     * "no" and the close icon just dismiss.
     */
    private fun showDeleteDialog() {

        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_give_rate)

        dialog.setCancelable(false)

        val tvNo = dialog.findViewById<TextView>(R.id.tvNo)
        val tvYes = dialog.findViewById<TextView>(R.id.tvYes)
        val tvAreYouSure = dialog.findViewById<TextView>(R.id.tvAreYouSure)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)

        tvAreYouSure.text = getString(R.string.are_you_withdraw)
        tvTitle.text = getString(R.string.confirm)
        tvNo.text = getString(R.string.no)
        tvYes.text = getString(R.string.yes)

        tvNo.setOnClickListener {
            dialog.dismiss()
        }

        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        tvYes.setOnClickListener {
            // The button is disabled before the request is built, so it stays off until a
            // response, an error or the offline check turns it back on.
            disableButtons()
            sendRequest()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun sendRequest() {
        // When offline, the button is re-enabled and no request is sent.
        if (!Utils.isOnline(this)) {
            enableButtons()
            return
        }
        showProgress(true)

        MyApplication.apiService!!.sendWithdrawal(fillCommissionUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showProgress(false)
                    enableButtons()
                    // On success the history screen opens and this screen finishes; any other
                    // response goes to checkResponse for handling.
                    if (result!!.response()!!.isSuccessful) {
                        WithdrawHistoryActivity.startActivity(this)
                        finish()
                    } else {
                        checkResponse(result, true, true)
                    }
                }) { throwable ->
                    enableButtons()
                    showProgress(false)
                    throwable.printStackTrace()
                    // The throwable is wrapped in a Result so errors take the same checkResponse
                    // path as failed responses.
                    checkResponse(Result.error(throwable), true, true)
                }
    }

    private fun fillCommissionUrl(): WithdrawReq {

        val accountHolderName = edtAccountName.text.toString().trim()
        val bankName=edtBankName.text.toString().trim()
        val accountNumber=edtBankAccountNumber.text.toString().trim()
        // The amount is reformatted through Utils.getFormatted. That same string goes both into
        // the hash and into the request, so the signed text matches the sent field.
        val amount=Utils.getFormatted(edtAmount.text.toString().trim().toDouble())
        // Concatenating with "" turns the user id into a string for the hash input.
        val userId = "" + Prefs.userResponse!!.id
        val timeStamp = DateFormatter.getTimeStamp()
        // Request signature: MD5 of user id, account number, amount, timestamp and salt
        val key = Utils.getMd5For(userId + accountNumber + amount + timeStamp + "WITHDRAW_SALT_PLACEHOLDER")

        val withdrawReq = WithdrawReq()
        withdrawReq.key = key
        withdrawReq.timestamp = timeStamp
        withdrawReq.amount = amount
        withdrawReq.bank_name = bankName
        withdrawReq.account_number = accountNumber
        withdrawReq.bank_code = codeBank
        withdrawReq.account_holder_name = accountHolderName
        return withdrawReq
    }


    private fun getWithDrawConfig() {
        showProgress(true)

        MyApplication.apiService!!.getWithdrawalConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showProgress(false)
                    // The fee is applied only when checkResponse accepts the result and a body is
                    // present. Otherwise the fee resets to 0.0, the form hides, and checkResponse
                    // is called again with its first flag set to true.
                    if (checkResponse(result, false, true)
                            && result.response()?.body() != null) {
                        // A fee of zero or less also hides the form, so input is shown only for a
                        // positive configured fee.
                        if (result.response()?.body()!!.fee!! > 0) {
                            tvFee.text = "RM${Utils.getFormatted(result.response()?.body()!!.fee!!)}"
                            amountFee = result.response()?.body()!!.fee!!
                            nestedScrollView.visibility = View.VISIBLE
                        } else {
                            nestedScrollView.visibility = View.GONE
                            amountFee = 0.0
                        }
                    } else {
                        amountFee = 0.0
                        nestedScrollView.visibility = View.GONE
                        checkResponse(result, true, true)
                    }
                }) { throwable ->
                    showProgress(false)
                    throwable.printStackTrace()
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is not checked. A cancelled picker with no data clears the bank name and sets
        // codeBank to null.
        if (requestCode == RC_BANK_NAME) {
            val item = data?.getStringExtra("DATA")
            codeBank = data?.getStringExtra("60")
            if (item.isNullOrEmpty()) {
                edtBankName.setText("")
            } else {
                edtBankName.setText(item)
            }
        }
    }

    companion object {

        /**
         * Request code for the bank picker, matched in onActivityResult.
         */
        private const val RC_BANK_NAME = 100

        /**
         * Opens this screen for a result under the caller's request code.
         */
        fun startActivity(activity: BaseActivity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, WithdrawActivity::class.java), requestCode)
        }
    }

}
