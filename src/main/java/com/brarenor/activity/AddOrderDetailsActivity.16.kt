package com.brarenor.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.DeliveryConfig
import com.brarenor.model.HomeCategory
import com.brarenor.model.VehicleType
import com.brarenor.model.request.DeliveryConfigReq
import com.brarenor.model.request.ScheduleDeliveryLaterReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {
    private var selectedConfig: DeliveryConfig? = null
    private var selectedVehicleType: VehicleType? = null
    private var selectedOrderType = ""
    private val selectedRecurringDates = ArrayList<Long>() // For checked dates tracking

    private fun deliveryLaterConfig(showProgress: Boolean) {
        val laterConfig = DeliveryConfigReq()
        laterConfig.shopMasterCategoryId = "" + categoryHome!!.id!!
        if (showProgress) showProgress(true)
        MyApplication.apiService!!.ordersDeliveryConfig(laterConfig)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                // A failed check or a missing result leaves selectedConfig and the screen
                // untouched, and setDeliveryConfig is not called on this path.
                if (checkResponse(result, false, false)) {
                    val body = result?.response()?.body()
                    if (body?.result != null) {
                        selectedConfig = body.result
                        // The timing message shows only when show_timing_message equals Y and
                        // timing_message is non-empty; any other value hides it.
                        if (selectedConfig?.show_timing_message.isNullOrEmpty()) {

                            findViewById<TextView>(R.id.tvShowMsg).visibility = View.GONE
                        } else {
                            if (selectedConfig!!.show_timing_message == Enums.Raining.Y.toString()) {
                                if (selectedConfig?.timing_message.isNullOrEmpty()) {

                                    findViewById<TextView>(R.id.tvShowMsg).visibility = View.GONE
                                } else {

                                    findViewById<TextView>(R.id.tvShowMsg).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tvShowMsg).text =
                                        selectedConfig!!.timing_message
                                }
                            } else {
                                findViewById<TextView>(R.id.tvShowMsg).visibility = View.GONE
                            }
                        }
                        // The parent category replaces categoryHome whenever the config's category
                        // type is empty or anything other than NONE; only a NONE type makes the
                        // config's own category the current one.
                        if (selectedConfig?.category?.type.isNullOrEmpty() || selectedConfig!!.category!!.type != Enums.HomeCategoryType.NONE.toString()) {
                            if (selectedConfig?.parent_category != null) {
                                categoryHome = selectedConfig!!.parent_category
                                setCatTitle()
                            }
                        } else {
                            categoryHome = selectedConfig!!.category
                            setCatTitle()
                        }
                        if (!showProgress) {
                            if (selectedVehicleType != null) {
                                if (checkPickDropRunTime()) {
                                    getComeFromShoFareCalculateTotal()
                                }
                            }
                        }
                        // showProgress doubles as the caller's mode flag: true opens the preferred
                        // delivery dialog after loading, false instead recalculates the fare when
                        // a vehicle is already chosen.
                        if (showProgress) {
                            showPreferredDeliveryDialog()
                        }


                        setDeliveryConfig()
                    }
                }
            }, {
                // On network failure selectedConfig keeps its previous value, so setDeliveryConfig
                // still applies the last known config or falls back to deliver now.
                showProgress(false)
                setDeliveryConfig()
            })
    }

    private fun setDeliveryConfig() {
        if (selectedConfig == null) {
            findViewById<ImageView>(R.id.ivInformation).visibility = View.GONE
        } else {
            if (selectedConfig!!.i_button_visible == null) {
                findViewById<ImageView>(R.id.ivInformation).visibility = View.GONE

            } else {

                if (selectedConfig!!.i_button_visible!! == Enums.Raining.Y.toString()) {
                    findViewById<ImageView>(R.id.ivInformation).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivInformation).visibility = View.GONE
                }

            }
        }

        // Limits are only overwritten when a config exists, so a null config keeps the previous
        // rideLaterMinTime and rideLaterMaxTime.
        if (selectedConfig != null) {
            rideLaterMaxTime = if (selectedConfig?.maximum_datetime.isNullOrEmpty()) {
                ""
            } else {
                selectedConfig!!.maximum_datetime!!
            }
            rideLaterMinTime = if (selectedConfig?.minimum_datetime.isNullOrEmpty()) {
                ""
            } else {
                selectedConfig!!.minimum_datetime!!
            }
        }
        // A user's earlier choice of deliver later is kept across config reloads; only other
        // states are recomputed from the config.
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {

        } else {
            if (selectedConfig != null) {
                // Deliver now wins when both options are Y, and is also the fallback when neither
                // is Y. Both option fields must be non-null here or the double-bang throws.
                selectedOrderType =
                    if (selectedConfig!!.delivery_now_option!! == Enums.Raining.Y.toString()) {
                        Enums.OrderType.DELIVER_NOW.toString()
                    } else if (selectedConfig!!.delivery_later_option!! == Enums.Raining.Y.toString()) {
                        Enums.OrderType.DELIVER_LATER.toString()
                    } else {
                        Enums.OrderType.DELIVER_NOW.toString()
                    }
                if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
                    findViewById<TextView>(R.id.tvPreferredDelivery).text =
                        getString(R.string.deliver_later)
                    // With a minimum datetime present the date row is hidden and the error row
                    // shown until checkDeliveryLater accepts a date.
                    if (!selectedConfig?.minimum_datetime.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
                        findViewById<TextView>(R.id.tvDateTimeError).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
                    }
                } else {
                    findViewById<TextView>(R.id.tvPreferredDelivery).text =
                        getString(R.string.deliver_now)
                    findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
                }
            } else {
                selectedOrderType = Enums.OrderType.DELIVER_NOW.toString()
                findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
                findViewById<TextView>(R.id.tvPreferredDelivery).text =
                    getString(R.string.deliver_now)
            }
        }
    }
    private var isRecurringSwitchOn: Boolean = false

    /**
     * Validates the chosen deliver-later time with the server before committing it; the order type
     * only becomes deliver later on success.
     */
    @Throws(Exception::class)
    private fun checkDeliveryLater(
        datetime: String,
        tvErrorPromo: TextView,
        dialog: BottomSheetDialog
    ) {
        val laterConfig = ScheduleDeliveryLaterReq()
        laterConfig.shopMasterCategoryId = "" + categoryHome!!.id!!
        // minimumDatetime is sent only when the config supplies one; otherwise the request leaves
        // it unset.
        if (selectedConfig?.minimum_datetime.isNullOrEmpty()) {
        } else {
            laterConfig.minimumDatetime = "" + selectedConfig!!.minimum_datetime!!
        }
        // datetime is expected as local time in yyyy_mm_dd_HH_mm_ss form; the server receives it
        // converted to UTC, while the label below formats the local value.
        laterConfig.deliveryDate = DateFormatter.convertLocalTimeToUTC(datetime)
        showProgress(true)
        MyApplication.apiService!!.checkScheduleDeliveryLater(laterConfig)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                if (checkResponse(result, false, false)) {
                    tvErrorPromo.text = result!!.response()!!.body()!!.status!!

                    findViewById<TextView>(R.id.tvDateTime).visibility = View.VISIBLE
                    selectedOrderType = Enums.OrderType.DELIVER_LATER.toString()
                    findViewById<TextView>(R.id.tvPreferredDelivery).text =
                        getString(R.string.deliver_later)
                    val time = DateFormatter.getFormattedDateWithoutUTC(
                        DateFormatter.yyyy_mm_dd_HH_mm_ss,
                        datetime,
                        DateFormatter.dd_MMM_yyyy_at_str
                    )
                    findViewById<TextView>(R.id.tvDateTime).text = time
                    findViewById<TextView>(R.id.tvDateTime).visibility = View.VISIBLE
                    // Recurring dates are refreshed only when the switch is on and at least one
                    // date is already checked, so they follow the new start date.
                    if (isRecurringSwitchOn && selectedRecurringDates.isNotEmpty()) {
                        updateSelectedRecurringDate()
                    }
                    findViewById<TextView>(R.id.tvDateTimeError).visibility = View.GONE
                    // The dialog closes only after a successful check; on error it stays open with
                    // the message in tvErrorPromo so the user can pick again.
                    dialog.dismiss()
                    if (selectedVehicleType != null) {
                        if (checkPickDropRunTime()) {
                            getFareCalculateTotal()
                        }
                    }


                } else {
                    showPromoCodeError(result, tvErrorPromo)
                }
            }, {
                showProgress(false)
                showPromoCodeError<Any>(Result.error(it), tvErrorPromo)
            })
    }





    /**
     * Shared statically, so these values outlive this activity instance and are read and replaced
     * by whichever screen runs next.
     */
    companion object {
        var categoryHome: HomeCategory? = null
        var rideLaterMinTime = ""
        var rideLaterMaxTime = ""
    }
}
