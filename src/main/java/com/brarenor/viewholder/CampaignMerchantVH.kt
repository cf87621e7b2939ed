/*
 * Shows one merchant of a campaign: its image, shop name, address and an optional distance. The
 * card's tag holds the CampaignMerchant model, so the listener bound in init gets that model when
 * the card is clicked.
 */
package com.brarenor.viewholder

import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.brarenor.R
import com.brarenor.model.CampaignMerchant
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

class CampaignMerchantVH(itemView: View, listener: OnClickListener) : ViewHolder(itemView) {

    private val campaignMerchantCardView: CardView = itemView.findViewById(R.id.campaignMerchantCardView)
    private val campaignImage: ImageView = itemView.findViewById(R.id.campaignImage)
    private val tvMerchantName: TextView = itemView.findViewById(R.id.tvMerchantName)
    private val tvDistance: TextView = itemView.findViewById(R.id.tvDistance)
    private val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
    private val tvOpenTime: TextView = itemView.findViewById(R.id.tvOpenTime)

    init {
        campaignMerchantCardView.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val data = model as? CampaignMerchant

        campaignMerchantCardView.tag = data
        // A non-empty image is handed to ImageSetter with placeholder_315. Otherwise the
        // placeholder is set directly, so an image from an earlier merchant does not remain.
        if (!data?.image.isNullOrEmpty()) {
            ImageSetter.loadImage(itemView.context, data?.image!!, R.mipmap.placeholder_315, campaignImage)
        } else {
            campaignImage.setImageResource(R.mipmap.placeholder_315)
        }
        tvMerchantName.text = if (data?.shopName.isNullOrEmpty()) "" else data?.shopName
        tvAddress.text = if (data?.address.isNullOrEmpty()) "" else data?.address
        // The distance shows only when it is above zero. A zero or negative value, or a model of
        // another type, hides the view and clears its text. The value passes through
        // Utils.milesToKilometers and then Utils.getFormattedNew, and gets a bullet before it and
        // " KM" after it.
        if (data != null && data.distance > 0) {
            tvDistance.visibility = View.VISIBLE
            tvDistance.text = "\u2022 ${Utils.getFormattedNew(Utils.milesToKilometers(data.distance))} KM"
        } else {
            tvDistance.visibility = View.GONE
            tvDistance.text = ""
        }
    }
}
