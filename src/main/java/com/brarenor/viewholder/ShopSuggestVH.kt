/*
 * Binds a Shop model into a suggestion row that shows a rounded image, the name, the address and
 * the distance. The whole row is the click target, and its tag holds the Shop so the shared
 * listener can read which shop was tapped.
 */
package com.brarenor.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.Shop
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

class ShopSuggestVH(
    itemView: View,
    listener: View.OnClickListener
) : ViewHolder(itemView) {

    private val shopLayout: LinearLayout = itemView.findViewById(R.id.shopLayout) as LinearLayout
    private val shopImage: ImageView = itemView.findViewById(R.id.shopImage) as ImageView
    private val shopNameText: TextView = itemView.findViewById(R.id.shopNameText) as TextView
    private val addressText: TextView = itemView.findViewById(R.id.addressText) as TextView
    private val distanceText: TextView = itemView.findViewById(R.id.distanceText) as TextView
    private val context: Context = itemView.context

    init {
        shopLayout.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val shop = model as Shop?

        shopLayout.tag = shop

        if (!shop?.image.isNullOrEmpty()) {
            // When there is no image, the placeholder is set directly, so a reused row does not
            // keep another shop's picture.
            ImageSetter.loadRoundedImage(context, shop?.image!!, R.mipmap.placeholder_100, shopImage)
        } else shopImage.setImageResource(R.mipmap.placeholder_100)

        shopNameText.text = if (!shop?.name.isNullOrEmpty()) shop?.name else ""

        addressText.text = if (!shop?.address.isNullOrEmpty()) shop?.address else ""

        // The distance goes through Utils.milesToKilometers before formatting, so the stored value
        // is read as miles and shown with a leading bullet and a KM suffix. A null, zero or
        // negative distance clears and hides the label.
        if (shop?.distance != null && shop.distance!! > 0) {
            distanceText.text =
                "\u2022 " + Utils.getFormatted(Utils.milesToKilometers(shop.distance!!)) + " " + "KM"
            distanceText.visibility = View.VISIBLE
        } else {
            distanceText.text = ""
            distanceText.visibility = View.GONE
        }
    }
}
