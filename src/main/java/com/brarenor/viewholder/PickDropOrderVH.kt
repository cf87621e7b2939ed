/*
 * Binds one row of a pick-up and drop-off address list. Position 0 is shown as the pick-up stop
 * and every other position as a drop-off. onBindView sets the row label and hint, then picks grey
 * or highlighted colours and whether the add icon shows, based on the task state. Last, it builds
 * a multi-line address text. The add and delete icons share the listener passed in, and each
 * carries its row position in its tag so that listener can tell which row was tapped.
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

/**
 * use to identify the pick and drop address list items
 */
class PickDropOrderVH(itemView: View, private val listener: View.OnClickListener) : ViewHolder(itemView) {
    var rlLogItem: RelativeLayout = itemView.findViewById(R.id.rlLogItem)
    val viewLineTop: View = itemView.findViewById(R.id.viewLineTop)

    val viewLineBottom: View = itemView.findViewById(R.id.viewLineBottom)

    val tvMessage: TextView = itemView.findViewById(R.id.tvMessage)

    val tvLocation: TextView = itemView.findViewById(R.id.tvLocation)

    val viewDot: ImageView = itemView.findViewById(R.id.viewDot)

    val ivAdd: ImageView = itemView.findViewById(R.id.ivAdd)

    val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)

    val viewEnd: View = itemView.findViewById(R.id.viewEnd)


    override fun onBindView(model: Any?, position: Int) {
        // The cast throws if the model is not a PickDrop. A null model is allowed here but fails
        // below at data!!.
        val data = model as PickDrop?

        ivAdd.setOnClickListener(listener)
        ivDelete.setOnClickListener(listener)
        // The tags are rewritten on every bind, so they always hold the position of the row now
        // bound.
        ivAdd.tag = position
        ivDelete.tag = position
        // Only the first row is the pick-up stop. Every later row takes the drop-off branch.
        if (position == 0) {
            tvLocation.hint = itemView.context.getString(R.string.pick_up_location)
            tvMessage.text = itemView.context.getString(R.string.pick_up_location)
            // Throws if data or isTaskDone is null. If the task is not done, the row is greyed and
            // the add icon is hidden. If it is done, the row is highlighted and the add icon is
            // shown.
            if (!data!!.isTaskDone!!) {
                tvLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
                tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
                ivAdd.visibility = View.GONE
            } else {
                tvLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                ivAdd.visibility = View.VISIBLE
            }
        } else {
            tvLocation.hint = itemView.context.getString(R.string.drop_off_location)
            tvMessage.text = itemView.context.getString(R.string.drop_off_location)
            // Both timeline flags must be non-empty and equal to the string of Enums.Type.Y. For
            // example, is_at_destination "Y" with is_reached_destination "N" falls to the greyed
            // branch.
            if (((data?.order_timeline?.is_at_destination
                    ?.isNotEmpty() == true) && (data?.order_timeline?.is_reached_destination
                    ?.isNotEmpty() == true)) && (data!!.order_timeline!!.is_at_destination
                    .equals(Enums.Type.Y.toString()) && data.order_timeline!!.is_reached_destination
                    .equals(Enums.Type.Y.toString()))
            ) {
                // Throws if isCompeted is null. A completed drop-off is greyed without the add
                // icon, and an open one is highlighted with it.
                if (data.isCompeted!!) {
                    tvLocation.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.grey_shade_01
                        )
                    )
                    tvMessage.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.grey_shade_01
                        )
                    )
                    ivAdd.visibility = View.GONE
                } else {
                    tvLocation.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.colorPrimary
                        )
                    )
                    tvMessage.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.black
                        )
                    )
                    ivAdd.visibility = View.VISIBLE
                }
            } else {
                tvLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
                tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_shade_01))
                ivAdd.visibility = View.GONE
            }
        }
        // Starts from the recipient name and appends each non-empty part on a new line. Empty
        // parts are skipped, so no blank lines appear. Example: name "A", no label, street "B",
        // phone "C" gives "A\nB\nC".
        var address: String = data?.recipient_name.orEmpty()
        // A non-empty label replaces the unit, street, landmark and address fields altogether.
        if (!data?.dropoff_address_label.isNullOrEmpty()) {
            address = if (TextUtils.isEmpty(address)) data?.dropoff_address_label.orEmpty() else "$address\n${data?.dropoff_address_label}"
        } else {
            if (!data?.dropoff_unit_no.isNullOrEmpty()) {
                address = if (TextUtils.isEmpty(address)) data?.dropoff_unit_no.orEmpty() else "$address\n${data?.dropoff_unit_no}"
            }
            if (!data?.dropoff_street_name.isNullOrEmpty()) {
                address =
                    if (TextUtils.isEmpty(address)) data?.dropoff_street_name.orEmpty() else "$address\n${data?.dropoff_street_name}"
            }
            if (!data?.landmark.isNullOrEmpty()) {
                address = if (TextUtils.isEmpty(address)) data?.landmark.orEmpty() else "$address\n${data?.landmark}"
            }
            if (!data?.dropoff_address.isNullOrEmpty()) {
                address = if (TextUtils.isEmpty(address)) data?.dropoff_address.orEmpty() else "$address\n${data?.dropoff_address}"
            }
        }
        // The phone number is always the last line, whichever address branch ran.
        if (!data?.recipient_phone_number.isNullOrEmpty()) {
            address = if (TextUtils.isEmpty(address)) data?.recipient_phone_number.orEmpty() else "$address\n${data?.recipient_phone_number}"
        }

        // If every part is empty, the text is empty and the hint set above shows instead.
        tvLocation.text = address
    }
}
