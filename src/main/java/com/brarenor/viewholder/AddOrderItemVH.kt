/*
 * Binds one cart line to a row with its name, quantity stepper, price and a summary of the chosen
 * price option and addons. Clicks on the row and on the plus, minus and delete icons all go to the
 * one listener given at construction. The row's tag is the model and each icon's tag is the
 * adapter position, so the listener can tell the views apart and read what it needs. Listeners are
 * attached once in init, but tags and texts are refreshed on every bind because holders are
 * reused.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.CartShopMenuData
import com.brarenor.utils.Utils

class AddOrderItemVH(itemView: View, listener: View.OnClickListener) :
    ViewHolder(itemView) {

    private val tvMenuName = itemView.findViewById<TextView>(R.id.tvMenuName)
    private val containerCartShopMenu =
        itemView.findViewById<RelativeLayout>(R.id.containerCartShopMenu)
    private val llMinus = itemView.findViewById<LinearLayout>(R.id.llMinus)
    private val ivMinusCart = itemView.findViewById<ImageView>(R.id.ivMinusCart)
    private val ivPlusCart = itemView.findViewById<ImageView>(R.id.ivPlusCart)
    private val ivDeleteItem = itemView.findViewById<ImageView>(R.id.ivDeleteItem)
    private val tvCount = itemView.findViewById<TextView>(R.id.tvCount)
    private val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
    private val tvPriceOptionAddons = itemView.findViewById<TextView>(R.id.tvPriceOptionAddons)


    private var cartShopData: CartShopMenuData? = null


    init {
        containerCartShopMenu.setOnClickListener(listener)
        ivPlusCart.setOnClickListener(listener)
        ivMinusCart.setOnClickListener(listener)
        ivDeleteItem.setOnClickListener(listener)

    }

    override fun onBindView(model: Any?, position: Int) {
        cartShopData = model as CartShopMenuData?

        containerCartShopMenu.tag = cartShopData
        ivPlusCart.tag = position
        ivMinusCart.tag = position
        ivDeleteItem.tag = position

        // Reset on each bind. It becomes visible when there is a price option with an id above
        // zero or a non-empty addon list, even if the joined text ends up empty.
        tvPriceOptionAddons.visibility = View.GONE

        var price_option_addone_text = ""
        var price_addones = cartShopData?.addones
        var price_option = cartShopData?.sub_price_option

        // The option name comes first and addon names follow, joined by " + ". For example, option
        // "Large" with addons "Cheese" and "Olives" gives "Large + Cheese + Olives".
        if(price_option != null && price_option.id!! > 0){
            tvPriceOptionAddons.visibility = View.VISIBLE
            val addonNames = price_option.name
            if (!addonNames.isNullOrEmpty()) {
                val prefix = if (price_option_addone_text.isNotEmpty()) " + " else ""
                price_option_addone_text += prefix + addonNames
            }
        }

        if (!price_addones.isNullOrEmpty()) {
            tvPriceOptionAddons.visibility = View.VISIBLE
            price_addones.forEach { addon ->
                val addonNames = addon?.name
                if (!addonNames.isNullOrEmpty()) {
                    val prefix = if (price_option_addone_text.isNotEmpty()) " + " else ""
                    price_option_addone_text += prefix + addonNames
                }
            }
        }

        tvPriceOptionAddons.text = price_option_addone_text

        llMinus.visibility = View.GONE
        // The stepper is shown only for a quantity above zero. Otherwise it stays hidden and
        // tvCount keeps its previous text.
        if (cartShopData?.quantity != null && cartShopData?.quantity!! > 0) {
            llMinus.visibility = View.VISIBLE
            tvCount.text = "" + cartShopData?.quantity
        }
        if (!cartShopData?.name.isNullOrEmpty()) {
            tvMenuName.text = cartShopData?.name
        } else tvMenuName.text = ""

        var itemTotalPrice = 0.0
        // Both branches leave tvPrice GONE. The text is still set: a positive total_price is
        // formatted with Utils.getFormattedNew, and any other value gives the literal "0.0".
        if(cartShopData?.total_price != null && cartShopData?.total_price!! > 0){
            itemTotalPrice += cartShopData?.total_price!!
            tvPrice.visibility = View.GONE
            tvPrice.text = String.format(
                itemView.context.getString(R.string.menu_price),
                Utils.getFormattedNew((itemTotalPrice))
            )
        }else{
            tvPrice.visibility = View.GONE
            tvPrice.text =
                String.format(itemView.context.getString(R.string.menu_price), "0.0")
        }




    }

}
