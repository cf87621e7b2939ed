/*
 * Shows the receipt for one withdrawal request. The caller passes the request id as an intent
 * extra. onCreate reads it, binds the views and asks the API for that withdrawal's details on an
 * IO thread. Back on the main thread, a non-null result reveals the scroll container and fills the
 * amount, fee, bank and status fields. Any failure leaves the container hidden. The fee is derived
 * as requested minus received when no positive fee is supplied.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.brarenor.R
import com.brarenor.model.WithdrawData
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WithdrawReceiptActivity : BaseActivity(), View.OnClickListener {

    private lateinit var nestedScrollView: NestedScrollView
    /**
     * Overwritten in onCreate from the "id" extra and sent to the API as a decimal string, so 42
     * is requested as "42".
     */
    private var selectedId: Int? = 0
    private lateinit var tvAmountRequested: TextView
    private lateinit var tvFee: TextView
    private lateinit var tvAmountDeposit: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvTransactionId: TextView

    private lateinit var tvAccountHolderName: TextView
    private lateinit var tvBankAccountNumber: TextView
    private lateinit var tvBankName: TextView
    private lateinit var tvBankCode: TextView
    private lateinit var tvBankTransactionID: TextView

    companion object {
        /**
         * The requestCode argument travels as the "id" extra that onCreate reads. The launch uses
         * plain startActivity, so no result is delivered back to the caller.
         */
        fun startActivity(activity: BaseActivity, requestCode: Int) {
            val intent = Intent(activity, WithdrawReceiptActivity::class.java)
            intent.putExtra("id", requestCode)
            activity.startActivity(intent)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields 0, which is then requested as "0".
        selectedId = intent.getIntExtra("id", 0)

        setToolBar(getString(R.string.withdraw_receipt))
        setScreenName(getString(R.string.withdraw_receipt))
        // Must run before getWithDrawConfig, because the response callback touches the lateinit
        // views and would throw if they were still unassigned.
        initViews()
        getWithDrawConfig()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_withdraw_receipt
    }

    private fun initViews() {
        tvAmountRequested = findViewById(R.id.tvAmountRequested)
        tvFee = findViewById(R.id.tvFee)
        tvAmountDeposit = findViewById(R.id.tvAmountDeposit)
        tvStatus = findViewById(R.id.tvStatus)
        nestedScrollView = findViewById(R.id.nestedScrollView)
        // Kept hidden until a non-null result arrives, so an empty receipt is never shown.
        nestedScrollView.visibility = View.GONE
        tvTransactionId = findViewById(R.id.tvTransactionId)

        tvAccountHolderName = findViewById(R.id.tvAccountHolderName)
        tvBankAccountNumber = findViewById(R.id.tvBankAccountNumber)
        tvBankName = findViewById(R.id.tvBankName)
        tvBankCode = findViewById(R.id.tvBankCode)
        tvBankTransactionID = findViewById(R.id.tvBankTransactionID)

        // setViews still writes payment_gateway_id into this view, but nothing here makes it
        // visible again.
        tvBankTransactionID.visibility = View.GONE

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so each view receives either the raw value or an
     * empty string and never shows "null".
     */
    private fun setViews(data: WithdrawData) {
        if (!TextUtils.isEmpty(data.custom_request_id)) {
            tvTransactionId.text = data.custom_request_id
        } else {
            tvTransactionId.text = ""
        }

        if (!TextUtils.isEmpty(data.account_holder_name)) {
            tvAccountHolderName.text = data.account_holder_name
        } else {
            tvAccountHolderName.text = ""
        }

        if (!TextUtils.isEmpty(data.account_number)) {
            tvBankAccountNumber.text = data.account_number
        } else {
            tvBankAccountNumber.text = ""
        }

        if (!TextUtils.isEmpty(data.bank_name)) {
            tvBankName.text = data.bank_name
        } else {
            tvBankName.text = ""
        }

        if (!TextUtils.isEmpty(data.bank_code)) {
            tvBankCode.text = data.bank_code
        } else {
            tvBankCode.text = ""
        }

        if (!TextUtils.isEmpty(data.payment_gateway_id)) {
            tvBankTransactionID.text = data.payment_gateway_id
        } else {
            tvBankTransactionID.text = ""
        }


        if (!TextUtils.isEmpty(data.amount)) {
            // Amounts are shown exactly as received, with only the currency prefix added; "150.00"
            // becomes "RM150.00".
            tvAmountRequested.text = "RM" + data.amount
        } else {
            tvAmountRequested.text = ""
        }

        if (TextUtils.isEmpty(data.fee)) {
            tvFee.text = ""
        } else {
            var amountPaid = 0.0
            try {
                // A fee that cannot be parsed leaves amountPaid at 0.0 and falls through to the
                // derived fee below.
                amountPaid = data.fee!!.toDouble()
            } catch (e: Exception) {
            }

            if (amountPaid > 0)
                tvFee.text = "RM" + data.fee
            else {
                // No positive fee given: show the difference between requested and received amount
                var amountRequested = 0.0
                var amountReceived = 0.0
                try {
                    amountRequested = data.amount!!.toDouble()
                } catch (e: Exception) {
                }
                try {
                    amountReceived = data.received_amount!!.toDouble()
                } catch (e: Exception) {
                }
                // Example: fee "0", amount "100", received_amount "97.5" gives 100 - 97.5 = 2.5,
                // passed to Utils.getFormatted. An unparseable or null amount counts as 0.0, so a
                // missing received_amount shows the whole requested amount as the fee.
                tvFee.text = "RM" + Utils.getFormatted(amountRequested - amountReceived)
            }
        }

        if (!TextUtils.isEmpty(data.received_amount)) {
            tvAmountDeposit.text = "RM" + data.received_amount
        } else {
            tvAmountDeposit.text = ""
        }


        val status: String? = data.status

        if (!status.isNullOrEmpty()) {
            // Matching is an exact string comparison with the enum's toString. Any other non-empty
            // status, including an unknown one, is shown as pending in orange.
            if (status == Enums.HistoryStatus.APPROVED.toString()) {
                tvStatus.text = getString(R.string.approved)
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.green))

            } else if (status == Enums.HistoryStatus.REJECTED.toString()) {
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
                tvStatus.text = getString(R.string.rejected)
            } else {
                tvStatus.text = getString(R.string.pending)
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.orange))
            }
        } else {
            tvStatus.text = ""
        }

    }

    override fun onClick(view: View?) {
        when (view!!.id) {
        }
    }

    private fun getWithDrawConfig() {

        showProgress(true)
        val apiService = MyApplication.apiService
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // the callbacks can update views directly.
        apiService!!.getWithdrawalDetails("" + selectedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result ->
                            showProgress(false)
                            // The container is shown only when checkResponse accepts the result
                            // and both the body and its result are non-null.
                            if (checkResponse(result, false, true) && result.response()?.body() != null) {
                                if (result.response()?.body()?.result != null) {
                                    nestedScrollView.visibility = View.VISIBLE
                                    setViews(result.response()?.body()?.result!!)
                                } else {
                                    nestedScrollView.visibility = View.GONE
                                }
                            } else {
                                nestedScrollView.visibility = View.GONE

                                // On the failure path, checkResponse is called a second time with
                                // its second argument set to true.
                                checkResponse(result, true, true)
                            }

                        }, { e ->
                    showProgress(false)
                    // Network or parsing errors only hide the progress and print the trace, so the
                    // container stays hidden from initViews.
                    e.printStackTrace()
                })
    }

}
