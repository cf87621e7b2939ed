/*
 * Renders one WithdrawData entry: account holder, account number, bank name, amount, a
 * colour-styled status, the requested date and an optional reason. init attaches the click
 * listener to rlChatDetails, and onBindView tags that view and tvDelete with the adapter position.
 * The listener therefore finds the row by its index, not from a model on the tag. Each label comes
 * from a string resource joined with " : ", and an empty value falls back to "-". A null model
 * updates only the two tags, so the row keeps whatever text a previous binding left.
 */
package com.brarenor.viewholder

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.WithdrawData
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums

/**
 * Clicks reach the listener with an Int position on the tag, so the listener has to look up the
 * item in its own list.
 */
class WithdrawHistoryVH(itemView: View, listener: View.OnClickListener) :
    ViewHolder(itemView) {
    private var ivWallet: ImageView = itemView.findViewById<ImageView>(R.id.ivWallet)
    private var tvDes: TextView = itemView.findViewById<TextView>(R.id.tvDes)
    private var ivStatus: ImageView = itemView.findViewById<ImageView>(R.id.ivStatus)
    private var tvStatus: TextView = itemView.findViewById<TextView>(R.id.tvStatus)
    private var tvDate: TextView = itemView.findViewById<TextView>(R.id.tvDate)
    private var tvRequestedDate: TextView = itemView.findViewById<TextView>(R.id.tvRequestedDate)
    private var tvApprovedDate: TextView = itemView.findViewById<TextView>(R.id.tvApprovedDate)
    private var tvReason: TextView = itemView.findViewById<TextView>(R.id.tvReason)

    private var tvAccountHolderName: TextView = itemView.findViewById<TextView>(R.id.tvAccountHolderName)
    private var tvBankAccountNumber: TextView = itemView.findViewById<TextView>(R.id.tvBankAccountNumber)
    private var tvDelete: ImageView = itemView.findViewById<ImageView>(R.id.tvDelete)

    private var rlChatDetails: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rlChatDetails)
    private var context: Context = itemView.context

    init {
        rlChatDetails.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        (model as WithdrawData?).apply {
            // The tag is set before the null check, so a row bound to a null model still reports
            // its position when tapped.
            rlChatDetails.tag = position

            // Every text and icon update below sits inside this check; for a null model the
            // recycled views are not reset.
            if (this != null) {
                if (!this.account_holder_name.isNullOrEmpty()) {
                    tvAccountHolderName.text = "${context.getString(R.string.account_holder_name)} : ${this.account_holder_name}"
                } else {
                    tvAccountHolderName.text = "${context.getString(R.string.account_holder_name)} : -"
                }

                if (!this.account_number.isNullOrEmpty()) {
                    tvBankAccountNumber.text = "${context.getString(R.string.bank_account_number)} : ${this.account_number}"
                } else {
                    tvBankAccountNumber.text = "${context.getString(R.string.bank_account_number)} : -"
                }

                if (!this.bank_name.isNullOrEmpty()) {
                    // tvDate shows the bank name line, not a date.
                    tvDate.text = "${context.getString(R.string.bank_name)} : ${this.bank_name}"
                } else {
                    tvDate.text = "${context.getString(R.string.bank_name)} : -"
                }

                if (!this.amount.isNullOrEmpty()) {
                    // tvApprovedDate shows the amount line, with a literal "RM" prefix, so
                    // "150.00" is shown as the amount label, then " : RM150.00".
                    tvApprovedDate.text = "${context.getString(R.string.amount)} : RM${this.amount}"
                } else {
                    tvApprovedDate.text = "${context.getString(R.string.amount)} : -"
                }

                // The delete icon is always hidden here, but it is still tagged with the position
                // at the end of the method.
                tvDelete.visibility=View.GONE

                // status is compared with the string names of Enums.HistoryStatus. The plain text
                // set first is replaced straight away by the HTML version, which underlines and
                // colours the approved word through Html.fromHtml.
                if (this.status == Enums.HistoryStatus.APPROVED.toString()) {
                    ivStatus.setImageResource(R.drawable.done_dot_shape)
                    tvStatus.text = "${context.getString(R.string.status)}: ${context.getString(R.string.approved)}"

                    val approved = "<u><font color='#2B9932'>" +
                            "${context.getString(R.string.approved)}" + "</font></u>"
                    tvStatus.text =
                        Html.fromHtml(
                            "${context.getString(R.string.status)}: $approved"
                        )
                } else if (this.status == Enums.HistoryStatus.PENDING.toString()) {
                    // The pending word is coloured but not underlined, unlike the approved and
                    // rejected cases.
                    ivStatus.setImageResource(R.drawable.orange_dot_shape)
                    val pending = "<font color='#FF7100'>" +
                            "${context.getString(R.string.pending)}" + "</font>"
                    tvStatus.text =
                        Html.fromHtml(
                            "${context.getString(R.string.status)}: $pending"
                        )
                } else {
                    // Any status other than APPROVED or PENDING, including null, is shown with the
                    // red_dot_shape icon and the underlined rejected text.
                    ivStatus.setImageResource(R.drawable.red_dot_shape)
                    val pending = "<u><font color='#EF3059'>" +
                            "${context.getString(R.string.rejected)}" + "</font></u>"
                    tvStatus.text =
                        Html.fromHtml(
                            "${context.getString(R.string.status)}: $pending"
                        )
                }

                if (!this.created_at.isNullOrEmpty()) {
                    // created_at is parsed with the yyyy_mm_dd_HH_mm_ss pattern and re-rendered
                    // with dd_MMM_yyyy_str_new; an empty value hides the line instead.
                    tvRequestedDate.text = "${context.getString(R.string.requested_date)}: ${DateFormatter.getFormattedDate(DateFormatter.yyyy_mm_dd_HH_mm_ss, this.created_at!!, DateFormatter.dd_MMM_yyyy_str_new)}"
                    tvRequestedDate.visibility = View.VISIBLE
                } else {
                    tvRequestedDate.text = ""
                    tvRequestedDate.visibility = View.GONE
                }

                // The reason line appears only when a reason is present, and otherwise it is
                // cleared and hidden.
                if (!this.reason.isNullOrEmpty()) {
                    tvReason.text = "${context.getString(R.string.reason)}: ${this.reason}"
                    tvReason.visibility = View.VISIBLE
                } else {
                    tvReason.text = ""
                    tvReason.visibility = View.GONE
                }
            }
            // This runs even for a null model, matching the rlChatDetails tag set at the top.
            tvDelete.tag = position
        }
    }

}
