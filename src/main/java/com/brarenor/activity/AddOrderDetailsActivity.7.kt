package com.brarenor.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.FareCalculate
import com.brarenor.model.HomeCategory
import com.brarenor.model.PickDrop
import com.brarenor.model.Shop
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    private var selectedFare: Double = 0.0
    private var selectedFareRain: Double = 0.0

    private var selectedDiscountAmt: Double = 0.0
    private var selectedTip: Double = 0.0

    private var selectedDis: Double = 0.0
    private var selectedManpowerAmount: Double = 0.0
    private var isRaining = false

    /**
     * Fills the fare fields and redraws the total, distance and both discount strips; a null
     * response zeroes every amount, so the total falls back to tip plus items less any promo
     * discount.
     */
    private fun setFareCalculate(fareCalculateResponse: FareCalculate?) {
        selectedManpowerAmount = fareCalculateResponse?.manpower_amount ?: 0.0
        selectedFare = fareCalculateResponse?.amount ?: 0.0
        selectedFareRain = fareCalculateResponse?.amount_in_rain ?: 0.0
        selectedDis = fareCalculateResponse?.distance ?: 0.0
        // An empty strip is turned into null so the check below hides the view for both empty and
        // missing text.
        val merchantDiscountStrip = fareCalculateResponse?.merchant_discount_strip.orEmpty().takeIf { it.isNotEmpty() }

        // Merchant contribution is deducted from the displayed total.
        val merchantContribution = fareCalculateResponse?.merchant_contribution?.takeIf { it > 0 } ?: 0.0
        // Stored on the application object so setFareCalculate1 can subtract the same amount later
        // without a new response.
        MyApplication.merchantContribution = merchantContribution

        // Free delivery discount is deducted from the displayed total.
        val freeDeliveryDiscountedAmount =
            fareCalculateResponse?.free_delivery_discounted_amount?.takeIf { it > 0 } ?: 0.0
        MyApplication.freeDeliveryDiscountedAmount = freeDeliveryDiscountedAmount

        // Zero or negative kilometres are stored as 0.0, the same as a missing value.
        val freeDeliveryKm = fareCalculateResponse?.free_delivery_km?.takeIf { it > 0 } ?: 0.0
        MyApplication.freeDeliveryKm = freeDeliveryKm

        // The strip is shown only when a positive free delivery amount came back; otherwise its
        // text is cleared as well as hidden.
        if (MyApplication.freeDeliveryDiscountedAmount > 0.0) {
            findViewById<TextView>(R.id.tvDeliveryDiscountStrip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDeliveryDiscountStrip).text =
                String.format(
                    getString(R.string.rm5_00_delivery_discount_applied),
                    Utils.getFormatted(MyApplication.freeDeliveryDiscountedAmount)
                )
        } else {
            findViewById<TextView>(R.id.tvDeliveryDiscountStrip).visibility = View.GONE
            findViewById<TextView>(R.id.tvDeliveryDiscountStrip).text = ""
        }

        // Sum of the positive item prices in the receipt
        var itemsTotal = 0.0
        // Null, zero and negative item prices are skipped, so an empty receipt adds 0.0.
        for (cartShopMenuData in orderReceiptItems) {
            val itemTotal = cartShopMenuData.total_price
            if (itemTotal != null && itemTotal > 0) {
                itemsTotal += itemTotal
            }
        }

        // The rain flag picks which base fare goes into the total; only the base fare changes, the
        // deductions and additions stay the same. Example: 12.00 base, 2.00 discount, 1.00
        // merchant, 3.00 free delivery, 1.50 tip and 20.00 items gives RM27.50.
        if(isRaining){
            findViewById<TextView>(R.id.tvTotalFare).text = "RM" + Utils.getFormatted(
                selectedFareRain - selectedDiscountAmt - merchantContribution - freeDeliveryDiscountedAmount +
                        selectedTip + itemsTotal
            )
        }else{
            findViewById<TextView>(R.id.tvTotalFare).text = "RM" + Utils.getFormatted(
                selectedFare - selectedDiscountAmt - merchantContribution - freeDeliveryDiscountedAmount +
                        selectedTip + itemsTotal
            )
        }

        findViewById<TextView>(R.id.tvDistance)?.text =
            Utils.getFormatted(selectedDis) + " KM"

        if (merchantDiscountStrip != null) {
            findViewById<TextView>(R.id.tvMerchantDiscountStrip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvMerchantDiscountStrip).text = merchantDiscountStrip
        } else {
            findViewById<TextView>(R.id.tvMerchantDiscountStrip).visibility = View.GONE
            findViewById<TextView>(R.id.tvMerchantDiscountStrip).text = ""
        }
    }

    /**
     * Redraws the total from the stored fields without the response; tip, promo discount and the
     * rain fare are left out, so this total can differ from setFareCalculate's.
     */
    private fun setFareCalculate1() {

        var itemsTotal = 0.0
        for (cartShopMenuData in orderReceiptItems) {
            val itemTotal = cartShopMenuData.total_price
            if (itemTotal != null && itemTotal > 0) {
                itemsTotal += itemTotal
            }
        }

        // The null checks let this run when the layout has no total or distance view.
        if (findViewById<TextView>(R.id.tvTotalFare) != null) findViewById<TextView>(R.id.tvTotalFare).text = "RM" + Utils.getFormatted(
            (selectedFare -
                MyApplication.merchantContribution -
                MyApplication.freeDeliveryDiscountedAmount)
                    + itemsTotal
        )
        if (findViewById<TextView>(R.id.tvDistance) != null) findViewById<TextView>(R.id.tvDistance)?.text =
            Utils.getFormatted(selectedDis) + " KM"
    }

    companion object {
        /**
         * These lists live in the companion object, so they are shared by every instance of the
         * activity and keep their items after it closes.
         */
        private val orderReceiptItems = java.util.ArrayList<CartShopMenuData>()

        private var selectedShop: Shop? = null
        private var categoryHome: HomeCategory? = null

        private val selectedDropPick = java.util.ArrayList<PickDrop>()
    }

    /**
     * Builds the stop list in order: the shop or a blank stop, then the saved deliver-to address,
     * then an empty stop. It only adds, so each call appends more stops to the shared list.
     */
    private fun setAdapter() {
        val setPickDrop = PickDrop()

        if (selectedShop != null) {
            setPickDrop.dropoff_address = "${selectedShop!!.name}, ${selectedShop!!.address}"
            setPickDrop.dropoff_lat = selectedShop!!.latitude
            setPickDrop.dropoff_long = selectedShop!!.longitude
            setPickDrop.recipient_name = ""

            selectedDropPick.add(setPickDrop)
        } else {
            // With no shop, a blank first stop at 0.0, 0.0 still keeps the list order the same.
            setPickDrop.dropoff_address = ""
            setPickDrop.dropoff_lat = 0.0
            setPickDrop.dropoff_long = 0.0
            selectedDropPick.add(setPickDrop)
        }

        // Parcel orders and a missing category type skip the saved deliver-to address.
        if (categoryHome?.type != null) {
            if (categoryHome?.type != Enums.HomeCategoryType.PARCEL.toString()) {
                val deliverToLocation = Prefs.deliverToLocation
                // An empty saved address adds no stop, leaving the shop stop and the trailing
                // empty one.
                if (!TextUtils.isEmpty(deliverToLocation)) {
                    val setPickDrop12 = PickDrop()
                    setPickDrop12.dropoff_address = deliverToLocation
                    setPickDrop12.dropoff_lat = Utils.deliverToLatitude
                    setPickDrop12.dropoff_long = Utils.deliverToLongitude
                    setPickDrop12.recipient_name = Prefs.deliverToName
                    setPickDrop12.recipient_phone_number = Prefs.deliverToContect

                    selectedDropPick.add(setPickDrop12)
                }
            }
        }

        // This trailing empty stop is always added after the other stops.
        val setPickDrop1 = PickDrop()
        selectedDropPick.add(setPickDrop1)

        updatePickUpDropUp()
    }

    /**
     * Every control sends its clicks to this activity's onClick.
     */
    private fun onClickItem() {
        findViewById<TextView>(R.id.tvViewBreakup).setOnClickListener(this)
        findViewById<TextView>(R.id.tvApplyPromoCode).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTellUs).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChangeOptions).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAddPhoto).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBook).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llDeliveryDate).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTypeInfo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivInformation).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDone).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClosePromo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRecurringInfo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRecurringSwitch).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlSelectDaysAndTime).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlRecurringReminder).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivReminderInfo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivReminderSwitch).setOnClickListener(this)
    }
}
