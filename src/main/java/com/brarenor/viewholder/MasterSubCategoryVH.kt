/*
 * Binds a category tile showing its icon, its name and whether it is selected. The model is stored
 * as the click container's tag for the shared listener. isCheck switches the name colour and the
 * circle background between selected and default styles.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brarenor.R
import com.brarenor.model.HomeCategory
import com.brarenor.utils.ImageSetter

class MasterSubCategoryVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivMenu: ImageView = itemView.findViewById(R.id.ivMenu)
    private val tvMenuName: TextView = itemView.findViewById(R.id.tvMenuName)
    private val rlMasterSubCate: RelativeLayout = itemView.findViewById(R.id.rlMasterSubCate)
    private val rlMenu: RelativeLayout = itemView.findViewById(R.id.rlMenu)

    init {
        // One listener serves every tile; it tells them apart through rlMasterSubCate.tag, which
        // binding sets to the HomeCategory.
        rlMasterSubCate.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val finalData = model as HomeCategory?
        rlMasterSubCate.tag = finalData
        when {
            !finalData?.icon.isNullOrEmpty() -> {
                // Loads the icon URL with ic_master_cat as the placeholder; the same drawable is
                // used when no icon is given.
                ImageSetter.loadImage(
                    itemView.context,
                    finalData!!.icon!!,
                    R.drawable.ic_master_cat,
                    ivMenu
                )
                // The tag holds the bound icon URL, or an empty string when the default icon is
                // shown.
                ivMenu.tag = finalData.icon
            }
            else -> {
                ivMenu.tag = ""
                ivMenu.setImageResource(R.drawable.ic_master_cat)
            }
        }
        if (!finalData?.name.isNullOrEmpty()) {
            tvMenuName.text = finalData!!.name
            // A name without spaces stays on one line, while one with spaces may wrap; for example
            // "Drinks" stays single-line and "Fast Food" can split.
            tvMenuName.isSingleLine = !finalData.name!!.contains(" ")
        } else {
            tvMenuName.text = ""
        }
        // A null model or null isCheck counts as unselected.
        if(finalData?.isCheck==true){
            tvMenuName.setTextColor(ContextCompat.getColor(itemView.context,R.color.orange))
            rlMenu.background=ContextCompat.getDrawable(itemView.context,R.drawable.category_circle_selected)
        }else{
            rlMenu.background=ContextCompat.getDrawable(itemView.context,R.drawable.category_circle)
            tvMenuName.setTextColor(ContextCompat.getColor(itemView.context,R.color.colorPrimary))
        }

    }
}
