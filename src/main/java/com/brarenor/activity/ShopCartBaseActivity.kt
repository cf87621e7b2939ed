/*
 * Keeps a cart bar in step with the server for the screens that subclass it. initCartViews binds
 * the bar, registers a local receiver for UPDATE_CART_VIEW and fetches the count. Subclasses pass
 * their clicks to onCartClick before handling their own. getCartItemCount feeds showCartCount,
 * while loadCart fetches the full cart that both the popup and checkout use. The popup is built
 * once, on first use, and then reused, and its list is backed by cartList, which is refilled in
 * place on each load. The bar views are lateinit, so initCartViews must run before any cart click
 * or count response.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.adapters.CardListAdapter
import com.brarenor.model.AddToCartResponse
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.request.CartItemCountData
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Cart bar of the shop and menu-item screens: item count and total, the cart popup and the way to checkout.
 * Opened for a result, the screen always returns RESULT_OK so the caller reloads its cart.
 */
abstract class ShopCartBaseActivity : AddonBaseActivity(), View.OnClickListener {
    /**
     * Bound only in initCartViews; touching any of these views before that call throws.
     */
    private lateinit var llAddToCard: RelativeLayout
    private lateinit var rlAddToCardCount: RelativeLayout
    private lateinit var tvRemainingAmountMessage: TextView
    private lateinit var tvCart: TextView
    private lateinit var tvTotalAmount: TextView
    private lateinit var flCartMain: FrameLayout
    /**
     * Stays null until the first showCartPopup, then the same window is shown again for every
     * later load.
     */
    private var popupWindow: PopupWindow? = null
    private var rvCartList: RecyclerView? = null
    private var tvDeliveryCharges: TextView? = null
    /**
     * The same list object is handed to CardListAdapter, so it is changed in place rather than
     * replaced, and the adapter sees each reload.
     */
    private val cartList = ArrayList<CartShopData>()
    /**
     * Kept so onDestroy can unregister the exact instance that was registered.
     */
    private var mUpdateCardReceiver: BroadcastReceiver? = null

    /** Runs for every UPDATE_CART_VIEW broadcast (MyApplication.updateCardAnyWhere). */
    protected abstract fun onCartChanged(menuId: Int, quantity: Int, actionType: String?, cartId: Int, isClearAll: Boolean)

