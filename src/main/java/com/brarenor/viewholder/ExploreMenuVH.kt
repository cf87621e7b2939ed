/*
 * Binds one CategoryMenu to a row in the explore list, showing its thumbnail, name, price, an
 * optional struck-through original price and a sold count. The click listener is attached to the
 * row container once, in init. Each bind tags the container with the bound menu, so the listener
 * can tell which item was tapped. Most views are set to a default value or visibility before their
 * conditional branch, so a recycled holder does not keep the previous item's values.
 */
package com.brarenor.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.CategoryMenu
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

class ExploreMenuVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivMenu = itemView.findViewById<ImageView>(R.id.ivMenu)
    private val tvMenuName = itemView.findViewById<TextView>(R.id.tvMenuName)
    private val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
    private val tvPriceDiscount = itemView.findViewById<TextView>(R.id.tvPriceDiscount)
    private val tvPreOrder = itemView.findViewById<TextView>(R.id.tvPreOrder)
    private val tvSoldCount = itemView.findViewById<TextView>(R.id.tvSoldCount)
    private val tvLikeCounts = itemView.findViewById<TextView>(R.id.tvLikeCounts)
    private val containerExplore = itemView.findViewById<RelativeLayout>(R.id.containerExplore)

    init {
        containerExplore.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        // The model may be null. A null menu sends every block below to its empty or hidden
        // branch. A model that is not a CategoryMenu throws ClassCastException here.
        val menu = model as CategoryMenu?
        containerExplore.tag = menu

        if (!menu?.image_thumbnail.isNullOrEmpty()) {
            ImageSetter.loadImage(itemView.context, menu!!.image_thumbnail!!, R.mipmap.placeholder_315, ivMenu)
            // The tag holds the full image field rather than the thumbnail, or an empty string
            // when that field is null.
            ivMenu.tag = menu.image ?: ""
        } else {
            ivMenu.tag = ""
            ivMenu.setImageResource(R.mipmap.placeholder_315)
        }


        if (!menu?.name.isNullOrEmpty()) {
            tvMenuName.text = menu!!.name
        } else {
            tvMenuName.text = ""
        }


        // A price is shown only when it is above zero. The same formatted price goes into
        // tvPriceDiscount, so that it can later act as the original price beside a discount.
        if (menu?.price != null && menu.price!! > 0) {
            tvPrice.text = String.format(itemView.context.getString(R.string.menu_price), Utils.getFormattedNew(menu.price!!))
            tvPrice.visibility = View.VISIBLE
            tvPriceDiscount.text = String.format(itemView.context.getString(R.string.menu_price), Utils.getFormattedNew(menu.price!!))
        } else {
            tvPrice.text = "-"
            tvPriceDiscount.text = "-"
            tvPrice.visibility = View.GONE
        }
        // Hidden by default. Only the promo branch below reveals it.
        tvPriceDiscount.visibility = View.GONE
        if (!menu?.is_promo_available.isNullOrEmpty()) {
            // A discount applies only when the promo flag equals Enums.Raining.Y as a string and
            // discounted_amount is above zero. For price 50 and discount 40, tvPrice shows 40 and
            // tvPriceDiscount shows 50 struck through.
            if (menu!!.is_promo_available == Enums.Raining.Y.toString()) {
                if (menu.discounted_amount != null && menu.discounted_amount!! > 0) {
                    tvPrice.text = String.format(itemView.context.getString(R.string.menu_price), Utils.getFormattedNew(menu.discounted_amount!!))
                    tvPriceDiscount.visibility = View.VISIBLE
                    // The strike-through flag is OR-ed in so the view's other paint flags are
                    // kept.
                    tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }

        tvPreOrder.visibility = View.GONE

        tvSoldCount.visibility = View.GONE
        // A sold count of zero or null leaves the label hidden.
        if (menu?.sold_count != null && menu.sold_count!! > 0) {
            tvSoldCount.visibility = View.VISIBLE
            tvSoldCount.text = String.format(itemView.context.getString(R.string.sold_count), menu.sold_count.toString() + "")
        }


        tvLikeCounts.visibility = View.GONE
        if (menu?.like_count != null) {
            tvLikeCounts.visibility = View.GONE
            // Counts above 99 are passed through Utils.coolFormat with argument 0. Smaller counts
            // are printed as plain numbers.
            if (menu.like_count!! > 99) {
                tvLikeCounts.text = String.format(itemView.context.getString(R.string.likes_count), com.brarenor.utils.Utils.coolFormat(menu.like_count!!, 0).toString() + "")
            } else {
                tvLikeCounts.text = String.format(itemView.context.getString(R.string.likes_count), menu.like_count!!.toString() + "")
            }

        }

    }

}
