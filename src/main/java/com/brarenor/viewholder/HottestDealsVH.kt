/*
 * Binds a LoyaltyRewardsData item to a reward card showing its image, name, merchant name and
 * redemption points. The company logo card, item count, offer badge and sold count are hidden on
 * every bind, whatever the data holds. In init, the card container and the logo card both forward
 * clicks to the shared listener, but only the container gets the bound item as its tag.
 */
package com.brarenor.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.brarenor.R
import com.brarenor.model.LoyaltyRewardsData
import com.brarenor.utils.ImageSetter
import java.util.Locale

class HottestDealsVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivMenu: ImageView = itemView.findViewById(R.id.ivMenu)
    private val tvMenuName: TextView = itemView.findViewById(R.id.tvMenuName)
    private val tvDes: TextView = itemView.findViewById(R.id.tvDes)
    private val tvDiscounted: TextView = itemView.findViewById(R.id.tvDiscounted)
    private val llOffer: LinearLayout = itemView.findViewById(R.id.llOffer)
    private val containerRewards: RelativeLayout = itemView.findViewById(R.id.containerRewards)
    private val itemCompanyLogo: ImageView = itemView.findViewById(R.id.itemCompanyLogo)
    private val cardCompanyLogo: CardView = itemView.findViewById(R.id.cardCompanyLogo)
    private val tvSoldCount: TextView = itemView.findViewById<TextView>(R.id.tvSoldCount)
    private val tvCountItem: TextView = itemView.findViewById<TextView>(R.id.tvCountItem)
    private val tvLoyaltyPointsCount: TextView = itemView.findViewById<TextView>(R.id.tvLoyaltyPointsCount)

    init {
        containerRewards.setOnClickListener(listener)
        cardCompanyLogo.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val loyaltyRewardsData = model as LoyaltyRewardsData?

        containerRewards.tag = loyaltyRewardsData

        cardCompanyLogo.visibility = View.GONE

        // When the model or point_redemption is null, Kotlin's nullable toString yields "null",
        // and that text goes into the formatted string.
        tvLoyaltyPointsCount.text = String.format(
            itemView.context.getString(R.string.loyalty_points_count),
            loyaltyRewardsData?.point_redemption.toString() + ""
        )

        tvCountItem.visibility = View.GONE

        if (TextUtils.isEmpty(loyaltyRewardsData?.image)) {
            // The image view's tag holds the loaded image string, or an empty string when there is
            // none, so it always reflects the current item.
            ivMenu.tag = ""
            ivMenu.setImageResource(R.mipmap.placeholder_315)
        } else {
            ImageSetter.loadImage(
                itemView.context,
                loyaltyRewardsData!!.image!!,
                R.mipmap.placeholder_315,
                ivMenu
            )
            ivMenu.tag = loyaltyRewardsData!!.image!!
        }

        if (TextUtils.isEmpty(loyaltyRewardsData?.name)) {
            tvMenuName.text = ""
        } else {
            tvMenuName.text = loyaltyRewardsData!!.name
        }

        // This branch fills tvDiscounted from the name even though the badge is hidden afterwards.
        if (TextUtils.isEmpty(loyaltyRewardsData?.name)) {
            tvDiscounted.text = ""
            llOffer.visibility = View.GONE
        } else {
            // Locale.ROOT keeps uppercasing free of device-locale rules; for example, "20% off"
            // becomes "20% OFF" and then "20%", and every " OFF" occurrence is removed.
            tvDiscounted.text = loyaltyRewardsData!!.name!!.uppercase(Locale.ROOT).replace(" OFF", "")
            llOffer.visibility = View.VISIBLE
        }

        // The offer badge ends up hidden regardless of the branch above
        llOffer.visibility = View.GONE

        // Visibility and text are both set on every bind, so a recycled card does not show the
        // previous merchant.
        if (TextUtils.isEmpty(loyaltyRewardsData?.merchant_name)) {
            tvDes.visibility = View.GONE
            tvDes.text = ""
        } else {
            tvDes.visibility = View.VISIBLE
            tvDes.text = loyaltyRewardsData!!.merchant_name
        }

        // Like the logo card and item count, the sold count is hidden for every item.
        tvSoldCount.visibility = View.GONE
    }

}
