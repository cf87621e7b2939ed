/*
 * Binds one food menu item to a card view, where each field of the item sets the text and
 * visibility of one label, image or control on the card. The constructor looks up every child view
 * once and attaches a single shared click listener to the card, the plus and minus icons and the
 * shop logo. onBindView then tags those views so the listener can tell which item or shop was
 * tapped. Its sections are independent except price and offer, where the offer step rewrites the
 * price text set just before it.
 */
package com.brarenor.viewholder

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.brarenor.R
import com.brarenor.model.CategoryMenu
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils
import com.brarenor.widget.TextViewWithImages

/**
 * When isHideOpen is true, the closed-shop label stays hidden for every item bound by this holder,
 * whatever is_closed holds.
 */
class FoodMenuVH(itemView: View, listener: View.OnClickListener, private val isHideOpen: Boolean, private val isPreOrder: Boolean) : ViewHolder(itemView) {

    private val tvName: TextView
    private val tvChilliLevel: TextViewWithImages
    private val tvOpen: TextView
    private val tvPreOrder: TextView
    private val tvSoldCount: TextView
    private val tvLikeCounts: TextView
    private val itemImageView: ImageView
    private val itemCompanyLogo: ImageView
    private val cardCompanyLogo: CardView
    private val cardFoodMenu: CardView
    private val tvPrice: TextView
    private val tvOffer: TextView
    private val tvOfferTag: TextView
    private val llPlusMinus: LinearLayout
    private val ivOutOfStock: ImageView
    private val llMinus: LinearLayout
    private val ivMinus: ImageView
    private val ivPlus: ImageView
    private val tvCount: TextView
    private val tvDes: TextView

    // free delivery label
    private val tvFreeDelivery: TextView

    // clearance discount label
    private val tvDiscountCL: TextView

