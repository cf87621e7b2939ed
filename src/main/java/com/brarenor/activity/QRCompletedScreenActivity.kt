/*
 * Shows a thank-you screen after a QR order completes, using an Order, a points string and an
 * order ID passed as intent extras by startActivity. onCreate reads the extras, wires the two
 * buttons and writes the order number into the header. The rate button opens a non-cancelable
 * dialog. In it the user picks a five-choice overall answer, fills two star bars and may toggle
 * the rider as a favourite. A complete rating is sent as a FeedbackReq on an IO thread, and on
 * success, as with the update button, this screen is replaced by OrderDetailsActivity for the
 * stored order ID.
 */
package com.brarenor.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.brarenor.R
import com.brarenor.model.Order
import com.brarenor.model.request.FeedbackReq
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.SimpleRatingBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QRCompletedScreenActivity : BaseActivity(), View.OnClickListener {

    /**
     * Order read from the "DATA" extra. It drives both the header and the rating dialog, and stays
     * null if the extra is absent.
     */
    private var selectedOrder: Order? = null
    /**
     * ID read from the "ID" extra, kept apart from selectedOrder.id. It is used only to open the
     * order details screen.
     */
    private var orderID: String? = null

    private var sPoints: String? = null

    private lateinit var tvOrderId: TextView

    private lateinit var btnRateIt: TextView

    private lateinit var btnUpdate: TextView

    /**
     * Falls back to "000" when the order or its id is missing, so the header always shows a
     * number. It must run after initViews, because tvOrderId is lateinit.
     */
    private fun setValues() {
        if (selectedOrder != null && selectedOrder?.id != null) {
            tvOrderId.text = String.format(getString(R.string.order_id_hash), selectedOrder!!.id)
        } else {
            tvOrderId.text = String.format(getString(R.string.order_id_hash), "000")
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_qr_completed
    }

    /**
     * The order matters: extras are read before setValues uses them, and initViews must run before
     * setViews and setValues, or the lateinit views throw on first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedOrder = intent.getParcelableExtra("DATA")
        sPoints = intent.getStringExtra("POINTS")
        orderID = intent.getStringExtra("ID")
        setToolBar(getString(R.string.thank_you))
        setScreenName(getString(R.string.scan_qr_code))
        initViews()
        setViews()
        setValues()
    }

    private fun initViews() {
        btnRateIt = findViewById(R.id.btnRateIt)
        tvOrderId = findViewById(R.id.tvOrderId)
        btnUpdate = findViewById(R.id.btnUpdate)
    }

    private fun setViews() {
        btnUpdate.setOnClickListener(this)

        btnRateIt.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each branch silently does nothing when the ID it needs is null or empty.
        when (v!!.id) {
            R.id.btnRateIt -> {
                if (selectedOrder != null && selectedOrder!!.id != null && !TextUtils.isEmpty(selectedOrder!!.id)) {
                    showRateOnOrderDialog(selectedOrder!!)
                }
            }
            R.id.btnUpdate -> {
                if (orderID != null && !TextUtils.isEmpty(orderID)) {
                    OrderDetailsActivity.startActivity(this, orderID!!, 110)
                    // Finishing removes this screen, so going back from the details does not
                    // return here.
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads: "DATA", "POINTS" and "ID".
         */
        fun startActivity(activity: BaseActivity, user: Order, points: String, orderID: String) {
            val intent = Intent(activity, QRCompletedScreenActivity::class.java)
            intent.putExtra("DATA", user)
            intent.putExtra("POINTS", points)
            intent.putExtra("ID", orderID)
            activity.startActivity(intent)
        }
    }

    private fun showRateOnOrderDialog(order: Order) {
        // The dialog is built only when the order has a rider, so otherwise tapping the rate
        // button has no effect.
        if (order.rider != null) {
            val dialog = Dialog(this@QRCompletedScreenActivity, R.style.ThemeDialog)
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_new_rate_on)
            dialog.setCancelable(false)

            val tvYes: TextView = dialog.findViewById(R.id.tvYes)
            val tvNo: TextView = dialog.findViewById(R.id.tvTitle)
            val cbFavorite: CheckBox = dialog.findViewById(R.id.cbFavorite)
            // The box is checked only when isFavourite equals Enums.Type.Y as a string; null or
            // empty leaves it unchecked. Setting it before the listener is attached keeps this
            // initial state from firing a request.
            cbFavorite.isChecked = !order.rider?.isFavourite.isNullOrEmpty() && order.rider?.isFavourite == Enums.Type.Y.toString()


            // Each toggle calls the favourite or unfavourite request at once, independent of
            // submitting the rating.
            cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    //make favorite and call api
                    callFavoriteRiderApi(order.rider!!.id)
                } else {
                    // here call api to unFavorite
                    callRiderDeleteAPI(order.rider!!.id)
                }
            }

            val imgUserRider: ImageView = dialog.findViewById(R.id.imgUserRider)

            val tvNameRider: TextView = dialog.findViewById(R.id.tvNameRider)
            val rider = order.rider
            tvNameRider.text = Utils.getFullName(rider)
            val image = rider?.image

            // With no image URL, the view keeps whatever its layout sets.
            if (image != null && image.isNotEmpty()) {
                ImageSetter.loadRoundedImage(this@QRCompletedScreenActivity, image, R.mipmap.brarenor_scooter, imgUserRider)
            }
            tvNo.text = getString(R.string.rate_your_rider)

            val radioButton: RadioGroup = dialog.findViewById(R.id.radio_answer)
            val rbCommunications: SimpleRatingBar = dialog.findViewById(R.id.rbCommunications)
            val rbOnTime: SimpleRatingBar = dialog.findViewById(R.id.rbOnTime)
            // Since the dialog is not cancelable, tapping this title view and a successful submit
            // are its only ways to close.
            tvNo.setOnClickListener { dialog.dismiss() }

            tvYes.setOnClickListener {
                // maps the chosen answer to a 1-5 overall rating, 0 when none is chosen
                var rbOverallExperience = 0f
                try {
                    // For example, rbGood gives 4.0. With nothing chosen the checked id is -1, the
                    // else branch keeps 0, and the first check below shows a toast.
                    rbOverallExperience = when (radioButton.checkedRadioButtonId) {
                        R.id.rbExcellent -> 5.0f
                        R.id.rbGood -> 4.0f
                        R.id.rbAverage -> 3.0f
                        R.id.rbPoor -> 2.0f
                        R.id.rbVeryPoor -> 1.0f
                        else -> rbOverallExperience
                    }
                } catch (e: Exception) {
                }

                order.rider?.let {
                    // Checks run in a fixed order and show only the first missing rating; the
                    // dialog stays open so the user can complete it.
                    if (rbOverallExperience <= 0) {
                        Toast.makeText(this@QRCompletedScreenActivity, getString(R.string.please_rate_for_satisfaction), Toast.LENGTH_LONG).show()
                    } else if (rbCommunications.rating <= 0) {
                        Toast.makeText(this@QRCompletedScreenActivity, getString(R.string.please_rate_for_rider_communication), Toast.LENGTH_LONG).show()

                    } else if (rbOnTime.rating <= 0) {
                        Toast.makeText(this@QRCompletedScreenActivity, getString(R.string.please_rate_for_on_time_delivery), Toast.LENGTH_LONG).show()
                    } else {
                        // The dialog closes as soon as the request is issued, and the response is
                        // handled in callRateApi.
                        callRateApi(rbOverallExperience, rbCommunications.rating, rbOnTime.rating, order.id, order.rider!!.id)
                        dialog.dismiss()
                    }
                }
            }
            dialog.show()
        }
    }

    private fun callRateApi(rbOverallExperience: Float, rbCommunications: Float, rbOnTime: Float, orderId: String?, userId: Int?) {
        // When offline, nothing is sent and no message is shown, even though the dialog has
        // already been dismissed.
        if (Utils.isOnline(this@QRCompletedScreenActivity)) {
            showProgress(true)
            MyApplication.apiService!!.feedbackOrderFeedback(fillRateDataOrder(rbOverallExperience, rbCommunications, rbOnTime, orderId, userId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        showProgress(false)
                        // On success, navigation uses the orderID field rather than the order.id
                        // sent in the request.
                        if (checkResponse(result, false, false)) {
                            if (orderID != null && !TextUtils.isEmpty(orderID)) {
                                OrderDetailsActivity.startActivity(this, orderID!!, 110)
                                finish()
                            }
                        } else {
                            // The error code is compared as text, so it must be exactly "599" to
                            // show the no-internet state with true.
                            if (getErrorCode(result.error()) == 599.toString()) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                    }, { showProgress(false) })
        }
    }

    private fun fillRateDataOrder(rbOverallExperience: Float, rbCommunications: Float, rbOnTime: Float, orderId: String?, userId: Int?): FeedbackReq {
        val req = FeedbackReq()
        req.order_id = orderId
        // Kotlin's toString on a null Int yields the text "null", which is then sent as
        // to_user_id.
        req.to_user_id = userId.toString()
        req.overall_experience = rbOverallExperience
        req.communication = rbCommunications
        req.on_time = rbOnTime
        return req
    }
}
