/*
 * Runs the payment step of placing an order: it reads the order details from the launching intent,
 * asks the server which payment options to show, lets the user pick cash, wallet, online banking
 * or a saved card, and shows the resulting total. Submitting sends the order to the server, going
 * through a reorder status check first for reorders and through a validation call first for online
 * payment without a card. After a successful order it logs purchase events, uploads any attached
 * images one at a time and returns RESULT_OK. Payment state lives in sPaymentMode together with
 * selectedBankCard, and isConfirm keeps a second submit from starting while one is running. Parts
 * of the order, such as the shop, category and receipt items, come from companion fields of
 * AddOrderDetailsActivity, and fee and discount values come from MyApplication.
 */
package com.brarenor.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.activity.AddOrderDetailsActivity.Companion.categoryHome
import com.brarenor.activity.AddOrderDetailsActivity.Companion.selectedOrder
import com.brarenor.activity.AddOrderDetailsActivity.Companion.selectedShop
import com.brarenor.adapters.SelectBankCardAdapter
import com.brarenor.model.BankCardData
import com.brarenor.model.BankCardListResponse
import com.brarenor.model.BaseResponse
import com.brarenor.model.CurrentPointsData
import com.brarenor.model.ItemData
import com.brarenor.model.Order
import com.brarenor.model.PickDrop
import com.brarenor.model.VehicleType
import com.brarenor.model.request.FavouriteRiderReq
import com.brarenor.model.request.OrderReq
import com.brarenor.model.request.PaymentMethodReq
import com.brarenor.model.request.PurchaseEventReq
import com.brarenor.model.request.RecurringReq
import com.brarenor.model.response.CashlessResponse
import com.brarenor.utils.AlertDialogManager
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.uxcam.UXCam

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

import kotlinx.android.synthetic.main.activity_select_payment.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.adapter.rxjava2.Result

/**
 * Payment screen activity that also handles every click on its rows and buttons; deprecation
 * warnings are suppressed for the whole class, for example for the one-argument Html.fromHtml used
 * in setMYBalance.
 */
