/*
 * Binds one wallet transaction record to a list row, filling in the reference line, date,
 * description, direction icon and signed amount. The whole job happens in onBindView, in a fixed
 * order. First it tags the row and the download icon with the record, so one shared click listener
 * can tell which entry was tapped. Next it sets a default order-id line from order_id, which the
 * type-specific branch may then overwrite. Last it colours and signs the amount by transaction
 * direction. Views are reused between rows, so each step sets or hides its view on every bind
 * rather than leaving old values in place.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.model.Wallet
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.Utils

/**
 * Row holder for one credit-points entry; the same listener instance handles clicks on both the
 * detail area and the download icon.
 */
class CreditPointsVH(
    itemView: View,
    private val listener: View.OnClickListener
) :
    ViewHolder(itemView) {
    private val tvOrderId: TextView = itemView.findViewById(R.id.tvOrderId)
    private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
    private val tvDes: TextView = itemView.findViewById(R.id.tvDes)
    private val ivWallet: ImageView = itemView.findViewById(R.id.ivWallet)
    private val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
    private val rlChatDetails: RelativeLayout = itemView.findViewById(R.id.rlChatDetails)
    private val ivDownload: ImageView = itemView.findViewById(R.id.ivDownload)

    /**
     * A null model passes the cast and is rendered as an empty row: the id line is hidden, the
     * date and description are blank, and the amount goes to the outgoing branch, where model!!
     * throws and the catch shows "-0.00pt". A non-Wallet model throws ClassCastException at the
     * cast.
     */
    override fun onBindView(model: Any?, position: Int) {
        model as Wallet?
        rlChatDetails.tag = model
        rlChatDetails.setOnClickListener(listener)
        ivDownload.tag = model
        ivDownload.setOnClickListener(listener)
        // Hidden on every bind because the holder is reused; only the RECHARGE branch shows it
        // again.
        ivDownload.visibility = View.GONE
        //id

        if (model?.order_id != null && model!!.order_id!! > 0) {
            tvOrderId.text =
                String.format(
                    itemView.context.getString(R.string.order_id_value),
                    model!!.order_id.toString()
                )
            tvOrderId.visibility = View.VISIBLE
        } else {
            tvOrderId.text =
                String.format(itemView.context.getString(R.string.order_id_value), "0")
            tvOrderId.visibility = View.GONE
        }
        // Reformats created_at from the yyyy_mm_dd_HH_mm_ss pattern to dd_MMM_yyyy_at_str; a
        // missing date is cleared so a reused row does not keep an old one.
        if (!model?.created_at.isNullOrEmpty())
            tvDate.text = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                model!!.created_at!!,
                DateFormatter.dd_MMM_yyyy_at_str
            )
        else
            tvDate.text = ""

        // Types are matched against the enum names as strings. An unknown or null type only clears
        // the description, so the default order-id line from above stays as it was.
        when (model?.type) {
            Enums.WalletType.ORDER_COMMISSION.toString() -> {
                tvDes.text = itemView.context.getString(R.string.commission_for_order)
            }
            Enums.WalletType.REFERRAL.toString() -> {
                tvDes.text = itemView.context.getString(R.string.referral_points)
            }
            Enums.WalletType.THROUGH_LOYALTY_POINTS.toString() -> {
                tvDes.text = itemView.context.getString(R.string.loyalty_points)
            }
            Enums.WalletType.REFERRAL_FIRST_ORDER.toString() -> {
                tvDes.text = itemView.context.getString(R.string.received_for_referral)
            }
            Enums.WalletType.ORDER_MERCHANT_CONTRIBUTION.toString() -> {
                tvDes.text = itemView.context.getString(R.string.received_from_merchant)
            }
            Enums.WalletType.RIDER_DEFAULT_CREDIT_POINTS.toString() -> {
                tvDes.text = itemView.context.getString(R.string.early_bonus_for_change_credit_mode)
            }
            Enums.WalletType.ORDER_COMMISSION_REFUNDED.toString() -> {
                tvDes.text =
                    itemView.context.getString(R.string.refund_as_order_canceled)
            }
            Enums.WalletType.PENDING_OLD_COMMISSION.toString() -> {
                tvDes.text = itemView.context.getString(R.string.settled_for_pending_commission)
            }

            // Withdrawal rows replace the order-id line with type_id in the type_id format; an
            // empty or null type_id hides the line.
            Enums.WalletType.WITHDRAWAL.toString() -> {
                tvDes.text = itemView.context.getString(R.string.withdrawal_req)
                if (!model!!.type_id.isNullOrEmpty()) {
                    tvOrderId.text = String
                        .format(
                            itemView.context.getString(R.string.type_id),
                            model.type_id
                        )
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    tvOrderId.text = String
                        .format(itemView.context.getString(R.string.type_id), "0")
                    tvOrderId.visibility = View.GONE
                }
            }
            // Same id-line handling as withdrawal, with the admin-refund description.
            Enums.WalletType.REFUND_BY_ADMIN.toString() -> {
                tvDes.text = itemView.context.getString(R.string.refund_by_admin)
                if (!model!!.type_id.isNullOrEmpty()) {
                    tvOrderId.text = String
                        .format(
                            itemView.context.getString(R.string.type_id),
                            model.type_id
                        )
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    tvOrderId.text = String
                        .format(itemView.context.getString(R.string.type_id), "0")
                    tvOrderId.visibility = View.GONE
                }
            }

            // The download icon appears only when invoice_url is non-empty; its click goes to the
            // shared listener through the tag set above.
            Enums.WalletType.RECHARGE.toString() -> {

                if (!model!!.invoice_url.isNullOrEmpty()) {
                    ivDownload.visibility = View.VISIBLE
                }
                tvDes.text = itemView.context.getString(R.string.recharge_credit_points)
                if (!model.type_id.isNullOrEmpty()) {
                    tvOrderId.text = String
                        .format(
                            itemView.context.getString(R.string.type_id),
                            model.type_id
                        )
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    tvOrderId.text = String
                        .format(itemView.context.getString(R.string.type_id), "0")
                    tvOrderId.visibility = View.GONE
                }
            }

            // Repeats the default positive-order_id check, so the id line ends up as it was before
            // this branch; only the description differs.
            Enums.WalletType.REFUND_CONSUME_FOR_ORDER.toString() -> {
                tvDes.text = itemView.context.getString(R.string.refund_for_order)
                if (model!!.order_id != null && model.order_id!! > 0) {
                    tvOrderId.text =
                        String.format(
                            itemView.context.getString(R.string.order_id_value),
                            model.order_id
                        )
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    tvOrderId.text =
                        String.format(itemView.context.getString(R.string.order_id_value), "0")
                    tvOrderId.visibility = View.GONE
                }
            }

            // With a positive order_id this is shown as an order payment. Otherwise the record's
            // own description is used, falling back to the generic send text, and the reference
            // line shows the record id, not type_id.
            Enums.WalletType.SEND_POINTS.toString() -> {
                if (model!!.order_id != null && model.order_id!! > 0) {
                    tvDes.text = itemView.context.getString(R.string.paid_for_order)
                    tvOrderId.text =
                        String.format(
                            itemView.context.getString(R.string.order_id_value),
                            model.order_id
                        )
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    // A non-empty description from the record takes priority over the fixed
                    // string.
                    if(!model.description.isNullOrEmpty()){
                        tvDes.text = model.description
                    }else{
                        tvDes.text = itemView.context.getString(R.string.send_points)
                    }

                    // An empty or null id hides the reference line.
                    if (!model.id.isNullOrEmpty()) {
                        tvOrderId.text = String
                            .format(
                                itemView.context.getString(R.string.type_id),
                                model.id
                            )
                        tvOrderId.visibility = View.VISIBLE
                    } else {
                        tvOrderId.text = String
                            .format(itemView.context.getString(R.string.type_id), "0")
                        tvOrderId.visibility = View.GONE
                    }
                }
            }

            // Received points always use the record description if present, otherwise the fixed
            // text. The reference line uses the record id, never order_id.
            Enums.WalletType.RECEIVED_POINTS.toString() -> {
                if(!model!!.description.isNullOrEmpty()){
                    tvDes.text = model.description
                }else{
                    tvDes.text = itemView.context.getString(R.string.received_points)
                }

                if (!model.id.isNullOrEmpty()) {
                    tvOrderId.text = String
                        .format(
                            itemView.context.getString(R.string.type_id),
                            model.id
                        )
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    tvOrderId.text = String
                        .format(itemView.context.getString(R.string.type_id), "0")
                    tvOrderId.visibility = View.GONE
                }
            }

            // Payment for an order; an order_id of 0 or null hides the reference line.
            Enums.WalletType.CONSUME_FOR_ORDER.toString() -> {
                tvDes.text = itemView.context.getString(R.string.paid_for_order)
                if (model!!.order_id != null && model.order_id!! > 0) {
                    tvOrderId.text =
                        String.format(
                            itemView.context.getString(R.string.order_id_value),
                            model.order_id
                        )
                    tvOrderId.visibility = View.VISIBLE
                } else {
                    tvOrderId.text =
                        String.format(itemView.context.getString(R.string.order_id_value), "0")
                    tvOrderId.visibility = View.GONE
                }
            }
            else -> {
                tvDes.text = ""
            }
        }
        //wallet img
        if (model?.transaction_type == Enums.TransactionType.ADD.toString()) {
            ivWallet.setImageResource(R.mipmap.icon_received)
            tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.green_shade_01))
            try {
                tvStatus.text = "+" + Utils.getFormatted(model!!.amount!!.toDouble()) + "pt"
            } catch (e: Exception) {
                tvStatus.text = "+0.00pt"
            }

        } else {
            ivWallet.setImageResource(R.mipmap.icon_send_wallet)
            tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
            // Outgoing amounts are shown in red with a minus sign, using the same fallback to zero
            // when conversion fails.
            try {
                tvStatus.text = "-" + Utils.getFormatted(model!!.amount!!.toDouble()) + "pt"
            } catch (e: Exception) {
                tvStatus.text = "-0.00pt"
            }
        }
    }
}
