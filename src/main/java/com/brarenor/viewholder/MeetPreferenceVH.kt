/*
 * Binds a selectable preference chip: it shows the category name and styles the text as selected
 * or unselected from isCheck.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brarenor.R
import com.brarenor.model.HomeCategory

class MeetPreferenceVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private val tvName: TextView = itemView.findViewById(R.id.tvName)
    private val containerMP: RelativeLayout = itemView.findViewById(R.id.containerMP)

    init {
        // The shared listener receives containerMP, whose tag holds the adapter position.
        containerMP.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        // The tag is the Int position, not the model, so a click handler must look the item up by
        // index.
        val finalData = model as HomeCategory?
        containerMP.tag = position

        if (!finalData?.name.isNullOrEmpty()) {
            tvName.text = finalData!!.name
        } else {
            tvName.text = ""
        }

        // Selected chips get white text on selected_bg; all others, including a null model, get
        // grey_shade_08 text on selected_bg_default.
        if(finalData?.isCheck==true){
            tvName.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
            tvName.background=ContextCompat.getDrawable(itemView.context,R.drawable.selected_bg)
        }else{
            tvName.setTextColor(ContextCompat.getColor(itemView.context,R.color.grey_shade_08))
            tvName.background=ContextCompat.getDrawable(itemView.context,R.drawable.selected_bg_default)
        }
    }
}
