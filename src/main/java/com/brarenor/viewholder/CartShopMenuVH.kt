/*
 * Binds one cart menu line: the item name, its total price, the quantity with its minus control,
 * and one label joining the chosen price option and add-on names. The row container and both plus
 * and minus icons share the single listener passed in, and each of them carries the bound
 * CartShopMenuData in its tag so the listener can tell which line and which control was tapped.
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

class CartShopMenuVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val tvMenuName: TextView = itemView.findViewById(R.id.tvMenuName)
    private val containerCartShopMenu: RelativeLayout = itemView.findViewById(R.id.containerCartShopMenu)
    private val llMinus: LinearLayout = itemView.findViewById(R.id.llMinus)
    private val ivMinusCart: ImageView = itemView.findViewById(R.id.ivMinusCart)
    private val ivPlusCart: ImageView = itemView.findViewById(R.id.ivPlusCart)
    private val tvCount: TextView = itemView.findViewById(R.id.tvCount)
    private val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
    private val tvPriceOptionAddons: TextView = itemView.findViewById(R.id.tvPriceOptionAddons)

    /**
     * Listeners are attached once per holder while tags are reset on every bind, so the click
     * handler must read the tag at click time.
     */
    init {
        containerCartShopMenu.setOnClickListener(listener)
        ivPlusCart.setOnClickListener(listener)
        ivMinusCart.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val cartShopMenuData = model as CartShopMenuData?
        containerCartShopMenu.tag = cartShopMenuData
        ivPlusCart.tag = cartShopMenuData
        ivMinusCart.tag = cartShopMenuData
        // Hidden at the start of each bind so a recycled row does not keep a previous item's
        // label; either branch below can show it again.
        tvPriceOptionAddons.visibility = View.GONE
        var strPriceName = ""
        val priceOptionData = cartShopMenuData?.sub_price_option
        // The option counts only when its id is above zero, and id must be non-null here or the !!
        // throws.
        if (priceOptionData != null && priceOptionData.id!! > 0) {
            tvPriceOptionAddons.visibility = View.VISIBLE
            if (!priceOptionData.name.isNullOrEmpty()) {
                strPriceName += if (strPriceName.isNotEmpty()) " + " else ""
                strPriceName += priceOptionData.name
            }
        }
        val addonList = cartShopMenuData?.addones
        if (!addonList.isNullOrEmpty()) {
            tvPriceOptionAddons.visibility = View.VISIBLE
            addonList.forEach { addon ->
                val strAddonName = addon?.name
                if (!strAddonName.isNullOrEmpty()) {
                    // A separator is added only once some name is already present, and unnamed
                    // add-ons are skipped, so option Large with add-ons Cheese, unnamed, Bacon
                    // gives Large + Cheese + Bacon.
                    strPriceName += if (strPriceName.isNotEmpty()) " + " else ""
                    strPriceName += strAddonName
                }
            }
        }
        tvPriceOptionAddons.text = strPriceName
        llMinus.visibility = View.GONE
        val quantity = cartShopMenuData?.quantity
        // A missing, zero or negative quantity leaves the minus control hidden.
        if (quantity != null && quantity > 0) {
            llMinus.visibility = View.VISIBLE
            tvCount.text = quantity.toString()
        }
        val strName = cartShopMenuData?.name
        if (!strName.isNullOrEmpty()) {
            tvMenuName.text = strName
        } else {
            tvMenuName.text = ""
        }
        val dbPrice = cartShopMenuData?.total_price
        // A missing or non-positive total goes through the same format string with the literal
        // 0.0.
        if (dbPrice != null && dbPrice > 0) {
            tvPrice.text = String.format(itemView.context.getString(R.string.menu_price), Utils.getFormattedNew(dbPrice))
        } else {
            tvPrice.text = String.format(itemView.context.getString(R.string.menu_price), "0.0")
        }
    }
}
