package com.brarenor.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.adapters.AddOrderItemAdapter
import com.brarenor.model.CartShopDataResponce
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.Order
import com.brarenor.model.VehicleType
import com.brarenor.model.request.ShopReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

import retrofit2.adapter.rxjava2.Result

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {
    companion object {

        private var selectedOrder: Order? = null
        /**
         * Held in the companion object, so the list outlives this activity instance and is shared
         * by every instance; the adapter relies on it being mutated in place rather than replaced.
         */
        var orderReceiptItems: ArrayList<CartShopMenuData> = ArrayList()

    }

    private var adapterWhatYuoWant: AddOrderItemAdapter? = null
    private var isRaining: Boolean = false

    private var selectedDis = 0.0
    private var selectedDiscountAmt = 0.0
    private var selectedFare = 0.0
    private var selectedFareRain = 0.0
    private var selectedTip = 0.0


    private var selectedVehicleType: VehicleType? = null
    private fun callReOrderCartList() {
        if (selectedOrder != null && Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp = DateFormatter.getTimeStamp()
            // The request key is an MD5 over user id, order id, timestamp and salt concatenated in
            // that order; the server has to rebuild the same string, so reordering or adding
            // fields breaks the check. The leading "" makes the + chain string concatenation
            // rather than numeric addition of the ids.
            val key = Utils.getMd5For("" + Prefs.userResponse!!.id + selectedOrder!!.id!! + timeStamp + "YOUR_API_KEY_SALT")
            val req = ShopReq()
            req.order_id = selectedOrder!!.id!!
            req.key = key
            req.timestamp = timeStamp
            MyApplication.apiService!!.getReOrderCartList(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Result<CartShopDataResponce>> { response ->
                    showProgress(false)

                    if (checkResponse(response, false, false)) {
                        val responce = response?.response()?.body()
                        if (responce?.list != null && responce.list!!.size > 0) {
                            // The list is cleared only when the response carries at least one
                            // item, so an empty or failed reorder keeps the previous items on
                            // screen.
                            orderReceiptItems.clear()
                            orderReceiptItems.addAll(responce.list!!)
                            adapterWhatYuoWant!!.notifyDataSetChanged()
                        }
                    }
                }, Consumer<Throwable> {
                    // On a network error only the progress indicator is hidden and the current
                    // items stay unchanged.
                    showProgress(false)
                })
        }
    }

    private fun showViewBreakupDialog() {
        val view = layoutInflater.inflate(R.layout.layout_view_breakup, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        // Open the sheet fully once it has been laid out
        view.post {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.brarenor.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Together with the outside-touch setting above, the sheet can only be closed through the
        // header click.
        dialog.setCancelable(false)
        val tvExcludeExtraFees = view.findViewById<TextView>(R.id.tvExcludeExtraFees)
        tvExcludeExtraFees.visibility = View.GONE
        // The extra-fees note shows for any vehicle with a non-empty code that is not BIKE; with
        // no vehicle or an empty code it stays hidden.
        if (!selectedVehicleType?.code.isNullOrEmpty() && selectedVehicleType!!.code!! != Enums.VehicleType.BIKE.toString()) {
            tvExcludeExtraFees.visibility = View.VISIBLE
        }
        val rlHeader = view.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvDeliveryFare = view.findViewById<TextView>(R.id.tvDeliveryFare)
        val tvTotalAmount = view.findViewById<TextView>(R.id.tvTotalFare)
        val tvItemTotal = view.findViewById<TextView>(R.id.tvItemPrices)
        val layoutItemPrices = view.findViewById<LinearLayout>(R.id.llItemPrices)
        val tvMerDiscount = view.findViewById<TextView>(R.id.tvMerDiscount)
        val tvFreeDelivery = view.findViewById<TextView>(R.id.tvFreeDelivery)
        val layoutMerDiscount = view.findViewById<LinearLayout>(R.id.llMerDiscount)
        val layoutFreeDelivery = view.findViewById<LinearLayout>(R.id.llFreeDelivery)
        val lblFreeDelivery = view.findViewById<TextView>(R.id.lblFreeDelivery)
        val lblMerchantOffer = view.findViewById<TextView>(R.id.lblMerchantOffer)
        val tvDiscount = view.findViewById<TextView>(R.id.tvDiscount)
        val tvTip = view.findViewById<TextView>(R.id.tvTip)
        val tvPickupDistance = view.findViewById<TextView>(R.id.tvDistance)

        tvPickupDistance.visibility=View.VISIBLE

        // Zero or negative distance is displayed as 0 km rather than its actual value.
        if (selectedDis > 0) {
            tvPickupDistance.setText(
                String.format(
                    getString(R.string.value_km),
                    Utils.getFormattedNew(selectedDis)
                )
            );
        } else {
            tvPickupDistance.setText(
                String.format(
                    getString(R.string.value_km),
                    Utils.getFormattedNew(0.0)
                )
            );
        }
        // The tip is appended raw without Utils.getFormatted, unlike the other amounts, so its
        // decimals follow Double.toString.
        tvTip.text = "RM" + selectedTip
        tvMerDiscount.text = "RM" + Utils.getFormatted(MyApplication.merchantContribution)
        tvFreeDelivery.text = "RM" + Utils.getFormatted(MyApplication.freeDeliveryDiscountedAmount)

        // The branches choose which discount rows show: both when merchant contribution and
        // free-delivery amount are positive, one when only that one is positive, none otherwise.
        // The km labels change only when the free-delivery distance is positive, otherwise the
        // layout defaults stay.
        if (MyApplication.merchantContribution > 0 && MyApplication.freeDeliveryDiscountedAmount > 0) {
            layoutMerDiscount.visibility = View.VISIBLE
            layoutFreeDelivery.visibility = View.VISIBLE
            if (MyApplication.freeDeliveryKm > 0) {
                lblFreeDelivery.text = String.format(getString(R.string.free_delivery_up_to_km), Utils.getFormattedNew(MyApplication.freeDeliveryKm))
                lblMerchantOffer.text = String.format(getString(R.string.merchant_delivery_discount), Utils.getFormattedNew(MyApplication.freeDeliveryKm))
            }
        } else if (MyApplication.freeDeliveryDiscountedAmount > 0) {
            layoutMerDiscount.visibility = View.GONE
            layoutFreeDelivery.visibility = View.VISIBLE
            if (MyApplication.freeDeliveryKm > 0) {
                lblFreeDelivery.text = String.format(getString(R.string.free_delivery_up_to_km), Utils.getFormattedNew(MyApplication.freeDeliveryKm))
            }
        } else if (MyApplication.merchantContribution > 0) {
            layoutMerDiscount.visibility = View.VISIBLE
            layoutFreeDelivery.visibility = View.GONE
        } else {
            layoutMerDiscount.visibility = View.GONE
            layoutFreeDelivery.visibility = View.GONE
        }
        tvDiscount.text = "RM" + Utils.getFormatted(selectedDiscountAmt)
        var itemPrices = 0.0
        // Only positive totals are summed; null, zero or negative item totals add nothing to the
        // item subtotal.
        for (data in orderReceiptItems) {
            if (data.total_price != null && data.total_price!! > 0.0)
                itemPrices += data.total_price!!
        }
        tvItemTotal.text = "RM" + Utils.getFormatted(itemPrices)
        // The rain fare replaces the normal fare in both the fare row and the total; the two are
        // never added together.
        if (isRaining) {
            tvDeliveryFare.text = "RM" + Utils.getFormatted(selectedFareRain)
            // Total is the rain fare minus the promo discount, merchant contribution and
            // free-delivery amount, plus tip and item prices; e.g. fare 10, discount 2, merchant
            // 1, free delivery 3, tip 1, items 20 gives RM25. Nothing floors the result, so it can
            // show below zero.
            tvTotalAmount.text = "RM" + Utils.getFormatted(selectedFareRain - selectedDiscountAmt - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount + selectedTip + itemPrices)
        } else {
            tvDeliveryFare.text = "RM" + Utils.getFormatted(selectedFare)
            tvTotalAmount.text = "RM" + Utils.getFormatted(selectedFare - selectedDiscountAmt - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount + selectedTip + itemPrices)
        }
        rlHeader.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
