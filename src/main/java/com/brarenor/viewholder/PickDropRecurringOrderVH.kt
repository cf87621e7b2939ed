/*
 * Binds one stop of a recurring order into a timeline row. Row 0 is labelled as the pickup and
 * every later row as a drop-off. Text colours mark each stop's progress: primary/black when the
 * stop is highlighted, grey otherwise. The location text is a multi-line address built from the
 * PickDrop fields.
 */
package com.brarenor.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.model.PickDrop
import com.brarenor.utils.Enums

class PickDropRecurringOrderVH(itemView: View, private val listener: View.OnClickListener) :
    ViewHolder(itemView) {

    var rlLogItem: RelativeLayout = itemView.findViewById(R.id.rlLogItem)

    val viewLineTop: View = itemView.findViewById(R.id.viewLineTop)
    val viewLineBottom: View = itemView.findViewById(R.id.viewLineBottom)
    val tvMessage: TextView = itemView.findViewById(R.id.tvMessage)
    val tvLocation: TextView = itemView.findViewById(R.id.tvLocation)
    val viewDot: ImageView = itemView.findViewById(R.id.viewDot)
    val viewEnd: View = itemView.findViewById(R.id.viewEnd)

    override fun onBindView(model: Any?, position: Int) {
        // The model must be a PickDrop or null. Row 0 also needs a non-null model with a non-null
        // isTaskDone, because the !! there throws otherwise.
        val pickUpLocation: PickDrop? = model as PickDrop?

        /**
         * set first location at pickup and other as dropoff
         * */
        if (position == 0) {
            // Hint and label use the same pickup string. The hint only shows when the address
            // built below is empty.
            tvLocation.hint = itemView.context.getString(R.string.pick_up_location)
            tvMessage.text = itemView.context.getString(R.string.pick_up_location)
            // The pickup row is highlighted once its task is done and stays grey until then.
            if (pickUpLocation!!.isTaskDone!!) {
                tvLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            } else {
                tvLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
                tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
            }
        } else {
            tvLocation.hint = itemView.context.getString(R.string.drop_off_location)
            tvMessage.text = itemView.context.getString(R.string.drop_off_location)

            // The isNotEmpty checks run first, so the !! accesses after them only happen when
            // order_timeline and both flags are present. The branch is taken only when both flags
            // equal the string form of Enums.Type.Y.
            if (pickUpLocation?.order_timeline?.is_at_destination?.isNotEmpty() == true && pickUpLocation?.order_timeline?.is_reached_destination?.isNotEmpty() == true
                && pickUpLocation!!.order_timeline!!.is_at_destination == Enums.Type.Y.toString() &&
                pickUpLocation.order_timeline!!.is_reached_destination == Enums.Type.Y.toString()
            ) {

                // At the destination, a completed stop fades to grey, while one still open is
                // highlighted as the current stop. isCompeted must be non-null here.
                if (pickUpLocation.isCompeted!!) {
                    tvLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
                    tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
                } else {
                    tvLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                    tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                }

            } else {
                // Drop-offs whose destination flags are not both set stay grey.
                tvLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
                tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
            }
        }

        // Each present field is appended on its own line. The newline is added only when address
        // already has text, so there is never a leading blank line. For example, recipient R,
        // label L and phone P give "R\nL\nP".
        var address = ""
        if (!pickUpLocation?.recipient_name.isNullOrEmpty()) {
            address = pickUpLocation!!.recipient_name!!
        }
        // A non-empty label replaces all the detailed parts: unit, street, landmark and full
        // address.
        if (!pickUpLocation?.dropoff_address_label.isNullOrEmpty()) {
            address = if (TextUtils.isEmpty(address)) pickUpLocation!!.dropoff_address_label!! else "$address\n" + pickUpLocation!!.dropoff_address_label!!
        } else {
            // Without a label, the parts are stacked in this order: unit, street, landmark, full
            // address.
            if (!pickUpLocation?.dropoff_unit_no.isNullOrEmpty()) {
                address = if (TextUtils.isEmpty(address)) pickUpLocation!!.dropoff_unit_no!! else "$address\n" + pickUpLocation!!.dropoff_unit_no!!
            }
            if (!pickUpLocation?.dropoff_street_name.isNullOrEmpty()) {
                address = if (TextUtils.isEmpty(address)) pickUpLocation!!.dropoff_street_name!! else "$address\n" + pickUpLocation!!.dropoff_street_name!!
            }
            if (!pickUpLocation?.landmark.isNullOrEmpty()) {
                address = if (TextUtils.isEmpty(address)) pickUpLocation!!.landmark!! else "$address\n" + pickUpLocation!!.landmark!!
            }
            if (!pickUpLocation?.dropoff_address.isNullOrEmpty()) {
                address = if (TextUtils.isEmpty(address)) pickUpLocation!!.dropoff_address!! else "$address\n" + pickUpLocation!!.dropoff_address!!
            }
        }
        // The phone number is always the last line, whether or not a label was used.
        if (!pickUpLocation?.recipient_phone_number.isNullOrEmpty()) {
            address = if (TextUtils.isEmpty(address)) pickUpLocation!!.recipient_phone_number!! else "$address\n" + pickUpLocation!!.recipient_phone_number!!
        }
        // This is set on every bind, so an empty result clears old text in a recycled row and lets
        // the hint show.
        tvLocation.text = address
    }
}
