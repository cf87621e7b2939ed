/*
 * Shows the order summary a customer sees before picking a payment method, built from the
 * launching Intent's extras plus static state held on AddOrderDetailsActivity, MyApplication and
 * Prefs. onCreate must run init first, because the view setup that follows reads the extras it
 * stores. The delivery fare (or the rain fare), promo discount, merchant contribution,
 * free-delivery discount, chosen tip and item prices are combined into one total by setTotalFare,
 * which runs again whenever the tip or the discount changes. Tip chips, payment-mode radio buttons
 * and the promo dialog all change shared fields such as selectedTip, selectedDiscountAmt and
 * sPaymentMode. Submit checks the tip limit, optionally asks the server whether a reorder is
 * allowed, then hands every value to SelectPaymentActivity under RC_FINISH. When that screen
 * returns RESULT_OK with data, this activity also finishes with RESULT_OK.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.adapters.AddBookImageAdapter
import com.brarenor.adapters.SummaryNewPickDropAdapter
import com.brarenor.model.AddImage
import com.brarenor.model.BaseResponse
import com.brarenor.model.CurrentPointsResponse
import com.brarenor.model.PickDrop
import com.brarenor.model.Promo
import com.brarenor.model.PromoCodeResponse
import com.brarenor.model.TipData
import com.brarenor.model.VehicleType
import com.brarenor.model.request.OrderReq
import com.brarenor.model.request.PromoCodeReq
import com.brarenor.utils.AlertDialogManager
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.FlowLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.Serializable
import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.adapter.rxjava2.Result

/**
 * Implements View.OnClickListener so that one onClick handles, by view id, the clicks from the
 * fixed buttons, the tip chips, the custom-tip done icon and the image tiles.
 */
@Deprecated("BSUP-402")
class OrderSummaryNewActivity : BaseActivity(), View.OnClickListener {

    /**
     * Null means no promo is applied; setPromoAmount then shows the apply link and resets the
     * discount to zero.
     */
    private var selectedPromoCode: Promo? = null
    private lateinit var llWherePayAt: LinearLayout
    /**
     * Holds an Enums.PaymentMode name; setPaymentModeData sets it to an empty string when only
     * credit may be used, so neither mode is chosen until the user picks credit.
     */
    private var sPaymentMode = Enums.PaymentMode.CASH.toString()
    private lateinit var adapterImageView: AddBookImageAdapter
    private lateinit var rbPickup: RadioButton
    private lateinit var rbDropOff: RadioButton
    private lateinit var edtVehicleType: TextView
    private lateinit var ivVehicleType: ImageView
    private lateinit var edtCat: TextView
    private lateinit var edtManpower: TextView
    private lateinit var tvOrderType: TextView
    private lateinit var tvDate: TextView
    private lateinit var llDateTime: LinearLayout
    private lateinit var tvViewDateTime: TextView
    var selectedVehicleType: VehicleType? = null
    private lateinit var llMainPower: LinearLayout
    private lateinit var llVehicleView: LinearLayout
    /**
     * Every pickup/drop-off entry from the "list" extra, passed on whole to SelectPaymentActivity;
     * only the list shown in the adapter is filtered.
     */
    private var selectedDropPick = ArrayList<PickDrop>()
    private var selectedImages = ArrayList<File>()
    /**
     * Sent with the reorder-status check and, through !!, to SelectPaymentActivity, so it must be
     * non-null by the time the user submits.
     */
    private var selectedOrderId: String? = ""
    /**
     * AddImage wrappers around selectedImages for the image grid adapter; setAdapterImage clears
     * and rebuilds it on each call.
     */
    private var whiskeyList = ArrayList<AddImage>()
    private var selectedFare: Double? = 0.0
    /**
     * Used instead of selectedFare in every total whenever isRaining is true.
     */
    private var selectedFareRain: Double? = 0.0
    private var selectedDis: Double? = 0.0
    /**
     * Promo discount in currency units, replaced by the server's discounted_amount on a successful
     * promo and reset to 0.0 when the promo is removed; it is subtracted in every total.
     */
    private var selectedDiscountAmt: Double? = 0.0
    private var selectedOrderType: String? = ""
    private var selectedDate: String? = ""
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvDes: EditText
    private lateinit var adapter: SummaryNewPickDropAdapter
    private lateinit var btnSubmit: Button
    /**
     * Tip amount taken from the checked tip chip; addTipFlowLayout resets it to 0.0 and then sets
     * it from whichever entry is checked.
     */
    private var selectedTip: Double? = 0.0
    private lateinit var tvTotalFareNew: TextView
    private lateinit var ivQuestion: ImageView
    private lateinit var tvViewBreakup: TextView
    private lateinit var tipFlowLayout: FlowLayout
    /**
     * Tip chip models built by setTipList; each entry's isCheck and isCustomDone flags decide how
     * addTipFlowLayout draws it.
     */
    private var tipDataList = ArrayList<TipData>()
    /**
     * True while the image-upload chain runs; finish1 sets it back to false.
     */
    private var isConfirm = false
    /**
     * Sent as the multipart order id field with each image upload in callUploadImage.
     */
    private var orderId = ""
    /**
     * Index into selectedImages of the next image to upload; each upload callback moves it on by
     * one.
     */
    private var imagePosition: Int? = -1
    /**
     * The custom-tip EditText while the custom chip is open for editing, otherwise null; the done
     * icon reads its text.
     */
    private var customEditField: EditText? = null
    /**
     * Crew size: 1, 2 and 3 pick their own labels in setMainPowerText, and any other value shows
     * the driver-only label.
     */
    var selectedManPower: Int? = 0
    private var isRaining = false
    private var selectedManpowerAmount: Double? = 0.0
    private lateinit var tvPayAt: TextView
    private lateinit var rbCredit: RadioButton
    private lateinit var rbCash: RadioButton
    private lateinit var rgRide: RadioGroup
    private lateinit var tvMYBalance: TextView

    /**
     * Set to true when the cash option is hidden and only credit is offered.
     */
    private var isOnlyCredit: Boolean? = false
    private var recyclerImage: RecyclerView? = null
    private var llOrderImages: LinearLayout? = null
    private var llOrderDetail: LinearLayout? = null
    private lateinit var llLoyaltyPoints: LinearLayout
    private lateinit var llOldSummary: LinearLayout
    private lateinit var tvLoyaltyPoints: TextView
    private lateinit var tvToolbarCat: TextView
    private lateinit var rlPromoCode: RelativeLayout
    private lateinit var tvPromoDiscount: TextView
    /**
     * Reset to false before each promo request and set to true once the server accepts the code.
     */
    private var isApplyCode: Boolean? = false
    private lateinit var tvApplyPromoCode: TextView
    private lateinit var ivClosePromo: ImageView
    private lateinit var llPayAt: LinearLayout
    private lateinit var llOrderDetails: LinearLayout

    private lateinit var tvPaymentMode: TextView


