/*
 * Sends an additional address for the selected order once the dialog's text field is non-empty.
 * The dialog is closed and a signed OrderReq is posted on the IO scheduler. The result comes back
 * on the main thread to AddLocationResponseConsumer or AddLocationErrorConsumer, which both reach
 * back through myActivity.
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

class AddLocationClickListener(
    val myActivity: PendingOrderDetailsActivity,
    private val edtAdd: EditText,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Blank input keeps the dialog open and only shows a toast.
        if (TextUtils.isEmpty(edtAdd.text.toString())) {
            Utils.showToast(myActivity, myActivity.getString(R.string.please_add_tip), true)
        } else {
            dialog.dismiss()
            val timestamp = DateFormatter.getTimeStamp()
            // The key is an MD5 over user id, order id, timestamp and a fixed suffix, so the same
            // timestamp must also go into the request; the !! throws if no user is stored.
            val key: String =
                Utils.getMd5For(
                    "" + Prefs.userResponse!!.id + myActivity.selectedOrderId + timestamp + "API_KEY_SALT_PLACEHOLDER"
                )
            val orderReq = OrderReq()
            orderReq.timestamp = timestamp
            orderReq.key = key
            orderReq.orderId = myActivity.selectedOrderId
            orderReq.additionalAddress = edtAdd.text.toString()
            myActivity.showProgress(true)
            MyApplication.apiService!!.ordersUpdateAdditionalAddress(orderReq)
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    AddLocationResponseConsumer(this),
                    AddLocationErrorConsumer(this)
                )
        }
    }

}
