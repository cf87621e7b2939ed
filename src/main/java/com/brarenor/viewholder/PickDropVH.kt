/*
 * Binds one editable row of a pickup/drop-off list. The add and delete controls share one click
 * listener and carry the row position as their tag. Row 0 gets pickup wording and the other rows
 * get destination wording. The row shows only the stop's dropoff_address.
 */
package com.brarenor.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.PickDrop

class PickDropVH(itemView: View, private val listener: View.OnClickListener) :
    ViewHolder(itemView) {

    private val rlLogItem: RelativeLayout = itemView.findViewById(R.id.rlLogItem)

    val viewLineTop: View = itemView.findViewById(R.id.viewLineTop)
    val viewLineBottom: View = itemView.findViewById(R.id.viewLineBottom)
    private val tvMessage: TextView = itemView.findViewById(R.id.tvMessage)
    private val tvLocation: TextView = itemView.findViewById(R.id.tvLocation)
    var viewDot: ImageView = itemView.findViewById(R.id.viewDot)
    var ivAdd: ImageView = itemView.findViewById(R.id.ivAdd)
    private var llAdd: LinearLayout = itemView.findViewById(R.id.llAdd)
    var ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)

    override fun onBindView(model: Any?, position: Int) {
        val pickUpLocation: PickDrop? = model as PickDrop?
        llAdd.setOnClickListener(listener)
        ivAdd.setOnClickListener(listener)
        ivDelete.setOnClickListener(listener)
        // Tags are reset on every bind because a recycled holder can move to a new position. The
        // shared listener reads the tag to tell which row was clicked.
        llAdd.tag = position
        ivAdd.tag = position
        ivDelete.tag = position

        /**
         * set first location at pickup and other as dropoff
         * */
        if (position == 0) {
            setSearchHint(tvMessage, tvLocation, itemView.context, true)
        } else {
            setSearchHint(tvMessage, tvLocation, itemView.context, false)
        }

        // The text is cleared explicitly so a recycled row does not keep the previous stop's
        // address and the hint can show.
        if (pickUpLocation?.dropoff_address.isNullOrEmpty()) {
            tvLocation.text = ""
        } else {
            tvLocation.setText(pickUpLocation!!.dropoff_address!!)
        }
    }

    /**
     * Setting search hint for pickup and dropoff
     *
     * @param isFromFirst true means pickup location and false dropoff location
     */
    private fun setSearchHint(
        tvMessage: TextView,
        tvLocation: TextView,
        ctx: Context,
        isFromFirst: Boolean
    ) {
        // true gives the pickup label and hint. false gives the drop-off hint and the
        // enter-destination label.
        if (isFromFirst) {
            tvMessage.text = itemView.context.getString(R.string.pickup)
            tvLocation.hint = itemView.context.getString(R.string.pick_up_location)
        } else {
            tvLocation.hint = itemView.context.getString(R.string.drop_off_location)
            tvMessage.text = itemView.context.getString(R.string.enter_destination)
        }
    }
}
