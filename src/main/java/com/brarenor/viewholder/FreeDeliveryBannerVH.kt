/*
 * Binds a Shop to a banner-style list card showing its thumbnail, name, address, opening time,
 * distance, a free-delivery label and a promotion percentage. The constructor looks up the views
 * and gives only the outer container the click listener. onBindView stores the Shop as that
 * container's tag and then fills each view. Labels that depend on flags are first hidden and then
 * shown only when the Shop's flag equals Enums.Raining.Y as a string, so a bind never keeps a
 * label from an earlier model. The company logo card and the sold count are hidden on every bind.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.brarenor.R
import com.brarenor.model.Shop
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

class FreeDeliveryBannerVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivMenu: ImageView
    private val tvMenuName: TextView
    private val tvDes: TextView
    private val containerFreeDelivery: RelativeLayout
    private val itemCompanyLogo: ImageView
    private val cardCompanyLogo: CardView
    private val tvSoldCount: TextView
    private val tvCountItem: TextView
    private val tvDiscount: TextView
    private val tvAddress: TextView
    private val tvFreeDelivery: TextView
    private val tvOpenTime: TextView

    init {
        ivMenu = itemView.findViewById(R.id.ivMenu)
        tvMenuName = itemView.findViewById(R.id.tvMenuName)
        tvDes = itemView.findViewById(R.id.tvDes)
        containerFreeDelivery = itemView.findViewById(R.id.containerFreeDelivery)
        itemCompanyLogo = itemView.findViewById(R.id.itemCompanyLogo)
        cardCompanyLogo = itemView.findViewById(R.id.cardCompanyLogo)
        tvSoldCount = itemView.findViewById(R.id.tvSoldCount)
        tvCountItem = itemView.findViewById(R.id.tvCountItem)
        tvDiscount = itemView.findViewById(R.id.tvDiscount)
        tvAddress = itemView.findViewById(R.id.tvAddress)
        tvFreeDelivery = itemView.findViewById(R.id.tvFreeDelivery)
        tvOpenTime = itemView.findViewById(R.id.tvOpenTime)
        containerFreeDelivery.setOnClickListener(listener)
    }

    override fun onBindView(item: Any?, position: Int) {
        val model = item as Shop?
        containerFreeDelivery.setTag(model)
        // The logo card stays hidden for every shop, and the free-delivery label is hidden here
        // and shown again below only when its flag matches.
        cardCompanyLogo.setVisibility(View.GONE)
        tvFreeDelivery.setVisibility(View.GONE)
        if (!model?.time_strip.isNullOrEmpty()){
            tvOpenTime.text = model?.time_strip
        }else{
            tvOpenTime.text = ""
        }
        if (!model?.is_allowed_free_delivery.isNullOrEmpty() && model?.is_allowed_free_delivery
            == Enums.Raining.Y.toString()) {
            tvFreeDelivery.setVisibility(View.VISIBLE)

        }

        if (!model?.image_thumbnail.isNullOrEmpty()) {
            // This line runs only when the thumbnail is non-empty, which also means model is
            // non-null, so the next line can read model.image without a safe call.
            ImageSetter.loadImage(itemView.context, model?.image_thumbnail!!, R.mipmap.placeholder_315, ivMenu)
            // The tag holds the full image while the view shows the thumbnail, or an empty tag
            // when the image is null.
            ivMenu.tag = model.image ?: ""

        } else {
            ivMenu.tag = ""
            ivMenu.setImageResource(R.mipmap.placeholder_315)
        }

        if (!model?.name.isNullOrEmpty()) {
            tvMenuName.text = model?.name
        } else {
            tvMenuName.text = ""
        }

        if (!model?.address.isNullOrEmpty()) {
            tvAddress.text = model?.address
        } else {
            tvAddress.text = ""
        }

        // tvDes shows the distance in kilometres
        if (model != null) {
            // A missing, zero or negative distance hides
            // the label.
            if (model.distance != null && model.distance!! > 0) {
                // The stored distance is treated as miles, converted to kilometres and formatted
                // before the unit is appended, and the shown text then gets the separator
                // character in front.
                val distance =
                    Utils.getFormattedNew(Utils.milesToKilometers(model.distance!!.toDouble())) + " " + "KM"
                tvDes.setVisibility(View.VISIBLE)
                tvDes.setText("\u2022 ${distance}")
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
        // The percentage is shown as its raw string only when the promotion flag matches and the
        // value is non-empty, and a matching flag with an empty value leaves the label hidden and
        // blank from the reset above.
        if (!model?.is_promotion_available.isNullOrEmpty() && model?.is_promotion_available!! == Enums.Raining.Y.toString()) {
            if (!model.max_promotion_perecntage.isNullOrEmpty()) {
                tvDiscount.visibility = View.VISIBLE
                tvDiscount.setText(model.max_promotion_perecntage)
            }
        } else {
            tvDiscount.visibility = View.GONE
        }

    }

}
