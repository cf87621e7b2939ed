package com.brarenor.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.FareCalculate
import com.brarenor.model.HomeCategory
import com.brarenor.model.Order
import com.brarenor.model.PickDrop
import com.brarenor.model.Promo
import com.brarenor.model.ReminderTime
import com.brarenor.model.TipData
import com.brarenor.model.VehicleType
import com.brarenor.model.request.RecurringReq
import com.brarenor.model.request.SearchDataReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.Logger
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {
    private var selectedManPower: Int? = 0
    private var selectedOrderType: String? = ""
    private var selectedVehicleType: VehicleType? = null
    private var imageFile = ArrayList<File>()
    private var orderId: String? = ""
    private var fareCalculateResponse: FareCalculate? = null
    private var addToCartResponse: CartShopData? = null
    private var selectedFare: Double = 0.0
    private var selectedDis: Double = 0.0

    private var selectedTip: Double = 0.0

    private var selectedPromoCode: Promo? = null

    private var selectedDiscountAmt: Double = 0.0

    private var isReminderSwitchOn: Boolean = false
    private var isRecurringSwitchOn: Boolean = false

    private var tipDataList = ArrayList<TipData>()

    private var selectedManpowerAmount: Double = 0.0
    private var selectedReminderTime: ReminderTime? = null
    private val selectedRecurringDates = ArrayList<Long>()

    companion object {
        // Companion fields are shared by every instance and outlive a single activity, so values
        // set for one order remain until overwritten.
        private var selectedDropPick = ArrayList<PickDrop>()
        private var selectedOrder: Order? = null
        private var categoryHome: HomeCategory? = null
        private var orderReceiptItems: ArrayList<CartShopMenuData> = ArrayList()
        var rideLaterMinTime: String? = ""
    }

    /**
     * Navigate to SelectPaymentActivity
     * */
    private fun goToSummary() {

        var deliverLaterDateFormatted = ""
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            val dateString = findViewById<TextView>(R.id.tvDateTime).text.toString()
            deliverLaterDateFormatted = DateFormatter.getFormattedDateWithoutUTC(
                DateFormatter.dd_MMM_yyyy_at_str,
                dateString,
                DateFormatter.yyyy_mm_dd_HH_mm_ss
            )
        }

        // ANY_STORE categories are swapped for the cart's subcategory so the summary gets the
        // concrete store category, not the generic one; other types keep categoryHome as is.
        if (categoryHome?.type.isNullOrEmpty().not() &&
            categoryHome!!.type == Enums.HomeCategoryType.ANY_STORE.toString()
        ) {
            if (addToCartResponse?.subCategory != null) {
                categoryHome = addToCartResponse!!.subCategory
            }
        }

        val voucherCode: String = if (selectedPromoCode?.promo_code.isNullOrEmpty().not())
            selectedPromoCode!!.promo_code!!
        else
            ""

        // Stays null unless the recurring switch is on, so SelectPaymentActivity receives null for
        // one-off orders.
        var orderRecurringObj: RecurringReq? = null
        if (isRecurringSwitchOn) {
            orderRecurringObj = RecurringReq()
            val dates = ArrayList<String>()
            // Date source precedence: dates picked explicitly, else the deliver-later date from
            // tvDateTime, else rideLaterMinTime. If none applies, dates stays empty.
            if (selectedRecurringDates.isNotEmpty()) {
                for (date in selectedRecurringDates) {
                    val selectedDateFormatted = DateFormatter.getDateToString(
                        DateFormatter.yyyy_MM_dd_str,
                        Date(date)
                    )
                    dates.add(selectedDateFormatted)
                }
            } else if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
                val dateString = findViewById<TextView>(R.id.tvDateTime).text.toString()
                val dateFormatted = DateFormatter.getFormattedDateWithoutUTC(
                    DateFormatter.dd_MMM_yyyy_at_str,
                    dateString,
                    DateFormatter.yyyy_MM_dd_str
                )
                dates.add(dateFormatted)
            } else if (!rideLaterMinTime.isNullOrEmpty()) {
                val rideLaterDate = DateFormatter.getFormattedDate(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    rideLaterMinTime!!,
                    DateFormatter.yyyy_MM_dd_str
                )
                dates.add(rideLaterDate)
            }

            orderRecurringObj.dates = dates
            // numberOfTimes always equals the number of dates collected, so it is 0 when the list
            // is empty.
            orderRecurringObj.numberOfTimes = dates.size

            // Only deliver-later orders carry a pickup time, taken as the time part of the same
            // tvDateTime text the dates come from.
            if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
                val selectedTime = DateFormatter.getFormattedDateWithoutUTC(
                    DateFormatter.dd_MMM_yyyy_at_str,
                    findViewById<TextView>(R.id.tvDateTime).text.toString(),
                    DateFormatter.time_at24_str
                )
                orderRecurringObj.pickupTime = selectedTime
            }
            // The reminder is set only when both the switch is on and a time was chosen; otherwise
            // reminderBeforeHours keeps its default.
            if (isReminderSwitchOn) {
                if (this.selectedReminderTime != null) {
                    orderRecurringObj.reminderBeforeHours = this.selectedReminderTime!!.value
                }
            }
        }

        Logger.d("Recurring obj", orderRecurringObj?.dates.toString())
        // Go-green is Y only for a positive incentiveId; a null or zero id gives N.
        val isGoGreen =
            if (fareCalculateResponse?.incentiveId != null && fareCalculateResponse!!.incentiveId > 0) {
                Enums.Type.Y
            } else {
                Enums.Type.N
            }
        // selectedOrderType, selectedVehicleType, selectedManPower and orderId must be non-null
        // here, or the !! throws before navigation.
        SelectPaymentActivity.startActivity(
            this, selectedDropPick,
            imageFile, selectedFare, selectedDis,
            selectedOrderType!!, 222, selectedVehicleType!!,
            selectedManPower!!, selectedManpowerAmount, orderId!!,
            deliverLaterDateFormatted, selectedTip,
            findViewById<EditText>(R.id.tvDes).text.toString(),
            voucherCode,
            selectedDiscountAmt,
            orderRecurringObj,
            isGoGreen.toString()
        )
    }

    /**
     * True if any receipt item has a positive promotion_id. An empty list or only null or zero ids
     * gives false.
     */
    private fun checkPromotionItem(): Boolean {
        var promotionItemFound = false
        if (orderReceiptItems.isNotEmpty()) {
            for (receiptItem in orderReceiptItems) {
                if (receiptItem.promotion_id != null && receiptItem.promotion_id!! > 0) {
                    promotionItemFound = true
                }
            }
        }
        return promotionItemFound
    }

    /**
     * Does nothing offline. A failed request is only printed and does not reach the user.
     */
    fun addSearchData(keyWord: String) {
        if (Utils.isOnline(this)) {
            val addSearchDataReq = SearchDataReq()
            addSearchDataReq.keyword = keyWord
            addSearchDataReq.searchType = Enums.SearchDataType.PRODUCT_NAME.toString()
            addSearchDataReq.categoryId = categoryHome?.id
            addSearchDataReq.subcategoryId = null
            var pickDropObject: PickDrop? = null
            // With more than one stop, the last entry supplies the drop-off address and postal
            // code; with one or none, the saved location from Prefs is used.
            if (selectedDropPick.size > 1) {
                pickDropObject = selectedDropPick[selectedDropPick.size - 1]
            } else {
                addSearchDataReq.address = if (Prefs.myLocation.isNotEmpty()) Prefs.myLocation else ""
                addSearchDataReq.postalCode =
                    if (Prefs.deliverToPostalCode.isNullOrEmpty().not()) Prefs.deliverToPostalCode
                    else ""
            }

            // Each field falls back separately: drop-off value, then the Prefs value, then an
            // empty string.
            addSearchDataReq.address =
                if (pickDropObject?.dropoff_address.isNullOrEmpty().not())
                    pickDropObject!!.dropoff_address!!
                else if (Prefs.myLocation.isNotEmpty()) Prefs.myLocation else ""

            addSearchDataReq.postalCode =
                if (pickDropObject?.dropoff_postal_code.isNullOrEmpty().not())
                    pickDropObject!!.dropoff_postal_code!!
                else if (Prefs.deliverToPostalCode.isNullOrEmpty().not())
                    Prefs.deliverToPostalCode!!
                else ""

            MyApplication.apiService!!.addSearchData(addSearchDataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (checkResponse(it, false, false)) {
                            Logger.d("Updated")
                        }
                    }, {
                        it.printStackTrace()
                    }
                )
        }
    }

    private fun setTipList() {
        // Cleared first so that calling this again rebuilds the list without duplicate entries.
        tipDataList.clear()

        val tip2 = TipData()
        tip2.price = 2
        tip2.icon = R.drawable.ic_tip_bicycle_1

        tip2.icon = 0
        tip2.title = String.format(getString(R.string.menu_price), Utils.getFormattedNew(2.0))
        tip2.type = Enums.TipType.FIXED.toString()
        tipDataList.add(tip2)

        val tip5 = TipData()
        tip5.price = 5
        tip5.icon = R.drawable.ic_tip_bike_3

        tip5.icon = 0
        tip5.title = String.format(getString(R.string.menu_price), Utils.getFormattedNew(5.0))
        tip5.type = Enums.TipType.FIXED.toString()
        tipDataList.add(tip5)

        val tip10 = TipData()
        tip10.price = 10
        tip10.icon = R.drawable.ic_tip_bycicle_2
        tip10.icon = 0
        tip10.title = String.format(getString(R.string.menu_price), Utils.getFormattedNew(10.0))
        tip10.type = Enums.TipType.FIXED.toString()
        tipDataList.add(tip10)

        // The custom entry must stay last, because the fallback below writes to the last index.
        val tipCustom = TipData()
        tipCustom.price = 0
        tipCustom.icon = R.drawable.ic_tip_giftbox
        tipCustom.icon = 0
        tipCustom.title = getString(R.string.custom)
        tipCustom.type = Enums.TipType.CUSTOM.toString()
        tipDataList.add(tipCustom)

        // The order's tip is compared as a whole number against the presets 2, 5 and 10. For
        // example, a tip of "5" checks the 5 entry, and only the first match is checked.
        if (selectedOrder?.tip.isNullOrEmpty().not()) {
            var isPriceFound = false
            for (i in tipDataList) {
                if (i.price != null && i.price == selectedOrder!!.tip!!
                        .toInt()
                ) {
                    i.check = true
                    isPriceFound = true
                    break
                }
            }

            // no preset matches the order's tip, so it goes into the custom entry
            if (!isPriceFound) {
                // Example: a tip of "7" matches no preset, so the custom entry gets price 7 and is
                // checked.
                tipDataList[tipDataList.size - 1].price = selectedOrder!!.tip!!.toInt()
                tipDataList[tipDataList.size - 1].check = true
            }
        }
    }

}