    companion object {
        /**
         * Request code for SelectPaymentActivity; onActivityResult finishes this screen when that
         * request returns RESULT_OK with data.
         */
        private const val RC_FINISH = 222
        /**
         * Packs the summary inputs into extras under the keys that init reads. init also reads
         * fare_rain, discount_amt and raining, which this launcher does not put, so those take
         * their defaults of 0.0, 0.0 and false when the screen is opened through it.
         */
        fun startActivityForResult(
            activity: BaseActivity,
            pickDrop: ArrayList<PickDrop>,
            images: ArrayList<File>,
            selectedFare: Double?,
            selectedDis: Double?,
            orderType: String,
            requestCode: Int,
            selectedVehicleType: VehicleType,
            selectedManPower: Int,
            manpowerAmount: Double,
            orderId: String,
            sDateLater: String
        ) {
            val intent = Intent(activity, OrderSummaryNewActivity::class.java)
            intent.putExtra("list", pickDrop as Serializable)
            intent.putExtra("image_list", images as Serializable)
            // The casts select the Serializable overload of putExtra, so a null fare or distance
            // is stored as null, and getDoubleExtra in init then returns 0.0.
            intent.putExtra("fare", selectedFare as Serializable?)
            intent.putExtra("distance", selectedDis as Serializable?)
            intent.putExtra("order_type", orderType)
            intent.putExtra("order_id", orderId)
            intent.putExtra("vehicle_type", selectedVehicleType)
            intent.putExtra("manpower", selectedManPower)
            intent.putExtra("manpower_amount", manpowerAmount)
            intent.putExtra("date", sDateLater)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The base activity inflates this layout for the screen.
     */
    override fun getLayoutRes(): Int {
        return R.layout.activity_summary_new
    }


    /**
     * The order of calls matters: init fills the fields from the extras; initViews binds the views
     * and already uses selectedVehicleType, selectedOrderType and the fares; setPaymentModeData
     * needs rgRide bound; setTipList must fill tipDataList before addTipFlowLayout draws it.
     * setPromoAmount runs last and, with no promo, zeroes the discount, checks cash and recomputes
     * the total.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        init()
        setToolBar(getString(R.string.summary))
        setScreenName(getString(R.string.summary))
        initViews()
        showHideVehicleView()
        setViews()
        setAdapter()
        setAdapterImage()
        appHelpMessages()
        setPaymentModeData()
        setAdapterImage()
        addViewData()
        setSearchHint()
        setTipList()
        addTipFlowLayout()
        setPromoAmount()
        // categoryHome!! throws when no category is set, and the catch then hides the order detail
        // section as well, so only a known non-parcel category shows it.
        try {
            if (AddOrderDetailsActivity.categoryHome!!.type == Enums.HomeCategoryType.PARCEL.toString()) {
                llOrderDetail!!.visibility = View.GONE
            } else {
                llOrderDetail!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            llOrderDetail!!.visibility = View.GONE
        }
    }

    /**
     * Hides the vehicle section when the order comes from a shop with a positive id; a null shop
     * id would throw on !!.
     */
    private fun showHideVehicleView() {
        if (AddOrderDetailsActivity.selectedShop != null&&AddOrderDetailsActivity.selectedShop!!.id!!>0) {
            llVehicleView.visibility=View.GONE
        } else {
            llVehicleView.visibility=View.VISIBLE
        }
    }

    /**
     * The toolbar label stays hidden in both branches, and only its text differs; edtCat shows the
     * category name, or "-" when there is none.
     */
    private fun setSearchHint() {
        if (AddOrderDetailsActivity.categoryHome != null && !TextUtils.isEmpty(AddOrderDetailsActivity.categoryHome!!.name)) {
            tvToolbarCat.visibility = View.GONE
            tvToolbarCat.text = "(${AddOrderDetailsActivity.categoryHome!!.name})"
            edtCat.text = AddOrderDetailsActivity.categoryHome!!.name
        } else {
            tvToolbarCat.visibility = View.GONE
            tvToolbarCat.text = ""
            edtCat.text = "-"
        }
    }

    /**
     * Adds one receipt row to llOrderDetails for each item with a positive quantity. If no item
     * qualifies, it adds one placeholder row labelled parcel with quantity 1 and price "-".
     * orderReceiptItems!! throws when the list is null, and data.quantity!! throws for a non-null
     * item with a null quantity.
     */
    private fun addViewData() {
        var isShow= false
        for (data in AddOrderDetailsActivity.orderReceiptItems!!) {
            if (data != null&&data.quantity!!>0) {
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.item_receipt_order, null)
                val tvName = view.findViewById<TextView>(R.id.tvName)
                val tvPriceOptionAddons = view.findViewById<TextView>(R.id.tvPriceOptionAddons)
                // The option/add-on line starts hidden and is shown only when a price option or an
                // add-on adds text to it.
                tvPriceOptionAddons.visibility = View.GONE
                val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
                val tvQty = view.findViewById<TextView>(R.id.tvQty)
                val tvDiscount = view.findViewById<TextView>(R.id.tvDiscount)
                // The discount badge appears only when the item has a non-empty percentage text
                // and a positive promotion id; otherwise it is cleared and hidden.
                if (data.discount_applied_percentage != null && !TextUtils.isEmpty(data.discount_applied_percentage) && data.promotion_id != null && data.promotion_id!! > 0) {
                    tvDiscount.text = data.discount_applied_percentage
                    tvDiscount.visibility = View.VISIBLE
                } else {
                    tvDiscount.text = ""
                    tvDiscount.visibility = View.GONE
                }
                // Joins the price option and add-on names with " + ", adding the separator only
                // once the string already has text; for example, option "Large" with add-ons
                // "Cheese" and "Egg" gives "Large + Cheese + Egg".
                var sPriceOptionAddons = ""
                if (data.sub_price_option != null && data.sub_price_option!!.id!! > 0) {
                    if (!TextUtils.isEmpty(data.sub_price_option?.name)) {
                        tvPriceOptionAddons.visibility = View.VISIBLE
                        sPriceOptionAddons += if (sPriceOptionAddons.isNotEmpty()) " + " else ""
                        sPriceOptionAddons += data.sub_price_option!!.name!!
                    }
                }
                if (data.addones != null && data.addones!!.size > 0) {
                    tvPriceOptionAddons.visibility = View.VISIBLE
                    for (addon in data.addones!!) {
                        // TextUtils.isEmpty is true for a null name, so null add-ons and add-ons
                        // without a name are skipped before addon.name!! is reached.
                        if (!TextUtils.isEmpty(addon?.name) && addon != null) {
                            sPriceOptionAddons += if (sPriceOptionAddons.isNotEmpty()) " + " else ""
                            sPriceOptionAddons += addon.name!!
                        }
                    }
                }
                tvPriceOptionAddons.text = sPriceOptionAddons
                tvName.text = data.name
                tvQty.text = "" + data.quantity
                // Only a positive total price is formatted; a zero, negative or null price shows
                // "-".
                if (data.total_price != null && data.total_price!! > 0) {
                    tvPrice.text = "" + Utils.getFormatted(data.total_price!!)
                } else {
                    tvPrice.text = "-"
                }
                llOrderDetails.addView(view)
                // Records that at least one real row was added, so the placeholder row below is
                // skipped.
                isShow= true
            }
        }
        if(!isShow){
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.item_receipt_order, null)
            val tvName = view.findViewById<TextView>(R.id.tvName)
            val tvQty = view.findViewById<TextView>(R.id.tvQty)
            val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
            tvName.text = getString(R.string.parcel)
            tvQty.text = "1"
            tvPrice.text ="-"
            llOrderDetails.addView(view)
        }
    }

    /**
     * Clearing whiskeyList first keeps repeated calls from duplicating tiles. With no images the
     * whole image section is hidden; otherwise the files are shown in a three-column grid.
     */
    private fun setAdapterImage() {
        whiskeyList.clear()
        if (selectedImages.size > 0) {
            llOrderImages!!.visibility = View.VISIBLE
            var addImage: AddImage
            for (file in selectedImages) {
                addImage = AddImage()
                addImage.file = file
                whiskeyList.add(addImage)
            }
            adapterImageView = AddBookImageAdapter(whiskeyList, this, true)
            recyclerImage!!.adapter = adapterImageView
            val mLayoutManager = GridLayoutManager(this, 3)
            recyclerImage!!.layoutManager = mLayoutManager
        } else {
            llOrderImages!!.visibility = View.GONE
        }
    }

    /**
     * Only entries with a non-empty dropoff_address reach the adapter, so pickup-only entries are
     * left out of the list while selectedDropPick stays whole for the payment screen.
     */
    private fun setAdapter() {
        val filterDropPick = ArrayList<PickDrop>()
        if (selectedDropPick.size > 0) {
            for (d in selectedDropPick) {
                if (!TextUtils.isEmpty(d.dropoff_address)) {
                    filterDropPick.add(d)
                }
            }
        }

        linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = SummaryNewPickDropAdapter(filterDropPick, this)
        recyclerView.adapter = adapter
    }