    /**
     * Call after the content view is set, because every id here is looked up with findViewById.
     */
    protected fun initCartViews() {
        llAddToCard = findViewById(R.id.llAddToCard)
        rlAddToCardCount = findViewById(R.id.rlAddToCardCount)
        tvRemainingAmountMessage = findViewById(R.id.tvRemainingAmountMessage)
        tvCart = findViewById(R.id.tvCart)
        tvTotalAmount = findViewById(R.id.tvTotalAmount)
        flCartMain = findViewById(R.id.flCartMain)
        flCartMain.setOnClickListener(this)
        findViewById<View>(R.id.tvOrder).setOnClickListener(this)
        // Set once up front so that every way out of the screen, including back, carries the
        // result.
        if (callingActivity != null) setResult(Activity.RESULT_OK, Intent())
        mUpdateCardReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Missing extras fall back to 0, null or false, and the "from" extra is what
                // arrives as isClearAll.
                onCartChanged(intent.getIntExtra("menu_id", 0), intent.getIntExtra("QTY_CART", 0),
                    intent.getStringExtra("ACTION_TYPE_CART"), intent.getIntExtra("CART_ID", 0),
                    intent.getBooleanExtra("from", false))
            }
        }
        // Only broadcasts sent in this process through LocalBroadcastManager reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mUpdateCardReceiver!!, IntentFilter("UPDATE_CART_VIEW"))
        getCartItemCount()
    }

    override fun onDestroy() {
        // Safe-called because the receiver exists only if initCartViews ran.
        mUpdateCardReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        // Dismissed here so the popup window does not outlive the activity.
        popupWindow?.dismiss()
        super.onDestroy()
    }

    /**
     * True only once the popup has been created and is currently on screen.
     */
    protected val isCartPopupShowing: Boolean
        get() = popupWindow?.isShowing == true

    /** Handles the cart bar and cart popup views; false for any other view. */
    protected fun onCartClick(v: View): Boolean {
        // Returns true for the ids listed below, so the caller stops handling the click.
        when (v.id) {
            R.id.flCartMain -> callOrderCartList()
            // Opened for a result, ordering just returns to the caller; otherwise the cart is
            // loaded and the first shop in it goes to checkout, and an empty or failed load does
            // nothing.
            R.id.tvOrder -> if (callingActivity != null) finish() else loadCart { it?.list?.firstOrNull()?.let { shop -> goOrder(shop) } }
            // The view's tag must hold a CartShopData, and a null tag does nothing.
            R.id.containerCartShop -> (v.tag as CartShopData?)?.let { goOrder(it) }
            R.id.ivPlusCart, R.id.ivMinusCart -> {
                // Only items with a positive fooditem_id act, and each tap changes the quantity by
                // exactly 1.
                val item = v.tag as CartShopMenuData?
                if (item?.fooditem_id != null && item.fooditem_id!! > 0) {
                    val addons = ArrayList<Int>()
                    // Collects the ids of the item's chosen addons in their listed order.
                    item.addones?.forEach { addons.add(it.id!!) }
                    val type = if (v.id == R.id.ivPlusCart) Enums.ActionTypeCart.ADD.toString() else Enums.ActionTypeCart.REMOVE.toString()
                    // The event is logged before the cart call is made.
                    callAddToCartEventLog(item.fooditem_id!!, item.name, type, item.per_unit_price, 1, item.shop_id)
                    // A missing sub-price option or promotion is sent as 0.
                    callAddToCartAfterClear(item.fooditem_id!!, item.shop_id!!, item.id!!, type, item.sub_price_option?.id ?: 0,
                        addons, true, 1, "", item.promotion_id ?: 0, false)
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * When offline the call is skipped and the bar keeps its last count.
     */
    fun getCartItemCount() {
        if (!Utils.isOnline(this)) return
        val timeStamp = DateFormatter.getTimeStamp()
        // The key is the MD5 of the stored user's id, the timestamp and a fixed suffix, so a
        // stored user response is required.
        val key = Utils.getMd5For("" + Prefs.userResponse!!.id + timeStamp + "YOUR_API_SALT")
        // A rejected response or a stream error both reach showCartCount(null), which hides the
        // bar.
        MyApplication.apiService!!.getCartItemCount(key, timeStamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showCartCount(if (checkResponse(response, false, false)) response.response()?.body()?.result else null)
            }) { showCartCount(null) }
    }

    private fun showCartCount(data: CartItemCountData?) {
        // Null data counts as 0 items. For example, a count of 3 with a total of 12.5 shows "3",
        // the formatted total and the bar, while a count of 0 hides it.
        val count = data?.count ?: 0
        tvCart.text = "" + count
        tvTotalAmount.text = String.format(getString(R.string.menu_price), Utils.getFormattedNew(data?.total_amount ?: 0.0))
        llAddToCard.visibility = if (count > 0) View.VISIBLE else View.GONE
        // The count badge always mirrors the bar's visibility.
        rlAddToCardCount.visibility = llAddToCard.visibility
        // The promotion condition is given a ". " suffix, so "Buy 2" followed by the
        // remaining-amount text reads "Buy 2. " and then that text.
        var message = if (data?.promotion_condition.isNullOrEmpty()) "" else data!!.promotion_condition + ". "
        val remaining = data?.free_delivery_remaining_amount_message
        if (!remaining.isNullOrEmpty()) {
            // The capped free-delivery amount is highlighted inside the server's message.
            val cap = data!!.free_delivery_discounted_cap ?: ""
            // Every occurrence of the cap text is wrapped in bold, coloured HTML.
            message += if (cap.isEmpty()) remaining else remaining.replace(cap, "<b><font color='#FF7100'>$cap</font></b>")
        }
        // The message is shown only while the cart has items and the message has text.
        tvRemainingAmountMessage.visibility = if (count > 0 && message.isNotEmpty()) View.VISIBLE else View.GONE
        // Parsed as HTML so the tags added above render, and the server's text is interpreted as
        // HTML as well.
        tvRemainingAmountMessage.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /** Shows the cart popup, or closes it once the cart is empty. */
    fun callOrderCartList() {
        // A null response or an empty list closes the popup. When offline, loadCart never calls
        // back, so the popup stays as it was.
        loadCart { if (it?.list.isNullOrEmpty()) popupWindow?.dismiss() else showCartPopup(it!!) }
    }

    /**
     * Offline returns without showing progress or calling onLoaded, and a stream error only hides
     * the progress without calling back.
     */
    private fun loadCart(onLoaded: (AddToCartResponse?) -> Unit) {
        if (!Utils.isOnline(this)) return
        showProgress(true)
        val timeStamp = DateFormatter.getTimeStamp()
        val key = Utils.getMd5For("" + Prefs.userResponse!!.id + timeStamp + "YOUR_API_SALT")
        MyApplication.apiService!!.getOrderCartList(key, timeStamp, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showProgress(false)
                // A response that fails checkResponse is passed on as null.
                onLoaded(if (checkResponse(response, true, false)) response.response()?.body() else null)
            }) { showProgress(false) }
    }

    private fun showCartPopup(response: AddToCartResponse) {
        // The view, adapter and close button are wired only on the first call.
        if (popupWindow == null) {
            val popupView = layoutInflater.inflate(R.layout.another_add_to_cart, null)
            popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            popupWindow!!.elevation = 10.0f
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.setOnDismissListener(ShowAddToCartDismissListener)
            rvCartList = popupView.findViewById(R.id.rvCartList)
            rvCartList!!.layoutManager = LinearLayoutManager(this)
            rvCartList!!.adapter = CardListAdapter(cartList, this)
            tvDeliveryCharges = popupView.findViewById(R.id.tvDeliveryCharges)
            popupView.findViewById<View>(R.id.rlClose).setOnClickListener { popupWindow!!.dismiss() }
        }
        // The popup's charge line shows the response's total_amount in the menu_price format.
        tvDeliveryCharges!!.text = String.format(getString(R.string.menu_price), Utils.getFormattedNew(response.total_amount))
        cartList.clear()
        // Callers reach this only with a non-empty list, which the double-bang relies on.
        cartList.addAll(response.list!!)
        rvCartList!!.adapter!!.notifyDataSetChanged()
        // Already showing means only the contents refresh; otherwise the popup is anchored to
        // flCartMain's window at the bottom, 300 px up.
        if (!popupWindow!!.isShowing) popupWindow!!.showAtLocation(flCartMain, Gravity.BOTTOM, 0, 300)
    }

    /** Checkout of one shop's cart; ordering needs a mobile number on the profile. */
    private fun goOrder(cart: CartShopData) {
        // A cart without a subCategory is ignored silently.
        if (cart.subCategory == null) return
        // With no mobile number the user gets a dialog whose OK button opens the profile instead
        // of the checkout.
        if (Prefs.userResponse?.mobile.isNullOrEmpty()) {
            val dialog = Dialog(this, R.style.ThemeDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_ok)
            dialog.findViewById<TextView>(R.id.tvOK).setOnClickListener {
                MyProfileActivity.startActivity(this)
                dialog.dismiss()
            }
            dialog.show()
            return
        }
        // The popup is closed before leaving, so it is not over the screen on return.
        popupWindow?.dismiss()
        // Sets the app-wide sPostType to ORDER before starting the order details screen.
        MyApplication.sPostType = Enums.PostType.ORDER.toString()
        AddOrderDetailsActivity.startActivity(this, cart.subCategory!!, cart)
    }
}
