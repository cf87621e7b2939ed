/*
 * Binds a HomeCategory to a list row by loading its Android image or a placeholder, showing its
 * name and showing or hiding a "new" tag. The one listener passed in is attached in init to the
 * row container, the image and the name. Each bind stores the current model as the tag on those
 * three views, so the listener can read the tapped item from whichever view it receives.
 */
package com.brarenor.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.HomeCategory
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter

class HomeCategoryVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivCategory: ImageView = itemView.findViewById(R.id.ivCategory)
    private val tvCategory: TextView = itemView.findViewById(R.id.tvCategory)
    private val rlCategoryDetails: LinearLayout = itemView.findViewById(R.id.rlCategoryDetails)
    private val tvNewTag: TextView = itemView.findViewById(R.id.tvNewTag)

    init {
        rlCategoryDetails.setOnClickListener(listener)
        ivCategory.setOnClickListener(listener)
        tvCategory.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        // The model may be null; a null model gives the placeholder image, an empty name, a hidden
        // tag and null view tags.
        val homeCategory = model as HomeCategory?

        if (TextUtils.isEmpty(homeCategory?.image_android)) {
            ivCategory.setImageResource(R.mipmap.image_placeholder)
        } else {
            ImageSetter.loadImage(
                itemView.context,
                homeCategory!!.image_android!!,
                R.mipmap.image_placeholder,
                ivCategory
            )
        }

        if (TextUtils.isEmpty(homeCategory?.name)) {
            tvCategory.text = ""
        } else {
            tvCategory.text = homeCategory!!.name
        }

        // The tag shows only when is_new is non-empty and equals the string of Enums.Raining.Y;
        // the isEmpty check short-circuits first, so the !! never runs on null.
        if (TextUtils.isEmpty(homeCategory?.is_new) || homeCategory?.is_new!! != Enums.Raining.Y.toString()) {
            tvNewTag.visibility = View.GONE
        } else {
            tvNewTag.visibility = View.VISIBLE
        }

        // Tags are rewritten on every bind, so a recycled row never keeps the previous item.
        rlCategoryDetails.tag = homeCategory
        ivCategory.tag = homeCategory
        tvCategory.tag = homeCategory
    }

}
