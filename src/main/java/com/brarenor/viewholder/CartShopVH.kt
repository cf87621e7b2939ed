/*
 * Binds one shop group in the cart: the shop name and a nested vertical list of its menu lines.
 * The outer listener is handed to the nested adapter as well, so taps on the shop row and on its
 * menu lines reach the same handler.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.adapters.CardShopMenuAdapter
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopMenuData

class CartShopVH(itemView: View, private val listener: View.OnClickListener) : ViewHolder(itemView) {
    private var cartMenuListAdapter: CardShopMenuAdapter? = null
    private val tvMenuName: TextView = itemView.findViewById(R.id.tvMenuName)
    private val containerCartShop: RelativeLayout = itemView.findViewById(R.id.containerCartShop)
    private val rvCartShopMenuList: RecyclerView = itemView.findViewById(R.id.rvCartShopMenuList)
    /**
     * One list instance per holder, cleared and refilled on every bind and handed to the adapter.
     */
    private var cartMenuList: ArrayList<CartShopMenuData> = ArrayList()

    init {
        containerCartShop.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val cartShopData = model as CartShopData?
        containerCartShop.tag = cartShopData
        val strBranchName = cartShopData?.name
        if (!strBranchName.isNullOrEmpty()) {
            tvMenuName.text = strBranchName
        } else {
            tvMenuName.text = ""
        }
        cartMenuList.clear()
        val cartMenuListTmp = cartShopData?.list
        if (!cartMenuListTmp.isNullOrEmpty()) {
            cartMenuList.addAll(cartMenuListTmp)
        }
        // A new layout manager and adapter are built on every bind rather than reused; the adapter
        // receives the same list this holder refills.
        val mLayoutManager = LinearLayoutManager(itemView.context)
        rvCartShopMenuList.layoutManager = mLayoutManager
        cartMenuListAdapter = CardShopMenuAdapter(cartMenuList, listener)
        rvCartShopMenuList.adapter = cartMenuListAdapter
    }
}
