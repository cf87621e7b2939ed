/*
 * Shows an order that awaits online payment by reusing the pending-details flow and overriding its
 * hooks. It uses another layout and title, runs no rider-search countdown, and supplies
 * payment-specific tip and address listeners. After each reload, setOrderData turns
 * tvOrderComplete into a select-payment button. A successful payment replaces this screen with
 * PendingOrderDetailsActivity. All other clicks and results go to the base class.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.brarenor.R
import com.brarenor.model.Order

/**
 * A placed order whose online payment is still pending: the order as on the pending details
 * screen, with the payment action (SelectPaymentOnlineActivity). Once paid, the order waits for a
 * rider on PendingOrderDetailsActivity.
 */
class PendingOrderPaymentActivity : PendingOrderDetailsActivity() {

    companion object {
        /**
         * Distinct from the base class's 101 and 102, so the inherited onActivityResult ignores
         * this result.
         */
        private const val RC_PAYMENT = 103

        fun startActivity(activity: BaseActivity, orderId: String, requestCode: Int) {
            val intent = Intent(activity, PendingOrderPaymentActivity::class.java)
            intent.putExtra("id", orderId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_pending_order_payment

    override val screenTitle: Int = R.string.payment

    override val isSearchingRider: Boolean = false

    override fun tipClickListener(edtAdd: EditText, dialog: Dialog): View.OnClickListener =
        AddTipClickListener(this, edtAdd, dialog)

    override fun locationClickListener(edtAdd: EditText, dialog: Dialog): View.OnClickListener =
        PaymentAddLocationClickListener(this, edtAdd, dialog)

    /**
     * The base setOrderData fills the shared fields first. The button hidden by initView is then
     * relabelled and shown on every reload.
     */
    override fun setOrderData(order: Order) {
        super.setOrderData(order)
        tvOrderComplete.text = getString(R.string.select_payment)
        tvOrderComplete.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        // Nothing happens before an order has loaded, since selectedOrder is still null.
        if (v?.id == R.id.tvOrderComplete) {
            selectedOrder?.let { SelectPaymentOnlineActivity.startActivity(this, it, RC_PAYMENT) }
        } else {
            super.onClick(v)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles its own codes first. After payment the order is reopened on the
        // rider-search screen, and this one closes so back does not return to payment.
        if (requestCode == RC_PAYMENT && resultCode == Activity.RESULT_OK) {
            PendingOrderDetailsActivity.startActivity(this, selectedOrderId, 0)
            finish()
        }
    }
}
