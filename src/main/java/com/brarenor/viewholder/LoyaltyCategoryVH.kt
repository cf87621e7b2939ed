/*
 * Binds one loyalty category tile with an icon, a name, and a text colour that marks whether the
 * category is checked. init attaches the listener to rlMasterSubCate, and onBindView stores the
 * adapter position as that view's tag. The listener therefore receives an Int index rather than
 * the model, and must look the category up in its own list.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.model.LoyaltyPointsCategory
import com.brarenor.utils.ImageSetter
import org.jetbrains.anko.textColor

class LoyaltyCategoryVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivMenu: ImageView
    private val tvMenuName: TextView
    private val rlMasterSubCate: RelativeLayout
    private val rlMenu: RelativeLayout

    init {
        ivMenu = itemView.findViewById(R.id.ivMenu)
        tvMenuName = itemView.findViewById(R.id.tvMenuName)
        rlMasterSubCate = itemView.findViewById(R.id.rlMasterSubCate)
        rlMenu = itemView.findViewById(R.id.rlMenu)
        rlMasterSubCate.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        model as LoyaltyPointsCategory?
        rlMasterSubCate.tag = position
        if (!model?.image.isNullOrEmpty()) {
            ImageSetter.loadImage(itemView.context, model!!.image!!, R.drawable.ic_master_cat, ivMenu)
            // The icon's tag records the image string it was loaded from, or "" when the fallback
            // drawable is shown.
            ivMenu.tag = model.image!!
        } else {
            ivMenu.tag = ""
            ivMenu.setImageResource(R.drawable.ic_master_cat)
        }
        if (!model?.name.isNullOrEmpty()) {
            tvMenuName.text = model!!.name
            // Multi-word names may wrap onto several lines
            tvMenuName.setSingleLine(!model.name!!.contains(" "))
        } else {
            tvMenuName.text = ""
        }
        // A null or false isCheck gives colorPrimary text and true gives orange; the background
        // drawable is the same in both branches.
        if (model?.isCheck() != null && model!!.isCheck() == true) {
            tvMenuName.textColor = ContextCompat.getColor(itemView.context,R.color.orange)
            rlMenu.background = ContextCompat.getDrawable(itemView.context,R.drawable.ic_master_cat)
        } else {
            rlMenu.background = ContextCompat.getDrawable(itemView.context,R.drawable.ic_master_cat)
            tvMenuName.textColor = ContextCompat.getColor(itemView.context,R.color.colorPrimary)

        }
    }

}
