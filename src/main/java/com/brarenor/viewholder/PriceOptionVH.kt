/*
 * Binds one price option row: a radio button with the option's name and checked state, plus an
 * amount label. The row and the radio button share one click listener, and both carry the adapter
 * position as their tag so the listener can tell which row was tapped.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.PriceOptionData
import com.brarenor.utils.Utils

class PriceOptionVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private val rbPriceOptionTitle = itemView.findViewById(R.id.rbPriceOptionTitle) as RadioButton
    private val tvPriceOptionAmount = itemView.findViewById(R.id.tvPriceOptionAmount) as TextView
    private val llPriceOption = itemView.findViewById(R.id.llPriceOption) as LinearLayout

    init {
        llPriceOption.setOnClickListener(listener)
        rbPriceOptionTitle.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val priceOptionData = model as PriceOptionData?
        llPriceOption.tag = position
        // Both clickable views get the same position, so a tap on either one resolves to the same
        // row.
        rbPriceOptionTitle.tag = position

        rbPriceOptionTitle.text = if (priceOptionData?.name.isNullOrEmpty()) "" else priceOptionData?.name
        // A null, zero or negative price leaves the label empty. For example, a price of 0.0 shows
        // nothing.
        tvPriceOptionAmount.text = if (priceOptionData?.price != null && priceOptionData.price as Double > 0)
            String.format(itemView.context.getString(R.string.plus_rm_value), Utils.getFormattedNew(priceOptionData.price as Double))
        else ""

        rbPriceOptionTitle.isChecked = priceOptionData?.isCheck ?: false
    }

}
