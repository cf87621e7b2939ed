/*
 * Shows a bottom-sheet dialog where the user picks a menu item's price option, add-ons, quantity
 * and special request, then sends that choice to the add-to-cart API. callPriceOptionWithMenuIDAPI
 * fetches the options and passes them to showPriceOptionDialog. That method refills the shared
 * lists that the adapters, the click listener and checkApplyButton all read, and the isCheck flag
 * on each item holds the selection. Every selection or quantity change reruns checkApplyButton,
 * which recomputes the price label and decides whether Add is allowed. Tapping Add collects the
 * checked ids and calls callAddToCartAfterClear, which signs the request and sends the success or
 * failure result to the host screen. Subclasses must set viewMain before any network call, because
 * the progress calls dereference it with !!.
 */
package com.brarenor.fragment

import android.content.Context
import android.text.TextUtils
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
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.FoodShopVariantOneActivity
import com.brarenor.activity.FoodShopVariantTwoActivity
import com.brarenor.activity.ShopDetailsNewActivity
import com.brarenor.adapters.AddonGroupAdapter
import com.brarenor.adapters.PriceOptionAdapter
import com.brarenor.model.AddonData
import com.brarenor.model.AddonGroup
import com.brarenor.model.CategoryMenu
import com.brarenor.model.PriceOptionData
import com.brarenor.model.PriceOptionResponse
import com.brarenor.model.request.AddCartReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.FlowLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.adapter.rxjava2.Result

/**
 * Open so that screen fragments can inherit the dialog and cart flow; the host context is cast to
 * BaseActivity throughout.
 */
open class AddonBaseFragment : BaseFragment() {

    private var priceOptionAdapter: PriceOptionAdapter? = null
    private var addonGroupAdapter: AddonGroupAdapter? = null
    /**
     * Refilled in place by showPriceOptionDialog and read by the adapter, the click listener,
     * checkApplyButton and the Add handler; each item's isCheck flag is the selection.
     */
    private var priceOptionsDataList: ArrayList<PriceOptionData> = ArrayList()
    private var addonsDataList: ArrayList<AddonData> = ArrayList()
    /**
     * Groups of add-ons for the open dialog; checkApplyButton reads each group's addons list for
     * prices, selection counts and mandatory rules.
     */
    private var addonGroupList: ArrayList<AddonGroup> = ArrayList()

    private var flAddon: FlowLayout? = null
    private var flPriceOption: FlowLayout? = null

    /**
     * Holds the SINGLE or MULTIPLE string of Enums.OptionSelectType, and decides whether a tap on
     * a price option toggles it or makes it the only checked option.
     */
    private var priceOptionSelectType: String = Enums.OptionSelectType.MULTIPLE.toString()
    private var addonsSelectType: String = Enums.OptionSelectType.MULTIPLE.toString()

    /**
     * Source of the base price when no checked price option adds a positive amount; if it is null,
     * the base price adds nothing.
     */
    private var selectedCategoryMenu: CategoryMenu? = null
    /**
     * tvApply and tvCount point into the most recently shown dialog, and checkApplyButton
     * dereferences both with !!, so it must run only after showPriceOptionDialog has assigned
     * them.
     */
    private var tvApply: TextView? = null
    private var tvCount: TextView? = null
    /**
     * The JvmName annotations rename the generated accessors so they do not clash on the JVM with
     * the explicit getViewMain and setViewMain below.
     */
    @get:JvmName("viewMainRef") @set:JvmName("viewMainRef") protected var viewMain: View? = null

