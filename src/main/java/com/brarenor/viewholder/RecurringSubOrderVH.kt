/*
 * Binds one RecurringSubOrder into a row by showing its pickup date and time, colouring a status
 * badge and the row background by status, and deciding whether the edit and delete icons show. The
 * row, edit and delete views share one click listener, and each carries the bound sub-order as its
 * tag so the listener can tell which item was tapped. Icon visibility is settled in order: shown
 * by default, then hidden for in-progress, cancelled, completed or deleted statuses, then hidden
 * when the parent recurringOrder marks editing or deleting as N, and finally hidden when the
 * sub-order already has an orderId above zero.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brarenor.R
import com.brarenor.model.RecurringOrder
import com.brarenor.model.RecurringSubOrder
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.Utils

class RecurringSubOrderVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private val llRecurringSubDetail: LinearLayout = itemView.findViewById(R.id.llRecurringSubDetail)
    private val tvOrderDate: TextView = itemView.findViewById(R.id.tvOrderDate)
    private val tvTime: TextView = itemView.findViewById(R.id.tvTime)

    private val ivEdit: ImageView = itemView.findViewById(R.id.ivEdit)
    private val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
    private val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)

    /**
     * Parent order whose canEdit and canDelete flags can hide the icons; while it is null those
     * checks are skipped and only status and orderId decide.
     */
    var recurringOrder: RecurringOrder? = null

    init {
        llRecurringSubDetail.setOnClickListener(listener)
        ivEdit.setOnClickListener(listener)
        ivDelete.setOnClickListener(listener)
    }

    override fun onBindView(t: Any?, position: Int) {
        val rOrder = t as RecurringSubOrder?
        llRecurringSubDetail.tag = rOrder
        ivEdit.tag = rOrder
        ivDelete.tag = rOrder
        if (rOrder != null) {

            val date: String? = rOrder.pickupDatetime
            // A null or empty pickupDatetime clears both fields so a recycled row shows no stale
            // time; otherwise the value is parsed with the yyyy_mm_dd_HH_mm_ss pattern and shown
            // as "dd/MM" plus the "at" string, and separately as a 12-hour "hh:mm aa" time.
            if (!date.isNullOrEmpty()) {
                // The day and the time are both converted from UTC to local time.
                tvOrderDate.text =
                    DateFormatter.getFormattedDateUTCToLocal(DateFormatter.yyyy_mm_dd_HH_mm_ss, date, "dd/MM") + " " + itemView.context.getString(R.string.at)
                tvTime.text = DateFormatter.getFormattedDateUTCToLocal(DateFormatter.yyyy_mm_dd_HH_mm_ss, date, "hh:mm aa")
            } else {
                tvOrderDate.text = ""
                tvTime.text = ""
            }
            // Both icons are reset to visible on every bind because the branches and checks below
            // only ever hide them; without this a recycled row would keep them hidden.
            ivEdit.visibility = View.VISIBLE
            ivDelete.visibility = View.VISIBLE

            // Defaults are empty badge text, a green badge and a grey row, and each status branch
            // overrides only what it needs; for example, CANCELED keeps the grey_shade_05 row
            // while PENDING switches it to white.
            var text = ""
            var bg = R.color.green
            var llBg = R.color.grey_shade_05
            tvStatus.visibility = View.VISIBLE
            if (rOrder.status.isNullOrEmpty()) {
                // tvStatus is hidden here and in the final else; it is made visible again before
                // these branches, so a recycled row does not keep it hidden.
                tvStatus.visibility = View.GONE
                llBg = R.color.white
            } else if (rOrder.status == Enums.RecurringOrderStatus.PENDING.toString()) {
                text = itemView.context.getString(R.string.upcoming)
                bg = R.color.status_incoming_bg_color
                llBg = R.color.white
            } else if (rOrder.status == Enums.RecurringOrderStatus.IN_PROGRESS.toString()) {
                text = itemView.context.getString(R.string.in_progress)
                bg = R.color.status_in_progress_bg_color
                tvTime.setBackgroundResource(0)
                ivEdit.visibility = View.GONE
                ivDelete.visibility = View.GONE
                llBg = R.color.white
            } else if (rOrder.status == Enums.RecurringOrderStatus.CANCELED.toString() ||
                    rOrder.status == Enums.RecurringOrderStatus.CANCELED_BY_ADMIN.toString() ||
                    rOrder.status == Enums.RecurringOrderStatus.AUTO_CENCELED.toString()
            ) {
                text = itemView.context.getString(R.string.cancelled)
                bg = R.color.red_shade_04
                tvTime.setBackgroundResource(0)
                ivEdit.visibility = View.GONE
                ivDelete.visibility = View.GONE
            } else if (rOrder.status == Enums.RecurringOrderStatus.COMPLETED.toString()) {
                text = itemView.context.getString(R.string.completed)
                bg = R.color.status_completed_bg_color
                tvTime.setBackgroundResource(0)
                ivEdit.visibility = View.GONE
                ivDelete.visibility = View.GONE
            } else if (rOrder.status == Enums.RecurringOrderStatus.DELETED.toString()) {
                text = itemView.context.getString(R.string.deleted)
                bg = R.color.red_shade_04
                tvTime.setBackgroundResource(0)
                ivEdit.visibility = View.GONE
                ivDelete.visibility = View.GONE
            } else {
                tvStatus.visibility = View.GONE
                llBg = R.color.white
            }
            // Recolours tvStatus's current background drawable through Utils.setBgColor with the
            // chosen colour resource; this runs even when the badge is hidden.
            val drawable = tvStatus.background
            Utils.setBgColor(itemView.context, drawable, bg)
            tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            tvStatus.text = text

            llRecurringSubDetail.setBackgroundColor(ContextCompat.getColor(itemView.context, llBg))

            // Only the exact string form of Enums.Type.N hides the icon; null, empty or any other
            // value leaves it as the status branches set it.
            if (!recurringOrder?.canEdit.isNullOrEmpty()) {
                if (recurringOrder?.canEdit == Enums.Type.N.toString()) {
                    ivEdit.visibility = View.GONE
                }
            }
            if (!recurringOrder?.canDelete.isNullOrEmpty()) {
                if (recurringOrder?.canDelete == Enums.Type.N.toString()) {
                    ivDelete.visibility = View.GONE
                }
            }

            // Runs last, so a sub-order that already has an order id above zero never shows edit
            // or delete, whatever its status or the parent's flags.
            if (rOrder.orderId > 0) {
                ivEdit.visibility = View.GONE
                ivDelete.visibility = View.GONE
            }
        }
    }

}
