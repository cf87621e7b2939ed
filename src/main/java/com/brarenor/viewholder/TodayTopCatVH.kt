/*
 * Binds a category chip that shows a title and switches between selected and default styling. The
 * container's click listener is attached once at construction, and each bind only updates the
 * position tag and the chip's appearance.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.model.TodayTopCatData
import com.brarenor.utils.Enums

class TodayTopCatVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val tvName: TextView = itemView.findViewById(R.id.tvName)
    private val containerTodayTop: RelativeLayout = itemView.findViewById(R.id.containerTodayTop)
    private val ivDining: ImageView = itemView.findViewById(R.id.ivDining)
    init {
        containerTodayTop.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val data: TodayTopCatData? = model as TodayTopCatData?

        containerTodayTop.tag = position

        if (data?.title.isNullOrEmpty().not()) {
            tvName.text = data?.title
            // A one-word title such as "Drinks" is forced onto one line, while "Fast Food"
            // contains a space and may wrap.
            tvName.isSingleLine = data?.title!!.contains(" ").not()
        }else{
            tvName.text = ""
        }

        // The icon stays hidden unless the chip is checked and its type equals the string form of
        // Enums.TypeCategory.ALL.
        ivDining.visibility = View.GONE
        if(data?.isCheck == true){
            if(data?.type == Enums.TypeCategory.ALL.toString()){
                ivDining.visibility = View.VISIBLE
            }
            tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            containerTodayTop.background = ContextCompat.getDrawable(itemView.context, R.drawable.selected_bg)
        }else {
            tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_shade_03))
            containerTodayTop.background = ContextCompat.getDrawable(itemView.context, R.drawable.rc_bg_default)
        }
    }
}
