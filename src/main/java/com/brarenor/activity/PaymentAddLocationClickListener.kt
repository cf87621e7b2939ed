/*
 * Handles the confirm tap of the add-address dialog on the pending-order payment screen. An empty
 * field shows a toast and keeps the dialog open. Otherwise it dismisses the dialog, builds a
 * signed OrderReq that carries the entered text, shows progress and posts the update. The response
 * and error consumers receive this listener.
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

/**
 * Keeps the activity for its selected order id and progress display, the field to read, and the
 * dialog to dismiss.
 */
class PaymentAddLocationClickListener(val activity: PendingOrderPaymentActivity,
                               val edtAdd: EditText,
                               val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (TextUtils.isEmpty(edtAdd.text.toString())) {
            Utils.showToast(activity, activity.getString(R.string.plz_add_tip), true)
        } else {
            dialog.dismiss()
            // The same timestamp goes into the key and into the request, so that both carry
            // matching values.
            val timeStamp = DateFormatter.getTimeStamp()
            // Request signature: MD5 of user id, order id, timestamp and a shared salt
            val key = Utils.getMd5For("" + Prefs.userResponse!!.id +
                    activity.selectedOrderId + timeStamp + "YOUR_REQUEST_SALT")
            // Only the timestamp, key, order id and address are set; no user id field is filled on
            // this request.
            val req = OrderReq()
            req.timestamp = timeStamp
            req.key = key
            req.orderId = activity.selectedOrderId
            req.additionalAddress = edtAdd.text.toString()
            // Progress is shown here and is expected to be hidden by the response or error
            // consumer.
            activity.showProgress(true)
            MyApplication.apiService!!
                    .ordersUpdateAdditionalAddress(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PaymentAddLocationResponseConsumer(this), PaymentAddLocationErrorConsumer(this))
        }
    }

}
