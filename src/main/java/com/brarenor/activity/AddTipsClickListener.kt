/*
 * Validates a tip typed into the dialog and, if it passes, posts it for the selected order. The
 * text must parse as a number that is at least 1 and below MyApplication.priorityFeeAmountLimit,
 * and each failure shows a toast and leaves the dialog open. On success the dialog closes, a
 * signed OrderReq goes out on the IO scheduler, and AddTipsResponseConsumer or
 * AddTipsErrorConsumer handle the result on the main thread.
 */
package com.brarenor.activity

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.brarenor.R
import com.brarenor.model.request.OrderReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddTipsClickListener(
    val myActivity: PendingOrderDetailsActivity,
    private val edtAdd: EditText,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (TextUtils.isEmpty(edtAdd.text.toString())) {
            Utils.showToast(
                myActivity,
                myActivity.getString(R.string.tip_amount_should_be_minimum_rm1), true
            )
        } else {
            var validAmount = false
            var amount = 0.0
            if (edtAdd.text.toString().isNotEmpty()) {
                try {
                    // Unparseable text such as "abc" throws and is caught below, leaving the
                    // amount invalid; "0.5" parses but stays invalid, while "2.5" passes.
                    amount = edtAdd.text.toString().toDouble()
                    if (amount >= 1) {
                        validAmount = true
                    }
                } catch (e: Exception) {
                    // Not a number: the amount stays invalid
                }
            } else
                validAmount = true
            if (validAmount) {


                // The limit is exclusive, so an amount equal to it is rejected with the priority
                // fee toast.
                if (amount < MyApplication.priorityFeeAmountLimit) {

                    dialog.dismiss()
                    val timestamp = DateFormatter.getTimeStamp()
                    // Same signing as the address request: an MD5 over user id, order id and
                    // timestamp plus a fixed suffix; the !! throws if no user is stored.
                    val key: String =
                        Utils.getMd5For(
                            "" + Prefs.userResponse!!.id
                                    + myActivity.selectedOrderId + timestamp + "API_KEY_SALT_PLACEHOLDER"
                        )
                    val orderReq = OrderReq()
                    orderReq.timestamp = timestamp
                    orderReq.key = key
                    orderReq.orderId = myActivity.selectedOrderId
                    // The raw text is sent, not the parsed amount, so "5.0" goes out as "5.0".
                    orderReq.tip = edtAdd.text.toString()
                    myActivity.showProgress(true)
                    MyApplication.apiService!!.ordersAddTips(orderReq)
                        .subscribeOn(Schedulers.io()).observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribe(
                            AddTipsResponseConsumer(this),
                            AddTipsErrorConsumer(this)
                        )
                } else {
                    Utils.showToast(
                        myActivity,
                        myActivity.getString(R.string.priority_fee_has_exceeded_recommended_limit),
                        true
                    )
                }
            } else {
                Utils.showToast(
                    myActivity,
                    myActivity.getString(R.string.tip_amount_should_be_minimum_rm1), true
                )
            }
        }
    }

}
