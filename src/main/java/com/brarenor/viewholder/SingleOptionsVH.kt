/*
 * Binds an OptionData into a single-choice list row with the option's value and a checked or
 * unchecked icon. The row's tag is the adapter position, which the shared listener uses to find
 * the tapped option.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.OptionData

class SingleOptionsVH(
    itemView: View,
    listener: View.OnClickListener
) : ViewHolder(itemView) {

    private val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck) as ImageView
    private val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName) as TextView
    private val llMain = itemView.findViewById(R.id.llMain) as RelativeLayout

    init {
        llMain.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        var optionData = model as OptionData?

        if (!optionData?.value.isNullOrEmpty())
            tvCountryName.text = optionData?.value
        else tvCountryName.text = ""

        // A null check flag is treated like false and shows the unchecked icon, so a reused row
        // never keeps an old check mark.
        if (optionData?.check != null) {
            if (optionData?.check!!) {
                ivCheck.setImageResource(R.drawable.ic_single_check_active)
            } else ivCheck.setImageResource(R.drawable.ic_single_check)
        } else ivCheck.setImageResource(R.drawable.ic_single_check)

        // The position tag is refreshed on every bind because the holder may be reused for another
        // position.
        llMain.tag = position
    }
}
