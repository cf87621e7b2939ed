/*
 * Binds a loyalty reward item into a clickable card. It shows the point cost, the image with a
 * placeholder fallback, the name and the merchant name. The model itself is stored as the
 * container's tag, so the shared click listener can tell which reward was tapped. The offer label
 * and the sold count end up hidden for every item.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.LoyaltyRewardsData
import com.brarenor.utils.ImageSetter

import java.util.Locale

class LoyaltyRewardsVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private val ivMenu: ImageView = itemView.findViewById(R.id.ivMenu)
    private val tvMenuName: TextView = itemView.findViewById(R.id.tvMenuName)
    private val tvDes: TextView = itemView.findViewById(R.id.tvDes)
    private val tvDiscounted: TextView = itemView.findViewById(R.id.tvDiscounted)
    private val llOffer: LinearLayout = itemView.findViewById(R.id.llOffer)
    private val containerRewards: RelativeLayout = itemView.findViewById(R.id.containerRewards)
    private val tvSoldCount: TextView = itemView.findViewById(R.id.tvSoldCount)
    private val tvLoyaltyPointsCount: TextView = itemView.findViewById(R.id.tvLoyaltyPointsCount)

    init {
        // The listener is attached once per holder; rebinding only changes containerRewards.tag,
        // which identifies the current reward.
        containerRewards.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        // A null model is accepted; point_redemption then renders as the text "null" in the count
        // string.
        val finalData = model as LoyaltyRewardsData?
        containerRewards.tag = finalData

        //points
        tvLoyaltyPointsCount.text = String.format(itemView.context.getString(R.string.loyalty_points_count),"${finalData?.point_redemption}")


        when {
            !finalData?.image.isNullOrEmpty() -> {
                // Passes the image URL and placeholder_315 to ImageSetter for loading into ivMenu.
                ImageSetter.loadImage(
                    itemView.context,
                    finalData!!.image!!,
                    R.mipmap.placeholder_315,
                    ivMenu
                )
                // The tag records which image URL this view was bound to; an empty string marks
                // the placeholder case.
                ivMenu.tag = finalData.image
            }
            else -> {
                ivMenu.tag = ""
                // Setting the placeholder directly replaces any image left from a previous
                // binding.
                ivMenu.setImageResource(R.mipmap.placeholder_315)
            }
        }


        //title
        if (!finalData?.name.isNullOrEmpty()) {
            tvMenuName.text = finalData!!.name
        } else {
            tvMenuName.text = ""
        }

        //offer label
        if (!finalData?.name.isNullOrEmpty()) {
            // Locale.ROOT makes the upper-casing independent of device language; for example "20%
            // off" becomes "20%".
            tvDiscounted.text = finalData!!.name!!.toUpperCase(Locale.ROOT).replace(" OFF","")
            llOffer.visibility = View.VISIBLE
        } else {
            tvDiscounted.text = ""
            llOffer.visibility = View.GONE
        }

        // This final assignment wins, so llOffer is GONE for every item whatever the branch above
        // set.
        llOffer.visibility = View.GONE

        // merchant name as description
        if (!finalData?.merchant_name.isNullOrEmpty()) {
            tvDes.visibility = View.VISIBLE
            tvDes.text = finalData!!.merchant_name
        } else {
            // Hiding the description removes its space from the card when there is no merchant
            // name.
            tvDes.visibility = View.GONE
            tvDes.text = ""
        }


        //Sold count
        tvSoldCount.visibility = View.GONE

    }
}
