/*
 * Binds one delivery choice label, styled as selected or unselected from its check flag.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brarenor.R
import com.brarenor.model.DeliveryChoiceData

class DeliveryChoiceVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val tvName: TextView = itemView.findViewById(R.id.tvName)
    private val containerDC: RelativeLayout = itemView.findViewById(R.id.containerDC)

    init {
        containerDC.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val deliveryChoiceData = model as DeliveryChoiceData?
        containerDC.tag = position
        tvName.text = if (!deliveryChoiceData?.title.isNullOrEmpty()) deliveryChoiceData?.title else ""
        // A null flag or null model counts as unchecked and gets the grey text with the default
        // background.
        if (deliveryChoiceData?.isCheck == true) {
            tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            tvName.background = ContextCompat.getDrawable(itemView.context, R.drawable.selected_bg)
        } else {
            tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_08))
            tvName.background = ContextCompat.getDrawable(itemView.context, R.drawable.selected_bg_default)
        }
    }
}