@Suppress("DEPRECATION")
class SelectPaymentActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set to true when a submit starts and checked before each order call, so repeated taps while
     * a request runs do not send a second order. It is reset on request failure, briefly in
     * validateOrder's success path, and in finish1.
     */
    internal var isConfirm = false
    /**
     * Comes from the "order_id" extra; for reorders it is sent as reorderId and is part of the
     * signature in callApiCheckReorderStatus.
     */
    internal var selectedOrderId: String? = ""
    private var selectedManPower = 0
    /**
     * Non-null when the order repeats; it is attached only to the createOrderV47 request, and for
     * parcel categories it limits the options in getPaymentMethod.
     */
    private var recurringReq: RecurringReq? = null
    private var selectedOrderType: String? = ""
    private var selectedDate: String? = ""
    /**
     * Empty until the user picks a mode, then holds the string of Enums.PaymentMode CASH, WALLET
     * or ONLINE; btnSubmit refuses to continue while it is empty.
     */
    private var sPaymentMode = ""
    private var selectedPromoCode: String? = ""
    private var selectedDescription: String? = ""
    private var selectedTip = 0.00
    private var selectedDis = 0.00
    private var selectedFare = 0.00
    /**
     * Fare used instead of selectedFare whenever isRaining is true, in the on-screen total, the
     * breakup sheet, the wallet check, the request amounts and the analytics price.
     */
    private var selectedFareRain = 0.00
    private var selectedManpowerAmount = 0.00
    /**
     * Promo discount subtracted from the fare; it is subtracted both in the displayed total and in
     * the request's totalAmount.
     */
    private var selectedDiscountAmt = 0.00
    /**
     * Used as the transaction id in callEventLog and appTrackingLogs, and as the order reference
     * part in callUploadImage.
     */
    internal var orderId = ""
    /**
     * Turned on only after the server accepts getFavouriteRiderInfo; sent as
     * blastToFavoriteRidersFirst Y or N in both order requests.
     */
    private var isFavouriteOn = false
    private var isRaining = false
    internal var latestOrder: Order? = null
    /**
     * When true, taps on wallet, online banking, saved cards and add-card are ignored, while cash
     * stays selectable.
     */
    private var isCashLessDisable = false
    private var selectedVehicleType: VehicleType? = null
    /**
     * Stop list from the intent: index 0 is sent as the pickup, and later entries with a non-empty
     * address become destinations.
     */
    private var selectedDropPick: ArrayList<PickDrop> = ArrayList()
    /**
     * Shared by reference with bankCardAdapter, so every reload clears and refills this same list
     * in place and then notifies the adapter.
     */
    private var bankCardList: ArrayList<BankCardData> = ArrayList()
    private var bankCardAdapter: SelectBankCardAdapter? = null
    /**
     * Non-null only after a card row is tapped, which also sets ONLINE mode; picking cash, wallet
     * or online banking clears it.
     */
    private var selectedBankCard: BankCardData? = null
    /**
     * Sent as hasIncentive in placeOrderSubmit; stays N unless the intent carries a non-empty
     * "has_incentive".
     */
    private var hasIncentive = Enums.Type.N.toString()

    override fun getLayoutRes(): Int = R.layout.activity_select_payment

    /**
     * The order of steps matters: init must fill the fare fields before setTotalFare, and
     * setAdapter must create bankCardAdapter before onResume and the refresh listener use it with
     * !!. setTotalFare runs here and again through setUpPaymentMode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the global pending online payment flag each time this screen is created.
        MyApplication.isPendingOnlinePayment = false
        init()
        setStatusBarGradiant()
        setToolBar(getString(R.string.select_payment))
        setScreenName(getString(R.string.select_payment))
        initViews()
        setViews()
        setAdapter()
        // Pull to refresh empties the list first, so old cards disappear while getUserCardList
        // reloads them.
        swipeRefreshLayout.setOnRefreshListener {
            bankCardList.clear()
            bankCardAdapter!!.notifyDataSetChanged()
            getUserCardList()
        }
        setTotalFare()
        setUpPaymentMode()
        setMYBalance()
        // Called last; the server reply decides whether the cash row, the cashless rows or both
        // stay visible.
        getPaymentMethod()
    }

    /**
     * Asks the server which payment options apply to the current category, vehicle and shop. Ids
     * are joined as "" + value, so a null category or vehicle id is sent as the text "null".
     * Nothing happens when offline.
     */
    private fun getPaymentMethod() {
        if (Utils.isOnline(this)) {
            val req = PaymentMethodReq()
            req.shopMasterCategoryId = "" + categoryHome?.id
            req.vehicleTypeId = "" + selectedVehicleType?.id
            if (selectedShop != null)
                req.shopId = "" + selectedShop!!.id
            MyApplication.apiService!!.getPaymentMethod(req).subscribeOn(Schedulers.io())
                    .observeOn(
                            AndroidSchedulers.mainThread()
                    ).subscribe({ result ->
                        if (checkResponse(result, false)) {
                            val response = result.response()
                            val `object`: CashlessResponse? = if (result != null && response != null) {
                                result.response()!!.body()
                            } else {
                                null
                            }
                            // Three cases, checked in order: merchantCashless N shows cash only;
                            // otherwise cashlessOnly Y shows cashless only; otherwise both. For
                            // example merchantCashless Y with cashlessOnly N shows both, and a
                            // null body also ends in the last branch.
                            if (!`object`?.merchantCashless.isNullOrEmpty() && `object`?.merchantCashless == Enums.Type.N.toString()) {
                                rlCash.visibility = View.VISIBLE
                                llCashlessOptions.visibility = View.GONE
                            } else if (!`object`?.cashlessOnly.isNullOrEmpty() && `object`?.cashlessOnly == Enums.Type.Y.toString()) {
                                rlCash.visibility = View.GONE
                                llCashlessOptions.visibility = View.VISIBLE
                            } else {
                                rlCash.visibility = View.VISIBLE
                                llCashlessOptions.visibility = View.VISIBLE
                            }

                            // recurring parcel orders can only be paid by card
                            if (recurringReq != null) {
                                // Applies only when the home category type is PARCEL; besides
                                // forcing the cashless block visible, it also hides the online
                                // banking row and llCardBanking.
                                if (!categoryHome?.type.isNullOrEmpty() && categoryHome!!.type == Enums.HomeCategoryType.PARCEL.toString()) {
                                    rlCash.visibility = View.GONE
                                    llCashlessOptions.visibility = View.VISIBLE

                                    rlOnlineBanking.visibility = View.GONE
                                    llCardBanking.visibility = View.GONE
                                }
                            }
                        }
                    }, {
                        // Network errors are turned into a Result and shown through checkResponse;
                        // the option rows keep their layout visibility.
                        checkResponse(Result.error(it), true)
                    })
        }
    }

    /**
     * Loads the user's saved cards, signed with the MD5 of user id, timestamp and HASH_SALT. The
     * progress indicator is shown only when the swipe spinner is not already running. Offline, it
     * only stops the swipe spinner, so the list stays as the caller left it.
     */
    private fun getUserCardList() {
        if (Utils.isOnline(this)) {
            if (!swipeRefreshLayout.isRefreshing)
                showProgress(true)
            val timeStamp = DateFormatter.getTimeStamp()
            val md5 = Utils.getMd5For(Prefs.userResponse?.id.toString() + timeStamp + HASH_SALT)
            MyApplication.apiService!!.usersCardsList(md5, timeStamp).subscribeOn(Schedulers.io())
                    .observeOn(
                            AndroidSchedulers.mainThread()
                    ).subscribe({ result ->
                        swipeRefreshLayout.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(result, false)) {
                            val response = result.response()
                            val `object`: BankCardListResponse? = if (result != null && response != null) {
                                result.response()!!.body()
                            } else {
                                null
                            }
                            // A successful reply replaces the list entirely; a reply with no list
                            // leaves it empty, and failures keep whatever the caller cleared.
                            bankCardList.clear()
                            if (`object`?.list != null) {
                                bankCardList.addAll(`object`.list!!)
                            }
                            bankCardAdapter!!.notifyDataSetChanged()
                        }
                    }, {
                        swipeRefreshLayout.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        checkResponse(Result.error(it), true)
                    })
        } else
            swipeRefreshLayout.isRefreshing = false
    }

    /**
     * At startup sPaymentMode is still empty, so updatePaymentMode takes its last branch: no tick
     * is shown and all card checks are cleared.
     */
    private fun setUpPaymentMode() {
        updatePaymentMode()
    }

    /**
     * Total = fare (rain or normal) minus discount, merchant contribution and free delivery
     * amount, plus tip and item prices. Example: fare 12, discount 2, merchant 1, free delivery 0,
     * tip 3, items 10 gives 22.
     */
    private fun setTotalFare() {
        var transactionFee = 0.00
        var totalShopAmount = 0.00
        // Items with a null, zero or negative total_price are left out of the sum.
        for (data in AddOrderDetailsActivity.orderReceiptItems) {
            if (data?.total_price != null && data.total_price!! > 0.00) {
                totalShopAmount += data.total_price!!
            }
        }
        var total = 0.00

        if (isRaining)
            total = selectedFareRain - selectedDiscountAmt - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount + selectedTip + totalShopAmount
        else
            total = selectedFare - selectedDiscountAmt - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount + selectedTip + totalShopAmount

        // In ONLINE mode the fee is added: with PERCENTAGE type and value 2, the 22 above gives
        // 0.44 and shows RM 22.44; any other type adds the value as a fixed amount. The info
        // dialog opens on every call in ONLINE mode, which includes each card or online banking
        // tap.
        if (sPaymentMode == Enums.PaymentMode.ONLINE.toString()) {
            transactionFee = if (MyApplication.online_transaction_fee_type == Enums.PromoType.PERCENTAGE.toString())
                (total * MyApplication.online_transaction_fee_value) / 100
            else
                MyApplication.online_transaction_fee_value

            AlertDialogManager.showInfoDialog(
                    this,
                    getString(R.string.app_name),
                    R.mipmap.ic_launcher_round,
                    String.format(getString(R.string.transaction_fee_info_message), "RM" + Utils.getFormatted(transactionFee)),
                    getString(R.string.ok).toUpperCase(Locale.ROOT),
                    null
            )
        }

        // The fee is only added to the displayed amount; the order requests send totalAmount
        // without it.
        tvTotalFareNew.text = "RM" + Utils.getFormatted(total + transactionFee)
    }

    /**
     * Reads the launch extras, falling back to 0, 0.0, null or an empty list when an extra is
     * missing.
     */
    private fun init() {
        selectedVehicleType = intent.getParcelableExtra("vehicle_type")
        selectedManPower = intent.getIntExtra("manpower", 0)
        selectedTip = intent.getDoubleExtra("add_tip", 0.00)
        selectedManpowerAmount = intent.getDoubleExtra("manpower_amount", 0.00)
        selectedOrderType = intent.getStringExtra("order_type")
        selectedDate = intent.getStringExtra("date")
        selectedDescription = intent.getStringExtra("description")
        selectedPromoCode = intent.getStringExtra("selected_promo_code")
        selectedOrderId = intent.getStringExtra("order_id")
        selectedFare = intent.getDoubleExtra("fare", 0.0)
        selectedFareRain = intent.getDoubleExtra("fare_rain", 0.0)
        selectedDis = intent.getDoubleExtra("distance", 0.0)
        selectedDiscountAmt = intent.getDoubleExtra("discount_amt", 0.00)
        // A null or empty list leaves selectedDropPick empty, so the pickup fields in the requests
        // stay empty strings and the coordinates stay 0.0.
        val listExtra = intent.getParcelableArrayListExtra<PickDrop>("list")
        if (!listExtra.isNullOrEmpty()) {
            selectedDropPick.addAll(listExtra)
        }
        // The list may hold null files; uploadImage skips them.
        selectedImages = intent.getSerializableExtra("image_list") as ArrayList<File?>
        isRaining = intent.getBooleanExtra("raining", false)
        recurringReq = intent.getParcelableExtra("recurring_req")
        // Only a non-empty "has_incentive" extra replaces the N default.
        if (!intent.getStringExtra("has_incentive").isNullOrEmpty()) {
            hasIncentive = intent.getStringExtra("has_incentive")!!
        }
    }

    /**
     * Runs after onCreate and on every return to this screen, for example after
     * AddBankCardActivity, so the wallet balance and saved cards are fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        getCurrentCreditPointsAPI()
        bankCardList.clear()
        bankCardAdapter!!.notifyDataSetChanged()
        getUserCardList()
    }

    /**
     * Refreshes the wallet and loyalty points stored in Prefs.userResponse, saves them through
     * Utils.setUserData and redraws the balance text. The wallet check in onClick reads that
     * stored value, so it sees the new balance once this reply arrives. Errors are only printed.
     */
    fun getCurrentCreditPointsAPI() {
        if (Utils.isOnline(this)) {

            MyApplication.apiService!!.getCurrentPoints()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if (checkResponse(result, false)) {
                            var points: CurrentPointsData? = null
                            if (result.response()?.body() != null) {
                                points = result.response()?.body()?.result
                            }
                            if (points != null) {
                                val userResponse = Prefs.userResponse
                                // Each field is copied only when the server sent it, so a missing
                                // wallet or points value keeps the stored one.
                                if (result.response()!!.body()!!.result!!.wallet != null) {
                                    userResponse!!.wallet = result.response()!!.body()!!.result!!.wallet
                                }
                                if (result.response()!!.body()!!.result!!.loyalty_points != null) {
                                    userResponse!!.loyalty_points = result.response()!!.body()!!.result!!.loyalty_points
                                }
                                Utils.setUserData(userResponse)
                                setMYBalance()
                            }
                        }
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    /**
     * Builds an HTML line showing the wallet balance, in bold and colored, for Html.fromHtml. A
     * null, zero or negative wallet keeps the first text, which shows 0.0 in the menu_price
     * format.
     */
    private fun setMYBalance() {
        var balance = getString(R.string.you_have)
        balance += " <b><font color='#FF7100'>" + String.format(getString(R.string.menu_price), Utils.getFormattedNew(0.0)) + "</font></b> " + getString(R.string.balance) + "."
        val userResponse = Prefs.userResponse
        if (userResponse?.wallet != null && userResponse.wallet!! > 0) {
            balance = getString(R.string.you_have) + " <b><font color='#FF7100'>" + Utils.getFormattedNew(userResponse.wallet!!) + "</font></b> " + getString(
                    R.string.balance
            ) + "."
        }
        tvMYBalance.text = Html.fromHtml(balance)
    }

    /**
     * The balance line starts hidden; only WALLET mode in updatePaymentMode makes it visible.
     */
    private fun initViews() {
        tvMerchantOnlyCash.visibility = View.GONE
        tvMYBalance.visibility = View.GONE
        Utils.textWithLine(getString(R.string.view_breakup), tvViewBreakup)
    }

    /**
     * Card rows (rlBankCard) are not registered here; the adapter receives this activity in
     * setAdapter, and onClick expects the row's position in the view tag.
     */
    private fun setViews() {
        btnSubmit.setOnClickListener(this)
        tvViewBreakup.setOnClickListener(this)
        rlAddANewCard.setOnClickListener(this)
        rlCash.setOnClickListener(this)
        rlCreditPoints.setOnClickListener(this)
        rlOnlineBanking.setOnClickListener(this)
        ivQuestion.setOnClickListener(this)
        ivFavouriteInfo.setOnClickListener(this)
        ivSwitch.setOnClickListener(this)
    }


    /**
     * The adapter keeps a reference to bankCardList, which is why the rest of the class only
     * mutates that list and calls notifyDataSetChanged. Nested scrolling is off, so the list
     * scrolls with the surrounding page.
     */
    private fun setAdapter() {
        bankCardList.clear()
        val linearLayoutManager = WrapContentLinearLayoutManager(this)
        bankCardAdapter = SelectBankCardAdapter(bankCardList, this)
        rvInbox.adapter = bankCardAdapter
        rvInbox.layoutManager = linearLayoutManager
        rvInbox.isNestedScrollingEnabled = false
    }

    /**
     * Single click handler for every row and button; each payment branch ends in updatePaymentMode
     * so ticks, total and fee note stay in step with sPaymentMode.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnRetry -> {
                bankCardList.clear()
                bankCardAdapter!!.notifyDataSetChanged()
                getUserCardList()
            }
            R.id.rlAddANewCard -> {
                if (!isCashLessDisable) {
                    AddBankCardActivity.startActivity(this)
                }
            }
            R.id.tvViewBreakup -> {
                showViewBreakupDialog()
            }
            // Reorders first ask the server whether the earlier order can be repeated; new orders
            // go straight to submission.
            R.id.btnSubmit -> {
                if (sPaymentMode.isNullOrEmpty()) {
                    Utils.showToast(this, getString(R.string.please_select_payment_mode), true)
                } else {
                    if (MyApplication.sPostType == Enums.PostType.REORDER.toString()) {
                        callApiCheckReorderStatus()
                    } else {
                        goToPaymentSelectPage()
                    }
                }
            }
            R.id.ivQuestion -> {
                AlertDialogManager.showHelpMessageDialogInfo(this, Enums.AppMessagesType.ORDER_SUMMARY_WALLET.toString(), Enums.AppType.CUSTOMER.toString())
            }
            R.id.ivFavouriteInfo -> {
                AlertDialogManager.showInfoDialog(
                        this,
                        getString(R.string.app_name),
                        0,
                        getString(R.string.favourite_roadies_information_message),
                        null,
                        null
                )
            }
            // Turning the favourite option on needs the server's approval, while turning it off is
            // local only.
            R.id.ivSwitch -> {
                if (!isFavouriteOn) {
                    getFavouriteRiderInfo()
                } else {
                    isFavouriteOn = false
                    updateFavouriteSwitch()
                }
            }

            R.id.rlCreditPoints -> {
                if (!isCashLessDisable) {
                    // The card is cleared before the check, so a failed wallet tap still drops a
                    // chosen card while sPaymentMode keeps its old value: previously ONLINE with a
                    // card becomes ONLINE without one, and submit then goes through validateOrder.
                    selectedBankCard = null
                    var walletAmt = 0.0
                    val userResponse = Prefs.userResponse
                    if (userResponse?.wallet != null && userResponse.wallet!! > 0) {
                        walletAmt = userResponse.wallet!!
                    }

                    var totalShopAmount = 0.00
                    for (data in AddOrderDetailsActivity.orderReceiptItems) {
                        if (data?.total_price != null && data.total_price!! > 0.00) {
                            totalShopAmount += data.total_price!!
                        }
                    }
                    // This wallet check uses the same fare and tip as the total on screen.
                    // Example: fare 10, tip 0, items 5,
                    // merchant 2, free delivery 1, discount 1 gives 11, so a wallet of 11 passes.
                    val totalFare = (if (isRaining) selectedFareRain else selectedFare) + selectedTip + totalShopAmount - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount - selectedDiscountAmt
                    // The transaction fee is not included, since it applies only to ONLINE mode.
                    if (totalFare <= walletAmt) {
                        sPaymentMode = Enums.PaymentMode.WALLET.toString()
                    } else {
                        showWalletErrorMsg(getString(R.string.you_dont_have_enough_credit_balance))
                    }
                    updatePaymentMode()
                }
            }
            R.id.rlCash -> {
                selectedBankCard = null
                sPaymentMode = Enums.PaymentMode.CASH.toString()
                updatePaymentMode()
            }
            R.id.rlOnlineBanking -> {
                if (!isCashLessDisable) {
                    selectedBankCard = null
                    sPaymentMode = Enums.PaymentMode.ONLINE.toString()
                    updatePaymentMode()
                }
            }
            R.id.rlBankCard -> {
                if (!isCashLessDisable) {
                    // The tag must hold the row's position in bankCardList. Every card's isCheck
                    // is then recomputed by uuid, so exactly the cards sharing the tapped uuid
                    // show as checked.
                    val pos = view.tag as Int
                    selectedBankCard = bankCardList[pos]
                    for (data in bankCardList) {
                        data.isCheck = selectedBankCard!!.uuid == data.uuid
                    }
                    bankCardAdapter!!.notifyDataSetChanged()
                    sPaymentMode = Enums.PaymentMode.ONLINE.toString()
                    updatePaymentMode()
                }
            }

        }
    }

    /**
     * Swaps the switch image to match isFavouriteOn; it has to be called after every change to
     * that flag.
     */
    private fun updateFavouriteSwitch() {
        ivSwitch.setImageResource(if (isFavouriteOn) R.drawable.on_switch else R.drawable.off_switch)
    }

    /**
     * Asks the server to enable favourite riders for the vehicle type near the first stop; the
     * first stop must have dropoff_lat and dropoff_long. The switch turns on only when the body's
     * status is exactly "success"; otherwise the server message is shown as a toast. When offline
     * it shows a connection toast.
     */
    private fun getFavouriteRiderInfo() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val req = FavouriteRiderReq()
            req.vehicleTypeId = "" + selectedVehicleType?.id
            if (selectedDropPick.isNotEmpty()) {
                req.latitude = selectedDropPick[0]?.dropoff_lat!!
                req.longitude = selectedDropPick[0]?.dropoff_long!!
            }
            MyApplication.apiService!!.getFavouriteRiderInfo(req).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
            ).subscribe(
                    {
                        showProgress(false)
                        if (checkResponse(it, false)) {
                            val response = it.response()
                            val `object`: CashlessResponse? = if (it != null && response != null) {
                                it.response()!!.body()
                            } else {
                                null
                            }
                            if (`object` != null && !`object`.status.isNullOrEmpty() && `object`.status == "success") {
                                isFavouriteOn = true
                                updateFavouriteSwitch()
                            } else {
                                Utils.showToast(this, `object`?.message, true)
                            }
                        } else {
                            // The first checkResponse call stays silent; this second call with the
                            // show flag displays the error.
                            checkResponse(it, true)
                        }
                    },
                    {
                        showProgress(false)
                        checkResponse(Result.error(it), true)
                    }
            )
        } else
            Utils.showToast(this, getString(R.string.plz_check_your_internet_connection), true)
    }

    /**
     * Checks whether the earlier order can be reordered, signing user id, selectedOrderId,
     * timestamp and HASH_SALT in that order. An HTTP success continues to submission; an error
     * body goes to checkResponseCheckCode. Offline, nothing happens and no message is shown.
     */
    private fun callApiCheckReorderStatus() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val req = OrderReq()
            val timeStamp = DateFormatter.getTimeStamp()
            val md5 =
                    Utils.getMd5For(Prefs.userResponse!!.id.toString() + selectedOrderId + timeStamp + HASH_SALT)
            req.timestamp = timeStamp
            req.key = md5
            req.orderId = selectedOrderId
            MyApplication.apiService!!.checkReorderStatus(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(
                            AndroidSchedulers.mainThread()
                    ).subscribe({
                        if (it.response()!!.isSuccessful) {
                            showProgress(false)
                            goToPaymentSelectPage()
                        } else {
                            showProgress(false)
                            checkResponseCheckCode(it)
                        }
                    }, {
                        showProgress(false)
                        it.printStackTrace()
                        checkResponse(Result.error(it), true, true)
                    })
        }
    }

    /**
     * When offline this does nothing and shows nothing, leaving the button and isConfirm as they
     * were.
     */
    private fun goToPaymentSelectPage() {
        if (Utils.isOnline(this)) {
            callPlaceOrder()
        }
    }

    /**
     * Picks the submit path: ONLINE with a card and any non-online mode place the order directly,
     * while ONLINE without a card validates first. The button is dimmed on every path, but a
     * request starts only while isConfirm is false.
     */
    private fun callPlaceOrder() {
        if (selectedBankCard != null && sPaymentMode == Enums.PaymentMode.ONLINE.toString()) {
            btnSubmit.alpha = 0.5f
            if (!isConfirm) {
                isConfirm = true
                placeOrderSubmit()
            }
        } else if (sPaymentMode == Enums.PaymentMode.ONLINE.toString()) {
            btnSubmit.alpha = 0.5f
            if (!isConfirm) {
                isConfirm = true
                validateOrder()
            }
        } else {
            btnSubmit.alpha = 0.5f
            if (!isConfirm) {
                isConfirm = true
                placeOrderSubmit()
            }
        }
    }

    /**
     * Builds the full order request and sends it to createOrderV47. The sender contact starts as
     * the shop's number when a shop is selected (empty if the shop has none) or as the user's
     * mobile, then is replaced by the first stop's recipient phone if that is set.
     */
    private fun placeOrderSubmit() {
        var fromContact: String? = ""
        fromContact = if (selectedShop != null) {
            if (!selectedShop!!.contact_number.isNullOrEmpty()) selectedShop!!.contact_number else ""
        } else
            Prefs.userResponse!!.mobile

        var senderName = ""
        var pickupAddress = ""
        var pickupLandmark = ""
        var pickupUnitNo = ""
        var pickupLat: Double? = 0.00
        var pickupLong: Double? = 0.00
        var pickupStreetName = ""
        var pickupPostalCode = ""
        var pickupCity = ""
        var pickupDistrict = ""
        var pickupAddressLabel = ""
        // The first stop's recipient and dropoff fields are sent as the sender and pickup details;
        // empty or null values become empty strings, while the coordinates may stay null.
        if (selectedDropPick.size > 0) {
            senderName =
                    if (!selectedDropPick[0]?.recipient_name.isNullOrEmpty()) selectedDropPick[0]?.recipient_name!! else ""
            pickupAddress =
                    if (!selectedDropPick[0]?.dropoff_address.isNullOrEmpty()) selectedDropPick[0]?.dropoff_address!! else ""
            pickupLandmark =
                    if (!selectedDropPick[0]?.landmark.isNullOrEmpty()) selectedDropPick[0]?.landmark!! else ""
            pickupLat = selectedDropPick[0]?.dropoff_lat
            pickupLong = selectedDropPick[0]?.dropoff_long
            pickupUnitNo =
                    if (!selectedDropPick[0]?.dropoff_unit_no.isNullOrEmpty()) selectedDropPick[0]?.dropoff_unit_no!! else ""
            pickupStreetName =
                    if (!selectedDropPick[0]?.dropoff_street_name.isNullOrEmpty()) selectedDropPick[0]?.dropoff_street_name!! else ""
            pickupPostalCode =
                    if (!selectedDropPick[0]?.dropoff_postal_code.isNullOrEmpty()) selectedDropPick[0]?.dropoff_postal_code!! else ""
            // the first stop's phone number replaces the sender contact
            if (!selectedDropPick[0]?.recipient_phone_number.isNullOrEmpty())
                fromContact = selectedDropPick[0]?.recipient_phone_number!!

            pickupCity =
                    if (!selectedDropPick[0]?.dropoff_city.isNullOrEmpty()) selectedDropPick[0]?.dropoff_city!! else ""
            pickupDistrict =
                    if (!selectedDropPick[0]?.dropoff_district.isNullOrEmpty()) selectedDropPick[0]?.dropoff_district!! else ""
            pickupAddressLabel =
                    if (!selectedDropPick[0]?.dropoff_address_label.isNullOrEmpty()) selectedDropPick[0]?.dropoff_address_label!! else ""
        }

        // Cash payment is always marked as collected at drop-off here.
        val cashPaymentAt = Enums.CashPaymentAt.DROP_OFF.toString()
        var sIsRaining = Enums.Type.N.toString()
        sIsRaining = if (isRaining) Enums.Type.Y.toString() else sIsRaining
        val timeStamp = DateFormatter.getTimeStamp()
        // The same timestamp goes into req.timestamp, so the signature and the timestamp sent with
        // it match; the rain flag is part of the signature as Y or N.
        val md5 =
                Utils.getMd5For(Prefs.userResponse!!.id.toString() + selectedOrderType + sIsRaining + timeStamp + HASH_SALT)
        val destinationList = ArrayList<PickDrop>()
        // Destinations are the stops after the first that have a non-empty address. Example: three
        // stops with an empty address on the second sends one destination, the third stop.
        if (selectedDropPick.size > 1) {
            for (i in 1 until selectedDropPick.size) {
                if (!selectedDropPick[i]?.dropoff_address.isNullOrEmpty()) {
                    destinationList.add(selectedDropPick[i])
                }
            }
        }
        val req = OrderReq()
        // Only a card payment sends cardId; online banking without a card sends none.
        if (selectedBankCard != null && sPaymentMode == Enums.PaymentMode.ONLINE.toString()) {
            req.cardId = selectedBankCard!!.uuid
        }
        req.paymentMode = sPaymentMode
        req.timestamp = timeStamp
        req.key = md5
        req.orderType = selectedOrderType
        req.senderName = senderName
        if (!selectedDescription.isNullOrEmpty()) {
            req.description = selectedDescription
            req.deliveryInstruction = selectedDescription
        }
        req.pickupAddress = pickupAddress
        req.senderPhoneNumber = fromContact
        req.pickupLandmark = pickupLandmark
        req.pickupUnitNo = pickupUnitNo
        req.pickupStreetName = pickupStreetName
        req.pickupPostalCode = pickupPostalCode
        req.pickupCity = pickupCity
        req.pickupDistrict = pickupDistrict
        req.pickupAddressLabel = pickupAddressLabel
        req.pickupLat = pickupLat
        req.pickupLong = pickupLong
        req.pickupTime = null
        req.currency = "RM"
        if (!selectedPromoCode.isNullOrEmpty()) {
            req.promoCode = selectedPromoCode!!
        }
        req.minimumFare = MyApplication.minimum_fare
        req.ridePricingId = MyApplication.ride_pricing_id
        // subTotal is the raw fare and totalAmount is the fare minus the promo discount; tip,
        // items, merchant and free delivery amounts go in their own fields or not at all. Example:
        // fare 12 and discount 2 give totalAmount 10.
        if (isRaining) {
            req.subTotal = selectedFareRain
            req.totalAmount = selectedFareRain - selectedDiscountAmt
        } else {
            req.subTotal = selectedFare
            req.totalAmount = selectedFare - selectedDiscountAmt
        }

        // Deliver-later orders need selectedDate; it is converted from local time to UTC here, and
        // other order types send no pickup time.
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            req.pickupTime = DateFormatter.convertLocalTimeToUTC(selectedDate!!)
        }

        // For a reorder the shop comes from the earlier order, but the selectedShop check further
        // down runs later and overwrites shopId whenever a shop is selected.
        if (MyApplication.sPostType == Enums.PostType.REORDER.toString() && !selectedOrderId.isNullOrEmpty()) {
            req.reorderId = selectedOrderId
            req.postType = Enums.PostType.REORDER.toString()
            if (selectedOrder?.shop_id != null && selectedOrder!!.shop_id!! > 0) {
                req.shopId = selectedOrder!!.shop_id!!
            }
        } else {
            req.postType = Enums.PostType.ORDER.toString()
        }
        req.distance = selectedDis
        req.tip = "" + selectedTip
        req.isRaining = sIsRaining
        req.cashPaymentAt = cashPaymentAt
        req.destinations = destinationList
        req.orderSource = "APP"

        // Only items with a non-empty name and a quantity above zero are sent; orderReceiptItems
        // stays unset when none qualify.
        val orderReceiptItemsList = java.util.ArrayList<ItemData>()
        for (data in AddOrderDetailsActivity.orderReceiptItems) {
            val itemData = ItemData()
            if (!data?.name.isNullOrEmpty() && data?.quantity != null && data.quantity!! > 0) {
                itemData.setId(data.id)
                itemData.setMenu_id(data.fooditem_id)
                itemData.setName(data.name)
                itemData.setQuantity(data.quantity)
                itemData.setPrice(data.total_price)
                orderReceiptItemsList.add(itemData)
            }
        }
        if (orderReceiptItemsList.size > 0) {
            req.orderReceiptItems = orderReceiptItemsList
        }
        if (AddOrderDetailsActivity.selectedShop?.id != null && AddOrderDetailsActivity.selectedShop!!.id!! > 0) {
            req.shopId = AddOrderDetailsActivity.selectedShop!!.id!!
        }
        AddOrderDetailsActivity.categoryHome?.let {
            req.shopMasterCategoryId = it.id.toString()
        }
        req.hasIncentive = hasIncentive
        if (selectedVehicleType?.id != null && selectedVehicleType!!.id!! > 0) {
            req.vehicleTypeId = "" + selectedVehicleType!!.id!!
        }
        req.manpowerCount = selectedManPower
        req.manpowerAmount = selectedManpowerAmount

        // Free delivery amount and distance are sent only when they are positive.
        if (MyApplication.freeDeliveryDiscountedAmount > 0.0) {
            req.freeDeliveryDiscountedAmount = MyApplication.freeDeliveryDiscountedAmount
        }
        if (MyApplication.freeDeliveryKm > 0.0) {
            req.freeDeliveryKm = MyApplication.freeDeliveryKm
        }
        req.blastToFavoriteRidersFirst =
                if (isFavouriteOn) Enums.Type.Y.toString() else Enums.Type.N.toString()
        // Only this request carries the recurring order; validateOrder does not send it.
        recurringReq?.let {
            req.recurringOrder = it
        }
        showProgress(true)
        MyApplication.apiService!!.createOrderV47(req)
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe(PlaceOrderSubmitConsumer(this), {
                    btnSubmit.alpha = 1f
                    isConfirm = false
                    showProgress(false)
                    it.printStackTrace()
                    Utils.showToast(
                            this,
                            getString(R.string.something_went_wrong_please_try_again),
                            true
                    )
                })
    }

    /**
     * Builds the same request as placeOrderSubmit, except for cardId, hasIncentive and
     * recurringOrder, and sends it to validateOrder. When validation passes, it goes on to
     * placeOrderSubmit, so ONLINE mode without a card needs two server calls before an order
     * exists.
     */
    private fun validateOrder() {
        var fromContact: String? = ""
        fromContact = if (selectedShop != null) {
            if (!selectedShop!!.contact_number.isNullOrEmpty()) selectedShop!!.contact_number else ""
        } else
            Prefs.userResponse!!.mobile

        var senderName = ""
        var pickupAddress = ""
        var pickupLandmark = ""
        var pickupUnitNo = ""
        var pickupLat: Double? = 0.00
        var pickupLong: Double? = 0.00
        var pickupStreetName = ""
        var pickupPostalCode = ""
        var pickupCity = ""
        var pickupDistrict = ""
        var pickupAddressLabel = ""
        if (selectedDropPick.size > 0) {
            // The checks are written in the opposite order to placeOrderSubmit but give the same
            // result: empty or null becomes an empty string.
            senderName =
                    if (selectedDropPick[0]?.recipient_name.isNullOrEmpty()) "" else selectedDropPick[0]?.recipient_name!!
            pickupAddress =
                    if (selectedDropPick[0]?.dropoff_address.isNullOrEmpty()) "" else selectedDropPick[0]?.dropoff_address!!
            pickupLandmark =
                    if (selectedDropPick[0]?.landmark.isNullOrEmpty()) "" else selectedDropPick[0]?.landmark!!
            pickupLat = selectedDropPick[0]?.dropoff_lat
            pickupLong = selectedDropPick[0]?.dropoff_long
            pickupUnitNo =
                    if (selectedDropPick[0]?.dropoff_unit_no.isNullOrEmpty()) "" else selectedDropPick[0]?.dropoff_unit_no!!
            pickupStreetName =
                    if (selectedDropPick[0]?.dropoff_street_name.isNullOrEmpty()) "" else selectedDropPick[0]?.dropoff_street_name!!
            pickupPostalCode =
                    if (selectedDropPick[0]?.dropoff_postal_code.isNullOrEmpty()) "" else selectedDropPick[0]?.dropoff_postal_code!!
            // the first stop's phone number replaces the sender contact
            if (!selectedDropPick[0]?.recipient_phone_number.isNullOrEmpty())
                fromContact = selectedDropPick[0]?.recipient_phone_number!!

            pickupCity =
                    if (selectedDropPick[0]?.dropoff_city.isNullOrEmpty()) "" else selectedDropPick[0]?.dropoff_city!!
            pickupDistrict =
                    if (selectedDropPick[0]?.dropoff_district.isNullOrEmpty()) "" else selectedDropPick[0]?.dropoff_district!!
            pickupAddressLabel =
                    if (selectedDropPick[0]?.dropoff_address_label.isNullOrEmpty()) "" else selectedDropPick[0]?.dropoff_address_label!!
        }

        val cashPaymentAt = Enums.CashPaymentAt.DROP_OFF.toString()
        var sIsRaining = Enums.Type.N.toString()
        sIsRaining = if (isRaining) Enums.Type.Y.toString() else sIsRaining
        val timeStamp = DateFormatter.getTimeStamp()
        val md5 =
                Utils.getMd5For(Prefs.userResponse!!.id.toString() + selectedOrderType + sIsRaining + timeStamp + HASH_SALT)
        val destinationList = ArrayList<PickDrop>()
        if (selectedDropPick.size > 1) {
            for (i in 1 until selectedDropPick.size) {
                if (!selectedDropPick[i]?.dropoff_address.isNullOrEmpty()) {
                    destinationList.add(selectedDropPick[i])
                }
            }
        }
        val req = OrderReq()
        req.paymentMode = sPaymentMode
        req.timestamp = timeStamp
        req.key = md5
        req.orderType = selectedOrderType
        req.senderName = senderName
        if (!selectedDescription.isNullOrEmpty()) {
            req.description = selectedDescription
            req.deliveryInstruction = selectedDescription
        }
        req.pickupAddress = pickupAddress
        req.senderPhoneNumber = fromContact
        req.pickupLandmark = pickupLandmark
        req.pickupUnitNo = pickupUnitNo
        req.pickupStreetName = pickupStreetName
        req.pickupPostalCode = pickupPostalCode
        req.pickupCity = pickupCity
        req.pickupDistrict = pickupDistrict
        req.pickupAddressLabel = pickupAddressLabel
        req.pickupLat = pickupLat
        req.pickupLong = pickupLong
        req.pickupTime = null
        req.currency = "RM"
        if (!selectedPromoCode.isNullOrEmpty()) {
            req.promoCode = selectedPromoCode!!
        }
        req.minimumFare = MyApplication.minimum_fare
        req.ridePricingId = MyApplication.ride_pricing_id
        if (isRaining) {
            req.subTotal = selectedFareRain
            req.totalAmount = selectedFareRain - selectedDiscountAmt
        } else {
            req.subTotal = selectedFare
            req.totalAmount = selectedFare - selectedDiscountAmt
        }

        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            req.pickupTime = DateFormatter.convertLocalTimeToUTC(selectedDate!!)
        }

        if (MyApplication.sPostType == Enums.PostType.REORDER.toString() && !selectedOrderId.isNullOrEmpty()) {
            req.reorderId = selectedOrderId
            req.postType = Enums.PostType.REORDER.toString()
            if (selectedOrder?.shop_id != null && selectedOrder!!.shop_id!! > 0) {
                req.shopId = selectedOrder!!.shop_id!!
            }
        } else {
            req.postType = Enums.PostType.ORDER.toString()
        }
        req.distance = selectedDis
        req.tip = "" + selectedTip
        req.isRaining = sIsRaining
        req.cashPaymentAt = cashPaymentAt
        req.destinations = destinationList
        req.orderSource = "APP"

        val orderReceiptItemsList = java.util.ArrayList<ItemData>()
        for (data in AddOrderDetailsActivity.orderReceiptItems) {
            val itemData = ItemData()
            if (!data?.name.isNullOrEmpty() && data?.quantity != null && data.quantity!! > 0) {
                itemData.setId(data.id)
                itemData.setMenu_id(data.fooditem_id)
                itemData.setName(data.name)
                itemData.setQuantity(data.quantity)
                itemData.setPrice(data.total_price)
                orderReceiptItemsList.add(itemData)
            }
        }
        if (orderReceiptItemsList.size > 0) {
            req.orderReceiptItems = orderReceiptItemsList
        }
        if (AddOrderDetailsActivity.selectedShop?.id != null && AddOrderDetailsActivity.selectedShop!!.id!! > 0) {
            req.shopId = AddOrderDetailsActivity.selectedShop!!.id!!
        }
        AddOrderDetailsActivity.categoryHome?.let {
            req.shopMasterCategoryId = it.id.toString()
        }

        if (selectedVehicleType?.id != null && selectedVehicleType!!.id!! > 0) {
            req.vehicleTypeId = "" + selectedVehicleType!!.id!!
        }
        req.manpowerCount = selectedManPower
        req.manpowerAmount = selectedManpowerAmount
        if (MyApplication.freeDeliveryDiscountedAmount > 0.0) {
            req.freeDeliveryDiscountedAmount = MyApplication.freeDeliveryDiscountedAmount
        }
        if (MyApplication.freeDeliveryKm > 0.0) {
            req.freeDeliveryKm = MyApplication.freeDeliveryKm
        }
        req.blastToFavoriteRidersFirst =
                if (isFavouriteOn) Enums.Type.Y.toString() else Enums.Type.N.toString()
        showProgress(true)
        MyApplication.apiService!!.validateOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe({
                    // isConfirm is cleared and then set again right away on success, which lets
                    // the guard below pass into placeOrderSubmit; on a rejected validation it
                    // stays false, so submitting is possible again.
                    btnSubmit.alpha = 1f
                    isConfirm = false
                    showProgress(false)
                    if (checkResponse(it, false)) {
                        btnSubmit.alpha = 0.5f
                        if (!isConfirm) {
                            isConfirm = true
                            placeOrderSubmit()
                        }
                    } else
                        checkResponse(it, true)
                }, {
                    btnSubmit.alpha = 1f
                    isConfirm = false
                    showProgress(false)
                    it.printStackTrace()
                    Utils.showToast(
                            this,
                            getString(R.string.something_went_wrong_please_try_again),
                            true
                    )
                })
    }

    /**
     * Shows the tick that matches sPaymentMode. ONLINE with a card keeps the card checks set in
     * onClick; every other branch clears them. An empty mode hides all ticks. It ends by redrawing
     * the total and the delivery-fee note.
     */
    private fun updatePaymentMode() {
        tvMYBalance.visibility = View.GONE
        if (selectedBankCard != null && sPaymentMode == Enums.PaymentMode.ONLINE.toString()) {
            ivCash.visibility = View.GONE
            ivCreditPoints.visibility = View.GONE
            ivOnlineBanking.visibility = View.GONE
        } else if (sPaymentMode == Enums.PaymentMode.CASH.toString()) {
            resetBankCardSelection()
            ivCash.visibility = View.VISIBLE
            ivCreditPoints.visibility = View.GONE
            ivOnlineBanking.visibility = View.GONE
        } else if (sPaymentMode == Enums.PaymentMode.WALLET.toString()) {
            tvMYBalance.visibility = View.VISIBLE
            resetBankCardSelection()
            ivCash.visibility = View.GONE
            ivCreditPoints.visibility = View.VISIBLE
            ivOnlineBanking.visibility = View.GONE
        } else if (sPaymentMode == Enums.PaymentMode.ONLINE.toString()) {
            resetBankCardSelection()
            ivCash.visibility = View.GONE
            ivCreditPoints.visibility = View.GONE
            ivOnlineBanking.visibility = View.VISIBLE
        } else {
            ivCash.visibility = View.GONE
            ivCreditPoints.visibility = View.GONE
            ivOnlineBanking.visibility = View.GONE
            resetBankCardSelection()
        }
        setTotalFare()
        updatePaymentOnlyDeliveryFeeText()
    }

    /**
     * The note is shown only for the ANY_STORE category when the mode is not CASH, including an
     * empty mode. Example: ANY_STORE with nothing picked yet shows it, and ANY_STORE with cash
     * hides it.
     */
    private fun updatePaymentOnlyDeliveryFeeText() {
        tvPaymentOnlyDeliveryFee.visibility =
                if (categoryHome?.type.isNullOrEmpty() || categoryHome!!.type != Enums.HomeCategoryType.ANY_STORE.toString() || sPaymentMode == Enums.PaymentMode.CASH.toString()) View.GONE else View.VISIBLE
    }

    /**
     * Unchecks every card row; selectedBankCard itself is left to the caller.
     */
    private fun resetBankCardSelection() {
        for (data in bankCardList)
            data.isCheck = false
        bankCardAdapter!!.notifyDataSetChanged()
    }

    /**
     * Opens a bottom sheet that breaks the total into distance, fare, discounts, tip, items and
     * fee, using the same formula as setTotalFare. It cannot be closed by an outside tap or back
     * press; only the header click closes it. The runnable is posted, so it runs on the UI thread
     * after this method returns and the sheet is shown.
     */
    private fun showViewBreakupDialog() {
        val bottomSheetView = layoutInflater.inflate(R.layout.layout_view_breakup, null)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetView.post(ViewBreakupExpandRunnable(bottomSheetDialog))
        bottomSheetDialog.setCancelable(false)
        val tvTransactionFee = bottomSheetView.findViewById<TextView>(R.id.tvTransactionFee)
        val llTransactionFee = bottomSheetView.findViewById<LinearLayout>(R.id.llTransactionFee)
        val tvExcludeExtraFees1 = bottomSheetView.findViewById<TextView>(R.id.tvExcludeExtraFees)
        tvExcludeExtraFees1.visibility = View.GONE
        // The extra-fees note appears for any vehicle code other than BIKE; a null or empty code
        // keeps it hidden.
        if (!selectedVehicleType?.code.isNullOrEmpty() && selectedVehicleType!!.code!! != Enums.VehicleType.BIKE.toString()) {
            tvExcludeExtraFees1.visibility = View.VISIBLE
        }
        val rlHeader1 = bottomSheetView.findViewById<RelativeLayout>(R.id.rlHeader)

        val tvDeliveryFare = bottomSheetView.findViewById<TextView>(R.id.tvDeliveryFare)
        val tvTotalCost = bottomSheetView.findViewById<TextView>(R.id.tvTotalFare)
        val tvItemPrices = bottomSheetView.findViewById<TextView>(R.id.tvItemPrices)
        val llItemPrices = bottomSheetView.findViewById<LinearLayout>(R.id.llItemPrices)
        val tvMerDiscount = bottomSheetView.findViewById<TextView>(R.id.tvMerDiscount)
        val tvFreeDelivery = bottomSheetView.findViewById<TextView>(R.id.tvFreeDelivery)
        val llMerDiscount = bottomSheetView.findViewById<LinearLayout>(R.id.llMerDiscount)
        val llFreeDelivery = bottomSheetView.findViewById<LinearLayout>(R.id.llFreeDelivery)
        val tvDiscount = bottomSheetView.findViewById<TextView>(R.id.tvDiscount)
        val tvTip = bottomSheetView.findViewById<TextView>(R.id.tvTip)
        val tvTotalKm = bottomSheetView.findViewById<TextView>(R.id.tvDistance)
        val lblFreeDelivery = bottomSheetView.findViewById<TextView>(R.id.lblFreeDelivery)
        val lblMerchantOffer = bottomSheetView.findViewById<TextView>(R.id.lblMerchantOffer)

        tvTotalKm.visibility = View.VISIBLE
        // A zero or negative distance is shown as 0 km.
        if (selectedDis > 0) {
            tvTotalKm.text = String.format(
                    getString(R.string.value_km),
                    Utils.getFormattedNew(selectedDis)
            )
        } else
            tvTotalKm.text = String.format(
                    getString(R.string.value_km),
                    Utils.getFormattedNew(0.0)
            )
        tvTip.text = "RM" + Utils.getFormatted(selectedTip)

        tvMerDiscount.text = "RM" + Utils.getFormatted(MyApplication.merchantContribution)
        tvFreeDelivery.text = "RM" + Utils.getFormatted(MyApplication.freeDeliveryDiscountedAmount)

        // Each discount row shows only when its amount is positive. The km labels are replaced
        // only when freeDeliveryKm is positive; otherwise they keep their layout text.
        if (MyApplication.merchantContribution > 0 && MyApplication.freeDeliveryDiscountedAmount > 0) {
            llMerDiscount.visibility = View.VISIBLE
            llFreeDelivery.visibility = View.VISIBLE

            if (MyApplication.freeDeliveryKm > 0) {
                lblFreeDelivery.text = String.format(
                        getString(R.string.free_delivery_up_to_km),
                        Utils.getFormattedNew(MyApplication.freeDeliveryKm)
                )
                lblMerchantOffer.text = String.format(
                        getString(R.string.merchant_delivery_discount),
                        Utils.getFormattedNew(MyApplication.freeDeliveryKm)
                )
            }

        } else if (MyApplication.freeDeliveryDiscountedAmount > 0) {
            llMerDiscount.visibility = View.GONE
            llFreeDelivery.visibility = View.VISIBLE

            if (MyApplication.freeDeliveryKm > 0) {
                lblFreeDelivery.text = String.format(
                        getString(R.string.free_delivery_up_to_km),
                        Utils.getFormattedNew(MyApplication.freeDeliveryKm)
                )
            }
        } else if (MyApplication.merchantContribution > 0) {
            llMerDiscount.visibility = View.VISIBLE
            llFreeDelivery.visibility = View.GONE
        } else {
            llMerDiscount.visibility = View.GONE
            llFreeDelivery.visibility = View.GONE
        }

        tvDiscount.text = "RM" + Utils.getFormatted(selectedDiscountAmt)

        var totalShopAmount = 0.00
        for (data in AddOrderDetailsActivity.orderReceiptItems) {
            if (data?.total_price != null && data.total_price!! > 0.00) {
                totalShopAmount += data.total_price!!
            }
        }
        tvItemPrices.text = "RM" + Utils.getFormatted(totalShopAmount)

        var total = 0.00
        if (isRaining) {
            tvDeliveryFare.text = "RM" + Utils.getFormatted(selectedFareRain)
            total =
                    selectedFareRain - selectedDiscountAmt - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount + selectedTip + totalShopAmount
        } else {
            tvDeliveryFare.text = "RM" + Utils.getFormatted(selectedFare)
            total =
                    selectedFare - selectedDiscountAmt - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount + selectedTip + totalShopAmount
        }
        // Same fee rule as setTotalFare, without the info dialog; the fee row is hidden for
        // non-online modes.
        var transactionFee = 0.00
        if (sPaymentMode == Enums.PaymentMode.ONLINE.toString()) {
            llTransactionFee.visibility = View.VISIBLE
            transactionFee = if (MyApplication.online_transaction_fee_type == Enums.PromoType.PERCENTAGE.toString())
                (total * MyApplication.online_transaction_fee_value) / 100
            else
                MyApplication.online_transaction_fee_value
        } else
            llTransactionFee.visibility = View.GONE

        tvTransactionFee.text = "RM" + Utils.getFormatted(transactionFee)
        tvTotalCost.text = "RM" + Utils.getFormatted(total + transactionFee)
        rlHeader1.setOnClickListener(ViewBreakupDismissListener(bottomSheetDialog))
        bottomSheetDialog.show()
    }

    /**
     * Shows the insufficient-balance dialog; its button opens CheckOutActivity with 0 to top up,
     * then closes the dialog. The literal backslash-n pair in the message is replaced with the
     * br1234 string.
     */
    private fun showWalletErrorMsg(des: String) {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_reload)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val rlHeader = dialog.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvResendMail = dialog.findViewById<TextView>(R.id.tvResendMail)
        tvResendMail.text = getString(R.string.recharge)
        tvTitle.text = getString(R.string.admin)
        tvContent.text = des.replace("\\n", getString(R.string.br1234))
        rlHeader!!.setOnClickListener(WalletErrorMsgDismissListener(dialog))
        tvResendMail.setOnClickListener {
            CheckOutActivity.startActivity(this, 0)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Runs only when latestOrder is set. It logs analytics, stores the order id, screening time
     * and pickup coordinates for later screens, and copies a recurring order id to
     * OrderConfirmActivity. It then uploads images or finishes. When the id is non-empty,
     * pickup_lat and pickup_long must not be null.
     */
    @SuppressLint("NewApi")
    internal fun afterOrderSuccess() {
        if (latestOrder != null) {
            callEventLog()
            if (!latestOrder?.id.isNullOrEmpty()) {
                Prefs.latestOrderId = latestOrder!!.id!!
                if (latestOrder?.vehicle_type?.pending_order_max_time != null)
                    Prefs.screeningTiming = latestOrder!!.vehicle_type!!.pending_order_max_time!!
                MyApplication.latestOrderLat = latestOrder!!.pickup_lat!!
                MyApplication.latestOrderLng = latestOrder!!.pickup_long!!
            }
            if (!latestOrder?.recurringOrderId.isNullOrEmpty()) {
                OrderConfirmActivity.recurringOrderId = latestOrder?.recurringOrderId
            }
            // Uploads start at index 0, and finish1 runs only after the last image has been
            // handled.
            if (selectedImages.size > 0) {
                imagePosition = 0
                uploadImage()
            } else {
                finish1()
            }
        }
    }

    /**
     * Reports the purchase to Firebase under two event names, to the Facebook logger, to Branch,
     * to the server tracker for three platforms and to UXCam. The price is the fare minus the
     * discount only, leaving out tip and items: fare 12 with discount 2 is sent as "10.0".
     */
    private fun callEventLog() {
        val price =
                (if (isRaining) selectedFareRain else selectedFare) - selectedDiscountAmt
        val bundle = Bundle()
        bundle.putString("item_id", "" + orderId)
        bundle.putString("price", "" + price)
        bundle.putString("content_type", "Purchase")
        MyApplication.instance!!.firebaseAnalytics.logEvent(
                Enums.EventType.PURCHASE.toString(), bundle
        )
        MyApplication.instance!!.firebaseAnalytics.logEvent(
                "ecommerce_purchase", bundle
        )

        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("fb_currency", Enums.EventType.MYR.toString())
        params.putString("fb_order_id", "" + orderId)
        logger.logEvent("fb_mobile_purchase", price, params)
        // BigDecimal is built from the Double's string form, so 10.0 becomes the decimal 10.0, not
        // a binary approximation.
        logger.logPurchase(
                BigDecimal(price.toString()),
                Currency.getInstance(Enums.EventType.MYR.toString()),
                params
        )

        val branchObject = BranchUniversalObject()
        branchObject.setTitle("Create Order")
        branchObject.contentMetadata.price = price
        branchObject.contentMetadata.quantity = 1.0

        BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                .setTransactionID(orderId)
                .addContentItems(branchObject)
                .setDescription("order created by BrareNor")
                .addCustomDataProperty("price", "" + price)
                .logEvent(this)

        appTrackingLogs(Enums.PlatformType.GOOGLE.toString(), "" + price)
        appTrackingLogs(Enums.PlatformType.FACEBOOK.toString(), "" + price)
        appTrackingLogs(Enums.PlatformType.BRANCH.toString(), "" + price)
        val hashMap: HashMap<String, String> = hashMapOf()
        hashMap["order_id"] = "" + orderId
        hashMap["price"] = "" + price
        hashMap["title"] = "Create Order"
        UXCam.logEvent("order_placed", hashMap)
    }

    /**
     * Sends one purchase record per platform to the server; the result and error consumers only
     * receive the outcome, and nothing is sent when offline.
     */
    private fun appTrackingLogs(platformType: String, value: String) {
        if (Utils.isOnline(this)) {
            val req = PurchaseEventReq()
            req.type = Enums.EventType.PURCHASE.toString()
            req.type_id = orderId
            req.platform_type = platformType
            req.value = value
            MyApplication.apiService!!.appTrackingLogs(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            AppTrackingResultConsumer,
                            AppTrackingErrorConsumer
                    )
        }
    }

    /**
     * Filled from the "image_list" extra in init; imagePosition stays -1 until afterOrderSuccess
     * sets it to 0.
     */
    private var selectedImages: ArrayList<File?> = ArrayList()
    private var imagePosition: Int? = -1
    /**
     * Walks selectedImages by index, one upload at a time, and finishes when the index reaches the
     * size. Example: [a, null, b] uploads a, skips null, uploads b, then calls finish1. isConfirm
     * stays true meanwhile, so submit cannot start another order.
     */
    private fun uploadImage() {
        isConfirm = true
        if (imagePosition == selectedImages.size)
            finish1()
        else {
            if (selectedImages[imagePosition!!] != null)
                callUploadImage(selectedImages[imagePosition!!]!!)
            else {
                imagePosition = imagePosition!! + 1
                uploadImage()
            }
        }
    }

    /**
     * Sends one file as a JPEG part named "image", along with orderId, on a new thread. Success
     * and failure both move to the next image, so one failed upload does not stop the others; the
     * failure is still shown through checkResponse.
     */
    private fun callUploadImage(file: File) {
        showProgress(true)
        val photo = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val body = MultipartBody.Part.createFormData("image", file.name, photo)
        val uuid = RequestBody.create(MediaType.parse("multipart/form-data"), orderId)
        MyApplication.apiService!!.ordersUploadImage(uuid, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe({
                    showProgress(false)
                    imagePosition = imagePosition!! + 1
                    uploadImage()
                }, {
                    showProgress(false)
                    it.printStackTrace()
                    checkResponse(Result.error(it), true, false)
                    imagePosition = imagePosition!! + 1
                    uploadImage()
                })
    }

    /**
     * Returns RESULT_OK with an empty intent to the caller, which launched this screen with the
     * requestCode given to startActivity.
     */
    internal fun finish1() {
        isConfirm = false
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Same dialog pattern as showWalletErrorMsg, built on the dialog_email layout, with a recharge
     * button that opens CheckOutActivity.
     */
    internal fun showErrorMsg(des: String) {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_email)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val rlHeader = dialog.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvResendMail = dialog.findViewById<TextView>(R.id.tvResendMail)
        tvResendMail.text = getString(R.string.recharge)
        tvTitle.text = getString(R.string.admin)
        tvContent.text = des.replace("\\n", getString(R.string.br1234))
        rlHeader!!.setOnClickListener(ErrorMsgDismissListener(dialog))
        tvResendMail.setOnClickListener {
            CheckOutActivity.startActivity(this, 0)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Only a RESULT_OK for RC_FINISH that carries data leads to afterOrderSuccess; every other
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_FINISH) {
                if (data != null)
                    afterOrderSuccess()
            }
        }
    }

    /**
     * Always returns false. Error code 103 in the error body shows the order dialog and skips the
     * generic message; any other error, or a reply without an error body, goes to checkResponse
     * with the show flag. A null result does nothing.
     */
    fun <T> checkResponseCheckCode(result: Result<T>?): Boolean {
        result?.let {
            Log.e("response_code", "STATUS_UNAUTHORIZED 1 : " + it.response()?.code())
            if (it.response()?.errorBody() != null) {
                val baseResponse: BaseResponse? = getErrorResponse(it.response()?.errorBody())
                if (baseResponse != null) {
                    if (baseResponse.error_message_code != null) {
                        when (baseResponse.error_message_code) {
                            103 -> {
                                showErrorMsgOrder(baseResponse.message!!, selectedOrderId)
                                return false
                            }
                        }
                    }
                }
                checkResponse(it, true)
            } else
                checkResponse(it, true)
        }
        return false
    }

    /**
     * Non-cancelable dialog. With an order id, its button opens that order's details, clears
     * Prefs.latestOrderId and finishes this screen with RESULT_OK; with an empty id it only closes
     * the dialog. The parameter hides the field of the same name.
     */
    internal fun showErrorMsgOrder(des: String, selectedOrderId: String?) {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_logo_with_button)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvResendMail = dialog.findViewById<TextView>(R.id.tvResendMail)
        tvResendMail.text = getString(R.string.view_order_details)
        tvTitle.text = getString(R.string.admin)
        tvContent.text = des.replace("\\n", getString(R.string.br1234))
        tvResendMail.setOnClickListener {
            if (!selectedOrderId.isNullOrEmpty()) {
                OrderDetailsActivity.startActivity(
                        this,
                        selectedOrderId,
                        0
                )
                Prefs.latestOrderId = ""
                finish1()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        private const val RC_FINISH = 222

        // salt appended to request signatures
        private const val HASH_SALT = "YOUR_HASH_SALT"

        /**
         * Starts this screen for a result; the extra keys must match those read in init. A null
         * fare or distance reads back as 0.0. "fare_rain" and "raining" are not put here, so a
         * screen started this way reads isRaining false and a rain fare of 0.0.
         */
        fun startActivity(
                activity: BaseActivity,
                pickDrop: ArrayList<PickDrop>,
                images: ArrayList<File>,
                selectedFare: Double?,
                selectedDis: Double?,
                toString: String,
                requestCode: Int,
                selectedVehicleType: VehicleType,
                selectedManPower: Int,
                manpower_amount: Double,
                orderId: String,
                sDateLater: String,
                selectedTip: Double,
                description: String,
                selectedPromoCode: String,
                selectedDiscountAmt: Double,
                recurringReq: RecurringReq?,
                hasIncentive: String
        ) {
            val intent = Intent(activity, SelectPaymentActivity::class.java)
            // Placing the lists under Serializable makes each call resolve to the Serializable
            // overload of putExtra.
            intent.putExtra("list", pickDrop as Serializable?)
            intent.putExtra("image_list", images as Serializable?)
            intent.putExtra("fare", selectedFare as Serializable?)
            intent.putExtra("distance", selectedDis as Serializable?)
            intent.putExtra("order_type", toString)
            intent.putExtra("order_id", orderId)
            intent.putExtra("vehicle_type", selectedVehicleType as Parcelable)
            intent.putExtra("manpower", selectedManPower)
            intent.putExtra("manpower_amount", manpower_amount)
            intent.putExtra("add_tip", selectedTip)
            intent.putExtra("date", sDateLater)
            intent.putExtra("description", description)
            intent.putExtra("selected_promo_code", selectedPromoCode)
            intent.putExtra("discount_amt", selectedDiscountAmt)
            intent.putExtra("recurring_req", recurringReq as Parcelable?)
            intent.putExtra("has_incentive", hasIncentive)
            // The result returns to the caller's onActivityResult under requestCode once finish1
            // calls setResult.
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
