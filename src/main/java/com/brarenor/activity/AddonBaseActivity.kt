/*
 * Drives an item-customisation bottom sheet for a menu entry and the add-to-cart request that
 * follows it. showPriceOptionDialog fills shared lists of price options and addon groups from the
 * server response and hands them to adapters that report taps back through one click listener.
 * After each change checkApplyButton recomputes the total and decides whether Add is allowed.
 * Apply calls callAddToCartAfterClear; a failed response goes through checkResponseCheckCode, and
 * server code 101 opens a clear-cart sheet whose confirm path empties the cart and repeats the
 * same add request. Selection state lives in the isCheck flags of the listed objects, not in the
 * views.
 */
package com.brarenor.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.adapters.AddonGroupAdapter
import com.brarenor.adapters.PriceOptionAdapter
import com.brarenor.model.AddonData
import com.brarenor.model.AddonGroup
import com.brarenor.model.CategoryMenu
import com.brarenor.model.PriceOptionData
import com.brarenor.model.PriceOptionResponse
import com.brarenor.model.request.AddCartReq
import com.brarenor.model.request.ClearCartReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.FlowLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * Subclasses inherit the dialog and cart calls; on success the add request refreshes
 * ShopMenuDetailsActivity and TrendingTodayActivity through runtime type checks.
 */
abstract class AddonBaseActivity : BaseActivity() {
    /**
     * tvApply and tvCount point at views of the most recently shown sheet and are read with !!, so
     * checkApplyButton and the click listener may run only after showPriceOptionDialog has set
     * them.
     */
    private var tvApply: TextView? = null
    private var tvCount: TextView? = null
    private var flAddon: FlowLayout? = null
    private var flPriceOption: FlowLayout? = null
    private var priceOptionAdapter: PriceOptionAdapter? = null
    private var addonGroupAdapter: AddonGroupAdapter? = null
    /**
     * These lists are fields reused across every sheet the activity shows; the adapters hold these
     * same instances, so they are cleared and refilled in place rather than replaced.
     */
    private var priceOptionsDataList = ArrayList<PriceOptionData>()
    private var addonsDataList = ArrayList<AddonData>()
    private var addonGroupList = ArrayList<AddonGroup>()
    /**
     * Select modes are kept as enum names and compared as strings; any value other than the SINGLE
     * name means multiple selection.
     */
    private var priceOptionSelectType = Enums.OptionSelectType.MULTIPLE.toString()
    private var addonsSelectType = Enums.OptionSelectType.MULTIPLE.toString()
    /**
     * Read by checkApplyButton for the fallback price when no priced option is checked; it is not
     * taken from the dialog's foodMenu argument, so it reflects whatever the subclass last stored
     * here.
     */
    protected var selectedCategoryMenu: CategoryMenu? = null

