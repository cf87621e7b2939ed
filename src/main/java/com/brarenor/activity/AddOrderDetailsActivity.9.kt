package com.brarenor.activity

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.FareCalculate
import com.brarenor.model.Order
import com.brarenor.model.Promo
import com.brarenor.model.PromoCodeResponse
import com.brarenor.model.ReminderTime
import com.brarenor.model.Shop
import com.brarenor.model.VehicleType
import com.brarenor.model.request.PromoCodeReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    companion object {
        var selectedOrder: Order? = null
        var selectedShop: Shop? = null
    }

    private var isRecurringSwitchOn = false
    private var isReminderSwitchOn = false
    private var selectedReminderTime: ReminderTime? = null
    private var selectedOrderType = ""
    private val selectedRecurringDates = ArrayList<Long>()
    private var fareCalculateResponse: FareCalculate? = null
    private var selectedFare: Double = 0.toDouble()
    private var selectedPromoCode: Promo? = null
    private var selectedDiscountAmt: Double = 0.0

    private fun setPromoAmount() {
        if (selectedPromoCode != null) {
            findViewById<RelativeLayout>(R.id.rlPromoCode).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvApplyPromoCode).visibility = View.GONE
            // Percentage promos show the promo's own rate, for example 10 shown as "10%"; other
            // types show the discounted amount returned by the server.
            if (selectedPromoCode!!.type == Enums.PromoType.PERCENTAGE.toString()) {
                findViewById<TextView>(R.id.tvPromoDiscount).text = String.format(getString(R.string.promo_code_percentage), "" + selectedPromoCode!!.amount + "%")
            } else {
                findViewById<TextView>(R.id.tvPromoDiscount).text = String.format(getString(R.string.promo_code_plan), Utils.getFormatted(selectedDiscountAmt))
            }
        } else {
            // With no promo the stored discount is reset to zero, so later fare totals do not keep
            // a stale discount.
            selectedDiscountAmt = 0.0
            findViewById<TextView>(R.id.tvApplyPromoCode).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlPromoCode).visibility = View.GONE
        }
    }

    /**
     * Turning recurring off also clears the chosen dates, reminder time and reminder switch, so no
     * recurring data survives once the section is hidden.
     */
    private fun updateRecurringSwitch() {
        if (isRecurringSwitchOn) {
            findViewById<ImageView>(R.id.ivRecurringSwitch).setImageResource(R.drawable.yes_switch)
            findViewById<LinearLayout>(R.id.llRecurringDetail).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivRecurringSwitch).setImageResource(R.drawable.no_switch)
            findViewById<LinearLayout>(R.id.llRecurringDetail).visibility = View.GONE
            selectedReminderTime = null
            selectedRecurringDates.clear()
            findViewById<TextView>(R.id.tvRecurringDaysTime).text = ""
            isReminderSwitchOn = false
            updateReminderSwitch()
        }
    }

    private fun updateReminderSwitch() {
        findViewById<ImageView>(R.id.ivReminderSwitch).setImageResource(if (isReminderSwitchOn) R.drawable.yes_switch else R.drawable.no_switch)
        // Only the off state clears the reminder text; turning it on leaves the text for the
        // caller to fill.
        if (!isReminderSwitchOn) {
            findViewById<TextView>(R.id.tvReminder).text = ""
        }
    }

    private fun showApplyPromoCodeDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_apply_promo_code)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)

        val edtPromoCode = dialog.findViewById<TextView>(R.id.edtPromoCode)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvResendMail = dialog.findViewById<TextView>(R.id.tvResendMail)

        val tvErrorPromo = dialog.findViewById<TextView>(R.id.tvErrorPromo)
        tvErrorPromo.text=""
        tvResendMail.text = getString(R.string.apply)
        tvTitle.text = getString(R.string.enter_promo_code)
        // A previously applied promo code is pre-filled so the user can re-apply or edit it.
        if (selectedPromoCode != null) {
            if (selectedPromoCode!!.promo_code != null) {
                edtPromoCode.text = selectedPromoCode!!.promo_code
            }
        }

        // Clear the error message as soon as the code is edited
        edtPromoCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvErrorPromo.text = ""
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        tvResendMail.setOnClickListener(View.OnClickListener { view ->
            val promoCode = edtPromoCode.text.toString()
            // An empty code shows an inline error without a request; when offline nothing happens
            // and the dialog stays open.
            if (promoCode.isNotEmpty()) {
                tvErrorPromo.text = ""
                if (Utils.isOnline(this@AddOrderDetailsActivity)) {
                    // isApplyCode is reset before each request and only set true on a successful
                    // response, so a failed or pending request never leaves it true.
                    isApplyCode = false
                    applyPromoCode(promoCode, dialog, tvErrorPromo)
                }
            } else {
                tvErrorPromo.text = getString(R.string.please_enter_promo_code)
            }
        })

        tvCancel!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private var isApplyCode: Boolean? = false
    private fun applyPromoCode(promoCode: String, dialog: Dialog, tvErrorPromo: TextView) {
        val timestamp = DateFormatter.getTimeStamp()
        // The request key is an MD5 of user id, promo code, timestamp and a fixed suffix joined
        // without separators, so the same timestamp must go into the hash and into
        // promoCodeReq.timestamp below; reading DateFormatter.getTimeStamp() twice could give two
        // different values.
        val key = Utils.getMd5For("" + Prefs.userResponse!!.id + promoCode + timestamp + "PROMO_KEY_SALT_PLACEHOLDER")
        val promoCodeReq = PromoCodeReq()
        promoCodeReq.timestamp = timestamp
        promoCodeReq.key = key
        promoCodeReq.order_type = selectedOrderType
        promoCodeReq.amount = selectedFare
        promoCodeReq.promo_code = promoCode
        promoCodeReq.order_source = "APP"
        promoCodeReq.minimum_fare = MyApplication.minimum_fare
        promoCodeReq.ride_pricing_id = MyApplication.ride_pricing_id

        // The three free-delivery and contribution fields are only set when positive, so a zero
        // value is left off the request rather than sent as 0.0.
        if(MyApplication.merchantContribution > 0.0)
            promoCodeReq.merchant_contribution = MyApplication.merchantContribution

        if (MyApplication.freeDeliveryDiscountedAmount > 0.0)
            promoCodeReq.free_delivery_discounted_amount = MyApplication.freeDeliveryDiscountedAmount

        if (MyApplication.freeDeliveryKm > 0.0)
            promoCodeReq.free_delivery_km = MyApplication.freeDeliveryKm

        // A shop id is only sent when it is above zero; a null or zero id leaves
        // promoCodeReq.shop_id unset.
        if (selectedOrder != null) {
            if (selectedOrder?.shop_id != null) {
                if (selectedOrder!!.shop_id != null && selectedOrder!!.shop_id!! > 0) {
                    promoCodeReq.shop_id = selectedOrder!!.shop_id
                }
            }
        }
        // This check runs after the order check, so when both selectedOrder and selectedShop carry
        // a positive id, the shop id is the one sent.
        if (selectedShop != null) {
            if (selectedShop?.id != null) {
                if (selectedShop!!.id != null && selectedShop!!.id!! > 0) {
                    promoCodeReq.shop_id = selectedShop!!.id
                }
            }
        }
        showProgress(true)
        val apiService = MyApplication.apiService!!

        apiService.applyPromoCodeV2(promoCodeReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Result<PromoCodeResponse>> {
                override fun accept(promoCodeResponseResult: Result<PromoCodeResponse>) {
                    showProgress(false)
                    if (checkResponse(promoCodeResponseResult, false, false)) {
                        if (promoCodeResponseResult.response()?.body()?.result != null) {
                            tvErrorPromo.text = ""
                            val promoCodeResponse = promoCodeResponseResult.response()?.body()?.result
                            // The discount is stored before the promo is checked; if the response
                            // has no promo object, this amount is kept but setPromoAmount is not
                            // called.
                            selectedDiscountAmt = promoCodeResponse?.discounted_amount!!
                            isApplyCode = true
                            dialog.dismiss()
                            // The capped message only appears when the capped flag equals the Y
                            // value and the message is non-empty; the promo dialog is already
                            // dismissed at this point.
                            if (promoCodeResponse?.is_discounted_amount_capped() != null && promoCodeResponse.is_discounted_amount_capped()!!.isNotEmpty() && promoCodeResponse.is_discounted_amount_capped()!! == Enums.Raining.Y.toString()) {
                                if (promoCodeResponse.discounted_amount_capped_message != null && promoCodeResponse.discounted_amount_capped_message!!.isNotEmpty()) {
                                    showApplyCodeMsg(promoCodeResponse.discounted_amount_capped_message!!)
                                }
                            }
                            if (promoCodeResponse?.promo != null) {
                                selectedPromoCode = promoCodeResponse.promo
                                // The fare is recalculated before the promo row is drawn, so
                                // setPromoAmount shows the discount for the fare the new promo
                                // applies to.
                                setFareCalculate(fareCalculateResponse)
                                setPromoAmount()
                            }
                            // Returning here skips the error path below, which handles both a
                            // failed checkResponse and a body with no result.
                            return
                        }
                    }
                    showPromoCodeError(promoCodeResponseResult, tvErrorPromo)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    showProgress(false)
                    // A network failure is wrapped with Result.error so the same error display
                    // handles transport errors and server rejections.
                    showPromoCodeError(Result.error(throwable), tvErrorPromo)
                }
            })
    }

    private fun showApplyCodeMsg(des: String) {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_email)

        val tvDescription = dialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val rlHeader = dialog.findViewById<RelativeLayout>(R.id.rlHeader)
        val btnroup = dialog.findViewById<TextView>(R.id.tvResendMail)
        btnroup.text = getString(R.string.recharge)
        // The action button of the shared email layout is hidden; only tapping the header closes
        // this dialog.
        btnroup.visibility = View.GONE
        tvTitle.text = getString(R.string.admin)
        // Literal backslash-n sequences in the server message are replaced with a line break
        // string resource so the text shows on separate lines.
        tvDescription.text = des.replace("\\n", getString(R.string.br1234))

        rlHeader!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun showMoreItemError(homeCategory: VehicleType) {
        // The allowed quantity and the category name fill the message placeholders; a null or
        // empty name leaves the item text blank.
        val qtyAllowed = "" + homeCategory.no_of_items_time_of_order
        var item = ""
        if (homeCategory.name != null && homeCategory.name!!.isNotEmpty()) {
            item = homeCategory.name!!
        }
        Utils.showToast(this, String.format(getString(R.string.you_can_not_add), qtyAllowed, item), true)
    }

}
