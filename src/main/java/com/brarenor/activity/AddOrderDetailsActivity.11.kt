package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.adapters.PickDeliveryLocationAdapter
import com.brarenor.adapters.ReminderTimeAdapter
import com.brarenor.adapters.SelectImageAdapter
import com.brarenor.model.AddImage
import com.brarenor.model.PickDrop
import com.brarenor.model.ReminderTime
import com.brarenor.model.Shop
import com.brarenor.model.VehicleType
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    private var selectedReminderTime: ReminderTime? = null
    private var selectedOrderType: String = ""
    private var selectedDropPickItem: PickDrop? = null
    private var selectedVehicleType: VehicleType? = null
    private var addImageList = ArrayList<AddImage>()

    private var addBookImageAdapter: SelectImageAdapter? = null
    private var pickDeliveryLocationAdapter: PickDeliveryLocationAdapter? = null

    ////////////////////////////// Reminder Dialog ///////////////////////////////////////////////////////////////////////////////////////////
    private fun showRecurringReminderDialog() {

        var adapter: ReminderTimeAdapter? = null
        val reminderList = ArrayList<ReminderTime>()

        val mDialog = Dialog(this@AddOrderDetailsActivity, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_recurring_reminder)

        val tvTitle: TextView = mDialog.findViewById(R.id.tvTitle)
        val recyclerReminderLocation: RecyclerView = mDialog.findViewById(R.id.recyclerReminderLocation)
        val tvCancel: TextView = mDialog.findViewById(R.id.tvCancel)
        val tvOk: TextView = mDialog.findViewById(R.id.tvOk)

        tvTitle.text = getString(R.string.select_reminder_time)

        reminderList.addAll(Utils.reminderTimeList)

        // The copied list holds the same ReminderTime objects as Utils.reminderTimeList, so
        // restoring a previous custom value into the last entry also changes that entry in the
        // shared list. The last entry is taken to be the custom one.
        selectedReminderTime.let { reminder ->
            if (reminder != null && reminder.isCustom && reminder.value > 0) {
                reminderList[reminderList.size - 1].value = reminder.value
            }
        }

        val linearLayoutManager = LinearLayoutManager(
            this@AddOrderDetailsActivity,
            RecyclerView.VERTICAL,
            false
        )
        recyclerReminderLocation.layoutManager = linearLayoutManager

        adapter = ReminderTimeAdapter(reminderList, View.OnClickListener { view ->
            val position = view.tag as Int
            adapter?.selectedReminderTime = reminderList[position]
            adapter?.notifyDataSetChanged()
        })
        adapter.selectedReminderTime = selectedReminderTime
        recyclerReminderLocation.adapter = adapter

        tvCancel.setOnClickListener(View.OnClickListener { mDialog.dismiss() })

        tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                var addReminderTime: ReminderTime? = null
                if (adapter?.selectedReminderTime != null) {
                    addReminderTime = adapter.selectedReminderTime
                }
                // A custom last entry with a positive value wins over whatever row the adapter has
                // selected, so an entered custom time is used even if another row is highlighted.
                if (reminderList[reminderList.size - 1].isCustom && reminderList[reminderList.size - 1].value > 0) {
                    addReminderTime = reminderList[reminderList.size - 1]
                }
                if (addReminderTime != null) {
                    selectedReminderTime = addReminderTime

                    val tvReminder: TextView = findViewById(R.id.tvReminder)
                    // Values above 1 use the plural hours string, exactly 1 uses the singular hour
                    // string, and 0 or less falls to the minutes string. For example, 2 shows the
                    // hours text and 1 shows the hour text.
                    tvReminder.text = if (addReminderTime.value > 1) {
                        String.format(getString(R.string.value_hours_before), addReminderTime.value)
                    } else {
                        if (addReminderTime.value == 1) {
                            String.format(getString(R.string.value_hour_before), addReminderTime.value)
                        } else {
                            String.format(getString(R.string.value_minutes_before), addReminderTime.value)
                        }
                    }
                    mDialog.dismiss()
                } else {
                    Utils.showToast(
                        this@AddOrderDetailsActivity,
                        getString(R.string.pls_select_enter_notification_reminder_time),
                        true
                    )
                }
            }
        })
        mDialog.show()
    }
    ////////////////////////////// Reminder Dialog ///////////////////////////////////////////////////////////////////////////////////////////

    ////////////////////////////// Delete Dialog /////////////////////////////////////////////////////////////////////////////////////////////
    private fun showDeleteDialog(position: Int) {
        val mDialog = Dialog(this@AddOrderDetailsActivity, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_no_yes)

        val tvNo: TextView = mDialog.findViewById(R.id.tvNo)
        val tvYes: TextView = mDialog.findViewById(R.id.tvYes)
        val tvAreYouSure: TextView = mDialog.findViewById(R.id.tvAreYouSure)
        val tvTitle: TextView = mDialog.findViewById(R.id.tvTitle)
        tvAreYouSure.text = getString(R.string.are_you_sure_delete)
        tvTitle.text = getString(R.string.delete)

        tvNo.setOnClickListener(View.OnClickListener { mDialog.dismiss() })

        tvYes.setOnClickListener {
                    // The stop is removed only when a vehicle type with a positive id is chosen.
                    // Otherwise Yes just closes the dialog and the list is unchanged.
                    if (selectedVehicleType?.id != null && selectedVehicleType!!.id!! > 0) {
                        selectedDropPick.removeAt(position)

                        // This runs after the removal and before notifying the adapter, so a blank
                        // entry re-added here shows in the same refresh.
                        addOrderAddressEmpty()

                        pickDeliveryLocationAdapter!!.notifyDataSetChanged()
                        // The fare depends on the stop list, so it is recalculated after every
                        // removal.
                        getFareCalculateDelete()
                        updatePickUpDropUp()
                    }
                    mDialog.dismiss()
                }
        mDialog.show()
    }
    ////////////////////////////// Delete Dialog /////////////////////////////////////////////////////////////////////////////////////////////

    // Appends a blank drop-off entry when every stop already has an address.
    private fun addOrderAddressEmpty() {
        var isEmpty = true
        for (drop in selectedDropPick) {
            if (drop?.dropoff_address.isNullOrEmpty()) {
                isEmpty = false
            }
        }
        if (isEmpty) {
            val pickDrop = PickDrop()
            pickDrop.dropoff_address = ""
            pickDrop.dropoff_lat = 0.0
            pickDrop.dropoff_long = 0.0
            selectedDropPick.add(pickDrop)
        }
    }

    /**
     * Index 0 is treated as the pickup and indices 1 and up as drop-offs. At least one drop-off
     * must be filled. An empty list returns false without showing any toast.
     */
    private fun checkPickDrop(): Boolean {
        var isValid = false
        // Scheduled orders also need a date and time. Only the label's text is checked, not its
        // value.
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            val tvDateTime: TextView = findViewById(R.id.tvDateTime)
            if (tvDateTime.text.toString().isEmpty()) {
                Utils.showToast(this, getString(R.string.please_select_date_time), true)
                return false
            }
        }

        if (selectedDropPick.size > 0) {
            val firstDropOffAddress = selectedDropPick[0]!!.dropoff_address
            var isDropOffAddressExist = false
            if (selectedDropPick.size > 1) {
                for (i in 1 until selectedDropPick.size) {
                    if (!selectedDropPick[i]?.dropoff_address.isNullOrEmpty()) {
                        isDropOffAddressExist = true
                    }
                }
            }

            // The pickup is checked before the drop-offs, so the user sees one message at a time,
            // pickup first.
            if (firstDropOffAddress.isNullOrEmpty()) {
                Utils.showToast(this, getString(R.string.please_enter_pickup_location), true)
            } else if (!isDropOffAddressExist) {
                Utils.showToast(this, getString(R.string.please_enter_drop_off_location), true)
            } else {
                isValid = true
            }
        }
        return isValid
    }

    /**
     * Same rules as checkPickDrop but silent, for checks that run while the user edits. It also
     * returns false when no vehicle type is selected.
     */
    private fun checkPickDropRunTime(): Boolean {
        var isValid = false
        if(selectedVehicleType != null) {
            if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
                val tvDateTime: TextView = findViewById(R.id.tvDateTime)
                if (tvDateTime.text.toString().isEmpty()) {
                    return false
                }
            }

            if (selectedDropPick.size > 0) {
                val firstDropOffAddress = selectedDropPick[0]!!.dropoff_address
                var isDropOffAddressExist = false
                if (selectedDropPick.size > 1) {
                    for (i in 1 until selectedDropPick.size) {
                        if (!selectedDropPick[i]?.dropoff_address.isNullOrEmpty()) {
                            isDropOffAddressExist = true
                        }
                    }
                }

                isValid = !firstDropOffAddress.isNullOrEmpty() && isDropOffAddressExist
            }
        }
        return isValid
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                if (data != null) {
                    // The launched screen can ask this one to close instead of returning data.
                    if (data.getBooleanExtra("is_finish", false)) {
                        finish()
                    } else {
                        // A shop and a location may both come back in one result.
                        val shop: Shop? = data.getParcelableExtra("shop")
                        if (shop != null) {
                            selectedShop = shop
                            updateAddMenuOption()
                        }
                        val pickDrop: PickDrop? = data.getParcelableExtra("DATA")
                        if (pickDrop != null) {
                            try {
                                selectedDropPickItem = pickDrop
                                if (Utils.isOnline(this)) {
                                    if (selectedVehicleType?.id != null && selectedVehicleType!!.id!! > 0) {
                                        // With a shop, the cart request is made instead of a plain
                                        // fare calculation. Neither runs offline or without a
                                        // vehicle type that has a positive id.
                                        if (shop != null) {
                                            callGoOrderCartList(true)
                                        } else {
                                            getFareCalculate()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            } else if (requestCode == 100) {
                if (data != null) {
                    // Any non-null result refreshes the cart list.
                    callGoOrderCartList(false)
                }
            } else if (requestCode == 222) {
                if (data != null) {
                    // The stored latest order id picks the next screen. With an id, a pending
                    // online payment goes to the payment screen and clears the pending flag first,
                    // so it is not shown twice. Otherwise the confirmation screen opens. Without
                    // an id, the order list opens.
                    val orderId = Prefs.latestOrderId
                    if (orderId != null && !TextUtils.isEmpty(orderId)) {
                        if (MyApplication.isPendingOnlinePayment()) {
                            MyApplication.isPendingOnlinePayment = false
                            PendingOrderPaymentActivity.startActivity(this, orderId, 0)
                            finish()
                        } else {
                            setResult(Activity.RESULT_OK, Intent())
                            OrderConfirmActivity.startActivity(this)
                            finish()
                        }
                    } else {
                        setResult(Activity.RESULT_OK, Intent())
                        MyOrderActivity.startActivity(this)
                        finish()
                    }
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                if (data != null) {
                    val result = CropImage.getActivityResult(data)
                    val resultUri: Uri = result.uri
                    // The cropped file is added only if it exists on disk.
                    setUpdatedImageFile(File(resultUri.path!!))
                    if (getUpdatedImageFile()!!.exists()) {
                        val addImage = AddImage()
                        addImage.file = getUpdatedImageFile()
                        addImageList.add(addImage)
                        // Must follow the add so the icon hides as soon as the third image is in.
                        hideAddImageIcon()
                        addBookImageAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun hideAddImageIcon() {
        // Three images is the limit at which the add-photo icon is hidden.
        if (addImageList.size < 3) {
            val ivAddPhoto: ImageView = findViewById(R.id.ivAddPhoto)
            ivAddPhoto.visibility = View.VISIBLE
        } else {
            val ivAddPhoto: ImageView = findViewById(R.id.ivAddPhoto)
            ivAddPhoto.visibility = View.GONE
        }
    }

    companion object {
        /**
         * These live in the companion object, so they are shared by every instance of this
         * activity and outlive any single one. Entries may be null, which is why the loops use
         * safe calls.
         */
        private var selectedDropPick = ArrayList<PickDrop?>()
        private var selectedShop: Shop? = null
    }

}
