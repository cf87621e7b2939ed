/*
 * Fills one shop menu row from a CategoryMenu model. Stock state decides whether the row shows an
 * out-of-stock marker, an add button or a plus/minus quantity control, and the row also shows the
 * name, image and price, with an optional struck-through original price. Every click target shares
 * the one listener passed in, and the tags written in onBindView let that listener tell rows
 * apart: minus, plus and add carry the adapter position, the row container carries the model, and
 * the menu image carries its image string. Most branches set visibility on both sides, so a reused
 * view does not keep another item's state.
 */
package com.brarenor.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.CategoryMenu
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter

class ShopMenuWithoutVH(
    itemView: View,
    listener: View.OnClickListener
) : ViewHolder(itemView) {

    private val tvName = itemView.findViewById(R.id.tvName) as TextView
    private val tvPriceDiscount: TextView = itemView.findViewById(R.id.tvPriceDiscount) as TextView
    private val tvDiscountTitle: TextView = itemView.findViewById(R.id.tvDiscountTitle) as TextView
    val tvViewLine: TextView = itemView.findViewById(R.id.tvViewLine) as TextView
    private val tvPrice = itemView.findViewById(R.id.tvPrice) as TextView
    private val tvDes = itemView.findViewById(R.id.tvDes) as TextView
    private val tvMinus = itemView.findViewById(R.id.tvMinus) as TextView
    private val tvCount = itemView.findViewById(R.id.tvCount) as TextView
    private val tvPlus = itemView.findViewById(R.id.tvPlus) as TextView
    private val tvAdd = itemView.findViewById(R.id.tvAdd) as TextView
    private val itemImageView = itemView.findViewById(R.id.itemImageView) as ImageView
    private val llPlusMinus = itemView.findViewById(R.id.llPlusMinus) as LinearLayout
    private val ivMenuImage = itemView.findViewById(R.id.ivMenuImage) as ImageView
    private val ivOutOfStock = itemView.findViewById(R.id.ivOutOfStock) as ImageView
    private val rlMenuClick = itemView.findViewById(R.id.rlMenuClick) as RelativeLayout

    /**
     * Listeners are attached once, when the holder is created; which item a click belongs to comes
     * only from the tags that are refreshed on every bind.
     */
    init {
        tvMinus.setOnClickListener(listener)
        tvPlus.setOnClickListener(listener)
        tvAdd.setOnClickListener(listener)
        ivMenuImage.setOnClickListener(listener)
        rlMenuClick.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val menuItem = model as CategoryMenu?
        tvMinus.tag = position
        // The shared listener reads these position tags to find whose quantity to change. They are
        // rewritten on each bind because holders are reused for other positions.
        tvPlus.tag = position
        tvAdd.tag = position
        rlMenuClick.tag = menuItem

        // Only a non-empty stock_availability equal to Enums.Raining.Y's string counts as in
        // stock. A null, empty or any other value shows the out-of-stock image and hides both
        // ordering controls. Example: in stock with qty 2 shows the stepper, while in stock with
        // qty 0 or null shows the add button.
        if (!menuItem?.stock_availability.isNullOrEmpty()) {
            if (menuItem?.stock_availability.equals(Enums.Raining.Y.toString())) {
                ivOutOfStock.visibility = View.GONE

                // A positive quantity shows the plus/minus stepper in place of the add button.
                if (menuItem?.qty != null && menuItem.qty!! > 0) {
                    llPlusMinus.visibility = View.VISIBLE
                    tvAdd.visibility = View.GONE
                } else {
                    llPlusMinus.visibility = View.GONE
                    tvAdd.visibility = View.VISIBLE
                }
            } else {
                ivOutOfStock.visibility = View.VISIBLE
                llPlusMinus.visibility = View.GONE
                tvAdd.visibility = View.GONE
            }
        } else {
            ivOutOfStock.visibility = View.VISIBLE
            llPlusMinus.visibility = View.GONE
            tvAdd.visibility = View.GONE
        }

        // If is_veg is null or empty, no resource is set here, so the view keeps whatever image it
        // already had.
        if (!menuItem?.is_veg.isNullOrEmpty()) {
            if (menuItem?.is_veg.equals(Enums.Raining.Y.toString())) {
                itemImageView.setImageResource(R.drawable.ic_veg)
            } else {
                itemImageView.setImageResource(R.drawable.ic_nonveg)
            }
        }

        itemImageView.visibility = View.GONE

        if (!menuItem?.image.isNullOrEmpty()) {
            ImageSetter.loadImage(
                itemView.context,
                menuItem?.image!!,
                R.drawable.ic_menu_placeholder,
                ivMenuImage
            )
            // The image string is kept as the tag so the shared click listener can get it from
            // ivMenuImage. The else branch overwrites any tag left by a previous item.
            ivMenuImage.tag = menuItem.image
        } else {
            ivMenuImage.tag = ""
            ivMenuImage.setImageResource(R.drawable.ic_menu_placeholder)
        }


        // A null qty leaves the old count text in place, but every stock branch above hides
        // llPlusMinus in that case, so the stale count is not shown.
        if (menuItem?.qty != null) {
            tvCount.text = "" + menuItem.qty
        }

        if (!menuItem?.name.isNullOrEmpty())
            tvName.text = menuItem?.name
        else tvName.text = ""

        if (!menuItem?.short_description.isNullOrEmpty()) {
            tvDes.text = menuItem?.short_description
            tvDes.visibility = View.GONE
        } else {
            tvDes.text = "-"
            tvDes.visibility = View.GONE
        }

        // tvPriceDiscount gets the base price here but stays hidden unless a discount applies
        // below. A null, zero or negative price hides tvPrice.
        if (menuItem?.price != null) {
            if (menuItem.price!! > 0) {
                tvPrice.text = "RM" + menuItem.price
                tvPrice.visibility = View.VISIBLE
                tvPriceDiscount.text = "RM" + menuItem.price
            } else {
                tvPrice.text = "-"
                tvPriceDiscount.text = "-"
                tvPrice.visibility = View.GONE
            }
        } else {
            tvPrice.text = "-"
            tvPriceDiscount.text = "-"
            tvPrice.visibility = View.GONE
        }

        tvDiscountTitle.visibility = View.GONE
        tvPriceDiscount.visibility = View.GONE

        // With a positive discounted_amount, tvPrice switches to the discounted amount and
        // tvPriceDiscount shows the original price struck through. Example: price 20 and
        // discounted_amount 15 show "RM15" beside a struck "RM20". If the price was null or not
        // positive, tvPrice stays hidden and the struck text is "-".
        if (menuItem?.discounted_amount != null && menuItem.discounted_amount!! > 0) {
            tvPrice.text = "RM" + menuItem.discounted_amount
            tvPriceDiscount.visibility = View.VISIBLE
            tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // The percentage label shows only when there is a discount and the string is
            // non-empty. It was hidden just above, so a label from a previous item does not carry
            // over.
            if (!menuItem.discounted_percentage.isNullOrEmpty()) {
                tvDiscountTitle.text = menuItem.discounted_percentage
                tvDiscountTitle.visibility = View.VISIBLE
            }
        }
    }
}
