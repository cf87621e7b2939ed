package com.brarenor.activity

import android.view.View
import com.brarenor.adapters.PickDeliveryLocationAdapter
import com.brarenor.model.Order
import com.brarenor.model.PickDrop
import com.brarenor.model.VehicleType
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.Logger

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    private var pickDeliveryLocationAdapter: PickDeliveryLocationAdapter? = null
    private var selectedVehicleType: VehicleType? = null
    private var selectedManPower: Int? = 0

    private fun fromReOrder() {
        if (selectedOrder != null) {
            // This can set the count to null when the order has none, which replaces the initial
            // 0.
            selectedManPower = selectedOrder?.manpower_count

            if (selectedOrder?.vehicle_type != null)
                selectedVehicleType = selectedOrder?.vehicle_type
            setManPowerText()
            val pickupTime = selectedOrder?.pickup_time
            if (!pickupTime.isNullOrEmpty()) {
                val formatDate = DateFormatter.getFormattedDate(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss, pickupTime,
                    DateFormatter.dd_MMM_yyyy_at_str
                )
                // The formatted pickup time is only logged; no field receives it.
                Logger.d("time", formatDate)
            }
            // The reordered pickup becomes the first stop; its destinations fill the remaining stops
            if (selectedDropPick.size > 1){
                selectedDropPick[0].dropoff_address = selectedOrder?.pickup_address
                // A null pickup latitude or longitude throws here, since the destination fields
                // take non-null values.
                selectedDropPick[0].dropoff_lat = selectedOrder?.pickup_lat!!
                selectedDropPick[0].dropoff_long = selectedOrder?.pickup_long!!
                selectedDropPick[0].landmark = selectedOrder?.pickup_landmark
                selectedDropPick[0].recipient_name = selectedOrder?.sender_name
                if (!selectedOrder?.pickup_address_label.isNullOrEmpty())
                    selectedDropPick[0].dropoff_address_label = selectedOrder?.pickup_address_label
                // Null or empty optional pickup fields are stored as "" rather than null, so later
                // readers never see null in these slots.
                selectedDropPick[0].dropoff_postal_code = if (!selectedOrder?.pickup_postal_code.isNullOrEmpty()) selectedOrder?.pickup_postal_code else ""
                selectedDropPick[0].dropoff_street_name = if (!selectedOrder?.pickup_street_name.isNullOrEmpty()) selectedOrder?.pickup_street_name else ""
                selectedDropPick[0].dropoff_unit_no = if (!selectedOrder?.pickup_unit_no.isNullOrEmpty()) selectedOrder?.pickup_unit_no else ""
                selectedDropPick[0].recipient_phone_number = if (!selectedOrder?.sender_phone_number.isNullOrEmpty()) selectedOrder?.sender_phone_number else ""
                selectedDropPick[0].dropoff_city = if (!selectedOrder?.pickup_city.isNullOrEmpty()) selectedOrder?.pickup_city else ""
                selectedDropPick[0].dropoff_district = if (!selectedOrder?.pickup_district.isNullOrEmpty()) selectedOrder?.pickup_district else ""

                // Throws if the order has no destinations list or it is empty; slot 1 always takes
                // the first destination.
                selectedDropPick[1].dropoff_address = selectedOrder?.destinations!![0].dropoff_address
                selectedDropPick[1].dropoff_lat = selectedOrder?.destinations!![0].dropoff_lat
                selectedDropPick[1].dropoff_long = selectedOrder?.destinations!![0].dropoff_long
                selectedDropPick[1].landmark = selectedOrder?.destinations!![0].landmark
                selectedDropPick[1].recipient_name = selectedOrder?.destinations!![0].recipient_name
                selectedDropPick[1].recipient_phone_number = if (!selectedOrder?.destinations!![0]?.recipient_phone_number.isNullOrEmpty()) selectedOrder?.destinations!![0].recipient_phone_number else ""
                selectedDropPick[1].dropoff_postal_code =  if (!selectedOrder?.destinations!![0]?.dropoff_postal_code.isNullOrEmpty()) selectedOrder?.destinations!![0].dropoff_postal_code else ""
                selectedDropPick[1].dropoff_street_name =  if (!selectedOrder?.destinations!![0]?.dropoff_street_name.isNullOrEmpty()) selectedOrder?.destinations!![0].dropoff_street_name else ""
                selectedDropPick[1].dropoff_unit_no =  if (!selectedOrder?.destinations!![0]?.dropoff_unit_no.isNullOrEmpty()) selectedOrder?.destinations!![0].dropoff_unit_no else ""
                selectedDropPick[1].dropoff_city =  if (!selectedOrder?.destinations!![0]?.dropoff_city.isNullOrEmpty()) selectedOrder?.destinations!![0].dropoff_city else ""
                selectedDropPick[1].dropoff_district =  if (!selectedOrder?.destinations!![0]?.dropoff_district.isNullOrEmpty()) selectedOrder?.destinations!![0].dropoff_district else ""

                // Destinations after the first are appended to the end of the list. With three
                // stops already present, the order's second destination lands at index 3, not 2.
                if (selectedOrder?.destinations!!.size > 1) {
                    for (i in 1 until selectedOrder?.destinations!!.size) {
                        selectedDropPick.add(selectedOrder?.destinations!![i])
                    }
                }

                // The fare is only recalculated when the stop check passes, so an incomplete stop
                // list keeps the previous total.
                if (checkPickDropRunTime())
                    getFareCalculateTotal()
            }
            addOrderAddressEmpty()
            // The adapter must be created before this runs, or this throws.
            pickDeliveryLocationAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * This state lives in the companion, so it is shared by every instance of the activity and
     * outlives any one of them.
     */
    companion object {
        private var selectedDropPick: ArrayList<PickDrop> = ArrayList()
        private var selectedOrder: Order? = null
    }

}
