/*
 * Binds a Shop to a list card showing its thumbnail, name, distance in kilometres and a promotion
 * percentage. The constructor looks up the views and attaches the click listener only to the outer
 * container, which onBindView tags with the Shop so a click carries it. Every bind hides the
 * company logo card, the offer row and the sold count, and resets the discount label before
 * deciding whether to show it, so nothing from an earlier model stays visible. Unlike the banner
 * card, the distance has no leading separator, and no address or opening time is shown.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.brarenor.R
import com.brarenor.model.Shop
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

class FreeDeliveryVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivMenu: ImageView
    private val tvMenuName: TextView
    private val tvDes: TextView
    private val tvDiscounted: TextView
    private val llOffer: LinearLayout
    private val containerFreeDelivery: RelativeLayout
    private val itemCompanyLogo: ImageView
    private val cardCompanyLogo: CardView
    private val tvSoldCount: TextView
    private val tvCountItem: TextView
    private val tvDiscount: TextView

    init {
        ivMenu = itemView.findViewById(R.id.ivMenu)
        tvMenuName = itemView.findViewById(R.id.tvMenuName)
        tvDes = itemView.findViewById(R.id.tvDes)
        tvDiscounted = itemView.findViewById(R.id.tvDiscounted)
        llOffer = itemView.findViewById(R.id.llOffer)
        containerFreeDelivery = itemView.findViewById(R.id.containerFreeDelivery)
        itemCompanyLogo = itemView.findViewById(R.id.itemCompanyLogo)
        cardCompanyLogo = itemView.findViewById(R.id.cardCompanyLogo)
        tvSoldCount = itemView.findViewById(R.id.tvSoldCount)
        tvCountItem = itemView.findViewById(R.id.tvCountItem)
        tvDiscount = itemView.findViewById(R.id.tvDiscount)
        containerFreeDelivery.setOnClickListener(listener)

    }

    override fun onBindView(item: Any?, position: Int) {
        val model = item as Shop?
        containerFreeDelivery.setTag(model)
        cardCompanyLogo.setVisibility(View.GONE)

        // An item that is null or has no thumbnail gets the placeholder image and an empty tag, so
        // the tag is never left over from an earlier bind.
        if (!model?.image_thumbnail.isNullOrEmpty()) {
            ImageSetter.loadImage(
                itemView.context,
                model!!.image_thumbnail!!,
                R.mipmap.placeholder_315,
                ivMenu
            )
            // Thumbnail is displayed while the tag keeps the full image, or an empty tag when a
            // shop with a thumbnail has no image.
            ivMenu.tag = model.image ?: ""

        } else {
            ivMenu.tag = ""
            ivMenu.setImageResource(R.mipmap.placeholder_315)
        }

        if (!model?.name.isNullOrEmpty()) {
            tvMenuName.text = model!!.name
        } else {
            tvMenuName.text = ""
        }
        llOffer.visibility = View.GONE

        // tvDes shows the distance in kilometres
        if (model?.distance != null) {
            // Only a positive distance is shown, converted from miles and formatted, so a zero or
            // negative value hides the label and clears its text.
            if (model.distance!! > 0) {
                val distance = Utils.getFormattedNew(Utils.milesToKilometers(model.distance!!.toDouble())) + " " +
                "KM"
                tvDes.setVisibility(View.VISIBLE)
                tvDes.text = "${distance}"
            } else {
                tvDes.setVisibility(View.GONE)
                tvDes.text = ""
            }
        } else {
            tvDes.setVisibility(View.GONE)
            tvDes.text = ""
        }



        tvSoldCount.visibility = View.GONE
        tvDiscount.visibility = View.GONE
        tvDiscount.text = ""
        // If the flag matches but the percentage is empty, the label stays hidden and blank from
        // the reset just above.
        if (!model?.is_promotion_available.isNullOrEmpty() && model!!.is_promotion_available!! == Enums.Raining.Y.toString()) {
            if (!model.max_promotion_perecntage.isNullOrEmpty()) {
                tvDiscount.visibility = View.VISIBLE
                tvDiscount.setText(model.max_promotion_perecntage)
            }
        } else {
            tvDiscount.visibility = View.GONE
        }

    }

}
