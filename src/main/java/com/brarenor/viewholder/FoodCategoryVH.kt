/*
 * Binds a FoodCategory to a list item that shows an image and a name inside a card whose height
 * follows the screen width. The constructor looks up the views, attaches the single click listener
 * to the container, the image and the name, and sizes the card once. onBindView then fills the
 * image and name and stores the model as the tag of all three clickable views, so a click on any
 * of them carries the same item.
 */
package com.brarenor.viewholder

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.brarenor.R
import com.brarenor.model.FoodCategory
import com.brarenor.utils.ImageSetter

class FoodCategoryVH(itemView: View, listener: View.OnClickListener):ViewHolder(itemView) {

    var ivCategory:ImageView
    var tvCategory:TextView
    var rlCategoryDetails:LinearLayout
    var llStore:CardView
    private var width = 0
    private var height = 0;

    init {
        ivCategory = itemView.findViewById(R.id.ivCategory)
        tvCategory = itemView.findViewById(R.id.tvCategory)
        rlCategoryDetails = itemView.findViewById(R.id.rlCategoryDetails)
        llStore = itemView.findViewById(R.id.llStore)
        rlCategoryDetails.setOnClickListener(listener)
        ivCategory.setOnClickListener(listener)
        tvCategory.setOnClickListener(listener)
        setImageLayoutHeightForLinearLayout(llStore)
    }

    /**
     * A null item, or one with an empty image or name, falls back to the placeholder and an empty
     * label, so every bind overwrites whatever an earlier bind showed.
     */
    override fun onBindView(item: Any?, position: Int) {
        val model = item as FoodCategory?

        if (!model?.image.isNullOrEmpty()){
            ImageSetter.loadImage(itemView.context, model!!.image!!, R.mipmap.image_placeholder, ivCategory)
        }else{
            ivCategory.setImageResource(R.mipmap.image_placeholder)
        }

        if (!model?.name.isNullOrEmpty()){
            tvCategory.text = model!!.name
        }else{
            tvCategory.text = ""
        }

        rlCategoryDetails.tag = model
        ivCategory.tag = model
        tvCategory.tag = model
    }

    // Sets the card height to a quarter of the screen width
    private fun setImageLayoutHeightForLinearLayout(layout : View){
        // The size is the default display's size in pixels, so a 1080-pixel-wide screen gives a
        // height of 270, while a width under 4 gives 0 through integer division and leaves the
        // layout untouched.
        width = getScreenSize().x
        height = width/4;
        Log.e("deviceWidth", "height ${height}"  )
        if (height > 0){
            var params = layout.layoutParams as LinearLayout.LayoutParams
            if (params==null){
                params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }else{
                params.height = height
            }
            layout.layoutParams = params
        }
    }

    private fun getScreenSize(): Point {
        val wm = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

}
