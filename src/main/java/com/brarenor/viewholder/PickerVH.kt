/*
 * Binds one GooglePlace into a picker row, putting its main text into tvTitle and its secondary
 * text into tvName. llMain gets the click listener once and carries the bound place as its tag, so
 * the listener can read which place was tapped.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.GooglePlace

class PickerVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    var tvName: TextView = itemView.findViewById(R.id.tvName)
    var llMain: LinearLayout = itemView.findViewById(R.id.llMain)
    var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

    init {
        llMain.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val place = model as GooglePlace?

        llMain.tag = place

        // Whitespace-only text still counts as present; when either text is null or empty the view
        // is set to "", so no earlier value stays on it.
        if (!place?.structured_formatting?.secondary_text.isNullOrEmpty()) {
            tvName.text = place!!.structured_formatting!!.secondary_text
        } else {
            tvName.text = ""
        }
        if (!place?.structured_formatting?.main_text.isNullOrEmpty()) {
            tvTitle.text = place!!.structured_formatting!!.main_text
        } else {
            tvTitle.text = ""
        }
    }

}
