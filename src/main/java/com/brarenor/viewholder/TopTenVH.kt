/*
 * Binds a ranked menu item card with its image, shop logo, rank number, name, optional discount
 * badge, distance and sold count. One listener, attached at construction, serves both the card and
 * the shop logo. The card's tag carries the whole CategoryMenu and the logo's tag carries only its
 * shop_id, so the listener can tell the two apart. Optional fields are filled or hidden on each
 * bind, so recycled views drop the previous item's values.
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

class TopTenVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivMenu: ImageView = itemView.findViewById(R.id.ivMenu)
    private val tvMenuName: TextView = itemView.findViewById(R.id.tvMenuName)
    private val tvDes: TextView = itemView.findViewById(R.id.tvDes)
    private val tvDiscounted: TextView = itemView.findViewById(R.id.tvDiscounted)
    private val llOffer: LinearLayout = itemView.findViewById(R.id.llOffer)
    private val containerTrending: RelativeLayout = itemView.findViewById(R.id.containerTrending)
    private val itemCompanyLogo: ImageView = itemView.findViewById(R.id.itemCompanyLogo)
    private val cardCompanyLogo: CardView = itemView.findViewById(R.id.cardCompanyLogo)
    private val tvSoldCount: TextView = itemView.findViewById(R.id.tvSoldCount)
    private val tvCountItem: TextView = itemView.findViewById(R.id.tvCountItem)

    init {
        containerTrending.setOnClickListener(listener)
        cardCompanyLogo.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val data: CategoryMenu? = model as CategoryMenu?
        containerTrending.tag = data
        cardCompanyLogo.tag = data?.shop_id

        if (data?.shop_image_thumbnail.isNullOrEmpty().not()) {
            cardCompanyLogo.visibility = View.VISIBLE
            // The logo card is shown only when a thumbnail URL exists.
            ImageSetter.loadImage(itemView.context, data?.shop_image_thumbnail!!, R.mipmap.placeholder_32, itemCompanyLogo)
        }else{
            cardCompanyLogo.visibility = View.GONE
        }

        // The rank is one-based: position 0 shows "1" and position 9 shows "10".
        tvCountItem.text = "" + (position + 1)

        if (data?.image_thumbnail.isNullOrEmpty().not()) {
            ImageSetter.loadImage(itemView.context, data?.image_thumbnail!!, R.mipmap.placeholder_315, ivMenu)
            // Thumbnail is displayed, but the tag keeps the full image field, or an empty tag
            // when that field is null.
            ivMenu.tag = data.image ?: ""
        } else {
            // With no thumbnail, the tag is emptied and the local placeholder is set, so a
            // recycled view loses the old picture.
            ivMenu.tag = ""
            ivMenu.setImageResource(R.mipmap.placeholder_315)
        }

        if (data?.name.isNullOrEmpty().not()) {
            tvMenuName.text = data?.name
        }else{
            tvMenuName.text = ""
        }

        // The offer badge appears only when is_promo_available equals the string form of
        // Enums.Raining.Y and a discount text is present; any other combination hides it.
        if (data?.is_promo_available.isNullOrEmpty().not()) {
            if (data?.is_promo_available == Enums.Raining.Y.toString()) {
                if (data?.discounted_percentage.isNullOrEmpty().not()) {
                    // Strips the " OFF" suffix, so "25% OFF" becomes "25%".
                    tvDiscounted.text = data.discounted_percentage!!.replace(" OFF", "")
                    llOffer.visibility = View.VISIBLE
                } else {
                    tvDiscounted.text = ""
                    llOffer.visibility = View.GONE
                }
            } else {
                llOffer.visibility = View.GONE
            }
        } else{
            llOffer.visibility = View.GONE
        }

        // Only a positive distance is shown: it passes through Utils.milesToKilometers, is
        // formatted by Utils.getFormattedNew and gets a " KM" suffix. A null or zero distance
        // hides the line.
        if (data?.distance != null && data.distance!! > 0) {
            tvDes.visibility = View.VISIBLE
            tvDes.text = Utils.getFormattedNew(Utils.milesToKilometers(data.distance)) + " " + "KM"
        }else{
            tvDes.visibility = View.GONE
            tvDes.text = ""
        }
        tvSoldCount.visibility = View.GONE
        // A null or zero sold count keeps the label hidden; otherwise the count, as text, fills
        // the sold_count string resource, so 15 is passed as "15".
        if(data?.sold_count != null && data.sold_count!! > 0){
            tvSoldCount.visibility = View.VISIBLE
            tvSoldCount.text = String.format(itemView.context.getString(R.string.sold_count), "" + data?.sold_count)
        }
    }
}
