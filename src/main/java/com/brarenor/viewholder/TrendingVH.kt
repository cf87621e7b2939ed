/*
 * Binds one CategoryMenu item into a trending card showing a thumbnail, name, promo badge,
 * distance, sold count and an optional shop logo. The constructor looks up the child views once
 * and attaches the shared click listener to both the card container and the logo card. onBindView
 * puts the whole model on the container's tag and only the shop_id on the logo card's tag, so the
 * listener can tell which view was tapped and what to act on. Each optional part is set in both
 * its shown and hidden case, so a recycled holder does not keep the previous item's values.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.brarenor.R
import com.brarenor.model.CategoryMenu
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

/**
 * The listener reads the tags written in onBindView to know which item or shop a click belongs to.
 */
class TrendingVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private var ivMenu: ImageView = itemView.findViewById<ImageView>(R.id.ivMenu)
    private var tvMenuName: TextView = itemView.findViewById<TextView>(R.id.tvMenuName)

    private var tvDes: TextView = itemView.findViewById<TextView>(R.id.tvDes)
    private var tvDiscounted: TextView = itemView.findViewById<TextView>(R.id.tvDiscounted)
    private var llOffer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llOffer)
    private var containerTrending: RelativeLayout = itemView.findViewById(R.id.containerTrending)
    private var itemCompanyLogo: ImageView = itemView.findViewById(R.id.itemCompanyLogo)
    private var cardCompanyLogo: CardView = itemView.findViewById(R.id.cardCompanyLogo)
    private var tvSoldCount: TextView = itemView.findViewById(R.id.tvSoldCount)


    init {
        containerTrending.setOnClickListener(listener)
        cardCompanyLogo.setOnClickListener(listener)
    }

    /**
     * The model is cast to a nullable CategoryMenu, so a null model binds an empty card: no logo,
     * placeholder image, blank name and no badge, distance or sold count.
     */
    override fun onBindView(model: Any?, position: Int) {
        (model as CategoryMenu?).apply {

            containerTrending.tag = this
            // Only shop_id goes on the logo card's tag, so a logo tap gives the listener the id
            // and not the model; the tag is null when shop_id is null.
            cardCompanyLogo.tag = this?.shop_id

            // A non-empty thumbnail means this is non-null, so the !! that follows cannot throw.
            if (!this?.shop_image_thumbnail.isNullOrEmpty()) {
                cardCompanyLogo.visibility = View.VISIBLE
                ImageSetter.loadImage(
                    itemView.context,
                    this!!.shop_image_thumbnail!!,
                    R.mipmap.placeholder_32,
                    itemCompanyLogo
                )
            } else {
                cardCompanyLogo.visibility = View.GONE
            }

            if (!this?.image_thumbnail.isNullOrEmpty()) {
                ImageSetter.loadImage(
                    itemView.context,
                    this!!.image_thumbnail!!,
                    R.mipmap.placeholder_315,
                    ivMenu
                )
                // The tag holds image rather than the thumbnail that was loaded, or an empty
                // string when image is null.
                ivMenu.tag = this.image ?: ""
            } else {
                // Clearing the tag stops a recycled view from carrying the previous item's image
                // value.
                ivMenu.tag = ""
                ivMenu.setImageResource(R.mipmap.placeholder_315)
            }

            if (!this?.name.isNullOrEmpty()) {
                tvMenuName.text = this!!.name
            } else {
                tvMenuName.text = ""
            }

            // The badge needs is_promo_available to equal the string form of Enums.Raining.Y and
            // also needs a non-empty discounted_percentage.
            if (!this?.is_promo_available.isNullOrEmpty() &&
                this!!.is_promo_available == Enums.Raining.Y.toString()
            ) {
                if (!this.discounted_percentage.isNullOrEmpty()) {
                    // Only the exact substring " OFF" with its leading space is removed, so "20%
                    // OFF" becomes "20%" while "20%OFF" stays unchanged.
                    tvDiscounted.text = this.discounted_percentage!!.replace(" OFF", "")
                    llOffer.visibility = View.VISIBLE
                } else {
                    tvDiscounted.text = ""
                    llOffer.visibility = View.GONE
                }
            } else {
                llOffer.visibility = View.GONE
            }

            // A positive distance is passed through Utils.milesToKilometers, then
            // Utils.getFormattedNew, and gets " KM" appended; zero, a negative value or null hides
            // the line.
            if (this?.distance != null) {
                if (this.distance!! > 0) {
                    tvDes.visibility = View.VISIBLE
                    tvDes.text = "${
                        Utils.getFormattedNew(
                            Utils.milesToKilometers(
                                this.distance!!
                            )
                        )
                    } KM"
                } else {
                    tvDes.visibility = View.GONE
                    tvDes.text = ""
                }
            } else {
                tvDes.visibility = View.GONE
                tvDes.text = ""
            }
            // The view is hidden first, so only a positive sold_count shows it and no else branch
            // is needed.
            tvSoldCount.visibility = View.GONE
            if (this?.sold_count != null) {
                if (this.sold_count!! > 0) {
                    tvSoldCount.visibility = View.VISIBLE
                    // sold_count is turned into a string and put into the R.string.sold_count
                    // format, so 12 becomes "12".
                    tvSoldCount.text = String.format(
                        itemView.context.getString(R.string.sold_count),
                        (("" + sold_count)).toString()
                    )
                }
            }


        }
    }

}