    /**
     * Copies every extra into fields before any view code runs; missing numeric and boolean extras
     * fall back to 0, 0.0 or false.
     */
    private fun init() {
        selectedVehicleType = intent.getParcelableExtra("vehicle_type")
        selectedManPower = intent.getIntExtra("manpower", 0)
        selectedManpowerAmount = intent.getDoubleExtra("manpower_amount", 0.0)
        selectedOrderType = intent.getStringExtra("order_type")
        selectedDate = intent.getStringExtra("date")
        selectedOrderId = intent.getStringExtra("order_id")
        selectedFare = intent.getDoubleExtra("fare", 0.0)
        selectedFareRain = intent.getDoubleExtra("fare_rain", 0.0)
        selectedDis = intent.getDoubleExtra("distance", 0.0)
        selectedDiscountAmt = intent.getDoubleExtra("discount_amt", 0.0)
        // Throws when the "list" extra is missing.
        selectedDropPick = intent.getParcelableArrayListExtra<PickDrop>("list")!!
        // Casting to the non-null ArrayList type throws when the "image_list" extra is missing.
        selectedImages = intent.getSerializableExtra("image_list") as ArrayList<File>
        isRaining = intent.getBooleanExtra("raining", false)
    }

    /**
     * Maps the crew count to a label: 1, 2 and 3 each get their own string, and anything else,
     * including 0, shows the driver-only label. The row is hidden when there is no vehicle type or
     * when Utils.hideMainPower says so for that type.
     */
    private fun setMainPowerText() {
        if (selectedManPower == 1) {
            edtManpower.text = getString(R.string.driver_1)
        } else if (selectedManPower == 2) {
            edtManpower.text = getString(R.string.driver_2)
        } else if (selectedManPower == 3) {
            edtManpower.text = getString(R.string.driver_3)
        } else {
            edtManpower.text = getString(R.string.driver_only)
        }
        if (selectedVehicleType != null) {
            if (Utils.hideMainPower(selectedVehicleType!!)) {
                llMainPower.visibility = View.GONE
            } else {
                llMainPower.visibility = View.VISIBLE
            }
        } else {
            llMainPower.visibility = View.GONE
        }
    }

