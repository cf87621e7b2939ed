/*
 * Binds one country row for a phone code picker: flag, name, the code prefixed with the plus
 * string, and an arrow marking the selected country. The row container carries the CountryCode in
 * its tag for the shared click listener.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.CountryCode

class CountryCodeVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivCountryFlag: ImageView = itemView.findViewById(R.id.ivCountryFlag)
    private val tvCountryCode: TextView = itemView.findViewById(R.id.tvCountryCode)
    private val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)
    private val llMain: RelativeLayout = itemView.findViewById(R.id.llMain)
    private val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)

    init {
        llMain.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val countryCode = model as CountryCode?
        llMain.tag = countryCode
        // The views are updated only for a non-null model; a null model only sets the tag to null.
        countryCode?.also {
            tvCountryCode.text = itemView.context.getString(R.string.plus) + it.phoneCode
            tvCountryName.text = it.countryName
            ivCountryFlag.setImageResource(it.flagId)
            ivArrow.visibility = if (it.isSelected) View.VISIBLE else View.GONE
        }
    }
}
