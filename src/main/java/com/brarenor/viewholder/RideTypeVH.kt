/*
 * Binds one VehicleType as a selectable category tile. When the item is selected, the label turns
 * orange and selected_image is shown; otherwise the label is grey and unselected_image is shown,
 * and either falls back to icon_vehicle_place when its URL is missing. The container, icon and
 * label share one click listener and carry the bound VehicleType as their tag, so a tap on any of
 * them reports the same item.
 */
package com.brarenor.viewholder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brarenor.R
import com.brarenor.model.VehicleType
import com.brarenor.utils.ImageSetter

class RideTypeVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivCategory : ImageView
    private val tvCategory: TextView
    private val rlCategoryDetails: LinearLayout

    init {
        ivCategory = itemView.findViewById(R.id.ivCategory)
        tvCategory = itemView.findViewById(R.id.tvCategory)
        rlCategoryDetails = itemView.findViewById(R.id.rlCategoryDetails)
        rlCategoryDetails.setOnClickListener(listener)
        ivCategory.setOnClickListener(listener)
        tvCategory.setOnClickListener(listener)
    }

    override fun onBindView(t: Any?, position: Int) {
        // The cast allows null, and every read below goes through a safe call, so a null item
        // shows the grey unselected style with the placeholder icon and empty text.
        var mMerchantCategory = t as VehicleType?
        Log.e("traending", "traending : " + position)
            // is_selected is nullable, and null counts as not selected.
            if (mMerchantCategory?.is_selected != null &&  mMerchantCategory?.is_selected!!) {
                tvCategory.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                if (!mMerchantCategory?.selected_image.isNullOrEmpty()) {
                    // icon_vehicle_place is passed to ImageSetter.loadImage along with the URL,
                    // and is set directly when the URL is empty.
                    ImageSetter.loadImage(itemView.context, mMerchantCategory?.selected_image!!, R.drawable.icon_vehicle_place, ivCategory)
                } else {
                    ivCategory.setImageResource(R.drawable.icon_vehicle_place)
                }
            } else {
                tvCategory.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
                if (!mMerchantCategory?.unselected_image.isNullOrEmpty()) {
                    ImageSetter.loadImage(itemView.context, mMerchantCategory?.unselected_image!!, R.drawable.icon_vehicle_place, ivCategory)
                } else {
                    ivCategory.setImageResource(R.drawable.icon_vehicle_place)
                }
            }
            if (!mMerchantCategory?.name.isNullOrEmpty()) {
                tvCategory.text = mMerchantCategory!!.name
            } else {
                tvCategory.text = ""
            }
        // Tags are set after drawing and become null when the item is null, so a recycled tile
        // never reports the previous item.
        rlCategoryDetails.tag = mMerchantCategory
        ivCategory.tag = mMerchantCategory
        tvCategory.tag = mMerchantCategory
    }

}
