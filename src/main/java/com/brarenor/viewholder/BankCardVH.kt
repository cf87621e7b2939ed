/*
 * Shows a saved card row with the holder name and a masked number, and sends taps on the delete
 * icon to the listener given at construction.
 */
package com.brarenor.viewholder

import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.BankCardData

class BankCardVH(itemView: View, listener: OnClickListener) : ViewHolder(itemView) {

    private val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    private val tvSenderName: TextView = itemView.findViewById(R.id.tvSenderName)
    private val tvOrderId: TextView = itemView.findViewById(R.id.tvOrderId)

    init {
        ivDelete.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val data = (model as? BankCardData)
        // The position stored in this tag is the only item reference that a delete click carries.
        ivDelete.tag = position
        tvSenderName.text = if (data?.name.isNullOrEmpty()) "" else data?.name

        // Twelve literal X characters come before the last four digits, so "1234" shows as
        // XXXXXXXXXXXX1234. An empty or null value shows nothing.
        tvOrderId.text = if (data?.last_4_digit.isNullOrEmpty()) "" else "XXXXXXXXXXXX${data?.last_4_digit}"
    }
}