    /**
     * Builds and shows the customisation sheet; every call rebuilds views and rebinds the shared
     * lists, so state from an earlier sheet does not carry over.
     */
    protected fun showPriceOptionDialog(foodMenu: CategoryMenu, priceOptionResponse: PriceOptionResponse) {
        val view = layoutInflater.inflate(R.layout.layout_price_option, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)

        //expand the bottom sheet once it is laid out
        view.post {
            val bottomSheetBehavior = BottomSheetBehavior.from(dialog.findViewById<FrameLayout>(com.brarenor.R.id.design_bottom_sheet)!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // With both cancel flags off, neither back nor an outside tap closes the sheet; only the
        // close row or a successful Apply dismisses it.
        dialog.setCancelable(false)
        val tvMenuName = view.findViewById<TextView>(R.id.tvMenuName)
        val tvPriceOptionTitle = view.findViewById<TextView>(R.id.tvPriceOptionTitle)
        val tvPriceOptionSelect = view.findViewById<TextView>(R.id.tvPriceOptionSelect)
        val tvAddonTitle = view.findViewById<TextView>(R.id.tvAddonTitle)
        val tvAddonSelect = view.findViewById<TextView>(R.id.tvAddonSelect)
        tvApply = view.findViewById(R.id.tvApply)
        val rlClose = view.findViewById<RelativeLayout>(R.id.rlClose)
        val rvPriceOption = view.findViewById<RecyclerView>(R.id.rvPriceOption)
        rvPriceOption.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Both adapters share onClickListener, which uses each view's tag as an index into the
        // matching list.
        priceOptionAdapter = PriceOptionAdapter(priceOptionsDataList, onClickListener)
        rvPriceOption.adapter = priceOptionAdapter
        val rvAddon = view.findViewById<RecyclerView>(R.id.rvAddon)
        rvAddon.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        addonGroupAdapter = AddonGroupAdapter(addonGroupList, onClickListener)
        rvAddon.adapter = addonGroupAdapter
        val llAddon = view.findViewById<LinearLayout>(R.id.llAddon)
        val ivMinus = view.findViewById<ImageView>(R.id.ivMinus)
        val ivPlus = view.findViewById<ImageView>(R.id.ivPlus)
        tvCount = view.findViewById(R.id.tvCount)
        val llPriceOption = view.findViewById<LinearLayout>(R.id.llPriceOption)
        val edtSpecialReq = view.findViewById<EditText>(R.id.edtSpecialReq)
        // The counter restarts at 1 and the select modes are reset below because the fields
        // persist from any earlier sheet.
        tvCount!!.text = "1"
        priceOptionSelectType = Enums.OptionSelectType.MULTIPLE.toString()
        addonsSelectType = Enums.OptionSelectType.MULTIPLE.toString()
        // Only an exact SINGLE value switches to single choice; null, empty or any other text
        // keeps multiple choice and the "1 or more" hint.
        if (!priceOptionResponse.priceOptionSelectType.isNullOrEmpty() && priceOptionResponse.priceOptionSelectType == Enums.OptionSelectType.SINGLE.toString()) {
            tvPriceOptionSelect.text = getString(R.string.select_one)
            priceOptionSelectType = Enums.OptionSelectType.SINGLE.toString()
        } else {
            tvPriceOptionSelect.text = getString(R.string.select_1_or_more)
        }
        if (!priceOptionResponse.addonsSelectType.isNullOrEmpty() && priceOptionResponse.addonsSelectType == Enums.OptionSelectType.SINGLE.toString()) {
            tvAddonSelect.text = getString(R.string.select_one)
            addonsSelectType = Enums.OptionSelectType.SINGLE.toString()
        } else {
            tvAddonSelect.text = getString(R.string.select_1_or_more)
        }
        if (!priceOptionResponse.priceOptionTitle.isNullOrEmpty()) {
            tvPriceOptionTitle.text = priceOptionResponse.priceOptionTitle
        } else {
            tvPriceOptionTitle.text = ""
        }
        if (!priceOptionResponse.addonTitle.isNullOrEmpty()) {
            tvAddonTitle.text = priceOptionResponse.addonTitle
        } else {
            tvAddonTitle.text = ""
        }
        if (!foodMenu.name.isNullOrEmpty()) {
            tvMenuName.text = foodMenu.name
        } else {
            tvMenuName.text = ""
        }
        // The price-option section is hidden when the list is null or empty, and checkApplyButton
        // then skips the "one option must be checked" rule.
        priceOptionsDataList.clear()
        if (priceOptionResponse.priceOptions != null) {
            if (priceOptionResponse.priceOptions!!.size > 0) {
                priceOptionsDataList.addAll(priceOptionResponse.priceOptions!!)
                llPriceOption.visibility = View.VISIBLE
            } else {
                llPriceOption.visibility = View.GONE
            }
        } else {
            llPriceOption.visibility = View.GONE
        }
        flPriceOption = view.findViewById(R.id.flPriceOption)
        priceOptionAdapter?.notifyDataSetChanged()
        addonGroupList.clear()
        if (!priceOptionResponse.addonGroup.isNullOrEmpty()) {
            llAddon.visibility = View.VISIBLE
            addonGroupList.addAll(priceOptionResponse.addonGroup!!)
        } else {
            llAddon.visibility = View.GONE
        }
        flAddon = view.findViewById(R.id.flAddon)
        // Redraws the addon chip row from addonsDataList before the group adapter is refreshed.
        updateAddonOption()
        addonGroupAdapter?.notifyDataSetChanged()
        rlClose.setOnClickListener { dialog.dismiss() }
        // Called once up front so the button label shows the starting total and its alpha shows
        // whether Add is allowed before any tap.
        checkApplyButton()
        // The dimmed button still receives clicks, so the checkApplyButton result here is what
        // actually blocks an incomplete order.
        tvApply!!.setOnClickListener {
            if (checkApplyButton()) {
                // Checked addon ids are flattened across all groups into one list; the grouping is
                // not sent.
                val addons = ArrayList<Int>()
                if (addonGroupList.isNotEmpty()) {
                    for (a in addonGroupList) {
                        if (!a.addons.isNullOrEmpty()) {
                            for (c in a.addons!!) {
                                if (c.isCheck) {
                                    addons.add(c.id)
                                }
                            }
                        }
                    }
                }
                // If several options are checked, the last one in list order wins; 0 means none
                // and is left out of the request.
                var priceId = 0
                for (c in priceOptionsDataList) {
                    if (c.isCheck) {
                        priceId = c.id!!
                    }
                }
                // A cart id or promotion id of null, zero or negative is sent as 0, which
                // callAddToCartAfterClear treats as absent.
                var cartId = 0
                if (foodMenu.cart_id != null && foodMenu.cart_id!! > 0) {
                    cartId = foodMenu.cart_id!!
                }
                var quantity = 1
                // A counter text that fails to parse falls back to a quantity of 1.
                try {
                    quantity = tvCount!!.text.toString().toInt()
                } catch (e: Exception) {
                }
                var promoId = 0
                if (foodMenu.promotion_id != null && foodMenu.promotion_id!! > 0) {
                    promoId = foodMenu.promotion_id!!
                }
                // The first attempt never opens the cart and never marks the cart as cleared; only
                // the clear-cart retry passes true for the last flag.
                callAddToCartAfterClear(foodMenu.id!!, foodMenu.shop_id!!, cartId, Enums.ActionTypeCart.ADD.toString(), priceId, addons, false, quantity, edtSpecialReq.text.toString(), promoId, false)
                dialog.dismiss()
            }
        }
        ivPlus.setOnClickListener {
            var currCount = 0
            try {
                currCount = tvCount!!.text.toString().toInt()
            } catch (e: Exception) {
            }
            // Each change re-runs checkApplyButton so the shown total follows the quantity.
            currCount++
            tvCount!!.text = "" + currCount
            checkApplyButton()
        }
        ivMinus.setOnClickListener {
            var currCount = 0
            try {
                currCount = tvCount!!.text.toString().toInt()
            } catch (e: Exception) {
            }
            // The counter never drops below 1; at 1 the minus tap only refreshes the button.
            if (currCount > 1) {
                currCount--
                tvCount!!.text = "" + currCount
            }
            checkApplyButton()
        }
        dialog.show()
    }

    /**
     * Returns whether Add is allowed and, as a side effect, writes the running total into the
     * button label and dims or restores it.
     */
    private fun checkApplyButton(): Boolean {
        var isEnableApply = true
        var currPrice = 0.0
        val priceList = ArrayList<Int>()
        // The sum starts from checked price options; unpriced checked options still count as a
        // selection for the enable rule.
        for (c in priceOptionsDataList) {
            if (c.isCheck) {
                priceList.add(c.id!!)
                if (c.price != null) {
                    currPrice = currPrice + c.price!!
                }
            }
        }
        // With no priced option, the base price comes from selectedCategoryMenu: the discounted
        // amount if the promo flag is Y and that amount is above 0, otherwise the plain price. A
        // null or empty promo flag counts as N.
        if (currPrice <= 0) {
            val isPromo = if (!selectedCategoryMenu?.is_promo_available.isNullOrEmpty()) selectedCategoryMenu?.is_promo_available else Enums.Raining.N.toString()
            if (isPromo == Enums.Raining.Y.toString()) {
                if (selectedCategoryMenu?.discounted_amount != null && selectedCategoryMenu!!.discounted_amount!! > 0) {
                    currPrice = currPrice + selectedCategoryMenu!!.discounted_amount!!
                } else {
                    if (selectedCategoryMenu?.price != null) {
                        currPrice = currPrice + selectedCategoryMenu!!.price!!
                    }
                }
            } else {
                if (selectedCategoryMenu?.price != null) {
                    currPrice = currPrice + selectedCategoryMenu!!.price!!
                }
            }
        }
        // Checked addon prices are added, and each group is checked against its rules. Only
        // mandatory groups can block Add: a mandatory group with nothing checked, or with more
        // checked than maxNumberOfSelection, clears isEnableApply. For example, a mandatory group
        // with a maximum of 2 and 3 ticks disables Add, while the same ticks in an optional group
        // do not.
        if (addonGroupList.isNotEmpty()) {
            for (a in addonGroupList) {
                var selectedAddon = 0
                var isAddonAvailable = false
                if (!a.addons.isNullOrEmpty()) {
                    for (c in a.addons!!) {
                        // Addons with a null price are neither counted as selected nor added to
                        // the total, even when checked.
                        if (c.price != null && c.isCheck) {
                            isAddonAvailable = true
                            selectedAddon++
                            currPrice = currPrice + c.price!!
                        }
                    }
                    if (selectedAddon > a.maxNumberOfSelection) {
                        isAddonAvailable = false
                    }
                    if (a.isMandatory() && selectedAddon == 0) {
                        isAddonAvailable = false
                    }
                }
                if (a.isMandatory() && !isAddonAvailable) {
                    isEnableApply = false
                }
            }
        }
        var quantity = 1
        try {
            quantity = tvCount!!.text.toString().toInt()
        } catch (e: Exception) {
        }
        // Worked example: one option at 5.0, addons at 1.5 and 2.0, quantity 3 gives (5.0 + 1.5 +
        // 2.0) × 3 = 25.5 in the label; a total of 0 shows plain "add".
        currPrice = currPrice * quantity
        if (currPrice > 0) {
            tvApply!!.text = String.format(getString(R.string.add_with_price), Utils.getFormattedNew(currPrice))
        } else {
            tvApply!!.text = getString(R.string.add)
        }
        if (!isEnableApply) {
            tvApply!!.alpha = 0.5f
        } else {
            if (priceOptionsDataList.size == 0) {
                tvApply!!.alpha = 1.0f
            } else {
                if (priceList.size != 0) {
                    tvApply!!.alpha = 1.0f
                } else {
                    tvApply!!.alpha = 0.5f
                }
            }
        }
        // When price options exist, at least one must be checked on top of the group rules;
        // without options, only the group rules apply.
        return if (priceOptionsDataList.size == 0) {
            isEnableApply
        } else {
            isEnableApply && priceList.size != 0
        }
    }

    /**
     * Rebuilds the price chips from scratch on each call, tagging each chip with its list index
     * for the click listener and styling checked chips with the selected background.
     */
    private fun updatePriceOption() {
        if (flPriceOption != null) {
            flPriceOption!!.removeAllViews()
            for (i in 0 until priceOptionsDataList.size) {
                val data = priceOptionsDataList[i]
                val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.item_price_flow, null)
                val textView = view.findViewById<TextView>(R.id.containerPriceOption)
                textView.setOnClickListener(onClickListener)
                textView.tag = i
                if (!data.name.isNullOrEmpty()) {
                    textView.text = data.name
                    if (data.price != null) {
                        if (data.price!! > 0) {
                            textView.text = String.format(getString(R.string.addon_price2), data.name!!, Utils.getFormattedNew(data.price!!))
                        }
                    }
                } else {
                    textView.text = ""
                }
                if (data.isCheck) {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.white))
                    textView.background = ContextCompat.getDrawable(this, R.drawable.selected_bg)
                } else {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.grey_shade_08))
                    textView.background = ContextCompat.getDrawable(this, R.drawable.selected_bg_default)
                }
                flPriceOption!!.addView(view)
            }
        }
    }

    /**
     * One listener serves option rows, group rows and addon chips, told apart by view id; every
     * branch ends by recomputing the button state.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.containerPriceOption, R.id.llPriceOption, R.id.rbPriceOptionTitle -> {
                val pos = v.tag as Int
                val data = priceOptionsDataList[pos]
                // In single mode the tapped item becomes the only checked one by matching ids, so
                // tapping a checked item keeps it checked; in multiple mode each tap toggles it.
                if (priceOptionSelectType == Enums.OptionSelectType.SINGLE.toString()) {
                    for (a in priceOptionsDataList) {
                        a.isCheck = a.id == data.id
                    }
                } else {
                    data.isCheck = !data.isCheck
                }
                priceOptionAdapter?.notifyDataSetChanged()
                tvApply!!.alpha = if (checkApplyButton()) 1.0f else 0.5f
            }
            // Group rows are expected to update their own addon flags before this fires, so only
            // the button needs recomputing.
            R.id.llGroup -> tvApply!!.alpha = if (checkApplyButton()) 1.0f else 0.5f
            R.id.containerAddon -> {
                val pos = v.tag as Int
                val data = addonsDataList[pos]
                if (addonsSelectType == Enums.OptionSelectType.SINGLE.toString()) {
                    for (a in addonsDataList) {
                        a.isCheck = a.id == data.id
                    }
                } else {
                    data.isCheck = !data.isCheck
                }
                updateAddonOption()
                tvApply!!.alpha = if (checkApplyButton()) 1.0f else 0.5f
            }
        }
    }

    /**
     * Same rebuild as the price chips, but over addonsDataList; each chip's tag is its index
     * there.
     */
    private fun updateAddonOption() {
        if (flAddon != null) {
            flAddon!!.removeAllViews()
            for (i in 0 until addonsDataList.size) {
                val data = addonsDataList[i]
                val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.item_addon_flow, null)
                val textView = view.findViewById<TextView>(R.id.containerAddon)
                textView.setOnClickListener(onClickListener)
                textView.tag = i
                if (!data.name.isNullOrEmpty()) {
                    textView.text = data.name
                    if (data.price != null) {
                        if (data.price!! > 0) {
                            textView.text = String.format(getString(R.string.addon_price2), data.name!!, Utils.getFormattedNew(data.price!!))
                        }
                    }
                } else {
                    textView.text = ""
                }
                if (data.isCheck) {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.white))
                    textView.background = ContextCompat.getDrawable(this, R.drawable.selected_bg)
                } else {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.grey_shade_08))
                    textView.background = ContextCompat.getDrawable(this, R.drawable.selected_bg_default)
                }
                flAddon!!.addView(view)
            }
        }
    }

    /**
     * Does nothing at all when offline. Optional fields such as price option, addons, cart id and
     * promotion are set only when non-zero or non-empty, so 0 stands for "not chosen".
     */
    protected fun callAddToCartAfterClear(menuId: Int, shopId: Int, cartId: Int, actionType: String, priceOptionId: Int, addons: List<Int>, isOpenCart: Boolean?, quantity: Int, specialRequest: String, promotionId: Int, isClearAll: Boolean) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timestamp = DateFormatter.getTimeStamp()
            // request signature: md5 of user id, menu, shop, quantity, timestamp and the shared salt
            val generatedKey = Utils.getMd5For("" + Prefs.userResponse!!.id + menuId + shopId + quantity + timestamp + "YOUR_REQUEST_SALT")
            val addCart = AddCartReq()
            addCart.quantity = quantity
            addCart.timestamp = timestamp
            addCart.key = generatedKey
            addCart.menu_id = menuId
            addCart.shop_id = shopId
            addCart.special_request = specialRequest
            if (priceOptionId != 0) {
                addCart.price_option_id = priceOptionId
            }
            if (addons.size != 0) {
                addCart.addons = addons
            }
            addCart.action_type = actionType
            if (cartId != 0) {
                addCart.cart_id = cartId
            }
            if (promotionId > 0) {
                addCart.promotion_id = promotionId
            }
            // The request runs on the IO scheduler and its result is handled on the main thread,
            // where the views are touched.
            MyApplication.apiService!!.ordersAddToCart(addCart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    showProgress(false)
                    // An unsuccessful HTTP response goes to checkResponseCheckCode with every
                    // original argument, so it can be replayed after a cart clear.
                    if (response.response()!!
                            .isSuccessful
                    ) {
                        if (this@AddonBaseActivity is ShopMenuDetailsActivity) {
                            // isOpenCart is unwrapped with !!, so a null value reaches a crash on
                            // this path; the first-attempt and retry paths both pass false.
                            if (isOpenCart!!) {
                                (this@AddonBaseActivity as ShopMenuDetailsActivity).callOrderCartList()
                            }
                            (this@AddonBaseActivity as ShopMenuDetailsActivity).getCartItemCount()
                        }
                        if (this@AddonBaseActivity is TrendingTodayActivity) {
                            (this@AddonBaseActivity as TrendingTodayActivity).callOrderCartList()
                            (this@AddonBaseActivity as TrendingTodayActivity).getCartItemCount()
                        }
                        // The server result is unwrapped with !!, so a success response without a
                        // body result throws here.
                        MyApplication.updateCardAnyWhere(this@AddonBaseActivity, menuId, quantity, actionType, response.response()!!
                            .body()?.result!!, isClearAll)
                    } else {
                        checkResponseCheckCode(response, menuId, shopId, cartId, actionType, priceOptionId, addons, quantity, specialRequest, promotionId)
                    }
                }, Consumer { throwable: Throwable ->
                    showProgress(false)
                    throwable.printStackTrace()
                    // Network or parse failures are wrapped as an error Result and handed to the
                    // shared checkResponse.
                    checkResponse(Result.error(throwable), true, true)
                })
        }
    }

    /**
     * Always returns false. With no response or error body it falls back to checkResponse; with a
     * parsed error, code 101 opens the clear-cart sheet and any other code just shows the server
     * message as a toast.
     */
    fun <T> checkResponseCheckCode(result: Result<T>?, menuId: Int, shopId: Int, cartId: Int, actionType: String, priceOptionId: Int, addons: List<Int>, quantity: Int, specialRequest: String, promotionId: Int): Boolean {
        if (result != null) {
            Log.e("response_code", "STATUS_UNAUTHORIZED 1 : " + result.response()?.code())
            if (result.response() == null || result.response()!!.errorBody() == null) {
                checkResponse(result, true, false)
            } else {
                val baseResponse = getErrorResponse(result.response()!!.errorBody())
                if (baseResponse != null) {
                    if (baseResponse.code == null || baseResponse.code != 101) {
                        Utils.showToast(this, baseResponse.message!!, true)
                    } else {
                        // Code 101 is the one case treated as a cart conflict; all the add-request
                        // arguments go along so the request can be resent unchanged.
                        showCartError(baseResponse.message!!, baseResponse.code!!, menuId, shopId, cartId, actionType, priceOptionId, addons, quantity, specialRequest, promotionId)
                    }
                } else {
                    checkResponse(result, true, false)
                }
            }
        }
        return false
    }

    /**
     * tvNo is the button that clears the cart and retries; tvYes and the close row only dismiss
     * the sheet.
     */
    protected fun showCartError(message: String, code: Int, menuId: Int, shopId: Int, cartId: Int, actionType: String, priceOptionId: Int, addons: List<Int>, quantity: Int, specialRequest: String, promotionId: Int) {
        val view = layoutInflater.inflate(R.layout.layout_clear_cart, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)

        //expand the bottom sheet once it is laid out
        view.post {
            val bottomSheetBehavior = BottomSheetBehavior.from(dialog.findViewById<FrameLayout>(com.brarenor.R.id.design_bottom_sheet)!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.setCancelable(false)
        val rlClose = view.findViewById<RelativeLayout>(R.id.rlClose)
        val tvYes = view.findViewById<TextView>(R.id.tvYes)
        val tvNo = view.findViewById<TextView>(R.id.tvNo)
        val tvErrorMessage = view.findViewById<TextView>(R.id.tvErrorMessage)
        tvErrorMessage.text = message
        tvYes.setOnClickListener{ dialog.dismiss() }
        rlClose.setOnClickListener { dialog.dismiss() }
        tvNo.setOnClickListener{
            dialog.dismiss()
            clearCart(menuId, shopId, cartId, actionType, priceOptionId, addons, quantity, specialRequest, promotionId)
        }
        dialog.show()
    }

    /**
     * Empties the whole cart, then reissues the saved add request with isClearAll set to true so
     * updateCardAnyWhere is told the cart was cleared.
     */
    private fun clearCart(menuId: Int, shopId: Int, cartId: Int, actionType: String, priceId: Int, addons: List<Int>, quantity: Int, specialReq: String, promoId: Int) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timestamp = DateFormatter.getTimeStamp()
            // This key covers only the user id, the timestamp and the salt, unlike the add-to-cart
            // key, which also includes menu, shop and quantity.
            val generatedKey = Utils.getMd5For("" + Prefs.userResponse!!.id + timestamp + "YOUR_REQUEST_SALT")
            val clearCart = ClearCartReq()
            clearCart.timestamp = timestamp
            clearCart.key = generatedKey
            MyApplication.apiService!!.getCartClear(clearCart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    showProgress(false)
                    // On success the add request is resent with isOpenCart false; otherwise the
                    // same response goes back to checkResponse with its first flag set to true.
                    if (checkResponse(response, false, false)) {
                        callAddToCartAfterClear(menuId, shopId, cartId, actionType, priceId, addons, false, quantity, specialReq, promoId, true)
                    } else {
                        checkResponse(response, true, false)
                    }
                }, Consumer { throwable: Throwable? ->
                    showProgress(false)
                })
        }
    }
}
