/*
 * Binds one loyalty points history entry into a list row. It formats the creation date, turns
 * known point types into localized labels, and sets the sign, colour and expiry text from the
 * transaction type. Only the exact ADD transaction type gets a plus sign, green text and an expiry
 * date. Any other value, including a null or empty type, is shown as a red minus amount marked
 * USED. Every path writes all four views, so a recycled row keeps nothing from its previous
 * binding.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brarenor.R
import com.brarenor.model.LoyaltyPointsHistory
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums

class LoyaltyPointsHistoryVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
    private val tvName: TextView = itemView.findViewById(R.id.tvName)
    private val tvExpiryDate: TextView = itemView.findViewById(R.id.tvExpiryDate)
    private val tvLoyaltyPointsCount: TextView = itemView.findViewById(R.id.tvLoyaltyPointsCount)

    override fun onBindView(model: Any?, position: Int) {
        // A null model binds as an empty row because every check below falls to its default
        // branch; a non-null model of another class throws ClassCastException.
        val loyaltyPointHistory = model as LoyaltyPointsHistory?

        //set date converting
        if (!loyaltyPointHistory?.created_at.isNullOrEmpty()) {
            // Converts created_at from the yyyy_mm_dd_HH_mm_ss pattern to the dd_MMM_yyyy_atstr
            // display pattern; the !! cannot fail because the check above excluded null.
            tvDate.text = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss, loyaltyPointHistory!!.created_at!!,
                DateFormatter.dd_MMM_yyyy_atstr
            )
        } else {
            // Clearing the text keeps a recycled row from showing the previous entry's date.
            tvDate.text = ""
        }

        //type of loyalty_point
        if (!loyaltyPointHistory?.type.isNullOrEmpty() &&  loyaltyPointHistory?.type == Enums.PointType.PRODUCT_PRICE.toString()) {
            // Types are matched against the enum constants' toString() text, so the stored string
            // must equal it exactly, including case.
            tvName.text = itemView.context.getString(R.string.product_price)
        } else if (!loyaltyPointHistory?.type.isNullOrEmpty() &&  loyaltyPointHistory?.type == Enums.PointType.DELIVERY_FEE.toString()) {
            tvName.text = itemView.context.getString(R.string.delivery_fee)
        }else if (!loyaltyPointHistory?.type.isNullOrEmpty() &&  loyaltyPointHistory?.type == Enums.PointType.REDEEM.toString()) {
            tvName.text = itemView.context.getString(R.string.redeem)
        } else {
            // Any unrecognised type is shown raw; a null type sets null text, which TextView
            // displays as empty.
            tvName.text = loyaltyPointHistory?.type
        }


        when {
            !loyaltyPointHistory?.transaction_type.isNullOrEmpty() -> {
                // grandTotal holds the transaction type string, not an amount.
                val grandTotal = loyaltyPointHistory!!.transaction_type!!
                when {
                    grandTotal == Enums.TransactionType.ADD.toString() -> {
                        tvLoyaltyPointsCount.setTextColor(
                            ContextCompat.getColor(itemView.context,R.color.green_shade_01))

                        // The expiry date is shown only for added points.
                        if (!loyaltyPointHistory.expiry_datetime.isNullOrEmpty()) {
                            // The formatted expiry date (dd_MMM_yyyy_str1 pattern) is inserted as
                            // the format argument of the expiry_12_june_2021 string resource.
                            tvExpiryDate.text = String.format(itemView.context.getString(R.string.expiry_12_june_2021),DateFormatter.getFormattedDate(
                                DateFormatter.yyyy_mm_dd_HH_mm_ss,loyaltyPointHistory.expiry_datetime!!,DateFormatter.dd_MMM_yyyy_str1))
                        } else {
                            tvExpiryDate.text = ""
                        }

                        //points
                        if (loyaltyPointHistory.points!= null) {
                            // For example, points 50 shows "+50".
                            tvLoyaltyPointsCount.text = "+${loyaltyPointHistory.points}"
                        } else {
                            tvLoyaltyPointsCount.text = ""
                        }
                    }
                    else -> {
                        //points
                        if (loyaltyPointHistory?.points!= null) {
                            // Any transaction type other than ADD is a deduction: points 50 shows
                            // "-50".
                            tvLoyaltyPointsCount.text = "-${loyaltyPointHistory.points}"
                        } else {
                            tvLoyaltyPointsCount.text = ""
                        }
                        tvLoyaltyPointsCount.setTextColor(
                            ContextCompat.getColor(itemView.context,R.color.red))
                        // This overwrites any expiry text left from an earlier ADD binding of this
                        // recycled view.
                        tvExpiryDate.text = "USED"
                    }
                }
            }
            else -> {
                //points
                if (loyaltyPointHistory?.points!= null) {
                    // A null or empty transaction type is styled the same way as a non-ADD
                    // deduction.
                    tvLoyaltyPointsCount.text = "-${loyaltyPointHistory.points}"
                } else {
                    tvLoyaltyPointsCount.text = ""
                }
                tvLoyaltyPointsCount.setTextColor(
                    ContextCompat.getColor(itemView.context,R.color.red))
                tvExpiryDate.text = "USED"
            }
        }
    }
}
