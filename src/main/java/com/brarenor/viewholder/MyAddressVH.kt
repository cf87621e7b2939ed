/*
 * Binds one saved-address row: the label text with a matching icon, and a one-line address built
 * from the title and body. One listener serves the delete, edit and whole-row views, and the tags
 * set in onBindView tell them apart. The delete view carries the position, while the edit and row
 * views carry the MyAddressData itself.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.MyAddressData
import com.brarenor.utils.Enums

class MyAddressVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {
    private val tvSenderName: TextView
    private val tvOrderId: TextView
    private val imgSender: ImageView
    private val rlMyAddress: RelativeLayout
    private val ivDelete: ImageView
    private val ivEdit: ImageView

    init {
        ivDelete = itemView.findViewById(R.id.ivDelete)
        ivEdit = itemView.findViewById(R.id.ivEdit)
        tvSenderName = itemView.findViewById(R.id.tvSenderName)
        tvOrderId = itemView.findViewById(R.id.tvOrderId)
        imgSender = itemView.findViewById(R.id.imgSender)
        rlMyAddress = itemView.findViewById(R.id.rlMyAddress)
        ivDelete.setOnClickListener(listener)
        ivEdit.setOnClickListener(listener)
        rlMyAddress.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val data = model as MyAddressData?
        ivDelete.tag = position
        ivEdit.tag = data
        rlMyAddress.tag = data

        // A null label shows "-" with the home icon. A label matching none of the four enum names
        // sets the text but leaves the icon unchanged.
        if (data?.label != null) {
            tvSenderName.text = data.label
            if (data.label == Enums.AddressLabel.Home.toString()) {
                imgSender.setImageResource(R.drawable.ic_address_home)
            } else if (data.label == Enums.AddressLabel.Office.toString()) {
                imgSender.setImageResource(R.drawable.ic_address_office)
            } else if (data.label == Enums.AddressLabel.Family.toString()) {
                imgSender.setImageResource(R.drawable.ic_address_family)
            } else if (data.label == Enums.AddressLabel.Other.toString()) {
                imgSender.setImageResource(R.drawable.ic_address_add)
            }
        } else {
            tvSenderName.text = "-"
            imgSender.setImageResource(R.drawable.ic_address_home)
        }

        // Title and address join as "title, address", so "Flat 2" and "Main St" give "Flat 2, Main
        // St". A title alone keeps its trailing ", ", and when both are empty the text is blank.
        var address = ""

        if (!data?.address_title.isNullOrEmpty()) {
            address += data?.address_title + ", "
        }

        if (!data?.address.isNullOrEmpty()) {
            address += data?.address
        }

        tvOrderId.text = address
    }

}
