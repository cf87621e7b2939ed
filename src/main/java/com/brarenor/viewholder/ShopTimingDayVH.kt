/*
 * Shows one day of a shop's hours: the day title, then either all of its time ranges, one per
 * line, or the closed string.
 */
package com.brarenor.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.ShopTimingDayData
import com.brarenor.utils.Enums

class ShopTimingDayVH(
    itemView: View,
    listener: View.OnClickListener
) : ViewHolder(itemView) {
    private val tvName = itemView.findViewById(R.id.tvName) as TextView
    private val tvNameTime = itemView.findViewById(R.id.tvNameTime) as TextView

    override fun onBindView(model: Any?, position: Int) {
        val shopTimingData = model as ShopTimingDayData?

        if (!shopTimingData?.title.isNullOrEmpty()) {
            tvName.text = shopTimingData?.title
        } else {
            tvName.text = ""
        }

        var isClosed = false
        var textTime = ""
        // Each entry with both from_time and to_time adds one line, and entries missing either are
        // skipped. Example: entries 09:00–12:00 and 14:00–18:00 give "09:00 - 12:00" and "14:00 -
        // 18:00" on two lines.
        if (!shopTimingData?.listTiming.isNullOrEmpty()) {
            for (item in shopTimingData?.listTiming!!) {
                // A single entry flagged closed marks the whole day closed, whatever the other
                // entries hold.
                if (!item.is_closed.isNullOrEmpty() && item.is_closed == Enums.Raining.Y.toString()) {
                    isClosed = true
                }

                if (TextUtils.isEmpty(textTime)) {
                    if (!TextUtils.isEmpty(item.from_time) && !TextUtils.isEmpty(item.to_time)) {
                        textTime = "${item.from_time} - ${item.to_time}"
                    }
                } else {
                    if (!TextUtils.isEmpty(item.from_time) && !TextUtils.isEmpty(item.to_time)) {
                        textTime = "$textTime\n${item.from_time} - ${item.to_time}"
                    }
                }
            }
            // If no entry had both times, this sets empty text rather than the "-" used for an
            // empty list.
            tvNameTime.text = textTime
        } else {
            tvNameTime.text = "-"
        }

        // This is applied after the loop, so the closed string replaces any time text that was
        // built.
        if (isClosed) {
            tvNameTime.text = itemView.context.getString(R.string.closed)
        }
    }
}
