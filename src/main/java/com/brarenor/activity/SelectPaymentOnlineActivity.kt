/*
 * Lets the user pay for an order passed in through the launching intent, by wallet balance, by a
 * saved bank card or through an online banking web page. onCreate wires the views and the card
 * list adapter. onResume refreshes the wallet balance and reloads the saved cards each time the
 * screen comes to the front. The chosen method lives in sPaymentMode and selectedBankCard, and
 * every change of choice goes through updatePaymentMode, which redraws the selection marks and
 * recomputes the shown total. Pressing pay goes through takeAction to a signed wallet or card
 * payment request or to the web payment screen, and success finishes this activity with RESULT_OK.
 */
package com.brarenor.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.adapters.SelectBankCardAdapter
import com.brarenor.model.BankCardData
import com.brarenor.model.BankCardListResponse
import com.brarenor.model.Order
import com.brarenor.model.request.PayByWalletCardReq
import com.brarenor.utils.AlertDialogManager
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_select_payment_online.*

import retrofit2.adapter.rxjava2.Result

class SelectPaymentOnlineActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read once in init from the "order" extra. It is null when the extra is absent, and the
     * totals then fall back to 0.0 wherever the elvis operator is used.
     */
    private var order: Order? = null
    /**
     * Starts as WALLET, so the wallet row is preselected on open. It is compared by the string
     * form of Enums.PaymentMode values throughout.
     */
    private var sPaymentMode: String = Enums.PaymentMode.WALLET.toString()
    /**
     * Non-null only while a saved card row is selected. Card payment and online banking both use
     * the ONLINE mode, and this field is what tells them apart in takeAction and
     * updatePaymentMode.
     */
    private var selectedBankCard: BankCardData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        setStatusBarGradiant()
        setToolBar(getString(R.string.select_payment))
        setScreenName(getString(R.string.select_payment))
        setViews()
        // setAdapter must run before updatePaymentMode, because resetBankCardSelection
        // dereferences bankCardAdapter with !!. init must run before setTotalFare, because both
        // read order.
        setAdapter()
        setMYBalance()
        updatePaymentMode()
        setTotalFare()
    }

    private fun init() {
        order = intent?.getParcelableExtra("order")
        // The online banking row is shown only when the order has a non-empty itemPaymentUrl. A
        // null order makes isNullOrEmpty true, so the row is hidden.
        rlOnlineBanking.visibility = if (order?.itemPaymentUrl.isNullOrEmpty().not()) View.VISIBLE else View.GONE
    }

    /**
     * onResume also runs right after onCreate, so the first card load happens here. Clearing the
     * list first leaves it empty on screen until the response arrives.
     */
    override fun onResume() {
        super.onResume()
        getCurrentCreditPointsAPI()
        bankCardList.clear()
        bankCardAdapter!!.notifyDataSetChanged()
        getUserCardList()
    }

    private fun getUserCardList() {
        if (Utils.isOnline(this)) {
            // The full-screen progress is shown only when the reload did not come from
            // pull-to-refresh, which already shows its own spinner.
            if (!swipeRefreshLayout!!.isRefreshing)
                showProgress(true)
            // The same timestamp is both signed into the key and sent with the request.
            val timeStamp = DateFormatter.getTimeStamp()
            // Request signature: MD5 of user id, timestamp and the shared salt
            val key = Utils.getMd5For("${Prefs.userResponse?.id}${timeStamp}YOUR_API_SALT")
            MyApplication.apiService!!.usersCardsList(key, timeStamp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        swipeRefreshLayout!!.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        // Both callbacks stop every progress indicator first, so no spinner stays
                        // visible whatever the outcome. The list is replaced only when
                        // checkResponse accepts the result.
                        if (checkResponse(result, false, false)) {
                            val response = result?.response()?.body()
                            bankCardList.clear()
                            // A null list becomes an empty one, so stale cards are not left behind
                            // after a response without cards.
                            bankCardList.addAll(response?.list ?: ArrayList())
                            bankCardAdapter!!.notifyDataSetChanged()
                        }
                    }, { error ->
                        swipeRefreshLayout!!.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        // The throwable is wrapped in a Result so the same checkResponse handling
                        // used for HTTP responses also reports network failures.
                        val result = Result.error<BankCardListResponse>(error)
                        checkResponse(result, true, false)
                    })
        } else {
            // When offline, only the refresh spinner is stopped, and the list stays as the caller
            // cleared it.
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Built in setAdapter. Every method that touches it uses !!, so it must not be used before
     * onCreate has called setAdapter.
     */
    private var bankCardAdapter: SelectBankCardAdapter? = null
    /**
     * The adapter is built with this exact ArrayList instance, so the list is changed in place
     * with clear and addAll and is never reassigned. A new list would not be seen by the adapter.
     */
    private var bankCardList = ArrayList<BankCardData>()

    /**
     * Fetches the current wallet and loyalty points, copies only the non-null fields into the
     * cached user, saves it through Utils.setUserData and redraws the balance text. Errors are
     * only printed, and nothing happens when offline.
     */
    fun getCurrentCreditPointsAPI() {
        if (Utils.isOnline(this)) {
            MyApplication.apiService!!.getCurrentPoints()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if (checkResponse(result, false, false)) {
                            if (result.response()?.body() != null) {
                                val data = result.response()?.body()?.result
                                if (data != null) {
                                    val user = Prefs.userResponse
                                    val response = result.response()!!.body()!!
                                    val user_detail = response.result!!
                                    if (user_detail.wallet != null) {
                                        user!!.wallet = user_detail.wallet
                                    }
                                    if (user_detail.loyalty_points != null) {
                                        user!!.loyalty_points = user_detail.loyalty_points
                                    }
                                    Utils.setUserData(user)
                                    setMYBalance()
                                }
                            }
                        }
                    }, { error ->
                        error?.printStackTrace()
                    })
        }
    }

    /**
     * The default text shows a formatted 0.0 through the menu_price pattern. It is replaced by the
     * wallet amount only when the wallet is above zero, so a null, zero or negative wallet all
     * show the zero text.
     */
    private fun setMYBalance() {
        var str = getString(R.string.you_have) + " <b><font color='#FF7100'>" + String.format(
                getString(R.string.menu_price),
                Utils.getFormattedNew(0.0)
        ) + "</font></b> " + getString(R.string.balance) + "."
        if (Prefs.userResponse != null) {
            if (Prefs.userResponse!!.wallet != null) {
                if (Prefs.userResponse!!.wallet!! > 0) {
                    str = getString(R.string.you_have) + " <b><font color='#FF7100'>" + Utils.getFormattedNew(Prefs.userResponse!!.wallet!!) + "</font></b> " + getString(
                            R.string.balance
                    ) + "."
                }
            }
        }
        // Html.fromHtml turns the bold and font tags into styled text, giving the amount its
        // colour.
        tvMYBalance.text = Html.fromHtml(str)
    }

    private fun setViews() {
        Utils.textWithLine(getString(R.string.view_breakup), tvViewBreakup)
        // Pull-to-refresh reloads only the card list, not the wallet balance.
        swipeRefreshLayout!!.setOnRefreshListener {
            bankCardList.clear()
            bankCardAdapter!!.notifyDataSetChanged()
            getUserCardList()
        }
        btnPay.setOnClickListener(this)
        rlAddANewCard.setOnClickListener(this)
        rlCreditPoints.setOnClickListener(this)
        rlOnlineBanking.setOnClickListener(this)
        ivQuestion.setOnClickListener(this)
        tvViewBreakup.setOnClickListener(this)
    }

    private fun setAdapter() {
        bankCardList.clear()
        val mLayoutManager = WrapContentLinearLayoutManager(this)
        bankCardAdapter = SelectBankCardAdapter(bankCardList, this)
        rvInbox.adapter = bankCardAdapter
        rvInbox.layoutManager = mLayoutManager
        // Nested scrolling is turned off so the card list does not scroll on its own inside its
        // parent.
        rvInbox.isNestedScrollingEnabled = false
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_select_payment_online
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRetry -> {
                bankCardList.clear()
                bankCardAdapter!!.notifyDataSetChanged()
                getUserCardList()
            }
            R.id.btnPay -> {
                // Pressing pay shows a toast when no mode is set. Otherwise it goes on to the
                // online check and then to takeAction.
                if (sPaymentMode.isEmpty()) {
                    Utils.showToast(this, getString(R.string.please_select_payment_mode), true)
                } else {
                    goToPaymentSelectPage()
                }
            }
            R.id.ivQuestion -> {
                AlertDialogManager.showHelpMessageDialogInfo(
                        this,
                        Enums.AppMessagesType.ORDER_SUMMARY_WALLET.toString(),
                        Enums.AppType.CUSTOMER.toString()
                )
            }
            R.id.tvViewBreakup -> {
                showViewBreakupDialog()
            }
            R.id.rlAddANewCard -> {
                AddBankCardActivity.startActivity(this)
            }
            R.id.rlBankCard -> {
                // The clicked card row must carry its list position as an Int tag. Any other tag
                // makes this cast throw.
                val position = v.tag as Int
                val info = bankCardList[position]
                selectedBankCard = info
                // map is used only for its side effect: every card whose uuid matches the clicked
                // one is checked, and all others are unchecked.
                bankCardList.map {
                    it.isCheck = info.uuid == it.uuid
                }
                bankCardAdapter!!.notifyDataSetChanged()
                sPaymentMode = Enums.PaymentMode.ONLINE.toString()
                // With a card set and the mode ONLINE, updatePaymentMode takes its first branch,
                // which leaves the card checks in place.
                updatePaymentMode()
            }
            R.id.rlOnlineBanking -> {
                // The card is cleared first so updatePaymentMode falls through to the plain ONLINE
                // branch and unchecks every card.
                selectedBankCard = null
                sPaymentMode = Enums.PaymentMode.ONLINE.toString()
                updatePaymentMode()
            }
            R.id.rlCreditPoints -> {
                selectedBankCard = null
                sPaymentMode = Enums.PaymentMode.WALLET.toString()
                updatePaymentMode()
            }
        }
    }

    /**
     * The base is the item total. Cash orders add sub_total, and ONLINE mode (card or banking)
     * adds the transaction fee. Example: items 20.0, a CASH order with sub_total 5.0, ONLINE mode
     * and a fee of 1.5 give 26.5, shown as "RM" plus getFormatted(26.5).
     */
    private fun setTotalFare() {
        var fare = order?.items_total_amount ?: 0.0
        if (!order?.payment_mode.isNullOrEmpty()) {
            if (order!!.payment_mode == Enums.PaymentMode.CASH.toString()) {
                fare = fare + order!!.sub_total!!
            }
        }
        var transectionFee = 0.0
        if (sPaymentMode == Enums.PaymentMode.ONLINE.toString()) {
            transectionFee = order?.itemPaymentTransactionFee ?: 0.0
        }
        val totalFare = fare + transectionFee
        tvTotalFareNew.text = "RM" + Utils.getFormatted(totalFare)
    }

    private fun goToPaymentSelectPage() {
        // When offline, pressing pay does nothing and shows no message.
        if (Utils.isOnline(this)) {
            takeAction()
        }
    }

    /**
     * The card branch must come before the generic ONLINE branch. Otherwise a selected card on an
     * order with a payment URL would open the web page. If no branch matches, for example ONLINE
     * with neither a card nor a URL, the press has no effect.
     */
    private fun takeAction() {
        when {
            selectedBankCard != null && sPaymentMode == Enums.PaymentMode.ONLINE.toString() -> {
                if (order?.id.isNullOrEmpty().not()) {
                    // The pay button is dimmed and disabled until the request completes, so
                    // repeated taps cannot send duplicate payments.
                    btnPay.alpha = 0.5f
                    btnPay.isEnabled = false
                    payByCardAPI()
                }
            }
            sPaymentMode == Enums.PaymentMode.ONLINE.toString() && order?.itemPaymentUrl.isNullOrEmpty().not() -> {
                // Opened with RC_FINISH so that its result comes back to onActivityResult here.
                WebOnlinePaymentActivity.startActivity(
                        this,
                        getString(R.string.online_banking),
                        order?.itemPaymentUrl!!,
                        RC_FINISH,
                        true
                )
            }
            sPaymentMode == Enums.PaymentMode.WALLET.toString() && order?.id.isNullOrEmpty().not() -> {
                btnPay.alpha = 0.5f
                btnPay.isEnabled = false
                payByWalletAPI()
            }
        }
    }

    fun payByWalletAPI() {
        if (Utils.isOnline(this)) {
            val req = PayByWalletCardReq()
            val timeStamp = DateFormatter.getTimeStamp()
            val userUUID = "${Prefs.userResponse?.id}"
            // The key is the MD5 of user id, order id, timestamp and the constant suffix
            // concatenated. A null user id is inserted as the text "null" by the string template.
            val key = Utils.getMd5For("$userUUID${order!!.id}${timeStamp}YOUR_API_SALT")
            req.orderId = order?.id
            req.timestamp = timeStamp
            req.key = key
            MyApplication.apiService!!.payByWallet(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if (checkResponse(result, false, false)) {
                            if (result.response()?.body() != null) {
                                // The screen closes only when the body is non-null. Otherwise the
                                // user stays here with the button enabled again.
                                finish1()
                            }
                        } else {
                            checkResponse(result, true, false)
                        }
                        btnPay.alpha = 1f
                        btnPay.isEnabled = true
                    }, { error ->
                        btnPay.alpha = 1f
                        btnPay.isEnabled = true
                        error?.printStackTrace()
                    })
        } else {
            btnPay.alpha = 1f
            btnPay.isEnabled = true
        }
    }

    fun payByCardAPI() {
        if (Utils.isOnline(this)) {
            val req = PayByWalletCardReq()
            val timeStamp = DateFormatter.getTimeStamp()
            val userUUID = "${Prefs.userResponse?.id}"
            // This matches the wallet signature, except that the card uuid goes between the order
            // id and the timestamp. The same uuid is also sent as cardId.
            val key = Utils.getMd5For("$userUUID${order!!.id}${selectedBankCard?.uuid}${timeStamp}YOUR_API_SALT")
            req.orderId = order?.id
            req.cardId = selectedBankCard?.uuid
            req.timestamp = timeStamp
            req.key = key
            MyApplication.apiService!!.payByCard(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if (checkResponse(result, false, false)) {
                            if (result.response()?.body() != null) {
                                finish1()
                            }
                        } else {
                            checkResponse(result, true, false)
                        }
                        btnPay.alpha = 1f
                        btnPay.isEnabled = true
                    }, { error ->
                        btnPay.alpha = 1f
                        btnPay.isEnabled = true
                        error?.printStackTrace()
                    })
        } else {
            btnPay.alpha = 1f
            btnPay.isEnabled = true
        }
    }

    /**
     * The balance text is hidden first, and only the WALLET branch shows it again. The function
     * always ends by recomputing the total, because the transaction fee depends on the mode.
     */
    private fun updatePaymentMode() {
        tvMYBalance.visibility = View.GONE
        when {
            // The card-selected case comes first and hides both radio marks, since the checked
            // card row stands for the selection.
            selectedBankCard != null && sPaymentMode == Enums.PaymentMode.ONLINE.toString() -> {
                ivCreditPoints.visibility = View.GONE
                ivOnlineBanking.visibility = View.GONE
            }
            sPaymentMode == Enums.PaymentMode.WALLET.toString() -> {
                tvMYBalance.visibility = View.VISIBLE
                resetBankCardSelection()
                ivCreditPoints.visibility = View.VISIBLE
                ivOnlineBanking.visibility = View.GONE
            }
            sPaymentMode == Enums.PaymentMode.ONLINE.toString() -> {
                resetBankCardSelection()
                ivCreditPoints.visibility = View.GONE
                ivOnlineBanking.visibility = View.VISIBLE
            }
            else -> {
                ivCreditPoints.visibility = View.GONE
                ivOnlineBanking.visibility = View.GONE
                resetBankCardSelection()
            }
        }
        setTotalFare()
    }

    /**
     * Unchecks every card and refreshes the adapter. It needs bankCardAdapter to be set, which
     * happens in setAdapter.
     */
    private fun resetBankCardSelection() {
        bankCardList.map { it.isCheck = false }
        bankCardAdapter!!.notifyDataSetChanged()
    }

    @SuppressLint("InflateParams")
    private fun showViewBreakupDialog() {
        val view: View = layoutInflater.inflate(R.layout.layout_view_breakup, null)
        val mBottomSheetDialog = BottomSheetDialog(this)
        mBottomSheetDialog.setContentView(view)
        // The dialog ignores outside touches and back presses. Tapping rlHeader is the only way to
        // close it.
        mBottomSheetDialog.setCanceledOnTouchOutside(false)
        // Posted so the lookup of the sheet container runs after the view has been laid out. Only
        // then is the sheet forced fully expanded.
        view.post {
            val bottomSheet = mBottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        mBottomSheetDialog.setCancelable(false)
        val tvDeliveryFare = view.findViewById<TextView>(R.id.tvTransactionFee)
        // The local names differ from the ids they are bound to. llDeliveryFare and tvDeliveryFare
        // hold the online transaction fee row, while llTransactionFee, tvTransactionFee and
        // tvTransactionFee1 hold the delivery fare row.
        val llDeliveryFare = view.findViewById<LinearLayout>(R.id.llTransactionFee)
        view.findViewById<TextView>(R.id.tvExcludeExtraFees).visibility = View.GONE
        val rlHeader = view.findViewById<RelativeLayout>(R.id.rlHeader)
        val llTransactionFee = view.findViewById<LinearLayout>(R.id.llDeliveryFare)
        val tvTransactionFee = view.findViewById<TextView>(R.id.tvDeliveryFareLabel)
        val tvTransactionFee1 = view.findViewById<TextView>(R.id.tvDeliveryFare)
        val tvTotalAmount = view.findViewById<TextView>(R.id.tvTotalFare)
        val tvItemPrices = view.findViewById<TextView>(R.id.tvItemPrices)
        val llItemPrices = view.findViewById<LinearLayout>(R.id.llItemPrices)
        val tvMerDiscount = view.findViewById<TextView>(R.id.tvMerDiscount)
        val tvFreeDeliveryAmount = view.findViewById<TextView>(R.id.tvFreeDelivery)
        val llMerDiscount = view.findViewById<LinearLayout>(R.id.llMerDiscount)
        val llFreeDelivery = view.findViewById<LinearLayout>(R.id.llFreeDelivery)
        val llDiscount = view.findViewById<LinearLayout>(R.id.llDiscount)
        llDiscount.visibility = View.GONE
        val tvDiscountAmount = view.findViewById<TextView>(R.id.tvDiscount)
        val llPriorityFee = view.findViewById<LinearLayout>(R.id.llPriorityFee)
        llPriorityFee.visibility = View.GONE
        val tvTip = view.findViewById<TextView>(R.id.tvTip)
        val llDistance = view.findViewById<LinearLayout>(R.id.llDistance)
        llDistance.visibility = View.GONE
        val tvDistanceMain = view.findViewById<TextView>(R.id.tvDistance)
        val tvLblFreeDelivery = view.findViewById<TextView>(R.id.lblFreeDelivery)
        val tvLblMerDiscount = view.findViewById<TextView>(R.id.lblMerchantOffer)
        val km = order?.distance ?: 0.0
        tvDistanceMain.visibility = View.VISIBLE
        // Both branches format through value_km, so a zero or negative distance is shown as 0.
        if (km > 0.0) {
            tvDistanceMain.text = String.format(getString(R.string.value_km), Utils.getFormattedNew(km))
        } else {
            tvDistanceMain.text = String.format(getString(R.string.value_km), Utils.getFormattedNew(0.0))
        }
        val tip: Double = if (order?.tip.isNullOrEmpty()) {
            0.0
        } else {
            order!!.tip!!.toDouble()
        }
        tvTip.text = "RM" + Utils.getFormatted(tip)
        val merchant_contribution = order?.merchant_contribution ?: 0.0
        tvMerDiscount.text = "RM" + Utils.getFormatted(merchant_contribution)

        val free_delivery_discounted_amount = order?.free_delivery_discounted_amount ?: 0.0

        tvFreeDeliveryAmount.text = "RM" + Utils.getFormatted(free_delivery_discounted_amount)
        if (merchant_contribution > 0.0 && free_delivery_discounted_amount > 0.0) {
            llMerDiscount.visibility = View.VISIBLE
            llFreeDelivery.visibility = View.VISIBLE
            // The label texts are filled in only when freeDeliveryKm is above 0.0. Otherwise the
            // layout's own label text stays.
            if (order?.freeDeliveryKm ?: 0.0 > 0.0) {
                tvLblFreeDelivery.text = String.format(
                    getString(R.string.free_delivery_up_to_km),
                    order?.freeDeliveryKm?.let { Utils.getFormattedNew(it) }
                )

                tvLblMerDiscount.text = String.format(
                    getString(R.string.merchant_delivery_discount),
                    order?.freeDeliveryKm?.let { Utils.getFormattedNew(it) }
                )
            }

        } else if (free_delivery_discounted_amount > 0.0) {
            llMerDiscount.visibility = View.GONE
            llFreeDelivery.visibility = View.VISIBLE
            if (order?.freeDeliveryKm ?: 0.0 > 0.0) {
                tvLblFreeDelivery.text = String.format(
                    getString(R.string.free_delivery_up_to_km),
                    order?.freeDeliveryKm?.let { Utils.getFormattedNew(it) }
                )
            }
        } else {
            if (merchant_contribution > 0.0) {
                llMerDiscount.visibility = View.VISIBLE
                llFreeDelivery.visibility = View.GONE
            } else {
                llMerDiscount.visibility = View.GONE
                llFreeDelivery.visibility = View.GONE
            }

        }

        llFreeDelivery.visibility = View.GONE
        llMerDiscount.visibility = View.GONE
        val discount = order?.discounted_amount ?: 0.0
        tvDiscountAmount.text = "RM" + Utils.getFormatted(discount)
        var itemTotalAmount = order?.items_total_amount ?: 0.0
        tvItemPrices.text = "RM" + Utils.getFormatted(itemTotalAmount)
        // Delivery charge is the order's sub_total, and 0.0 when there is no order.
        val deliveryCharge = if (order != null) order!!.sub_total!! else 0.0
        tvTransactionFee1.text = "RM" + Utils.getFormatted(deliveryCharge)
        // For CASH orders the delivery charge is added to the total and its row is shown. For any
        // other mode the row is hidden and its label reads as already paid.
        if (order?.payment_mode.isNullOrEmpty()
                        .not() && order!!.payment_mode == Enums.PaymentMode.CASH.toString()
        ) {
            itemTotalAmount += deliveryCharge
            llTransactionFee.visibility = View.VISIBLE
        } else {
            llTransactionFee.visibility = View.GONE
            tvTransactionFee.text = "${getString(R.string.delivery_fare)} (${getString(R.string.paid)})"
        }
        var transactionFee = 0.0
        // The transaction fee row and amount count only in ONLINE mode, matching setTotalFare.
        // Example: items 20.0, CASH with sub_total 5.0 and a fee of 1.5 give a total of 26.5.
        if (sPaymentMode == Enums.PaymentMode.ONLINE.toString()) {
            llDeliveryFare.visibility = View.VISIBLE
            transactionFee = order?.itemPaymentTransactionFee ?: 0.0
        } else {
            llDeliveryFare.visibility = View.GONE
        }

        tvDeliveryFare.text = "RM" + Utils.getFormatted(transactionFee)
        tvTotalAmount.text = "RM" + Utils.getFormatted(itemTotalAmount + transactionFee)
        rlHeader.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.show()
    }

    /**
     * Returns RESULT_OK with an empty intent to whichever screen started this one, then closes.
     */
    private fun finish1() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        private const val RC_FINISH = 222

        /**
         * The caller gets the outcome in its own onActivityResult under the requestCode it passes
         * here.
         */
        fun startActivity(activity: BaseActivity, order: Order?, requestCode: Int) {
            val intent = Intent(activity, SelectPaymentOnlineActivity::class.java)
            intent.putExtra("order", order)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Closes with success only on RESULT_OK with non-null data for RC_FINISH. Any other result
     * keeps this screen open so another method can be chosen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_FINISH && data != null) {
                finish1()
            }
        }
    }
}