    /**
     * Does nothing when offline; otherwise shows progress on viewMain and opens the dialog only if
     * the response passes checkResponse and has a body.
     */
    protected fun callPriceOptionWithMenuIDAPI(selectedShopMenu: CategoryMenu) {
        if (Utils.isOnline(mContext as BaseActivity)) {
            showProgress(true, viewMain!!)
            // The promotion goes out as text: promotion_id 7 becomes "7", while null or 0 leaves
            // it empty.
            var promoID = ""
            if (selectedShopMenu.promotion_id != null) {
                if (selectedShopMenu.promotion_id!! > 0) {
                    promoID = "" + selectedShopMenu.promotion_id
                }
            }
            // shop_id and id must be non-null. The request runs on the io scheduler and the result
            // is handled on the main thread.
            MyApplication.apiService!!.getPriceOptionWithMenuID(selectedShopMenu.shop_id!!, selectedShopMenu.id!!, promoID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showProgress(false, getViewMain()!!)
                    // The error branch below only hides the progress, so a failed call shows no
                    // dialog.
                    if (checkResponse(result, false, false)) {
                        val response = result?.response()?.body()
                        if (response != null) {
                            showPriceOptionDialog(selectedShopMenu, response)
                        }
                    }
                }) { showProgress(false, getViewMain()!!) }
        }
    }

    /**
     * Neither cancelable nor closable by an outside touch, so only rlClose or a successful Add
     * closes this dialog.
     */
    protected fun showPriceOptionDialog(foodMenu: CategoryMenu, priceOptionResponse: PriceOptionResponse) {
        val dialogView = layoutInflater.inflate(R.layout.layout_price_option, null)
        val dialog = BottomSheetDialog(mContext as BaseActivity)
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)

        // Open the sheet fully expanded
        dialogView.post {
            // Runs on a later frame, after show() at the end of this method, when the bottom-sheet
            // container can be looked up.
            val bottomSheetBehavior = BottomSheetBehavior.from(
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            )
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.setCancelable(false)

        val tvMenuName: TextView = dialogView.findViewById(R.id.tvMenuName)
        val tvPriceOptionTitle: TextView = dialogView.findViewById(R.id.tvPriceOptionTitle)
        val tvPriceOptionSelect: TextView = dialogView.findViewById(R.id.tvPriceOptionSelect)
        val tvAddonTitle: TextView = dialogView.findViewById(R.id.tvAddonTitle)
        val tvAddonSelect: TextView = dialogView.findViewById(R.id.tvAddonSelect)

        tvApply = dialogView.findViewById(R.id.tvApply)
        val rlClose: RelativeLayout = dialogView.findViewById(R.id.rlClose)

        val rvPriceOption: RecyclerView = dialogView.findViewById(R.id.rvPriceOption)
        rvPriceOption.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Both adapters share onClickListener, which reads the view tag as the item position.
        priceOptionAdapter = PriceOptionAdapter(priceOptionsDataList, onClickListener)
        rvPriceOption.adapter = priceOptionAdapter

        val rvAddon: RecyclerView = dialogView.findViewById(R.id.rvAddon)
        rvAddon.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        addonGroupAdapter = AddonGroupAdapter(addonGroupList, onClickListener)
        rvAddon.adapter = addonGroupAdapter

        val llAddon: LinearLayout = dialogView.findViewById(R.id.llAddon)
        val llPriceOption: LinearLayout = dialogView.findViewById(R.id.llPriceOption)

        val ivMinus: ImageView = dialogView.findViewById(R.id.ivMinus)
        val ivPlus: ImageView = dialogView.findViewById(R.id.ivPlus)

        tvCount = dialogView.findViewById(R.id.tvCount)
        val edtSpecialReq: EditText = dialogView.findViewById(R.id.edtSpecialReq)
        // Quantity restarts at 1 each time the dialog opens.
        tvCount!!.text = "1"


        // Reset to MULTIPLE first so that a SINGLE mode from an earlier dialog does not carry
        // over.
        priceOptionSelectType = Enums.OptionSelectType.MULTIPLE.toString()
        addonsSelectType = Enums.OptionSelectType.MULTIPLE.toString()
        // Only an exact match with the SINGLE string switches the mode; null, empty or any other
        // value keeps MULTIPLE.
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
        if (!priceOptionResponse.priceOptionTitle.isNullOrEmpty())
            tvPriceOptionTitle.text = priceOptionResponse.priceOptionTitle
        else
            tvPriceOptionTitle.text = ""

        if (!priceOptionResponse.addonTitle.isNullOrEmpty())
            tvAddonTitle.text = priceOptionResponse.addonTitle
        else
            tvAddonTitle.text = ""

        if (!TextUtils.isEmpty(foodMenu.name)) {
            tvMenuName.text = foodMenu.name
        } else {
            tvMenuName.text = ""
        }
        // The lists are cleared before refilling; a section with no items is hidden rather than
        // shown empty.
        priceOptionsDataList.clear()
        if (priceOptionResponse.priceOptions != null && priceOptionResponse.priceOptions!!.isNotEmpty()) {
            llPriceOption.visibility = View.VISIBLE
            priceOptionsDataList.addAll(priceOptionResponse.priceOptions!!)
        } else {
            llPriceOption.visibility = View.GONE
        }
        priceOptionAdapter?.notifyDataSetChanged()
        flPriceOption = dialogView.findViewById(R.id.flPriceOption)
        addonGroupList.clear()
        if (priceOptionResponse.addonGroup != null && priceOptionResponse.addonGroup!!.isNotEmpty()) {
            llAddon.visibility = View.VISIBLE
            addonGroupList.addAll(priceOptionResponse.addonGroup!!)
        } else {
            llAddon.visibility = View.GONE
        }
        addonGroupAdapter?.notifyDataSetChanged()
        flAddon = dialogView.findViewById(R.id.flAddon)


        rlClose.setOnClickListener {
            dialog.dismiss()
        }

        // The first call sets the Add label and alpha before any interaction.
        checkApplyButton()
        tvApply!!.setOnClickListener {
            // Add is only dimmed, never disabled, so this check is what blocks an invalid submit.
            if (checkApplyButton()) {
                // Collects checked add-on ids from every group, in group order.
                val addonList: ArrayList<Int> = ArrayList()
                if (addonGroupList.isNotEmpty())
                    for (group in addonGroupList) {
                        if (group.addons != null && group.addons!!.isNotEmpty()) {
                            for (data in group.addons!!) {
                                if (data.isCheck) {
                                    addonList.add(data.id)
                                }
                            }
                        }
                    }
                // Only one price option id is sent: the last checked item in list order, or 0 when
                // none is checked.
                var selectedPriceOptionID = 0
                for (data in priceOptionsDataList) {
                    if (data.isCheck) {
                        selectedPriceOptionID = data.id!!
                    }
                }
                // A null or non-positive cart_id becomes 0, which callAddToCartAfterClear leaves
                // out of the request.
                var cartID = 0
                if (foodMenu.cart_id != null && foodMenu.cart_id!! > 0) {
                    cartID = foodMenu.cart_id!!
                }
                // Falls back to 1 if the count text does not parse.
                var qty = 1
                try {
                    qty = tvCount!!.text.toString().toInt()
                } catch (e: Exception) {
                }

                var promoID = 0
                if (foodMenu.promotion_id != null && foodMenu.promotion_id!! > 0) {
                    promoID = foodMenu.promotion_id!!
                }

                callAddToCartAfterClear(
                    foodMenu.id!!,
                    foodMenu.shop_id!!,
                    cartID,
                    Enums.ActionTypeCart.ADD.toString(),
                    selectedPriceOptionID,
                    addonList,
                    qty,
                    edtSpecialReq.text.toString(),
                    promoID
                )
                // Dismissed at once; the cart result arrives later in callAddToCartAfterClear.
                dialog.dismiss()
            }
        }

        ivPlus.setOnClickListener {
            // Unparsable text counts as 0, so a tap sets the count to 1. There is no upper limit.
            var qty = 0
            try {
                qty = tvCount!!.text.toString().toInt()
            } catch (e: Exception) {
            }
            qty++
            tvCount!!.text = "" + qty
            checkApplyButton()
        }

        ivMinus.setOnClickListener {
            var qty = 0
            try {
                qty = tvCount!!.text.toString().toInt()
            } catch (e: Exception) {
            }
            // The count never goes below 1, but the price label is still refreshed.
            if (qty > 1) {
                qty--
                tvCount!!.text = "" + qty
            }
            checkApplyButton()
        }


        dialog.show()
    }

    /**
     * Returns whether Add may proceed. It also writes the total price into the label and sets the
     * button alpha (0.5 when blocked, 1.0 when allowed).
     */
    private fun checkApplyButton(): Boolean {
        val selectedPriceOptionID: ArrayList<Int> = ArrayList()
        // Starts from the sum of checked price options with a non-null price.
        var totalAmount = 0.0
        for (data in priceOptionsDataList) {
            if (data.isCheck) {
                selectedPriceOptionID.add(data.id!!)
                if (data.price != null) {
                    totalAmount += data.price!!
                }

            }
        }

        // Used when checked options add up to zero or less. If is_promo_available equals the Y
        // string and discounted_amount is positive, that amount is added; otherwise price is
        // added. Example: no option checked, promo Y, discount 4.5 and price 6 give 4.5.
        if (totalAmount <= 0) {

            if (selectedCategoryMenu?.is_promo_available != null && selectedCategoryMenu?.is_promo_available?.isNotEmpty() == true) {
                if (selectedCategoryMenu?.is_promo_available == Enums.Raining.Y.toString()) {
                    if (selectedCategoryMenu?.discounted_amount != null && selectedCategoryMenu?.discounted_amount!! > 0.0) {
                        totalAmount += selectedCategoryMenu?.discounted_amount!!
                    }else{
                        if (selectedCategoryMenu?.price != null) {
                            totalAmount += selectedCategoryMenu?.price!!
                        }
                    }
                }else{
                    if (selectedCategoryMenu?.price != null) {
                        totalAmount += selectedCategoryMenu?.price!!
                    }
                }
            }else{
                if (selectedCategoryMenu?.price != null) {
                    totalAmount += selectedCategoryMenu?.price!!
                }
            }
        }

        // Add-ons raise the total, and each mandatory group must pass its own selection rule.
        var isMandatoryCheck = true
        if (addonGroupList.isNotEmpty())
            for (group in addonGroupList) {
                var totalGroupSelected = 0
                var isMandatoryCheckForGroup = false
                if (group.addons != null && group.addons!!.isNotEmpty()) {
                    for (data in group.addons!!) {
                        // A checked add-on with a null price is neither added to the total nor
                        // counted as a selection.
                        if (data.price != null) {
                            if (data.isCheck) {
                                totalAmount += data.price!!
                                totalGroupSelected++
                                isMandatoryCheckForGroup = true
                            }
                        }
                    }
                    // Example: maxNumberOfSelection 2 with three checked makes the group fail.
                    // Exceeding the maximum blocks Add only when the group is mandatory.
                    if (totalGroupSelected > group.maxNumberOfSelection) {
                        isMandatoryCheckForGroup = false
                    } else if (group.isMandatory() && totalGroupSelected == 0) {
                        isMandatoryCheckForGroup = false
                    }
                }
                // A mandatory group whose addons list is null or empty always fails, because its
                // flag stays false.
                if (group.isMandatory() && !isMandatoryCheckForGroup) {
                    isMandatoryCheck = false
                }
            }

        var qty = 1
        try {
            qty = tvCount!!.text.toString().toInt()
        } catch (e: Exception) {
        }

        // Example: option 5.0 plus add-ons 1.5 and 0.5 make 7.0, and a quantity of 3 shows 21.0.
        totalAmount *= qty

        // The price appears in the label only when the total is positive.
        if (totalAmount > 0.0) {
            tvApply!!.text =
                String.format(getString(R.string.add_with_price), (Utils.getFormattedNew(totalAmount)))
        } else {
            tvApply!!.text = getString(R.string.add)
        }

        // A failed mandatory group blocks first. Otherwise, with no price options Add is allowed;
        // with price options, at least one must be checked.
        return if (!isMandatoryCheck) {
            tvApply!!.alpha = 0.5f
            false
        } else {
            if (priceOptionsDataList.size == 0) {
                tvApply!!.alpha = 1.0f
                true
            } else if (selectedPriceOptionID.size == 0) {
                tvApply!!.alpha = 0.5f
                false
            } else {
                tvApply!!.alpha = 1.0f
                true
            }
        }
    }

    /**
     * The tag on each clicked view must be an Int position into the matching list, or the cast
     * fails.
     */
    private val onClickListener = View.OnClickListener { appliedView ->
        when (appliedView.id) {
            R.id.containerPriceOption, R.id.llPriceOption, R.id.rbPriceOptionTitle -> {
                val position = appliedView.tag as Int
                val data = priceOptionsDataList[position]
                // In SINGLE mode, items are matched by id: the tapped item is checked and every
                // other item is unchecked. Tapping an item that is already checked leaves it
                // checked.
                if (priceOptionSelectType == Enums.OptionSelectType.SINGLE.toString()) {
                    for (mData in priceOptionsDataList) {
                        mData.isCheck = mData.id == data.id
                    }
                } else {
                    data.isCheck = !data.isCheck
                }
                // The alpha assignment repeats what checkApplyButton already set.
                priceOptionAdapter?.notifyDataSetChanged()
                tvApply!!.alpha = if (!checkApplyButton()) {
                    0.5f
                } else {
                    1.0f
                }
            }
            R.id.containerAddon -> {
                val position = appliedView.tag as Int
                val data = addonsDataList[position]
                if (addonsSelectType == Enums.OptionSelectType.SINGLE.toString()) {
                    for (mData in addonsDataList) {
                        mData.isCheck = mData.id == data.id
                    }
                } else {
                    data.isCheck = !data.isCheck
                }
                updateAddonOption()
                tvApply!!.alpha = if (!checkApplyButton()) {
                    0.5f
                } else {
                    1.0f
                }
            }
            // This branch does not change any selection; it only recomputes the label and the Add
            // state.
            R.id.llGroup -> {
                tvApply!!.alpha = if (!checkApplyButton()) {
                    0.5f
                } else {
                    1.0f
                }
            }
        }
    }

    private fun updatePriceOption() {
        if (flPriceOption == null) {
            return
        }
        flPriceOption!!.removeAllViews()
        for (i in priceOptionsDataList.indices) {
            val data = priceOptionsDataList[i]
            val inflater = (context as BaseActivity).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val topicView: View = inflater.inflate(R.layout.item_price_flow, null)

            val tvTopic: TextView = topicView.findViewById(R.id.containerPriceOption)
            tvTopic.setOnClickListener(onClickListener)
            tvTopic.tag = i

            if (!data.name.isNullOrEmpty()) {
                tvTopic.text = data.name
                if (data.price != null && data.price!! > 0) {
                    tvTopic.text = String.format(
                        getString(R.string.addon_price2),
                        data.name!!,
                        Utils.getFormattedNew(data.price!!)
                    )
                }
            } else {
                tvTopic.text = ""
            }


            if (data.isCheck){
                tvTopic.setTextColor(ContextCompat.getColor(context as BaseActivity, R.color.white))
                tvTopic.background = ContextCompat.getDrawable(context as BaseActivity, R.drawable.selected_bg)
            }else{
                tvTopic.setTextColor(ContextCompat.getColor(context as BaseActivity, R.color.grey_shade_08))
                tvTopic.background = ContextCompat.getDrawable(context as BaseActivity, R.drawable.selected_bg_default)
            }

            flPriceOption!!.addView(topicView)
        }
    }

    protected fun updateAddonOption() {
        if (flAddon == null) {
            return
        }
        // Rebuilds the chips from scratch: clears the layout, then inflates one view per item and
        // tags it with its index for onClickListener.
        flAddon!!.removeAllViews()
        for (i in addonsDataList.indices) {
            val data = addonsDataList[i]
            val inflater = (mContext as BaseActivity).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val topicView: View = inflater.inflate(R.layout.item_addon_flow, null)

            val tvTopic: TextView = topicView.findViewById(R.id.containerAddon)
            tvTopic.setOnClickListener(onClickListener)
            tvTopic.tag = i

            if (!data.name.isNullOrEmpty()) {
                tvTopic.text = data.name
                if (data.price != null && data.price!! > 0) {
                    tvTopic.text = (String.format(
                        getString(R.string.addon_price2),
                        data.name!!,
                        Utils.getFormattedNew(data.price!!)
                    ))
                }
            } else {
                tvTopic.text = ""
            }
            if (data.isCheck){
                tvTopic.setTextColor(ContextCompat.getColor(mContext as BaseActivity, R.color.white))
                tvTopic.background = ContextCompat.getDrawable(mContext as BaseActivity, R.drawable.selected_bg)
            }else{
                tvTopic.setTextColor(ContextCompat.getColor(mContext as BaseActivity, R.color.grey_shade_08))
                tvTopic.background = ContextCompat.getDrawable(mContext as BaseActivity, R.drawable.selected_bg_default)
            }

            flAddon!!.addView(topicView)
        }
    }

    protected fun getViewMain(): View? {
        return viewMain
    }

    /**
     * Must be set before either network call, because showProgress receives viewMain with !!.
     */
    protected fun setViewMain(viewMain: View?) {
        this.viewMain = viewMain
    }

    protected fun getTvApply(): TextView? {
        return tvApply
    }

    protected fun setTvApply(tvApply: TextView?) {
        this.tvApply = tvApply
    }

    protected fun getTvCount(): TextView? {
        return tvCount
    }

    protected fun setTvCount(tvCount: TextView?) {
        this.tvCount = tvCount
    }

    protected fun getSelectedCategoryMenu(): CategoryMenu? {
        return selectedCategoryMenu
    }

    protected fun setSelectedCategoryMenu(selectedCategoryMenu: CategoryMenu?) {
        this.selectedCategoryMenu = selectedCategoryMenu
    }

    /**
     * Adds the item to the cart when online, passing every argument along again on failure so the
     * host can act on the error response.
     */
    private fun callAddToCartAfterClear(
        menuID: Int,
        shopID: Int,
        cartID: Int,
        actionType: String,
        priceOptionID: Int,
        addonList: List<Int>,
        qty: Int,
        specialReq:String,
        promotionId:Int
    ) {
        if (Utils.isOnline(mContext as BaseActivity)) {
            showProgress(true, viewMain!!)
            // The same timestamp is sent in the request and used in the key, so both must come
            // from this one value.
            val timeStamp = DateFormatter.getTimeStamp()
            // Request signature over user, menu, shop, quantity and timestamp
            val key = Utils.getMd5For(("" + (Prefs.userResponse!!.id) + menuID + shopID + qty + timeStamp + "YOUR_CART_KEY_SALT"))
            // In the key, the values are joined as decimal text with no separators and a fixed
            // suffix is added at the end. Price option, add-ons, cart id and special request are
            // not part of the key. It throws if Prefs.userResponse is null.
            val req = AddCartReq()
            req.quantity = qty
            req.timestamp = timeStamp
            req.key = key
            req.menu_id = menuID
            req.shop_id = shopID
            req.special_request = specialReq
            // Optional fields are left unset when their value is 0, empty or not positive.
            if (priceOptionID != 0) {
                req.price_option_id = priceOptionID
            }
            if (addonList.isNotEmpty()) {
                req.addons = addonList
            }
            req.action_type = actionType
            if (cartID != 0) {
                req.cart_id = cartID
            }
            if(promotionId > 0){
                req.promotion_id = promotionId
            }
            MyApplication.apiService!!.ordersAddToCart(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showProgress(false, viewMain!!)
                    // On success, the cart count is refreshed on whichever of the three activity
                    // types hosts this fragment. The response body and its result must be non-null
                    // for updateCardAnyWhere.
                    if (result.response()!!.isSuccessful) {
                        if (mContext is FoodShopVariantOneActivity) {
                            (mContext as FoodShopVariantOneActivity).getCartItemCount()
                        }
                        if (mContext is FoodShopVariantTwoActivity) {
                            (mContext as FoodShopVariantTwoActivity).getCartItemCount()
                        }
                        if (mContext is ShopDetailsNewActivity) {
                            (mContext as ShopDetailsNewActivity).getCartItemCount()
                        }
                        MyApplication.updateCardAnyWhere(mContext as BaseActivity, menuID, qty, actionType, result.response()!!.body()!!.result!!, false)
                    } else {
                        // On failure, every original argument is passed to checkResponseCheckCode.
                        // The activity checks and the ShopCategoryMenuFragment check are
                        // independent, so more than one of them can run.
                        if (mContext is FoodShopVariantOneActivity) {
                            (mContext as FoodShopVariantOneActivity).checkResponseCheckCode(result, menuID, shopID, cartID, actionType, priceOptionID, addonList, qty,specialReq,promotionId)
                        }
                        if (mContext is FoodShopVariantTwoActivity) {
                            (mContext as FoodShopVariantTwoActivity).checkResponseCheckCode(result, menuID, shopID, cartID, actionType, priceOptionID, addonList, qty,specialReq,promotionId)
                        }
                        if (this is ShopCategoryMenuFragment) {
                            (this@AddonBaseFragment as ShopCategoryMenuFragment).checkResponseCheckCode(result, menuID, shopID, cartID, actionType, priceOptionID, addonList, qty,specialReq,promotionId)
                        }
                    }
                }) { error -> showProgress(false, viewMain!!)
                    // Transport errors are wrapped in Result.error so that checkResponse handles
                    // them like any other failed result.
                    error.printStackTrace()
                    checkResponse(Result.error(error), true, true)}
        }
    }
}
