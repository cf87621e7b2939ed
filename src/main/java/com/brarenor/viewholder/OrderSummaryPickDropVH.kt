package com.brarenor.viewholder

import android.view.View
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.PickDrop

/**
 * Reads only the drop-off side of a PickDrop.
 */
class OrderSummaryPickDropVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    val tvFrom = itemView.findViewById<TextView>(R.id.tvFrom)
    val tvTo = itemView.findViewById<TextView>(R.id.tvTo)
    private val tvSenderName = itemView.findViewById<TextView>(R.id.tvSenderName)
    private val tvLocation = itemView.findViewById<TextView>(R.id.tvLocation)
    private val tvLocation11 = itemView.findViewById<TextView>(R.id.tvLocation11)
    private val tvPostcode = itemView.findViewById<TextView>(R.id.tvPostcode)
    private val tvHousingArea = itemView.findViewById<TextView>(R.id.tvHousingArea)
    private val tvStreetName = itemView.findViewById<TextView>(R.id.tvStreetName)
    private val tvUnitNo = itemView.findViewById<TextView>(R.id.tvUnitNo)
    var tvView: TextView = itemView.findViewById<TextView>(R.id.tvView)

    /**
     * Every optional line is reset before its check, so a recycled row never keeps the previous
     * stop's text or visibility.
     */
    override fun onBindView(model: Any?, position: Int) {

        val model = model as PickDrop?
        if (!model?.recipient_name.isNullOrEmpty()) {
            tvSenderName.text = model!!.recipient_name
            tvSenderName.visibility = View.VISIBLE
        } else {
            tvSenderName.text = ""
            tvSenderName.visibility = View.GONE
        }
        if (!model?.dropoff_address.isNullOrEmpty()) {
            tvLocation11.text = model!!.dropoff_address
        } else {
            tvLocation11.text = ""
        }
        // tvLocation always stays visible and holds the recipient's phone number, or stays empty.
        tvLocation.text =""
        tvLocation.visibility = View.VISIBLE
        if (!model?.recipient_phone_number.isNullOrEmpty()) {
            tvLocation.text = model!!.recipient_phone_number
        }
        tvHousingArea.text = ""
        tvHousingArea.visibility = View.GONE
        if (!model?.landmark.isNullOrEmpty()) {
            tvHousingArea.visibility = View.VISIBLE
            tvHousingArea.text = model!!.landmark
        }
        tvUnitNo.text = ""
        tvUnitNo.visibility = View.GONE
        if (!model?.dropoff_unit_no.isNullOrEmpty()) {
            tvUnitNo.visibility = View.VISIBLE
            tvUnitNo.text = model!!.dropoff_unit_no
        }
        tvStreetName.text = ""
        tvStreetName.visibility = View.GONE
        if (!model?.dropoff_street_name.isNullOrEmpty()) {
            tvStreetName.visibility = View.VISIBLE
            tvStreetName.text = model!!.dropoff_street_name
        }
        // The postcode line is cleared and hidden on every bind and is never filled here.
        tvPostcode.text = ""
        tvPostcode.visibility = View.GONE
        // An address label takes the place of dropoff_address and hides the street, unit and
        // housing-area lines. For example, with the label "Home" and a street name set, only
        // "Home" is shown.
        if (!model?.dropoff_address_label.isNullOrEmpty()) {
            tvLocation11.text = model!!.dropoff_address_label
            tvStreetName.visibility = View.GONE
            tvUnitNo.visibility = View.GONE
            tvHousingArea.visibility = View.GONE
        }

    }
}
