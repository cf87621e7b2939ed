package com.brarenor.activity

import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.adapters.AddOrderItemAdapter
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.CategoryMenu
import com.brarenor.model.HomeCategory
import com.brarenor.model.Order
import com.brarenor.model.Promo
import com.brarenor.model.Shop
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.google.android.material.tabs.TabLayout
import java.io.File

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {
    companion object {
        /**
         * These live in the companion object, so they are shared by every instance of this
         * activity and keep their values after it is destroyed; init1 resets only some of them.
         */
        private var categoryHome: HomeCategory? = null
        private var selectedOrder: Order? = null
        private var selectedShop: Shop? = null
        private var orderReceiptItems = ArrayList<CartShopMenuData>()
        private var addedMenu = ArrayList<CategoryMenu>()
    }

    private var adapterWhatYuoWant: AddOrderItemAdapter? = null
    private var addToCartResponse: CartShopData? = null
    private var selectedPromoCode: Promo? = null
    private var imageFile = ArrayList<File>()
    private var orderId = ""
    private var selectedOrderType = ""

    private fun init1() {
        selectedOrder = intent.getParcelableExtra("order")
        if (intent.hasExtra("cart_data_list")) addToCartResponse = intent.getParcelableExtra("cart_data_list")
        if (intent.hasExtra("category_home")) categoryHome = intent.getParcelableExtra("category_home")
        if (intent.hasExtra("menu_list")) addedMenu = intent.getParcelableArrayListExtra("menu_list")!!
        if (selectedOrder?.shop_master_category != null) categoryHome = selectedOrder!!.shop_master_category
        if (!selectedOrder?.id.isNullOrEmpty()) orderId = selectedOrder!!.id!!
        // Cleared before refilling so items from a previously opened order do not carry over
        // through the shared companion list.
        orderReceiptItems.clear()
        // A shop with a positive id takes priority; receipt items are copied from the order only
        // when no such shop is attached.
        if (selectedOrder?.shop?.id != null && selectedOrder!!.shop!!.id!! > 0) {
            selectedShop = selectedOrder!!.shop
        } else if (selectedOrder?.order_receipt_items != null && selectedOrder!!.order_receipt_items!!.size > 0) {
            for (data in selectedOrder!!.order_receipt_items!!) {
                val data1 = CartShopMenuData()
                data1.name = data!!.name
                data1.quantity = data.quantity
                data1.fooditem_id = data.id
                // Receipt items copied from an existing order start with a total price of zero.
                data1.total_price = 0.0
                orderReceiptItems.add(data1)
            }
        }
        // Runs after the order-based setup, so a non-empty cart list replaces both the shop and
        // the receipt items chosen above.
        getShopMenuList()
        imageFile.clear()
        // The recurring-order switch and its divider are shown only for the PARCEL home category;
        // any other or missing type hides them.
        if (!categoryHome?.type.isNullOrEmpty() && categoryHome?.type == Enums.HomeCategoryType.PARCEL.toString()) {
            findViewById<RelativeLayout>(R.id.rlRecurringOrderSWitch).visibility = View.VISIBLE
            findViewById<TextView>(R.id.viewRecurringDivider).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rlRecurringOrderSWitch).visibility = View.GONE
            findViewById<TextView>(R.id.viewRecurringDivider).visibility = View.GONE
        }
    }

    /**
     * Builds the selected shop from the cart response only when its list has at least one entry;
     * an empty or null list leaves the shop and items unchanged.
     */
    private fun getShopMenuList() {
        if (addToCartResponse?.list != null) {
            if (addToCartResponse!!.list!!.size > 0) {
                selectedShop = Shop()
                selectedShop!!.id = addToCartResponse!!.shopId
                selectedShop!!.name = addToCartResponse!!.name
                selectedShop!!.contact_number = addToCartResponse!!.contactNumber
                selectedShop!!.address = addToCartResponse!!.address
                selectedShop!!.latitude = addToCartResponse!!.latitude
                selectedShop!!.longitude = addToCartResponse!!.longitude
                selectedShop!!.set_cashless_allowed(addToCartResponse!!.isCashlessAllowed)
                selectedShop!!.set_partner_merchant(addToCartResponse!!.isPartnerMerchant)
                selectedShop!!.set_commission_enabled(addToCartResponse!!.isCommissionEnabled)
                // Items already in the list, such as those copied from the order, are dropped so
                // only the cart contents remain.
                orderReceiptItems.clear()
                if (addToCartResponse?.list != null) {
                    if (addToCartResponse!!.list!!.size > 0) {
                        orderReceiptItems.clear()
                        orderReceiptItems.addAll(addToCartResponse!!.list!!)
                    }
                }
            }
        }
        // The adapter may not exist yet on the first call, in which case no refresh happens.
        adapterWhatYuoWant?.notifyDataSetChanged()
        setFareCalculate1()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvDeliveryDiscountStrip).visibility = View.GONE
        findViewById<TextView>(R.id.tvShowMsg).visibility = View.GONE
        val text = getString(R.string.view_breakup)
        Utils.textWithLine(text, findViewById<TextView>(R.id.tvViewBreakup))
        findViewById<ImageView>(R.id.ivInformation).visibility = View.GONE
        findViewById<ImageView>(R.id.ivDone).visibility = View.GONE

        // Must run after the views above are reset, since it chooses between the shop-menu entry
        // field and the free-text order row.
        updateAddMenuOption()

        findViewById<TextView>(R.id.tvMerchantDiscountStrip).visibility = View.GONE
        findViewById<TextView>(R.id.tvCalculating).visibility = View.GONE
        findViewById<TabLayout>(R.id.tabs).visibility = View.GONE
        findViewById<TextView>(R.id.tvDateTimeError).visibility = View.GONE
        findViewById<TextView>(R.id.tvManpower).visibility = View.GONE
        selectedPromoCode = null
        val promo = getString(R.string.apply_promo_code)
        Utils.textWithLine(promo, findViewById<TextView>(R.id.tvApplyPromoCode))
        //manage loyality points
        if (MyApplication.loyalty_points > 0) {
            findViewById<LinearLayout>(R.id.llLoyaltyPoints).visibility = View.VISIBLE
            val youWillEarnValueBrarenorLoyaltyPoints = getString(R.string.you_will_earn_value_brarenor_loyalty_points)
            val dd = String.format(youWillEarnValueBrarenorLoyaltyPoints, Utils.getFormattedNew(MyApplication.loyalty_points))
            // The formatted message is wrapped in bold, coloured HTML so the TextView renders it
            // styled through Html.fromHtml.
            val spanned = "<b><font color='#f37022'>$dd</font></b>"
            findViewById<TextView>(R.id.tvLoyaltyPoints).text = Html.fromHtml(spanned)
        } else {
            findViewById<LinearLayout>(R.id.llLoyaltyPoints).visibility = View.GONE
        }
        if ((selectedOrderType == Enums.OrderType.DELIVER_LATER.toString())) {
            findViewById<LinearLayout>(R.id.llDeliveryDateFull).visibility = View.VISIBLE
            // The tabs are hidden earlier in this method, but tab index 1 is still selected for
            // DELIVER_LATER; this assumes the layout defines at least two tabs.
            findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        } else {
            findViewById<LinearLayout>(R.id.llDeliveryDateFull).visibility = View.GONE
        }
        setFareCalculate(null)
    }

    /**
     * Click listeners are attached only in shop-menu mode and cleared otherwise, so taps on those
     * views do nothing when no shop menu applies.
     */
    private fun updateAddMenuOption() {
        if (isShopMenu()) {
            findViewById<EditText>(R.id.edtOrderItemShop).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivTellUs).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlOrderItem).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llOpenShopDetails).setOnClickListener(this)
            findViewById<EditText>(R.id.edtOrderItemShop).setOnClickListener(this)
            findViewById<ImageView>(R.id.ivAdd).setOnClickListener(this)
        } else {
            findViewById<RelativeLayout>(R.id.rlOrderItem).visibility = View.VISIBLE
            findViewById<EditText>(R.id.edtOrderItemShop).visibility = View.GONE
            findViewById<ImageView>(R.id.ivTellUs).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llOpenShopDetails).setOnClickListener(null)
            findViewById<EditText>(R.id.edtOrderItemShop).setOnClickListener(null)
            findViewById<ImageView>(R.id.ivAdd).setOnClickListener(null)
        }
    }
}
