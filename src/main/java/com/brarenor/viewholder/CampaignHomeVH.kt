/*
 * Shows a campaign card with its image and title. The card's tag holds the Campaign, so the
 * listener registered once in init gets the bound item on click.
 */
package com.brarenor.viewholder

import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.brarenor.R
import com.brarenor.model.Campaign
import com.brarenor.utils.ImageSetter

class CampaignHomeVH(itemView: View, listener: OnClickListener) : ViewHolder(itemView) {

    private val campaignCardView: CardView = itemView.findViewById(R.id.campaignCardView)
    private val campaignImage: ImageView = itemView.findViewById(R.id.campaignImage)
    private val campaignTitleText: TextView = itemView.findViewById(R.id.campaignTitleText)

    init {
        campaignCardView.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val data = model as? Campaign

        campaignCardView.tag = data
        // With a non-empty image, ImageSetter is given the image, the view and placeholder_315,
        // and the image view's tag records the image value. Otherwise the tag becomes "" and the
        // placeholder is set directly. Because both branches set the picture, a reused card drops
        // the image of the campaign it showed before.
        if (!data?.image.isNullOrEmpty()) {
            ImageSetter.loadImage(itemView.context, data!!.image!!, R.mipmap.placeholder_315, campaignImage)
            campaignImage.tag = data.image!!
        } else {
            campaignImage.tag = ""
            campaignImage.setImageResource(R.mipmap.placeholder_315)
        }
        campaignTitleText.text = if (data?.name.isNullOrEmpty()) "" else data?.name
    }
}
