/*
 * Binds one selectable option row showing its value text and a checked or unchecked icon. The
 * constructor wires the given click listener to the whole row, and each bind stores the row's
 * position in that view's tag.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.OptionData

class MultipleOptionsVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private val ivCheck: ImageView
    private val tvCountryName: TextView
    private val llMain: RelativeLayout

    init {
        ivCheck = itemView.findViewById(R.id.ivCheck)
        tvCountryName = itemView.findViewById(R.id.tvCountryName)
        llMain = itemView.findViewById(R.id.llMain)
        llMain.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val multiSelectDialogData = model as OptionData?
        tvCountryName.text = multiSelectDialogData?.value ?: ""

        // A null model or a null check value both lead to the unchecked icon.
        if (multiSelectDialogData?.check == true) {
            ivCheck.setImageResource(R.drawable.ic_multi_check_active)
        } else {
            ivCheck.setImageResource(R.drawable.ic_multi_check)
        }
        llMain.tag = position
    }

}
