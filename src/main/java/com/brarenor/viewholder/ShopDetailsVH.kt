/*
 * Binds one Shop to a list row. It fills in the name, address, category, opening-time strip,
 * distance and thumbnail, and switches on badges for free delivery, subsidised fee, discount and
 * closed state. Rows are recycled, so each badge is hidden or reset before its condition is
 * checked, and each text field is set in both branches. This stops values from the shop bound
 * earlier from lingering. The bound shop is stored as the tag of the clickable card, so the shared
 * click listener can read which shop was tapped from the view itself.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.brarenor.R
import com.brarenor.model.Shop
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

/**
 * The listener is attached to the card here and again on every bind, and it receives the card view
 * whose tag holds the bound Shop.
 */
class ShopDetailsVH(itemView: View, private val listener: View.OnClickListener) : ViewHolder(itemView) {

    private val itemImageView: ImageView
    private val tvName: TextView
    private val tvAddress: TextView
    private val tvRateCount: TextView
    private val tvDistance: TextView
    private val tvOpenTime: TextView
    private val tvSubsidisedFee: TextView
    private val tvFreeDelivery: TextView
    private val tvDiscount: TextView
    private val tvTemporarilyClosed: TextView
    private val rlChatDetails: CardView
    private val itemRootLayout: LinearLayout

    init {
        itemImageView = itemView.findViewById(R.id.itemImageView)
        tvOpenTime = itemView.findViewById(R.id.tvOpenTime)
        tvName = itemView.findViewById(R.id.tvName)
        tvDistance = itemView.findViewById(R.id.tvDistance)
        tvAddress = itemView.findViewById(R.id.tvAddress)
        tvRateCount = itemView.findViewById(R.id.tvRateCount)
        rlChatDetails = itemView.findViewById(R.id.rlChatDetails)
        tvDiscount = itemView.findViewById(R.id.tvDiscount)
        tvSubsidisedFee = itemView.findViewById(R.id.tvSubsidisedFee)
        tvFreeDelivery = itemView.findViewById(R.id.tvFreeDelivery)
        itemRootLayout = itemView.findViewById(R.id.itemRootLayout)
        tvTemporarilyClosed = itemView.findViewById(R.id.tvTemporarilyClosed)
        rlChatDetails.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val shop = model as Shop?


        rlChatDetails.setOnClickListener(listener)
        // The tag is how the shared listener recovers the tapped Shop, and it becomes null when
        // model is null.
        rlChatDetails.tag = shop

        // Free delivery takes precedence, because the subsidised-fee branch only runs when free
        // delivery is not flagged Y, so at most one of the two badges shows.
        tvFreeDelivery.visibility = View.GONE
        tvSubsidisedFee.visibility = View.GONE
        if (!shop?.is_allowed_free_delivery.isNullOrEmpty() && shop?.is_allowed_free_delivery == Enums.Raining.Y.toString()) {
            tvFreeDelivery.visibility = View.VISIBLE
        } else if (!shop?.is_subsidised_fee_enabled.isNullOrEmpty() && shop?.is_subsidised_fee_enabled == Enums.Raining.Y.toString()) {
            tvSubsidisedFee.visibility = View.VISIBLE
            // An enabled subsidised fee with an empty value hides the badge again. For example,
            // subsidised_fee "20" shows "20% Off on delivery fee".
            if (!shop?.subsidised_fee.isNullOrEmpty()) {
                tvSubsidisedFee.text = shop?.subsidised_fee + "% Off on delivery fee"
            } else {
                tvSubsidisedFee.visibility = View.GONE

            }
        }


        if (!shop?.name.isNullOrEmpty()) {
            tvName.text = shop?.name
        } else {
            tvName.text = ""
        }
        // A zero or negative distance hides the label. Otherwise the value goes through
        // Utils.milesToKilometers and Utils.getFormatted and is shown after a bullet with a KM
        // suffix.
        if (shop?.distance != null && shop.distance!!>0) {
            tvDistance.visibility = View.VISIBLE
            tvDistance.text = "• " + Utils.getFormatted(Utils.milesToKilometers(shop.distance!!)) + " " + "KM"
        } else {
            tvDistance.visibility = View.GONE
            tvDistance.text = ""
        }

        if (!shop?.address.isNullOrEmpty()) {
            tvAddress.text = shop?.address
        } else {
            tvAddress.text = ""
        }

        if (!shop?.category_name.isNullOrEmpty()) {
            tvRateCount.text = shop?.category_name
            tvRateCount.visibility = View.VISIBLE
        } else {
            tvRateCount.text = ""
            tvRateCount.visibility = View.GONE

        }
        if (!shop?.time_strip.isNullOrEmpty()) {
            tvOpenTime.text = shop?.time_strip
        } else {
            tvOpenTime.text = ""
        }


        // Without a thumbnail URL the placeholder is set directly, which replaces any image left
        // in a recycled row.
        if (!shop?.image_thumbnail.isNullOrEmpty()) {
            ImageSetter.loadImage(itemView.context, shop?.image_thumbnail!!, R.mipmap.placeholder_100, itemImageView)
        } else {
            itemImageView.setImageResource(R.mipmap.placeholder_100)
        }


        // When is_closed is Y, the row is dimmed to half opacity without the label. Otherwise a
        // shop_open_status of CLOSED dims the row and also shows the temporarily-closed label.
        // Alpha is set in every path because a recycled row keeps its previous alpha.
        tvTemporarilyClosed.visibility = View.GONE
        if (shop?.is_closed != null && shop.is_closed == Enums.Raining.Y.toString()) {
            itemRootLayout.alpha = 0.5f
        } else {
            itemRootLayout.alpha = 1f
            if (shop?.shop_open_status != null && shop.shop_open_status == Enums.Status.CLOSED.toString()) {
                tvTemporarilyClosed.visibility = View.VISIBLE
                itemRootLayout.alpha = 0.5f
            }
        }


        tvDiscount.visibility = View.GONE
        tvDiscount.text = ""

        // The discount badge needs is_promotion_available to be Y and a non-empty
        // max_promotion_perecntage, and the value is shown as stored with no suffix added.
        if (shop?.is_promotion_available != null) {
            if (!shop?.is_promotion_available.isNullOrEmpty() && shop?.is_promotion_available == Enums.Raining.Y.toString() && !shop?.max_promotion_perecntage.isNullOrEmpty()) {
                tvDiscount.visibility = View.VISIBLE
                tvDiscount.text = shop?.max_promotion_perecntage
            }
        } else {
            tvDiscount.visibility = View.GONE
        }
    }
}
