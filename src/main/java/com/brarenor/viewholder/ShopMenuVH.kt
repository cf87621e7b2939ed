/*
 * Binds one CategoryMenu item to a menu row, covering name, description, price with an optional
 * struck-through original, discount percentage, stock state, quantity stepper and image. A single
 * listener from the constructor handles the minus, plus, add and image views. On each bind the
 * three quantity buttons are tagged with the adapter position and the image with its URL, so the
 * listener can tell which row or image was tapped from the view tag. selectedMenuId is fixed at
 * construction and highlights the row whose id matches it.
 */
package com.brarenor.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brarenor.R
import com.brarenor.model.CategoryMenu
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter

/**
 * onBindView unwraps selectedMenuId with !!, so it must be non-null when a row is bound, and a
 * value of zero or less means no row is highlighted.
 */
class ShopMenuVH(itemView: View, listener: View.OnClickListener, private var selectedMenuId: Int?) :
    ViewHolder(itemView) {

    private val itemImageView: ImageView
    private val tvName: TextView
    private val tvDes: TextView
    private val tvPrice: TextView
    private val tvPriceDiscount: TextView
    private val tvCount: TextView
    private val tvPlus: TextView
    private val tvMinus: TextView
    private val tvAdd: TextView
    private val ivMenuImage: ImageView
    private val ivOutOfStock: ImageView
    private val llPlusMinus: LinearLayout
    private val tvDiscountTitle: TextView
    val tvViewLine: TextView
    private val rlChatDetails: RelativeLayout

    init {

        tvName = itemView.findViewById(R.id.tvName)
        tvDes = itemView.findViewById(R.id.tvDes)
        tvPriceDiscount = itemView.findViewById(R.id.tvPriceDiscount)
        tvDiscountTitle = itemView.findViewById(R.id.tvDiscountTitle)
        tvViewLine = itemView.findViewById(R.id.tvViewLine)
        tvPrice = itemView.findViewById(R.id.tvPrice)
        tvCount = itemView.findViewById(R.id.tvCount)
        tvMinus = itemView.findViewById(R.id.tvMinus)
        tvPlus = itemView.findViewById(R.id.tvPlus)
        tvAdd = itemView.findViewById(R.id.tvAdd)
        itemImageView = itemView.findViewById(R.id.itemImageView)
        llPlusMinus = itemView.findViewById(R.id.llPlusMinus)
        ivMenuImage = itemView.findViewById(R.id.ivMenuImage)
        ivOutOfStock = itemView.findViewById(R.id.ivOutOfStock)
        rlChatDetails = itemView.findViewById(R.id.rlMenuClick)


        tvMinus.setOnClickListener(listener)
        tvPlus.setOnClickListener(listener)
        tvAdd.setOnClickListener(listener)
        ivMenuImage.setOnClickListener(listener)

    }

    override fun onBindView(model: Any?, position: Int) {
        val menu = model as CategoryMenu?

        tvMinus.tag = position
        tvPlus.tag = position
        tvAdd.tag = position

        // The background is reset to white first so that a recycled, previously highlighted row
        // loses its grey. It turns grey_shade8 only when selectedMenuId is positive and equals the
        // item's id.
        rlChatDetails.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
        if (selectedMenuId!! > 0 && selectedMenuId == menu!!.id) {
            rlChatDetails.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.grey_shade8))
        }

        // In stock means stock_availability is Y. Then a positive qty shows the plus/minus stepper
        // and anything else shows the Add button; for example, qty 2 shows the stepper and qty 0
        // or null shows Add. Out of stock hides both and shows the out-of-stock image.
        if (!menu?.stock_availability.isNullOrEmpty() && menu!!.stock_availability.equals(Enums.Raining.Y.toString())) {
            ivOutOfStock.visibility = View.GONE

            if (menu.qty != null && menu.qty!! > 0) {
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

        if (!menu?.is_veg.isNullOrEmpty()) {
            if (menu!!.is_veg.equals(Enums.Raining.Y.toString())) {
                itemImageView.setImageResource(R.drawable.ic_veg)
            } else {
                itemImageView.setImageResource(R.drawable.ic_nonveg)
            }
        }
        itemImageView.visibility = View.GONE


        // The image URL is kept as the tag so the image click can use it. Rows without an image
        // get an empty tag and the placeholder, which also clears an image left from recycling.
        if (!menu?.image.isNullOrEmpty()) {
            ImageSetter.loadImage(
                itemView.context,
                menu!!.image!!,
                R.drawable.ic_menu_placeholder,
                ivMenuImage
            )
            ivMenuImage.tag = menu.image
        } else {
            ivMenuImage.tag = ""
            ivMenuImage.setImageResource(R.drawable.ic_menu_placeholder)
        }

        if (menu != null) {
            // A non-null menu with a null qty shows a count of zero.
            tvCount.text = "" + (menu.qty ?: 0)
        }

        if (!menu?.name.isNullOrEmpty()) {
            tvName.text = menu?.name
        } else {
            tvName.text = ""
        }

        // A missing description hides the line, and the "-" text only fills the hidden view.
        if (!menu?.short_description.isNullOrEmpty()) {
            tvDes.text = menu?.short_description
            tvDes.visibility = View.VISIBLE
        } else {
            tvDes.text = "-"
            tvDes.visibility = View.GONE
        }

        // Both price views first get the base price. Later, when discounted_amount is positive,
        // tvPrice is overwritten and tvPriceDiscount shows the base price struck through; for
        // example, price 10 with discounted_amount 8 shows RM8 beside a struck-out RM10.
        if (menu?.price != null && menu.price!! > 0) {
            tvPrice.text = "RM" + menu.price
            tvPrice.visibility = View.VISIBLE
            tvPriceDiscount.text = "RM" + menu.price
        } else {
            tvPrice.text = "-"
            tvPriceDiscount.text = "-"
            tvPrice.visibility = View.GONE
        }

        // The discount views start hidden on every bind so a row recycled from a discounted item
        // does not keep them.
        tvDiscountTitle.visibility = View.GONE
        tvPriceDiscount.visibility = View.GONE
        if (menu?.discounted_amount != null && menu.discounted_amount!! > 0) {
            tvPrice.text = "RM" + menu.discounted_amount
            tvPriceDiscount.visibility = View.VISIBLE
            tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // The percentage badge appears only when a discount also carries a non-empty
            // discounted_percentage, and it is shown as stored.
            if (!menu.discounted_percentage.isNullOrEmpty()) {
                tvDiscountTitle.text = menu.discounted_percentage

                tvDiscountTitle.visibility = View.VISIBLE
            }
        }
    }
}
