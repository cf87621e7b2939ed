/*
 * Binds one bank name row. Taps on the row container go to the shared listener, and onBindView
 * shows only the bank name while clearing the code text and hiding the arrow.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.BankNameData

class SelectBankNameVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    var ivCountryFlag: ImageView = itemView.findViewById(R.id.ivCountryFlag)
    var tvCountryCode: TextView = itemView.findViewById(R.id.tvCountryCode)
    var tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)
    var llMain: RelativeLayout = itemView.findViewById(R.id.llMain)
    var ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)

    init {
        llMain.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val listModel:BankNameData? = model as BankNameData?
        tvCountryCode.text = ""

        tvCountryName.text = if (listModel?.name.isNullOrEmpty()) "" else listModel!!.name

        // The whole model is stored as the tag, not the position, so the listener gets the bank
        // data directly.
        llMain.tag = listModel
        ivArrow.visibility=View.GONE

    }


}
