/*
 * Shows one wallet transaction in a list row: order id, creation date, a description and a signed
 * amount. onBindView uses the prefix of the transaction type to choose between two displays. An
 * outgoing payment is shown in red with a minus, and an incoming credit is shown in green with a
 * plus.
 */
package com.brarenor.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brarenor.R
import com.brarenor.model.Wallet
import com.brarenor.utils.DateFormatter

class MyWalletVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private var tvOrderId: TextView? = null
    private var tvDate: TextView? = null
    private var tvDes: TextView? = null
    private var tvStatus: TextView? = null
    private var ivWallet: ImageView? = null


    init {
        tvOrderId = itemView.findViewById(R.id.tvOrderId)
        tvDate = itemView.findViewById(R.id.tvDate)
        tvDes = itemView.findViewById(R.id.tvDes)
        ivWallet = itemView.findViewById(R.id.ivWallet)
        tvStatus = itemView.findViewById(R.id.tvStatus)
    }

    override fun onBindView(viewModel: Any?, pos: Int) {
        val wallet: Wallet? = viewModel as Wallet?


        if (wallet?.order_id != null && !TextUtils.isEmpty("${wallet.order_id}")) {
            // The order id is turned into a string before it is checked for emptiness and
            // formatted, and without an id the row shows order id 0.
            tvOrderId!!.text = String.format(
                itemView.context.getString(R.string.order_id_value),
                "${wallet.order_id}"
            )
        } else {
            tvOrderId!!.text = String.format(itemView.context.getString(R.string.order_id_value), "0")
        }


        if (!wallet?.created_at.isNullOrEmpty()) {
            // created_at is parsed with the yyyy_mm_dd_HH_mm_ss pattern and reformatted as
            // dd_MMM_yyyy_at_str, and a null or empty value leaves the date blank.
            tvDate!!.text = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                wallet!!.created_at!!,
                DateFormatter.dd_MMM_yyyy_at_str
            )
        } else {
            tvDate!!.text = ""
        }


        // Types starting with CONSUME_FOR are payments out of the wallet
        if (!wallet?.type.isNullOrEmpty() && wallet!!.type!!.startsWith("CONSUME_FOR")) {
            tvDes!!.text = itemView.context.getString(R.string.paid_for_order)
            ivWallet!!.setImageResource(R.mipmap.icon_send_wallet)
            tvStatus!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
            // The amount's string form is appended unformatted, so an amount of 12.5 shows as -RM
            // 12.5.
            tvStatus!!.text = "-RM ${wallet?.amount}"
        } else {
            // Any type not starting with CONSUME_FOR, including a null or empty one, lands here
            // and is shown as an incoming credit.
            tvDes!!.text = itemView.context.getString(R.string.received_for_refer)
            ivWallet!!.setImageResource(R.mipmap.icon_received)
            tvStatus!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.green_shade_01))
            tvStatus!!.text = "+RM ${wallet!!.amount}"
        }
    }
}
