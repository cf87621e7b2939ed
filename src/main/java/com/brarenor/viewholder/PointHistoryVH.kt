/*
 * Binds one Wallet record into a point-history row: a reference line, the creation date, a
 * description chosen by wallet type, a signed and coloured amount, and the row image. onBindView
 * runs these steps in a fixed order. For some wallet types, the type step overwrites the reference
 * line that the order-id step has just written. Every step sets its views on every path, so a
 * recycled row never shows values left from an earlier item.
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
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

class PointHistoryVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    /**
     * Each view is looked up once when the holder is created and is reused on every bind.
     */
    private val tvOrderId: TextView = itemView.findViewById(R.id.tvOrderId)
    private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
    private val tvDes: TextView = itemView.findViewById(R.id.tvDes)
    private val ivWallet: ImageView = itemView.findViewById(R.id.ivWallet)
    private val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)

    override fun onBindView(model: Any?, position: Int) {
        // A non-null model that is not a Wallet throws ClassCastException here. A null model still
        // passes through every step: the order id is hidden, the date is blank, the else
        // description is shown, and the !! inside the amount try throws, so the row shows -0.00pt
        // in red.
        val mModel = model as Wallet?

        //Order id
        if (mModel?.order_id != null && mModel.order_id!! > 0) {
            tvOrderId.text = String.format(itemView.context.getString(R.string.order_id_value), "" + mModel.order_id!!)
            tvOrderId.visibility = View.VISIBLE
        } else {
            // This runs when order_id is null or not above zero. The text is still set to the
            // formatted 0 while the view is hidden, so no earlier id is left in it.
            tvOrderId.text = String.format(itemView.context.getString(R.string.order_id_value), "" + 0)
            tvOrderId.visibility = View.GONE
        }

        //Date
        if (!TextUtils.isEmpty(mModel?.created_at)) {
            // created_at is parsed with the yyyy_mm_dd_HH_mm_ss pattern and rendered again as
            // dd_MMM_yyyy_at_str. A null or empty value clears the field instead.
            val date = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                mModel!!.created_at!!,
                DateFormatter.dd_MMM_yyyy_at_str
            )
            tvDate.text = date
        } else tvDate.text = ""

        //Type and Id
        when (mModel?.type) {

            // Each case compares the type string with the toString() of an Enums.WalletType
            // constant. A null or unmatched type falls through to the else branch.
            Enums.WalletType.ORDER_COMMISSION.toString() -> {
                tvDes.text = itemView.context.getString(R.string.commission_for_order)
            }
            Enums.WalletType.REFERRAL.toString() -> {
                tvDes.text = itemView.context.getString(R.string.referral_points)
            }
            Enums.WalletType.ORDER_MERCHANT_CONTRIBUTION.toString() -> {
                tvDes.text = itemView.context.getString(R.string.received_from_merchant)
            }
            Enums.WalletType.RIDER_DEFAULT_CREDIT_POINTS.toString() -> {
                tvDes.text = itemView.context.getString(R.string.early_bonus_for_change_credit_mode)
            }
            Enums.WalletType.ORDER_COMMISSION_REFUNDED.toString() -> {
                tvDes.text = itemView.context.getString(R.string.refund_as_order_canceled)
            }
            Enums.WalletType.PENDING_OLD_COMMISSION.toString() -> {
                tvDes.text = itemView.context.getString(R.string.settled_for_pending_commission)
            }
            Enums.WalletType.WITHDRAWAL.toString() -> {
                tvDes.text = itemView.context.getString(R.string.withdrawal_req)
                // For withdrawals, type_id replaces the order-id line written above. An empty
                // type_id hides the line and stores the formatted "0".
                if (!TextUtils.isEmpty(mModel!!.type_id)) {
                    tvOrderId.text = String.format(itemView.context.getString(R.string.type_id), mModel.type_id)
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    tvOrderId.text = String.format(itemView.context.getString(R.string.type_id), "0")
                    tvOrderId.visibility = View.GONE
                }
            }
            Enums.WalletType.RECHARGE.toString() -> {
                tvDes.text = itemView.context.getString(R.string.recharge_credit_points)
                if (!TextUtils.isEmpty(mModel!!.type_id)) {
                    tvOrderId.text = String.format(itemView.context.getString(R.string.type_id), mModel.type_id)
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    tvOrderId.text = String.format(itemView.context.getString(R.string.type_id), "0")
                    tvOrderId.visibility = View.GONE
                }
            }
            Enums.WalletType.RECEIVED_POINTS.toString() -> {
                tvDes.text = itemView.context.getString(R.string.received_points)
                // Point transfers use the record's own id as the reference instead of type_id, and
                // the empty case is handled the same way.
                if (!TextUtils.isEmpty(mModel!!.id)) {
                    tvOrderId.text = String.format(itemView.context.getString(R.string.type_id), mModel.id)
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    tvOrderId.text = String.format(itemView.context.getString(R.string.type_id), "0")
                    tvOrderId.visibility = View.GONE
                }
            }
            Enums.WalletType.SEND_POINTS.toString() -> {
                tvDes.text = itemView.context.getString(R.string.send_points)
                if (!TextUtils.isEmpty(mModel!!.id)) {
                    tvOrderId.text = String.format(itemView.context.getString(R.string.type_id), mModel.id)
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    tvOrderId.text = String.format(itemView.context.getString(R.string.type_id), "0")
                    tvOrderId.visibility = View.GONE
                }
            }

            else -> {
                // Unmatched types reuse the recharge description and leave tvOrderId as the
                // order-id step set it.
                tvDes.text = itemView.context.getString(R.string.recharge_credit_points)
            }
        }

        //Set Icon and Amount
        if (mModel?.transaction_type == Enums.TransactionType.ADD.toString()) {
            // Only ADD counts as incoming. Any other transaction_type, including null, takes the
            // red minus branch below.
            ivWallet.setImageResource(R.mipmap.icon_received)
            tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.green_shade_01))
            try {
                // An exception from a null model or amount, or from the conversion or formatting,
                // shows +0.00pt in place of the value.
                tvStatus.text = "+" + Utils.getFormatted(mModel!!.amount!!.toDouble()) + "pt"
            } catch (ex: Exception) {
                tvStatus.text = "+0.00pt"
            }

        } else {
            ivWallet.setImageResource(R.mipmap.icon_send_wallet)
            tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
            try {
                // The minus sign is written here in front of the formatted amount, so the amount
                // is expected to be unsigned. A failure here shows -0.00pt.
                tvStatus.text = "-" + Utils.getFormatted(mModel!!.amount!!.toDouble()) + "pt"
            } catch (e: Exception) {
                tvStatus.text = "-0.00pt"
            }

        }

        //Set Image
        if (!TextUtils.isEmpty(mModel?.user?.image)) ImageSetter.loadRoundedImage(
            itemView.context,
            mModel!!.user!!.image!!,
            R.drawable.ic_profile_placeholder_small,
            ivWallet
        ) else
            ivWallet.setImageResource(R.drawable.ic_profile_placeholder_small)
    }
}