    /**
     * Binds the views and fills in the static parts of the summary. It must run after init and
     * before setPaymentModeData, setAdapter and the tip setup, which use the views bound here. It
     * ends with setTotalFare, so a total is shown before any tip or promo is chosen.
     */
    private fun initViews() {
        llVehicleView = findViewById(R.id.llVehicleView)
        llWherePayAt = findViewById(R.id.llWherePayAt)
        llWherePayAt.visibility = View.GONE
        rbPickup = findViewById(R.id.rbPickup)
        rbDropOff = findViewById(R.id.rbDropOff)
        tvToolbarCat = findViewById(R.id.tvToolbarCat)
        tvToolbarCat.visibility = View.GONE
        rlPromoCode = findViewById(R.id.rlPromoCode)
        tvPromoDiscount = findViewById(R.id.tvPromoDiscount)
        ivClosePromo = findViewById(R.id.ivClosePromo)
        // Every visit starts with no promo applied.
        selectedPromoCode = null
        tvViewBreakup = findViewById(R.id.tvViewBreakup)
        Utils.textWithLine(getString(R.string.view_breakup), tvViewBreakup)
        tvApplyPromoCode = findViewById(R.id.tvApplyPromoCode)
        Utils.textWithLine(getString(R.string.apply_promo_code), tvApplyPromoCode)
        tipFlowLayout = findViewById(R.id.tipFlowLayout)

        recyclerImage = findViewById(R.id.recyclerImage)
        llOrderImages = findViewById(R.id.llOrderImages)
        llOrderDetail = findViewById(R.id.llOrderDetail)
        llLoyaltyPoints = findViewById(R.id.llLoyaltyPoints)
        tvLoyaltyPoints = findViewById(R.id.tvLoyaltyPoints)
        llOldSummary = findViewById(R.id.llOldSummary)
        llOldSummary.visibility = View.GONE
        tvMYBalance = findViewById(R.id.tvMYBalance)
        tvMYBalance.visibility = View.GONE
        rgRide = findViewById(R.id.rgRide)
        rbCash = findViewById(R.id.rbCash)
        rbCredit = findViewById(R.id.rbCredit)
        // The loyalty-points line is shown only for a positive balance, as bold coloured HTML
        // built from the formatted point count.
        if (MyApplication.loyalty_points > 0) {
            llLoyaltyPoints.visibility = View.VISIBLE
            val des = String.format(
                getString(R.string.you_will_earn_value_brarenor_loyalty_points),
                Utils.getFormattedNew(MyApplication.loyalty_points)
            )
            val html = "<b><font color='#f37022'>${des}</font></b>"
            tvLoyaltyPoints.text = Html.fromHtml(html)
        } else {
            llLoyaltyPoints.visibility = View.GONE
        }

        tvPaymentMode = findViewById(R.id.tvPaymentMode)
        llPayAt = findViewById(R.id.llPayAt)

        // Runs while sPaymentMode still holds its initial CASH value, so the label shows cash and
        // the pay-at section is visible.
        setPaymentMode()

        edtVehicleType = findViewById(R.id.edtVehicleType)
        ivVehicleType = findViewById(R.id.ivVehicleType)
        edtManpower = findViewById(R.id.edtManpower)
        llMainPower = findViewById(R.id.llMainPower)
        edtCat = findViewById(R.id.edtCat)
        tvOrderType = findViewById(R.id.tvOrderType)
        // name!! throws for a vehicle type whose name is null, before the empty check is reached.
        if (selectedVehicleType != null && !TextUtils.isEmpty(selectedVehicleType!!.name!!)) {
            edtVehicleType.text = "" + selectedVehicleType!!.name!!
        } else {
            edtVehicleType.text = "-"
        }
        if (selectedVehicleType != null) {
            // selected_image!! throws when a vehicle type is present but has no image path; an
            // empty path skips the image load.
            val selectedImage =
                selectedVehicleType!!.selected_image!!
            if (!TextUtils.isEmpty(selectedImage))
                ImageSetter.loadImage(this, selectedImage, R.mipmap.image_placeholder, ivVehicleType)
        }
        setMainPowerText()

        llOrderDetails = findViewById(R.id.llOrderDetails)
        btnSubmit = findViewById(R.id.btnSubmit)
        recyclerView = findViewById(R.id.recyclerView)
        tvPayAt = findViewById(R.id.tvPayAt)
        tvDes = findViewById(R.id.tvDes)
        ivQuestion = findViewById(R.id.ivQuestion)
        tvTotalFareNew = findViewById(R.id.tvTotalFareNew)
        llDateTime = findViewById(R.id.llDateTime)
        tvDate = findViewById(R.id.tvDate)
        tvViewDateTime = findViewById(R.id.tvViewDateTime)
        tvDate.text = ""
        // Deliver-later orders show the date row, with the stored date converted from the
        // yyyy_mm_dd_HH_mm_ss pattern to the display pattern; every other order type shows
        // deliver-now and hides the date rows.
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            tvOrderType.text = getString(R.string.deliver_later)
            llDateTime.visibility = View.VISIBLE
            tvViewDateTime.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(selectedDate)) {
                val mDate = DateFormatter.getFormattedDateWithoutUTC(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    selectedDate!!,
                    DateFormatter.dd_MMMM_yyyy_at_str
                )
                tvDate.text = mDate
            }
        } else {
            tvOrderType.text = getString(R.string.deliver_now)
            llDateTime.visibility = View.GONE
            tvViewDateTime.visibility = View.GONE
        }
        setTotalFare()
    }

    /**
     * Total = fare (the rain fare when isRaining) − promo discount − merchant contribution −
     * free-delivery discount + tip + the sum of positive item prices. For example, fare 8.00,
     * discount 2.00, merchant 1.00, free delivery 0.00, tip 5.00 and items 20.00 give 8 − 2 − 1 −
     * 0 + 5 + 20 = 30.00, shown as "RM" followed by the formatted value.
     */
    private fun setTotalFare() {
        var orderFare = 0.0
        for (data in AddOrderDetailsActivity.orderReceiptItems!!) {
            // Items that are null, or that have a null or non-positive total_price, add nothing to
            // the item sum.
            if (data?.total_price != null && data.total_price!! > 0) {
                orderFare += data.total_price!!
            }
        }
        if (isRaining) {
            var total =
                selectedFareRain!! - selectedDiscountAmt!! - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount
            total += selectedTip!!
            total += orderFare
            tvTotalFareNew.text = "RM" + Utils.getFormatted(total)
        } else {
            var total =
                selectedFare!! - selectedDiscountAmt!! - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount
            total += selectedTip!!
            total += orderFare
            tvTotalFareNew.text = "RM" + Utils.getFormatted(total)
        }
    }

    /**
     * Sets up the cash/credit radio group and then decides which options the merchant and category
     * allow. The credit check computes the same total as setTotalFare and falls back to cash when
     * the wallet cannot cover it. It must run after initViews has bound rgRide, rbCash and
     * rbCredit.
     */
    private fun setPaymentModeData() {
        setMYBalance()
        // Fires whenever a different radio button becomes checked, including the programmatic
        // rbCash.isChecked = true in setPromoAmount.
        rgRide.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rbCash -> {
                    rbCash.isChecked = true
                    sPaymentMode = Enums.PaymentMode.CASH.toString()
                    tvMYBalance.visibility = View.GONE
                    if (sPaymentMode == Enums.PaymentMode.CASH.toString()) {
                        llWherePayAt.visibility = View.GONE
                    } else {
                        llWherePayAt.visibility = View.GONE
                    }
                }
                R.id.rbCredit -> {
                    // A missing or non-positive wallet leaves the balance at 0.0, so any positive
                    // total fails the credit check.
                    var balance = 0.0
                    if (Prefs.userResponse?.wallet != null && Prefs.userResponse?.wallet!! > 0) {
                        balance = Prefs.userResponse?.wallet!!.toDouble()
                    }
                    var orderFare = 0.0
                    for (data in AddOrderDetailsActivity.orderReceiptItems!!) {
                        if (data?.total_price != null && data.total_price!! > 0) {
                            orderFare += data.total_price!!
                        }
                    }
                    // Same formula as setTotalFare; for example, with total 30.00 and wallet 25.00
                    // the check fails, cash is re-checked and the recharge dialog opens.
                    val totalFare =
                        ((if (isRaining) selectedFareRain!! else selectedFare!!) + selectedTip!! + orderFare) - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount - selectedDiscountAmt!!
                    // Uses <=, so a balance exactly equal to the total is enough for wallet
                    // payment.
                    if (totalFare <= balance) {
                        rbCredit.isChecked = true
                        sPaymentMode = Enums.PaymentMode.WALLET.toString()
                        tvMYBalance.visibility = View.VISIBLE
                    } else {
                        rbCash.isChecked = true
                        sPaymentMode = Enums.PaymentMode.CASH.toString()
                        showWalletErrorMsg(getString(R.string.you_dont_have_enough_credit_balance))
                    }
                    if (sPaymentMode == Enums.PaymentMode.CASH.toString()) {
                        llWherePayAt.visibility = View.GONE
                    } else {
                        llWherePayAt.visibility = View.GONE
                    }
                }
            }
        }
        // The shop flags default to N, so a missing shop or missing flag counts as not allowed.
        var id = 0
        var is_cashless_allowed: String = Enums.Raining.N.toString()
        var is_partner_merchant: String = Enums.Raining.N.toString()
        var is_commission_enabled: String = Enums.Raining.N.toString()
        if (AddOrderDetailsActivity.selectedShop != null) {
            if (AddOrderDetailsActivity.selectedShop!!.id!! > 0) {
                id = AddOrderDetailsActivity.selectedShop!!.id!!
                if (AddOrderDetailsActivity.selectedShop!!.is_cashless_allowed != null)
                    is_cashless_allowed =
                        AddOrderDetailsActivity.selectedShop!!.is_cashless_allowed!!

                if (AddOrderDetailsActivity.selectedShop!!.is_partner_merchant != null) {
                    is_partner_merchant =
                        AddOrderDetailsActivity.selectedShop!!.is_partner_merchant!!
                }
                if (AddOrderDetailsActivity.selectedShop!!.is_commission_enabled != null) {
                    is_commission_enabled =
                        AddOrderDetailsActivity.selectedShop!!.is_commission_enabled!!
                }
            }
        }
        // equals with ignoreCase false is a case-sensitive match. Parcel orders may always use
        // credit; a partner merchant that allows cashless payment either allows credit alongside
        // cash or, with commission enabled, hides cash entirely; every other case is cash only
        // with credit hidden.
        if (AddOrderDetailsActivity.categoryHome != null && AddOrderDetailsActivity.categoryHome!!.type.equals(
                Enums.HomeCategoryType.PARCEL.toString(),
                false
            )
        ) {
            rbCredit.visibility = View.VISIBLE
        } else if (id != 0 && is_cashless_allowed == Enums.Raining.Y.toString() && is_partner_merchant == Enums.Raining.Y.toString()) {
            if (is_commission_enabled == Enums.Raining.Y.toString()) {
                isOnlyCredit = true
                // The empty mode means nothing is selected until the user taps credit, which then
                // runs the balance check in the listener above.
                sPaymentMode = ""
                rbCash.isChecked = false
                rbCash.visibility = View.GONE
            } else {
                rbCredit.visibility = View.VISIBLE
                llWherePayAt.visibility = View.GONE
            }
        } else {
            sPaymentMode = Enums.PaymentMode.CASH.toString()
            rbCredit.visibility = View.GONE
        }
        // A free-delivery discount forces credit-only payment, after and on top of the merchant
        // rules above.
        if(MyApplication.freeDeliveryDiscountedAmount>0)
        {
            isOnlyCredit = true
            sPaymentMode = ""
            rbCash.isChecked = false
            rbCash.visibility = View.GONE
        }

    }


    /**
     * Shows cash with the pay-at section, or the wallet label without it, depending on
     * sPaymentMode at the moment of the call.
     */
    private fun setPaymentMode() {
        if (sPaymentMode == Enums.PaymentMode.CASH.toString()) {
            tvPaymentMode.text = getString(R.string.cash)
            llPayAt.visibility = View.VISIBLE
        } else {
            tvPaymentMode.text = getString(R.string.wallet_lab)
            llPayAt.visibility = View.GONE
        }
    }

    /**
     * Only these five views are wired here; tip chips, the custom-tip done icon and image tiles
     * register this listener themselves when they are built.
     */
    private fun setViews() {
        ivClosePromo.setOnClickListener(this)
        tvViewBreakup.setOnClickListener(this)
        tvApplyPromoCode.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
        ivQuestion.setOnClickListener(this)
    }

    /**
     * v!! throws on a null view. The tag-based cases depend on the tag set when the view was
     * built: an Int index for tip views and an AddImage for image tiles.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnCancel -> {
                finish()
            }
            R.id.btnSubmit -> {
                // The tip limit is checked before anything else; reorders must pass the server's
                // status check before the payment screen opens.
                if(checkTipLimit()) {
                    if (MyApplication.sPostType == Enums.PostType.REORDER.toString()) {
                        callApiCheckReorderStatus()
                    } else {
                        goToPaymentSelectPage()
                    }
                }
            }
            R.id.ivClosePromo -> {
                selectedPromoCode = null
                setPromoAmount()
            }
            // The tag is the chip's index in tipDataList.
            R.id.tvNameTip -> {
                updateTip(v.tag as Int?)
            }
            // Text that does not parse as a number counts as 0.0 and is ignored. A positive amount
            // must be strictly below priorityFeeAmountLimit; for example, with a limit of 50, an
            // entry of 50 shows the exceeded toast and the tip is left unchanged.
            R.id.ivDoneTip -> {
                if (customEditField != null) {
                    if (!TextUtils.isEmpty(customEditField!!.text.toString())) {
                        val price = customEditField!!.text.toString().toDoubleOrNull() ?: 0.0
                        if (price > 0) {
                            if(price<MyApplication.priorityFeeAmountLimit) {
                                updateCustomTip(v.tag as Int?, price)
                            }
                            else
                            {
                                Utils.showToast(this,getString(R.string.priority_fee_has_exceeded_recommended_limit),true)
                            }
                        }
                    }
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

            // Opens the tapped image full screen; tiles without a file do nothing.
            R.id.rlImgInImg -> {
                val itemModel = v.tag as AddImage?
                if (itemModel != null && itemModel.file != null) {
                    FullImageActivity.startActivity(this, itemModel.file!!)
                }
            }
            R.id.tvApplyPromoCode -> {
                showApplyPromoCodeDialog()
            }
        }
    }

    /**
     * Returns false and shows a toast when the chosen tip is at or above priorityFeeAmountLimit,
     * which applies the same cap to the fixed chips as to custom entries.
     */
    private fun checkTipLimit():Boolean{
        var isContinue = true
         if(selectedTip!!>=MyApplication.priorityFeeAmountLimit) {
             isContinue = false
             Utils.showToast(this, getString(R.string.priority_fee_has_exceeded_recommended_limit), true)
         }
             return isContinue
    }

    /**
     * Uploads selectedImages one at a time starting from imagePosition. Each upload callback,
     * success or failure, advances the index and calls this again, so uploads run strictly in
     * sequence. Null entries are skipped, and reaching selectedImages.size ends the chain in
     * finish1.
     */
    private fun uploadImage() {
        isConfirm = true
        if (imagePosition == null || imagePosition != selectedImages.size) {
            val addImage: File? = selectedImages.get(imagePosition!!)
            if (addImage != null) {
                callUploadImage(addImage)
            } else {
                imagePosition = imagePosition!! + 1
                uploadImage()
            }
        } else {
            finish1()
        }
    }

    /**
     * Hands RESULT_OK with an empty Intent back to the caller and closes the screen.
     */
    private fun finish1() {
        isConfirm = false
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Sends one file as the multipart part "image" with type image/jpeg and its own file name,
     * together with orderId as a form field. An error is reported through checkResponse, but the
     * chain still moves on, so one failed image does not stop the rest.
     */
    private fun callUploadImage(addImage: File) {
        showProgress(true)
        // create RequestBody instance from file
        val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), addImage)
        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("image", addImage.name, requestFile)
        val orderIDWhat = RequestBody.create(MediaType.parse("multipart/form-data"), orderId)
        MyApplication.apiService!!.ordersUploadImage(orderIDWhat, body)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response ->
                showProgress(false)
                imagePosition = imagePosition!! + 1
                uploadImage()
            }, Consumer { throwable ->
                showProgress(false)
                throwable.printStackTrace()
                checkResponse(Result.error(throwable), true, false)
                imagePosition = imagePosition!! + 1
                uploadImage()
            })
    }

    /**
     * Modal recharge prompt shown when the wallet cannot cover the order. Literal backslash-n
     * sequences in the message are replaced with the br1234 string resource. The recharge button
     * opens CheckOutActivity and closes the dialog.
     */
    private fun showWalletErrorMsg(des: String) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_reload)
        val tvDes: TextView = mDialog.findViewById(R.id.tvContent)
        val tvTitle: TextView = mDialog.findViewById(R.id.tvTitle)
        val rlHeader: RelativeLayout = mDialog.findViewById(R.id.rlHeader)
        val tvRecharge: TextView = mDialog.findViewById(R.id.tvResendMail)
        tvRecharge.text = getString(R.string.recharge)
        tvTitle.text = getString(R.string.admin)
        tvDes.text = des.replace("\\n", getString(R.string.br1234))
        rlHeader.setOnClickListener { mDialog.dismiss() }
        tvRecharge.setOnClickListener {
            CheckOutActivity.startActivity(this, 0)
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Fetches the current wallet and loyalty points, writes only the non-null values into the
     * stored user, saves it through Utils.setUserData and refreshes the balance text. It runs on
     * every onResume, so returning from a recharge updates the balance used by the credit check.
     * Prefs.userResponse!! throws when no user is stored but the result has a wallet.
     */
    fun callCurrentPointsAPI() {
        if (Utils.isOnline(this@OrderSummaryNewActivity)) {
            MyApplication.apiService!!.getCurrentPoints()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Result<CurrentPointsResponse>> { response ->
                    if (checkResponse(response, false, false)) {
                        if (response.response()?.body() != null && response.response()?.body()?.result != null) {
                            val currentPointsModel = Prefs.userResponse
                            if (response.response()!!.body()!!.result!!.wallet != null) {
                                currentPointsModel!!.wallet =
                                    response.response()!!.body()!!.result!!.wallet
                            }
                            if (response.response() != null && response.response()!!
                                    .body() != null && response.response()!!.body()!!.result != null && response.response()!!
                                    .body()!!.result!!.loyalty_points != null
                            ) {
                                currentPointsModel!!.loyalty_points =
                                    response.response()!!.body()!!.result!!.loyalty_points
                            }
                            Utils.setUserData(currentPointsModel)
                            setMYBalance()
                        }
                    }
                }, Consumer<Throwable> { throwable -> throwable.printStackTrace() })
        }
    }

    /**
     * Starts from a zero-balance message and replaces it with the formatted wallet amount only
     * when the stored wallet is positive.
     */
    private fun setMYBalance() {
        val des = String.format(getString(R.string.menu_price), Utils.getFormattedNew(0.0))
        var html = "You have <b><font color='#FF7100'>$des</font></b> Balance."
        val mBalance = Prefs.userResponse?.wallet
        if (mBalance != null && mBalance > 0) {
            html =
                "${getString(R.string.you_have)} <b><font color='#FF7100'>${Utils.getFormattedNew(
                    Prefs.userResponse?.wallet!!.toDouble()
                )}</font></b> ${getString(R.string.balance)}."
        }
        tvMYBalance.text = Html.fromHtml(html)
    }

    /**
     * Refreshes the points and wallet each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        callCurrentPointsAPI()
    }

    /**
     * Builds four tip entries in display order: fixed amounts 2, 5 and 10, and a custom entry
     * whose price starts at 0 until the user enters one.
     */
    private fun setTipList() {
        tipDataList.clear()
        var tipData = TipData()
        tipData.price = 2
        tipData.icon = R.drawable.ic_tip_bicycle_1
        tipData.icon = 0
        tipData.title = String.format(getString(R.string.menu_price), Utils.getFormattedNew(2.0))
        tipData.type = Enums.TipType.FIXED.toString()
        tipDataList.add(tipData)
        tipData = TipData()
        tipData.price = 5
        tipData.icon = R.drawable.ic_tip_bike_3
        tipData.icon = 0
        tipData.title = String.format(getString(R.string.menu_price), Utils.getFormattedNew(5.0))
        tipData.type = Enums.TipType.FIXED.toString()
        tipDataList.add(tipData)
        tipData = TipData()
        tipData.price = 10
        tipData.icon = R.drawable.ic_tip_bycicle_2
        tipData.icon = 0
        tipData.title = String.format(getString(R.string.menu_price), Utils.getFormattedNew(10.0))
        tipData.type = Enums.TipType.FIXED.toString()
        tipDataList.add(tipData)
        tipData = TipData()
        tipData.price = 0
        tipData.icon = R.drawable.ic_tip_giftbox
        tipData.icon = 0
        tipData.title = getString(R.string.custom)
        tipData.type = Enums.TipType.CUSTOM.toString()
        tipDataList.add(tipData)
    }

    /**
     * Redraws every tip chip from tipDataList and derives selectedTip from the checked entry, or
     * 0.0 when none is checked. A checked custom entry that is not yet confirmed is drawn as an
     * input with a done icon, and every other entry as a plain chip. It ends with setTotalFare, so
     * the total always follows the tip.
     */
    private fun addTipFlowLayout() {
        tipFlowLayout.removeAllViews()
        customEditField = null
        selectedTip = 0.0
        for ((position, value) in tipDataList.withIndex()) {
            if (value.isCheck) {
                selectedTip = value.price!!.toDouble()
            }
            if (value.type == Enums.TipType.CUSTOM.toString() && value.isCheck && !value.isCustomDone) {
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.item_tip_coustom, null)
                val edtNameTip = view.findViewById<EditText>(R.id.edtNameTip)
                val ivDoneTip = view.findViewById<ImageView>(R.id.ivDoneTip)
                ivDoneTip.setOnClickListener(this)
                ivDoneTip.tag = position
                // Pre-fills the input with a previously confirmed custom amount so it can be
                // edited.
                if (value.price!! > 0) {
                    edtNameTip.setText("" + value.price!!)
                } else {
                    edtNameTip.setText("")
                }
                customEditField = edtNameTip
                tipFlowLayout.addView(view)
            } else {
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.item_tip, null)
                val tvNameTip = view.findViewById<TextView>(R.id.tvNameTip)
                tvNameTip.setOnClickListener(this)
                tvNameTip.tag = position
                tvNameTip.text = value.title
                tvNameTip.setCompoundDrawablesWithIntrinsicBounds(value.icon!!, 0, 0, 0)
                if (value.isCheck) {
                    tvNameTip.background =
                        ContextCompat.getDrawable(this, R.drawable.tip_bg_selected)
                } else {
                    tvNameTip.background =
                        ContextCompat.getDrawable(this, R.drawable.tip_bg_default)
                }
                tipFlowLayout.addView(view)
            }
        }
        // Focuses the custom input and asks for the soft keyboard, since the input was just
        // created.
        if (customEditField != null) {
            customEditField!!.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(customEditField, InputMethodManager.SHOW_IMPLICIT)
        }
        setTotalFare()
    }

    /**
     * Toggles the chip at position and unchecks all the others, so at most one tip is selected;
     * tapping the checked chip again clears the tip. Clearing isCustomDone everywhere means
     * tapping the custom chip reopens its input, prefilled with the last amount. The success toast
     * appears only for a positive amount.
     */
    private fun updateTip(position: Int?) {
        for ((i, _) in tipDataList.withIndex()) {
            tipDataList[i].isCustomDone = false
            if (position == null || i != position) {
                tipDataList[i].isCheck = false
            } else {
                val isCheck = tipDataList[i].isCheck
                tipDataList[i].isCheck = !isCheck
                if (tipDataList[i].isCheck) {
                    selectedTip = tipDataList[i].price!!.toDouble()
                    if (selectedTip!! > 0) {
                        Utils.showToast(this, getString(R.string.priority_fare_successfully_added), false)
                    }
                }
            }
        }
        addTipFlowLayout()
    }

    /**
     * Stores the confirmed custom amount truncated to an Int (7.9 becomes 7) together with a
     * formatted title, then marks only that entry as checked and done, so addTipFlowLayout draws
     * it as a selected chip rather than an input.
     */
    private fun updateCustomTip(position: Int?, price: Double) {
        if (position == null || position != -1) {
            tipDataList[position!!].title = String.format(getString(R.string.menu_price), Utils.getFormattedNew(price))
            tipDataList[position].price = price.toInt()
        }
        for ((i, _) in tipDataList.withIndex()) {
            if (position == null || i != position) {
                tipDataList[i].isCheck = false
                tipDataList[i].isCustomDone = false
            } else {
                tipDataList[i].isCheck = true
                tipDataList[i].isCustomDone = true
                if (tipDataList[i].isCheck) {
                    selectedTip = tipDataList[i].price!!.toDouble()
                    if (selectedTip!! > 0) {
                        Utils.showToast(this, getString(R.string.priority_fare_successfully_added), false)
                    }
                }
            }
        }
        addTipFlowLayout()
    }


    /**
     * Shows the fare breakdown in a bottom sheet that the outside touch, the back button and
     * cancel cannot close; only the header dismisses it. The items and the total repeat the
     * setTotalFare formula, so both always agree.
     */
    private fun showViewBreakupDialog() {
        val sheetView: View = layoutInflater.inflate(R.layout.layout_view_breakup, null)
        val mBottomSheetDialog = BottomSheetDialog(this)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.setCanceledOnTouchOutside(false)
        // Expand the sheet fully once it has been laid out
        sheetView.post {
            val bottomSheet =
                mBottomSheetDialog.findViewById<View>(com.brarenor.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        mBottomSheetDialog.setCancelable(false)
        val tvExcludeExtraFees: TextView = sheetView.findViewById(R.id.tvExcludeExtraFees)
        tvExcludeExtraFees.visibility = View.GONE
        // The extra-fees note is shown only for vehicle types with a non-empty code other than
        // BIKE.
        if (!TextUtils.isEmpty(selectedVehicleType?.code) && selectedVehicleType!!.code!! != Enums.VehicleType.BIKE.toString()) {
            tvExcludeExtraFees.visibility = View.VISIBLE
        }

        val rlHeader: RelativeLayout = sheetView.findViewById(R.id.rlHeader)
        val tvDeliveryFare1: TextView = sheetView.findViewById(R.id.tvDeliveryFare)
        val tvTotal1: TextView = sheetView.findViewById(R.id.tvTotalFare)
        val tvItemPrices: TextView = sheetView.findViewById(R.id.tvItemPrices)
        val llItemPrices: LinearLayout = sheetView.findViewById(R.id.llItemPrices)
        val tvMerDiscount1: TextView = sheetView.findViewById(R.id.tvMerDiscount)
        val tvFreeDelivery1: TextView = sheetView.findViewById(R.id.tvFreeDelivery)
        val llMerDiscount1: LinearLayout = sheetView.findViewById(R.id.llMerDiscount)
        val llFreeDelivery1: LinearLayout = sheetView.findViewById(R.id.llFreeDelivery)

        val tvDiscount1: TextView = sheetView.findViewById(R.id.tvDiscount)
        val tvTip1: TextView = sheetView.findViewById(R.id.tvTip)
        val tvDis1: TextView = sheetView.findViewById(R.id.tvDistance)
        val lblFreeDelivery: TextView = sheetView.findViewById(R.id.lblFreeDelivery)
        val lblMerchantOffer: TextView = sheetView.findViewById(R.id.lblMerchantOffer)

        tvDis1.visibility = View.VISIBLE
        // A zero or negative distance is shown as 0 km.
        if (selectedDis!! > 0) {
            tvDis1.text =
                String.format(getString(R.string.value_km), Utils.getFormattedNew(selectedDis!!))
        } else {
            tvDis1.text = String.format(getString(R.string.value_km), Utils.getFormattedNew(0.0))
        }
        tvTip1.text = "RM" + Utils.getFormatted(selectedTip!!)
        tvMerDiscount1.text = "RM" + Utils.getFormatted(MyApplication.merchantContribution)
        tvFreeDelivery1.text = "RM" + Utils.getFormatted(MyApplication.freeDeliveryDiscountedAmount)
        // The merchant-discount and free-delivery rows each appear only when their amount is
        // positive. The km-based labels are rewritten only when freeDeliveryKm is positive;
        // otherwise the layout's own text stays.
        if (MyApplication.merchantContribution > 0.0 && MyApplication.freeDeliveryDiscountedAmount > 0.0) {
            llMerDiscount1.visibility = View.VISIBLE
            llFreeDelivery1.visibility = View.VISIBLE
            if (MyApplication.freeDeliveryKm > 0.0) {
                lblFreeDelivery.text = String.format(
                    getString(R.string.free_delivery_up_to_km),
                    Utils.getFormattedNew(MyApplication.freeDeliveryKm)
                )
                lblMerchantOffer.text = String.format(
                    getString(R.string.merchant_delivery_discount),
                    Utils.getFormattedNew(MyApplication.freeDeliveryKm)
                )
            }
        } else if (MyApplication.freeDeliveryDiscountedAmount > 0.0) {
            llMerDiscount1.visibility = View.GONE
            llFreeDelivery1.visibility = View.VISIBLE
            if (MyApplication.freeDeliveryKm > 0.0) {
                lblFreeDelivery.text = String.format(
                    getString(R.string.free_delivery_up_to_km),
                    Utils.getFormattedNew(MyApplication.freeDeliveryKm)
                )
            }
        } else if (MyApplication.merchantContribution > 0.0) {
            llMerDiscount1.visibility = View.VISIBLE
            llFreeDelivery1.visibility = View.GONE
        } else {
            llMerDiscount1.visibility = View.GONE
            llFreeDelivery1.visibility = View.GONE
        }

        tvDiscount1.text = "RM" + Utils.getFormatted(selectedDiscountAmt!!)
        var orderFare = 0.0
        for (data in AddOrderDetailsActivity.orderReceiptItems!!) {
            if (data?.total_price != null && data.total_price!! > 0) {
                orderFare += data.total_price!!
            }
        }
        tvItemPrices.text = "RM" + Utils.getFormatted(orderFare)
        if (isRaining) {
            tvDeliveryFare1.text = "RM" + Utils.getFormatted(selectedFareRain!!)
            val totalFare =
                selectedFareRain!! - selectedDiscountAmt!! - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount
            tvTotal1.text = "RM" + Utils.getFormatted(totalFare + selectedTip!! + orderFare)
        } else {
            tvDeliveryFare1.text = "RM" + Utils.getFormatted(selectedFare!!)
            val totalFare =
                selectedFare!! - selectedDiscountAmt!! - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount
            tvTotal1.text = "RM" + Utils.getFormatted(totalFare + selectedTip!! + orderFare)
        }


        rlHeader.setOnClickListener { mBottomSheetDialog.dismiss() }
        mBottomSheetDialog.show()
    }


    /**
     * Dialog for entering a promo code, prefilled with the code already applied. Typing clears the
     * error text, and an empty field shows a prompt instead of sending anything. When the device
     * is offline, tapping apply does nothing. On success the request callback dismisses the
     * dialog; on failure it stays open with the error shown.
     */
    private fun showApplyPromoCodeDialog() {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_apply_promo_code)
        val tvTitle: TextView = mDialog.findViewById(R.id.tvTitle)
        val edtPromoCode: TextView = mDialog.findViewById(R.id.edtPromoCode)
        val tvCancel: TextView = mDialog.findViewById(R.id.tvCancel)
        val tvApply: TextView = mDialog.findViewById(R.id.tvResendMail)
        val tvErrorPromo: TextView = mDialog.findViewById(R.id.tvErrorPromo)
        tvErrorPromo.text = ""
        tvApply.text = getString(R.string.apply)
        tvTitle.text = getString(R.string.enter_promo_code)
        if (selectedPromoCode != null) {
            if (selectedPromoCode!!.promo_code != null) {
                edtPromoCode.text = selectedPromoCode!!.promo_code
            }
        }
        edtPromoCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvErrorPromo.text = ""
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        tvApply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!TextUtils.isEmpty(edtPromoCode.text.toString())) {
                    tvErrorPromo.text = ""
                    if (Utils.isOnline(this@OrderSummaryNewActivity)) {
                        isApplyCode = false
                        applyPromoCode(edtPromoCode.text.toString(), mDialog, tvErrorPromo)
                    }
                } else {
                    tvErrorPromo.text = getString(R.string.please_enter_promo_code)
                }
            }
        })
        tvCancel.setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }

    /**
     * Signs the request with an MD5 of the user id, promo code, timestamp and a fixed suffix, so
     * Prefs.userResponse!! throws when no user is stored. The amount sent is always selectedFare,
     * even when isRaining is true. When both an order and a shop carry ids, the selected shop's id
     * replaces the order's shop id.
     */
    private fun applyPromoCode(promoCode: String, mDialog: Dialog, tvErrorPromo: TextView) {
        val timestamp = DateFormatter.getTimeStamp()
        val id: String = "" + Prefs.userResponse!!.id
        val md5 = Utils.getMd5For(id + promoCode + timestamp + "API_SIGNING_SALT_PLACEHOLDER")
        val req = PromoCodeReq()
        req.timestamp = timestamp
        req.key = md5
        req.order_type = selectedOrderType
        req.amount = selectedFare
        req.promo_code = promoCode
        req.order_source = "APP"
        req.minimum_fare=MyApplication.minimum_fare
        req.ride_pricing_id=MyApplication.ride_pricing_id
        // Merchant contribution, free-delivery amount and km are sent only when positive.
        if (MyApplication.merchantContribution > 0.0){
            req.merchant_contribution=MyApplication.merchantContribution
        }
        if (MyApplication.freeDeliveryDiscountedAmount > 0.0){
            req.free_delivery_discounted_amount=MyApplication.freeDeliveryDiscountedAmount
        }
        if (MyApplication.freeDeliveryKm > 0.0){
            req.free_delivery_km=MyApplication.freeDeliveryKm
        }
        if(AddOrderDetailsActivity.selectedOrder!=null&&AddOrderDetailsActivity.selectedOrder!!.shop_id!=null&&AddOrderDetailsActivity.selectedOrder!!.shop_id!!>0)
        {
            req.shop_id=AddOrderDetailsActivity.selectedOrder!!.shop_id
        }
        if(AddOrderDetailsActivity.selectedShop!=null&&AddOrderDetailsActivity.selectedShop!!.id!!>0)
        {
            req.shop_id=AddOrderDetailsActivity.selectedShop!!.id
        }
        showProgress(true)
        MyApplication.apiService!!.applyPromoCodeV2(req)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Result<PromoCodeResponse>> { response ->
                showProgress(false)
                // On success the server's discount becomes selectedDiscountAmt and the dialog
                // closes. A capped discount with a non-empty message also shows that message. The
                // total and promo row are refreshed only when the response includes the promo.
                if (checkResponse(response, false, false)
                    && response.response()!!.body() != null && response.response()
                        ?.body()?.result != null
                ) {
                    tvErrorPromo.text = ""
                    selectedDiscountAmt = response.response()!!.body()!!.result!!.discounted_amount
                    isApplyCode = true
                    mDialog.dismiss()
                    if (response.response()!!.body()!!.result!!.is_discounted_amount_capped != null
                        && response.response()!!.body()!!.result!!.is_discounted_amount_capped == Enums.Raining.Y.toString() && response.response()!!.body()!!.result!!.discounted_amount_capped_message != null
                        && !TextUtils.isEmpty(response.response()!!.body()!!.result!!.discounted_amount_capped_message)
                    ) {
                        showApplyCodeMsg(response.response()!!.body()!!.result!!.discounted_amount_capped_message!!)
                    }
                    if (response.response()!!.body()!!.result!!.promo != null) {
                        this.selectedPromoCode = response.response()!!.body()!!.result!!.promo
                        setTotalFare()
                        setPromoAmount()
                    }
                } else {
                    showPromoCodeError(response, tvErrorPromo)
                }
            }, Consumer { throwable ->
                showProgress(false)
                showPromoCodeError(Result.error<Any>(throwable), tvErrorPromo)
            })
    }

    /**
     * Writes the most specific error message it can find into tvErrorPromo. For 401, the message
     * comes from the error body. For any other non-2xx status, or when there is no response at
     * all, it comes from the error body or the throwable. For 200 or 201, the body is read as
     * BaseResponse for its message. Only that last case returns true. For example, a 422 with a
     * message shows the message and returns false.
     */
    fun <T> showPromoCodeError(response: Result<T>?, tvErrorPromo: TextView): Boolean {
        var isError = false
        if (response != null) {
            if (response.response() != null && response.response()!!.code() == 401) {
                getErrorResponse(response.response()?.errorBody())?.let {
                    if (!TextUtils.isEmpty(it.message)) {
                        tvErrorPromo.text = it.message!!
                    }
                }
            } else if (response.response() == null || response.response()!!.code() != 200 && response.response()!!
                    .code() != 201
            ) {
                if (response.response() != null && response.response()!!.errorBody() != null) {
                    response.response()?.errorBody()?.let {
                        getErrorResponse(it)?.let {
                            if (!TextUtils.isEmpty(it.message)) {
                                tvErrorPromo.text = it.message!!
                            }
                        }
                    }
                } else if (response.error() != null) {
                    getErrorResponse(response.error()!!)?.let {
                        // it.message!! throws when the error parsed from the throwable has no
                        // message.
                        tvErrorPromo.text = it.message!!
                    }
                }
            } else {
                if (response.response()?.body() != null) {
                    try {
                        // The cast is inside a try, so a body that is not a BaseResponse or has no
                        // message leaves the error text unchanged.
                        val msg = (response.response()?.body() as BaseResponse).message!!
                        tvErrorPromo.text = msg
                    } catch (e: Exception) {
                    }
                }
                isError = true
            }
        }
        return isError
    }

    /**
     * With a promo, it shows the promo row: a percentage promo shows its amount with "%", and any
     * other type shows the discount amount. Without a promo, it zeroes the discount, checks cash
     * (which runs the rgRide listener when the selection changes), recomputes the total and shows
     * the apply link again.
     */
    private fun setPromoAmount() {
        if (selectedPromoCode != null) {
            rlPromoCode.visibility = View.VISIBLE
            tvApplyPromoCode.visibility = View.GONE
            if (selectedPromoCode!!.type == Enums.PromoType.PERCENTAGE.toString()) {
                tvPromoDiscount.text = String.format(
                    getString(R.string.promo_code_percentage),
                    "" + selectedPromoCode!!.amount + "%"
                )
            } else {
                tvPromoDiscount.text = String.format(
                    getString(R.string.promo_code_plan),
                    Utils.getFormatted(selectedDiscountAmt!!)
                )
            }
        } else {
            selectedDiscountAmt = 0.0
            rbCash.isChecked = true
            sPaymentMode = Enums.PaymentMode.CASH.toString()
            setTotalFare()
            tvApplyPromoCode.visibility = View.VISIBLE
            rlPromoCode.visibility = View.GONE
        }
    }

    /**
     * Information dialog for the server's capped-discount message, with the recharge button
     * hidden; the header dismisses it.
     */
    private fun showApplyCodeMsg(des: String) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_email)
        val tvDes: TextView = mDialog.findViewById(R.id.tvContent)
        val tvTitle: TextView = mDialog.findViewById(R.id.tvTitle)
        val rlHeader: RelativeLayout = mDialog.findViewById(R.id.rlHeader)
        val tvRecharge: TextView = mDialog.findViewById(R.id.tvResendMail)
        tvRecharge.text = getString(R.string.recharge)
        tvRecharge.visibility = View.GONE
        tvTitle.text = getString(R.string.admin)
        tvDes.text = des.replace("\\n", getString(R.string.br1234))
        rlHeader.setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }

    /**
     * Only an OK result for RC_FINISH that carries an Intent closes this screen, passing RESULT_OK
     * on to the caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_FINISH) {
                if (data != null) {
                    finish1()
                }
            }
        }
    }

    /**
     * Non-cancelable dialog for a blocked reorder. Its button clears Prefs.latestOrderId, opens
     * that order's details and finishes this screen with RESULT_OK, but only when the order id is
     * non-empty; otherwise it just closes the dialog.
     */
    private fun showErrorMsgOrder(des: String, orderId: String?) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_logo_with_button)
        val tvDes: TextView = mDialog.findViewById(R.id.tvContent)
        val tvTitle: TextView = mDialog.findViewById(R.id.tvTitle)
        val tvRecharge: TextView = mDialog.findViewById(R.id.tvResendMail)
        tvRecharge.text = getString(R.string.view_order_details)
        tvTitle.text = getString(R.string.admin)
        tvDes.text = des.replace("\\n", getString(R.string.br1234))
        tvRecharge.setOnClickListener {
            if (orderId != null && !TextUtils.isEmpty(orderId)) {
                Prefs.latestOrderId = ""
                OrderDetailsActivity.startActivity(this, orderId, 0)
                finish1()
            }
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Asks the server whether selectedOrderId may be reordered, signing the request like
     * applyPromoCode but with the order id in place of the promo code. A successful response opens
     * the payment screen, and any other status goes to checkResponseCheckCode. When the device is
     * offline nothing happens.
     */
    private fun callApiCheckReorderStatus() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val req = OrderReq()
            val timestamp = DateFormatter.getTimeStamp()
            val id: String = "" + Prefs.userResponse!!.id
            val md5 = Utils.getMd5For(id + selectedOrderId + timestamp + "API_SIGNING_SALT_PLACEHOLDER")
            req.timestamp = timestamp
            req.key = md5
            req.orderId = selectedOrderId
            MyApplication.apiService!!.checkReorderStatus(
                req
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    if (response.response()!!
                            .isSuccessful
                    ) {
                        showProgress(false)
                        goToPaymentSelectPage()
                    } else {
                        showProgress(false)
                        checkResponseCheckCode(response)
                    }
                }, Consumer { throwable ->
                    showProgress(false)
                    throwable.printStackTrace()
                    checkResponse(Result.error(throwable), true, true)
                })
        }
    }

    /**
     * Error code 103 in the error body shows its message in the reorder dialog; every other
     * failure, including a body that cannot be parsed, goes to the shared checkResponse. The
     * method always returns false.
     */
    fun <T> checkResponseCheckCode(response: Result<T>?): Boolean {
        if (response != null) {
            Log.e("response_code", "STATUS_UNAUTHORIZED 1 : ${response.response()?.code()}")
            if (response.response() != null && response.response()?.errorBody() != null) {
                val mErrorResponse =
                    getErrorResponse(if (response.response() != null) response.response()!!.errorBody() else null)
                if (mErrorResponse != null) {
                    if (mErrorResponse.error_message_code != null && mErrorResponse.error_message_code == 103) {//show error msg
                        // message!! throws when a 103 error comes without a message.
                        val msg = mErrorResponse.message!!
                        showErrorMsgOrder(msg, selectedOrderId)
                    } else {
                        checkResponse(response, true, false)
                    }
                } else {
                    checkResponse(response, true, false)
                }
            } else {
                checkResponse(response, true, false)
            }
        }
        return false
    }

    /**
     * Forwards the summary state to SelectPaymentActivity under RC_FINISH, with the applied promo
     * code or an empty string and the typed description text. The !! arguments throw when the
     * order type, vehicle type, crew count, crew amount, order id, date, tip or discount is null.
     */
    private fun goToPaymentSelectPage() {
        var applyPromoCode = ""
        if (selectedPromoCode != null && !TextUtils.isEmpty(selectedPromoCode!!.promo_code)) {
            applyPromoCode = selectedPromoCode!!.promo_code!!
        }
        SelectPaymentActivity.startActivity(
            this,
            selectedDropPick,
            selectedImages,
            selectedFare,
            selectedDis,
            selectedOrderType!!,
            RC_FINISH,
            selectedVehicleType!!,
            selectedManPower!!,
            selectedManpowerAmount!!,
            selectedOrderId!!,
            selectedDate!!,
            selectedTip!!,
            tvDes.text.toString(),
            applyPromoCode,
            selectedDiscountAmt!!,
            null,
            Enums.Type.N.toString()
        )
    }
}
