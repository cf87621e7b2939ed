/*
 * Binds a FoodCategory to a cell with an image and a name, and sizes the cell's card from the
 * screen width once, when the holder is created. The same listener is attached to the details
 * layout, the image and the name. Each bind tags all three with the bound category, so a tap on
 * any of them yields the same object. Sizing reads the display size through WindowManager and
 * keeps the computed width and height in fields.
 */
package com.brarenor.viewholder

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.WindowManager

import androidx.cardview.widget.CardView

import com.brarenor.R
import com.brarenor.model.FoodCategory
import com.brarenor.utils.ImageSetter

class FoodCategoryListVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    /**
     * Holds the full screen width, while height holds the card side. Both are written only by
     * setImageLayoutHeightForLinearLayout.
     */
    private var width: Int = 0
    private var height: Int = 0

    private val ivCategory = itemView.findViewById<ImageView>(R.id.ivCategory)
    private val tvCategory = itemView.findViewById<TextView>(R.id.tvCategory)
    private val rlCategoryDetails = itemView.findViewById<LinearLayout>(R.id.rlCategoryDetails)
    private val llStore = itemView.findViewById<CardView>(R.id.llStore)

    init {
        rlCategoryDetails.setOnClickListener(listener)
        ivCategory.setOnClickListener(listener)
        tvCategory.setOnClickListener(listener)

        // Called from init, so the card is sized once per holder rather than on every bind.
        setImageLayoutHeightForLinearLayout(llStore)
    }


    override fun onBindView(model: Any?, position: Int) {
        // A null category falls through to the placeholder image and an empty name.
        val category = model as FoodCategory?

        if (!category?.image.isNullOrEmpty()) {
            ImageSetter.loadImage(itemView.context, category!!.image!!, R.mipmap.image_placeholder, ivCategory)
        } else {
            ivCategory.setImageResource(R.mipmap.image_placeholder)
        }

        if (!category?.name.isNullOrEmpty()) {
            tvCategory.text = category!!.name
        } else {
            tvCategory.text = ""
        }

        rlCategoryDetails.tag = category
        ivCategory.tag = category
        tvCategory.tag = category
    }

    // Sizes the store card as a square whose side is one seventh of the screen width.
    fun setImageLayoutHeightForLinearLayout(layout: View) {
        var width = getScreenSize().x // get width as per device
        // Integer division: a 1080-pixel-wide screen gives a side of 154, and the remainder is
        // dropped.
        var height = width / 7
        Log.e("deviceWidth", "height " + height)
        this.width = width
        this.height = height
        // A computed size of zero leaves the existing layout params unchanged.
        if (height > 0) {
            val params = layout.layoutParams as LinearLayout.LayoutParams
            if (params == null) {
                // Fallback params use match-parent width with the computed height.
                layout.layoutParams = LinearLayout.LayoutParams((LinearLayout.LayoutParams.MATCH_PARENT), height)
            } else {
                params.height = height
                params.width = height
                layout.layoutParams = params
            }
        }

    }

    private fun getScreenSize(): Point {
        val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // Fills the point with the default display's width and height in pixels.
        windowManager.defaultDisplay.getSize(point)
        return point
    }

}