    init {
        tvName = itemView.findViewById(R.id.tvName)
        tvChilliLevel = itemView.findViewById(R.id.tvChilliLevel)
        tvOpen = itemView.findViewById(R.id.tvOpen)
        tvPreOrder = itemView.findViewById(R.id.tvPreOrder)
        tvSoldCount = itemView.findViewById(R.id.tvSoldCount)
        tvLikeCounts = itemView.findViewById(R.id.tvLikeCounts)
        itemImageView = itemView.findViewById(R.id.itemImageView)
        itemCompanyLogo = itemView.findViewById(R.id.itemCompanyLogo)
        cardCompanyLogo = itemView.findViewById(R.id.cardCompanyLogo)
        cardFoodMenu = itemView.findViewById(R.id.cardFoodMenu)
        tvPrice = itemView.findViewById(R.id.tvPrice)
        tvOffer = itemView.findViewById(R.id.tvOffer)
        tvOfferTag = itemView.findViewById(R.id.tvOfferTag)
        llPlusMinus = itemView.findViewById(R.id.llPlusMinus)
        ivOutOfStock = itemView.findViewById(R.id.ivOutOfStock)
        llMinus = itemView.findViewById(R.id.llMinus)
        ivMinus = itemView.findViewById(R.id.ivMinus)
        ivPlus = itemView.findViewById(R.id.ivPlus)
        tvCount = itemView.findViewById(R.id.tvCount)
        tvDes = itemView.findViewById(R.id.tvDes)
        tvFreeDelivery = itemView.findViewById(R.id.tvFreeDelivery)
        tvDiscountCL = itemView.findViewById(R.id.tvDiscountCL)
        // One listener serves four views, so it must tell them apart by view and by tag: the card
        // and the plus and minus icons carry the adapter position, while the logo card carries a
        // shop id.
        cardFoodMenu.setOnClickListener(listener)
        ivPlus.setOnClickListener(listener)
        ivMinus.setOnClickListener(listener)
        cardCompanyLogo.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        // A null model passes through every section below, because each !! sits behind a non-empty
        // or non-null check. It binds as out of stock, with the placeholder image and the optional
        // labels hidden. A non-null model of another type makes this cast throw
        // ClassCastException.
        val companyMenusPojo = model as CategoryMenu?
        cardFoodMenu.tag = position
        ivPlus.tag = position
        ivMinus.tag = position
        cardCompanyLogo.tag = companyMenusPojo?.shop_id

        // stock_availability
        if (!TextUtils.isEmpty(companyMenusPojo?.stock_availability)) {
            // Only a value equal to the string form of Enums.Raining.Y counts as in stock. Any
            // other value, like a missing or empty one, shows the out-of-stock image and hides the
            // plus/minus controls.
            if (companyMenusPojo!!.stock_availability.equals(Enums.Raining.Y.toString())) {
                ivOutOfStock.visibility = View.GONE
                llPlusMinus.visibility = View.VISIBLE
            } else {
                ivOutOfStock.visibility = View.VISIBLE
                llPlusMinus.visibility = View.GONE
            }
        } else {
            ivOutOfStock.visibility = View.VISIBLE
            llPlusMinus.visibility = View.GONE
        }

        // promotion_type
        tvDiscountCL.visibility = View.GONE
        // Each optional label is hidden first and shown only when its condition holds, so a label
        // left visible by an earlier bind of this holder does not carry over to an item without
        // that flag.
        if (!TextUtils.isEmpty(companyMenusPojo?.promotion_type)) {
            if (companyMenusPojo!!.promotion_type == Enums.PromotionType.CLEARANCE.toString()) {
                tvDiscountCL.visibility = View.VISIBLE
            }
        }

        // free delivery
        tvFreeDelivery.visibility = View.GONE
        if (!TextUtils.isEmpty(companyMenusPojo?.is_allowed_free_delivery)) {
            if (companyMenusPojo!!.is_allowed_free_delivery == Enums.Raining.Y.toString()) {
                tvFreeDelivery.visibility = View.VISIBLE
            }
        }

        // distance
        val distance = companyMenusPojo?.distance
        if (distance != null) {
            // Zero, negative or missing distance hides the line. A positive value is converted
            // from miles to kilometres, formatted by Utils.getFormattedNew and shown after a
            // bullet with a KM suffix.
            if (distance > 0) {
                tvDes.visibility = View.VISIBLE
                tvDes.text = "\u2022 " + Utils.getFormattedNew(Utils.milesToKilometers(distance)) + " " + "KM"
            } else {
                tvDes.visibility = View.GONE
                tvDes.text = ""
            }
        } else {
            tvDes.visibility = View.GONE
            tvDes.text = ""
        }

        // quantity
        llMinus.visibility = View.GONE
        if (companyMenusPojo?.quantity != null) {
            // Only a positive quantity shows the minus group and the count. For 0 or null the
            // minus group stays hidden and tvCount keeps whatever text it had.
            if (companyMenusPojo.quantity as Int > 0) {
                llMinus.visibility = View.VISIBLE
                tvCount.text = "" + companyMenusPojo.quantity
            }
        }

        // name
        tvName.text = ""
        if (!TextUtils.isEmpty(companyMenusPojo?.name)) {
            tvName.text = companyMenusPojo!!.name
        } else {
            tvName.text = ""
        }

        // chilli_level
        tvChilliLevel.visibility = View.GONE
        tvChilliLevel.setText("")
        if (companyMenusPojo?.chilli_level != null) {
            // The text comes from Utils.getChilliLevel and is handed to a TextViewWithImages,
            // which renders it; a level of 0 or none leaves the view empty and hidden.
            if (companyMenusPojo.chilli_level as Int > 0) {
                tvChilliLevel.visibility = View.VISIBLE
                tvChilliLevel.setText(Utils.getChilliLevel(companyMenusPojo.chilli_level))
            }
        }

        // image_thumbnail
        if (!TextUtils.isEmpty(companyMenusPojo?.image_thumbnail)) {
            // The placeholder is passed to the loader and also set directly when there is no
            // thumbnail, so the image view does not keep a picture from an earlier bind.
            ImageSetter.loadImage(itemView.context, companyMenusPojo!!.image_thumbnail!!, R.mipmap.placeholder_100, itemImageView)
        } else {
            itemImageView.setImageResource(R.mipmap.placeholder_100)
        }

        // shop_image_thumbnail
        if (!TextUtils.isEmpty(companyMenusPojo?.shop_image_thumbnail)) {
            // The logo card is also the click target carrying shop_id, so hiding it for an item
            // without a logo removes that tap as well.
            cardCompanyLogo.visibility = View.VISIBLE
            ImageSetter.loadImage(itemView.context, companyMenusPojo!!.shop_image_thumbnail!!, R.mipmap.placeholder_32, itemCompanyLogo)
        } else {
            cardCompanyLogo.visibility = View.GONE
        }

        // is_closed
        tvOpen.visibility = View.GONE
        // The label starts hidden and is shown only for a closed shop while isHideOpen is off.
        if (this.isHideOpen) {
            tvOpen.visibility = View.GONE
        } else if (!TextUtils.isEmpty(companyMenusPojo?.is_closed)) {
            if (companyMenusPojo!!.is_closed == Enums.Raining.Y.toString()) {
                tvOpen.visibility = View.VISIBLE
            }
        }

        // is_pre_order_allowed
        tvPreOrder.visibility = View.GONE
        if (!TextUtils.isEmpty(companyMenusPojo?.is_pre_order_allowed)) {
            if (companyMenusPojo!!.is_pre_order_allowed == Enums.Raining.Y.toString()) {
                tvPreOrder.visibility = View.VISIBLE
                // Day-based text applies only when the type equals Enums.PreOrderType.DAYS and
                // days are set. Otherwise the hours are used, and with neither the generic
                // pre-order text is shown.
                if (!TextUtils.isEmpty(companyMenusPojo.pre_order_type) && companyMenusPojo.pre_order_type == Enums.PreOrderType.DAYS.toString() && !TextUtils.isEmpty(companyMenusPojo.pre_order_days)) {
                    tvPreOrder.text = String.format(itemView.context.getString(R.string.pre_order_time_day), companyMenusPojo.pre_order_days)
                } else if (!TextUtils.isEmpty(companyMenusPojo.pre_order_hours)) {
                    // The hours are split on colons: "2" gives one token and the hour-only string
                    // with 2, while "2:30" passes hours 2 and minutes 30 to pre_order_time.
                    // "1:30:00" also uses only the first two tokens.
                    val token = companyMenusPojo.pre_order_hours!!.split(":")
                    if (token.size == 1) {
                        tvPreOrder.text = String.format(itemView.context.getString(R.string.pre_order_time_hr), token[0])
                    } else if (token.size >= 2) {
                        tvPreOrder.text = String.format(itemView.context.getString(R.string.pre_order_time), token[0], token[1])
                    } else {
                        tvPreOrder.text = itemView.context.getString(R.string.pre_order)
                    }
                } else {
                    tvPreOrder.text = itemView.context.getString(R.string.pre_order)
                }
            }
        }

        // sold_count
        tvSoldCount.visibility = View.GONE
        if (companyMenusPojo?.sold_count != null) {
            if (companyMenusPojo.sold_count as Int > 0) {
                tvSoldCount.visibility = View.VISIBLE
                tvSoldCount.text = String.format(itemView.context.getString(R.string.sold_count), "" + companyMenusPojo.sold_count)
            }
        }

        // like_count
        tvLikeCounts.visibility = View.GONE
        if (companyMenusPojo?.like_count != null) {
            tvLikeCounts.visibility = View.GONE
            val likeCount = companyMenusPojo.like_count
            // Counts above 99 go through Utils.coolFormat with 0 as its second argument; counts of
            // 99 and below, for example 42, are inserted as plain digits.
            if (likeCount as Int > 99) {
                tvLikeCounts.text = String.format(itemView.context.getString(R.string.likes_count), "" + Utils.coolFormat(likeCount as Int, 0))
            } else {
                tvLikeCounts.text = String.format(itemView.context.getString(R.string.likes_count), "" + companyMenusPojo.like_count)
            }
        }

        // price
        if (companyMenusPojo?.price != null) {
            // A positive price is written into both tvPrice and tvOffer. tvOffer stays hidden here
            // and keeps this undiscounted price for the offer step below. A zero or missing price
            // hides tvPrice and puts a dash in both.
            if (companyMenusPojo.price as Double > 0) {
                tvPrice.text = String.format(itemView.context.getString(R.string.menu_price), Utils.getFormatted(companyMenusPojo.price as Double))
                tvPrice.visibility = View.VISIBLE
                tvOffer.text = String.format(itemView.context.getString(R.string.menu_price), Utils.getFormatted(companyMenusPojo.price as Double))
            } else {
                tvPrice.text = "-"
                tvOffer.text = "-"
                tvPrice.visibility = View.GONE
            }
        } else {
            tvPrice.text = "-"
            tvOffer.text = "-"
            tvPrice.visibility = View.GONE
        }

        // offer
        tvOffer.visibility = View.GONE
        tvOfferTag.visibility = View.GONE
        if (!TextUtils.isEmpty(companyMenusPojo?.is_promo_available)) {
            // A discount applies only when the promo flag equals Enums.Raining.Y and
            // discounted_amount is non-null and above 0.0. Otherwise the price set above stays as
            // the only visible price.
            if (companyMenusPojo!!.is_promo_available == Enums.Raining.Y.toString() && companyMenusPojo.discounted_amount != null) {

                // discounted_amount
                if (companyMenusPojo.discounted_amount!! > 0.0) {
                    // This step must run after the price block: it overwrites tvPrice with the
                    // discounted amount and reveals tvOffer, which still holds the original price.
                    // For example, price 10.0 with discount 8.0 shows 8.0 next to a struck-through
                    // 10.0.
                    tvPrice.text = String.format(itemView.context.getString(R.string.menu_price), Utils.getFormatted(companyMenusPojo.discounted_amount!!))

                    // discounted_percentage
                    if (!TextUtils.isEmpty(companyMenusPojo.discounted_percentage)) {
                        tvOfferTag.visibility = View.VISIBLE
                        tvOfferTag.text = companyMenusPojo.discounted_percentage
                    }

                    // show the original price struck through
                    tvOffer.visibility = View.VISIBLE
                    // The strike flag is OR-ed into the existing paint flags, so any other flags
                    // already on the view are kept.
                    tvOffer.paintFlags = tvOffer.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
    }
}
