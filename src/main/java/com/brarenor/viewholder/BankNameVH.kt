/*
 * Binds a name row from a Contact model, clears the code text and hides the arrow. It stores the
 * model itself as the row's tag for the click listener set in init.
 */
package com.brarenor.viewholder

import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.utils.Contact

class BankNameVH(itemView: View, listener: OnClickListener) : ViewHolder(itemView) {

    private val tvCountryCode: TextView = itemView.findViewById(R.id.tvCountryCode)
    private val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)
    private val llMain: RelativeLayout = itemView.findViewById(R.id.llMain)
    private val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)

    init {
        llMain.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val data = model as? Contact
        // The code field is cleared on every bind, so only the name is ever visible in this row.
        tvCountryCode.text = ""
        tvCountryName.text = if (data?.name.isNullOrEmpty()) "" else data?.name
        // The tag is the Contact object, not a position. It is null when the model has another
        // type.
        llMain.tag = data
        ivArrow.visibility = View.GONE
    }
}
