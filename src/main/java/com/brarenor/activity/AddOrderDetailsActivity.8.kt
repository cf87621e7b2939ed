package com.brarenor.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brarenor.R
import com.brarenor.adapters.RideTypeAdapter
import com.brarenor.adapters.SelectImageAdapter
import com.brarenor.model.AddImage
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.FareCalculate
import com.brarenor.model.PickDrop
import com.brarenor.model.Promo
import com.brarenor.model.ReminderTime
import com.brarenor.model.VehicleType
import com.brarenor.utils.AlertDialogManager
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import java.io.File

/**
 * Single click handler for the order-details screen; views pass their row index or model object
 * through their tag, so each branch casts the tag to the type its view was given.
 */
class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    private var imageFile = ArrayList<File>()
    private var addImageList = ArrayList<AddImage>()
    private var addBookImageAdapter: SelectImageAdapter? = null

    private var selectedOrderType: String = ""
    private var selectedPosition = -1

    private var selectedVehicleType: VehicleType? = null

    private var rideTypeList = ArrayList<VehicleType>()
    private var rideTypeAdapter: RideTypeAdapter? = null
    private var selectedManPower: Int? = 0

    private var customEditField: EditText? = null
    private var selectedPromoCode: Promo? = null
    private val selectedRecurringDates = ArrayList<Long>()
    private var isRecurringSwitchOn = false
    private var isReminderSwitchOn = false
    private var selectedReminderTime: ReminderTime? = null
    private var fareCalculateResponse: FareCalculate? = null

    // ***********************************************
    // ***************** Click Events ****************
    // ***********************************************

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                // The tag holds the adapter position, so removing shifts later rows and the whole
                // adapter is refreshed rather than one item.
                val position = v.tag as Int
                val item = addImageList[position]
                // Only locally picked images, which have a file, are removed here; images that
                // only carry an id get no action.
                if (item?.file != null) {
                    addImageList.removeAt(position)
                    addBookImageAdapter!!.notifyDataSetChanged()
                    // Called after removal so the add-image control can reappear once the list is
                    // below its limit.
                    hideAddImageIcon()
                } else if (!item?.id.isNullOrEmpty()) {

                }
            }

            R.id.llAdd -> {
                // A ride type must be chosen before the add row does anything; ids of zero or
                // below count as no selection.
                if (selectedVehicleType?.id != null && selectedVehicleType?.id!! > 0) {
                    // Deliver-later orders need a date and time first; an empty date text blocks
                    // adding even when the vehicle is set.
                    if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString() && findViewById<TextView>(R.id.tvDateTime).text.toString().isEmpty()) {
                        Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.please_select_date_time), true)
                    } else {
                        selectedPosition = v.tag as Int
                        // Row 0 is the pickup row and needs no earlier address; in shop-menu mode
                        // it cannot be changed from here.
                        if (selectedPosition == 0) {
                            if (!isShopMenu()) {
                                goToNext()
                            }
                        } else {
                            // Later rows may only be added once the first entry of
                            // selectedDropPick has an address, so a drop-off never comes before
                            // its pickup.
                            val pickLocation = selectedDropPick[0]
                            if (pickLocation?.dropoff_address.isNullOrEmpty()) {
                                Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.plz_add_pickup_location), true)
                            } else {
                                goToNext()
                            }
                        }
                    }
                } else {
                    Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.please_select_ride_type), true)
                }
            }

            R.id.ivDelete -> {
                val position = v.tag as Int
                showDeleteDialog(position)
            }

            R.id.ivPlusCart -> {
                val position = v.tag as Int
                if (isShopMenu()) {
                    val item = orderReceiptItems[position]
                    // Cart lines without a positive id are not yet on the server, so plus and
                    // minus do nothing for them in shop-menu mode.
                    if (item?.id != null && item.id!! > 0) {
                        val addOnsItems = ArrayList<Int>()
                        if (item.addones != null && item.addones!!.size > 0) {
                            for (data in item.addones!!) {
                                // Every add-on must have an id; a null id throws here.
                                addOnsItems.add(data.id!!)
                            }
                        }

                        // Zero stands for no sub price option and no promotion in the cart call.
                        var subPriceId = 0
                        if (item.sub_price_option != null && item.sub_price_option!!.id!! > 0) {
                            subPriceId = item.sub_price_option!!.id!!
                        }

                        // The analytics event is logged before the cart request, so it is sent
                        // even if the request later fails.
                        callAddToCartEventLog(item.fooditem_id!!, item.name, Enums.ActionTypeCart.ADD.toString(),
                                item.per_unit_price, 1, item.shop_id)

                        var promotionId = 0
                        if (item.promotion_id != null && item.promotion_id!! > 0) {
                            promotionId = item.promotion_id!!
                        }

                        callAddToCartAfterClear(item.fooditem_id!!, item.shop_id!!,
                                item.id!!, Enums.ActionTypeCart.ADD.toString(), subPriceId, addOnsItems, promotionId)
                    }
                } else {
                    addOrderItem(position)
                }
            }

            R.id.ivMinusCart -> {
                val position = v.tag as Int
                if (isShopMenu()) {
                    val item = orderReceiptItems[position]
                    if (item?.id != null && item.id!! > 0) {
                        val addOnsItems = ArrayList<Int>()
                        if (item.addones != null && item.addones!!.size > 0) {
                            for (data in item.addones!!) {
                                addOnsItems.add(data.id!!)
                            }
                        }

                        var subPriceId = 0
                        if (item.sub_price_option != null && item.sub_price_option!!.id!! > 0) {
                            subPriceId = item.sub_price_option!!.id!!
                        }

                        // The remove event is logged only when quantity is exactly 1, the step
                        // that takes the item out of the cart; lowering a larger quantity logs
                        // nothing.
                        if (item.quantity != null && item.quantity!! == 1) {
                            callAddToCartEventLog(item.fooditem_id!!, item.name, Enums.ActionTypeCart.REMOVE.toString(),
                                    item.per_unit_price, 1, item.shop_id)
                        }

                        var promotionId = 0
                        if (item.promotion_id != null && item.promotion_id!! > 0) {
                            promotionId = item.promotion_id!!
                        }

                        callAddToCartAfterClear(item.fooditem_id!!, item.shop_id!!,
                                item.id!!, Enums.ActionTypeCart.REMOVE.toString(), subPriceId, addOnsItems, promotionId)
                    }
                } else {
                    removeOrderItem(position)
                }
            }

            R.id.ivDeleteItem -> {
                // The last remaining receipt line can never be deleted; at least one item always
                // stays.
                if (orderReceiptItems.size > 1) {
                    val position = v.tag as Int
                    if (isShopMenu()) {
                        val item = orderReceiptItems[position]
                        if (item?.id != null && item.id!! > 0) {
                            clearCart(item.id!!)
                        }
                    } else {
                        deleteOrderItem(position)
                    }
                }
            }

            R.id.ivCategory, R.id.tvCategory, R.id.rlCategoryDetails -> {
                val vehicleType = v.tag as VehicleType?
                if (vehicleType != null) {
                    // A vehicle is only accepted when it allows at least as many items as the
                    // receipt holds; otherwise the item-limit error is shown and the selection is
                    // unchanged.
                    if (vehicleType.no_of_items_time_of_order!! >= orderReceiptItems.size) {
                        // Cleared first so that selectedVehicleType stays null unless the matching
                        // list entry reports itself selected.
                        selectedVehicleType = null

                        for (i in rideTypeList.indices) {
                            // Selection is exclusive: the matching id is set and every other ride
                            // type is cleared.
                            if (rideTypeList[i].id == vehicleType.id!!) {
                                rideTypeList[i].set_selected(true)
                                if (rideTypeList[i].is_selected()!!) {
                                    selectedVehicleType = rideTypeList[i]
                                }
                            } else {
                                rideTypeList[i].set_selected(false)
                            }
                        }
                        rideTypeAdapter!!.notifyDataSetChanged()

                        val tvManpower = findViewById<TextView>(R.id.tvManpower)
                        // Manpower is offered only when the vehicle asks for it and allows more
                        // than zero; in every other case it is hidden and reset to 0, so an old
                        // count never carries over to another vehicle.
                        if (selectedVehicleType != null && selectedVehicleType!!.ask_for_man_power_required == Enums.Type.Y.toString()) {
                            tvManpower.visibility = View.VISIBLE
                            if (selectedVehicleType!!.max_manpower_allowed!! > 0) {
                                setManPowerText()
                                showMainPowerDialogInfo(selectedVehicleType!!.max_manpower_allowed!!)
                            } else {
                                tvManpower.visibility = View.GONE
                                selectedManPower = 0
                                setManPowerText()
                            }
                        } else {
                            tvManpower.visibility = View.GONE
                            selectedManPower = 0
                            setManPowerText()
                        }
                        // The fare is recalculated only when pickup and drop-off are already
                        // valid, so the calculation never runs on a half-filled route.
                        if (selectedVehicleType != null && checkPickDropRunTime()) {
                            getFareCalculateTotal()
                        }
                    } else {
                        showMoreItemError(vehicleType)
                    }
                }
            }

            R.id.ivVehicle -> {
                SelectVehicleTypeActivity.startActivityForResult(this, "")
            }

            R.id.tvNameTip -> {
                updateTip(v.tag as Int?)
            }

            R.id.ivDoneTip -> {
                if (customEditField != null) {
                    if (customEditField!!.text.toString().isNotEmpty()) {
                        val amount = customEditField!!.text.toString().toDouble()
                        if (amount > 0) {
                            // The custom fee must be positive and strictly below
                            // priorityFeeAmountLimit; a value equal to the limit is rejected.
                            if (amount < MyApplication.priorityFeeAmountLimit) {
                                updateCustomTip(v.tag as Int?, amount)
                            } else {
                                Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.priority_fee_has_exceeded_recommended_limit), true)
                            }
                        }
                    }
                }
            }

            R.id.tvDeliverLaterTitle -> {
                deliveryLaterConfig(true)
            }

            R.id.ivRecurringInfo -> {
                AlertDialogManager.showInfoDialog(this@AddOrderDetailsActivity,
                        getString(R.string.app_name), 0,
                        getString(R.string.recurring_order_information_message), null, null)
            }

            R.id.swRecurringOrder -> {
                // The flag is flipped here rather than read from the switch, so it must stay in
                // step with the switch's own checked state.
                isRecurringSwitchOn = !isRecurringSwitchOn
                updateRecurringSwitch()
            }

            R.id.tvRecurringDateTime -> {
                showRecurringDateDialog()
            }

            R.id.ivReminderInfo -> {
                AlertDialogManager.showInfoDialog(this@AddOrderDetailsActivity,
                        getString(R.string.app_name), 0,
                        getString(R.string.recurring_order_reminder_information_message), null, null)
            }

            R.id.tvReminder -> {
                if (isReminderSwitchOn) {
                    showRecurringReminderDialog()
                }
            }

            R.id.swReminder -> {
                isReminderSwitchOn = !isReminderSwitchOn
                // Switching the reminder on opens the picker at once; switching it off clears both
                // the label and the chosen time so a stale time is not sent.
                if (isReminderSwitchOn) {
                    showRecurringReminderDialog()
                } else {
                    findViewById<TextView>(R.id.tvReminder).text = ""
                    selectedReminderTime = null
                }
                updateReminderSwitch()
            }

            R.id.tvAddNewReceiptItem -> {
                addItemForOrder()
            }

            R.id.tvApplyPromo -> {
                showApplyPromoCodeDialog()
            }

            R.id.ivRemovePromo -> {
                selectedPromoCode = null
                setPromoAmount()
                // The last fare response is reapplied so totals show again without the discount;
                // nothing new is fetched.
                setFareCalculate(fareCalculateResponse)
            }

            R.id.tvViewBreakUp -> {
                showViewBreakupDialog()
            }

            R.id.tvAddImage -> {
                showTakeImagePopup(false)
            }

            R.id.tvNext -> {
                if (selectedVehicleType?.id != null && selectedVehicleType?.id!! > 0) {
                    if (checkPickDrop()) {
                        // A recurring order needs more than one selected date; a single date is
                        // refused.
                        if (isRecurringSwitchOn && selectedRecurringDates.size <= 1) {
                            Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.pls_select_dates_for_recurring_order), true)
                        } else {
                            if (isReminderSwitchOn && selectedReminderTime == null) {
                                Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.pls_select_enter_notification_reminder_time), true)
                            } else {
                                if (checkWhatYouWant()) {
                                    // Entries with no address are skipped so empty drop-off rows
                                    // are never passed on.
                                    val pickLocation = ArrayList<PickDrop>()
                                    for (i in selectedDropPick.indices) {
                                        if (!selectedDropPick[i].dropoff_address.isNullOrEmpty()) {
                                            pickLocation.add(selectedDropPick[i])
                                        }
                                    }

                                    // Rebuilt from scratch on each tap so files from an earlier
                                    // attempt are not sent twice; entries without a file are left
                                    // out.
                                    imageFile.clear()
                                    for (i in addImageList.indices) {
                                        if (addImageList[i].file != null) {
                                            imageFile.add(addImageList[i].file!!)
                                        }
                                    }

                                    // Shop orders always have their item promotions checked by the
                                    // server; other orders go straight to the summary unless a
                                    // promotion item is present.
                                    if (selectedShop?.id != null && selectedShop?.id!! > 0) {
                                        callValidateItemsPromotion()
                                    } else {
                                        if (!checkPromotionItem()) {
                                            goToSummary()
                                        } else {
                                            callValidateItemsPromotion()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.please_select_ride_type), true)
                }
            }

            R.id.tvShopName, R.id.ivStoreImage, R.id.tvViewStoreMenu -> {
                if (isShopMenu()) {
                    // Request code 100 is shared with the menu-item screen below, so both results
                    // come back through the same path.
                    ShopDetailsNewActivity.startActivityForResult(this@AddOrderDetailsActivity, selectedShop!!.id!!, "", 100)
                }
            }

            R.id.containerCartShopMenu -> {
                val item = v.tag as CartShopMenuData?
                if (item?.fooditem_id != null && item.fooditem_id!! > 0) {
                    ShopMenuDetailsActivity.startActivityOrder(this@AddOrderDetailsActivity, item.fooditem_id!!, 100)
                }
            }

            R.id.tvBreakUp -> {
                shoInfo()
            }

            R.id.tvAgentTip -> {
                showInfoI()
            }
        }
    }
}
