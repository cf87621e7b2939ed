/*
 * Validates a tip typed into a dialog and, if it passes, posts it for the activity's selected
 * order. A click reads the text, requires a parsable amount of at least 1 and below the priority
 * fee limit, then closes the dialog, shows progress and sends a signed OrderReq.
 * AddTipResponseConsumer and AddTipErrorConsumer handle the outcome and reach the activity through
 * this listener's activity field.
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

class AddTipClickListener(val activity: PendingOrderPaymentActivity,
                          val edtAdd: EditText,
                          val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (TextUtils.isEmpty(edtAdd.text.toString())) {
            Utils.showToast(activity, activity.getString(R.string.tip_amount_should_be_minimum_rm1), true)
        } else {
            var amt = 0.0
            var bTipCheck = false
            if (edtAdd.text.toString().length > 0) {
                try {
                    // A parse failure such as "abc" leaves amt at 0.0 and bTipCheck false, so it
                    // gets the same minimum-tip toast as "0.5".
                    amt = edtAdd.text.toString().toDouble()
                    bTipCheck = amt >= 1
                } catch (e: Exception) {
                }
            } else {
                bTipCheck = true
            }
            if (bTipCheck) {
                // The limit is exclusive: an amount equal to priorityFeeAmountLimit shows the
                // limit toast instead of sending.
                if (amt < MyApplication.priorityFeeAmountLimit) {
                    // The dialog closes before the request is sent, so a failed request does not
                    // reopen it.
                    dialog.dismiss()
                    val timeStamp = DateFormatter.getTimeStamp()
                    // Request signature: MD5 of user id, order id, timestamp and a shared salt
                    val key = Utils.getMd5For("" + Prefs.userResponse!!.id +
                            activity.selectedOrderId + timeStamp + "YOUR_REQUEST_SALT")
                    val req = OrderReq()
                    req.timestamp = timeStamp
                    req.key = key
                    req.orderId = activity.selectedOrderId
                    // The tip is sent as the raw entered text, not the parsed amt, so "05" goes
                    // out as "05".
                    req.tip = edtAdd.text.toString()
                    activity.showProgress(true)
                    // The call runs on the io scheduler and both consumers run on the main thread,
                    // where they hide the progress shown above.
                    MyApplication.apiService!!
                            .ordersAddTips(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(AddTipResponseConsumer(this), AddTipErrorConsumer(this))

                } else {
                    Utils.showToast(activity, activity.getString(R.string.priority_fee_has_exceeded_recommended_limit), true)
                }
            } else {
                Utils.showToast(activity, activity.getString(R.string.tip_amount_should_be_minimum_rm1), true)
            }
        }
    }

}
