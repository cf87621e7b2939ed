/*
 * Binds one add-on row: it picks a radio or checkbox icon from the selection limit, shows the name
 * and price, and either enables the row or dims it. The row's tag holds the adapter position, so
 * clicks on the shared listener can be matched to an item.
 */
package com.brarenor.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.AddonData
import com.brarenor.utils.Utils

@SuppressLint("SetTextI18n")
class AddonVH(
    itemView: View,
    private val maximumNoOfSelection: Int,
    private val listener: OnClickListener,
) : ViewHolder(itemView) {

    private val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)
    private val tvAddonTitle: TextView = itemView.findViewById(R.id.tvAddonTitle)
    private val tvAddonAmount: TextView = itemView.findViewById(R.id.tvAddonAmount)
    private val llAddon: LinearLayout = itemView.findViewById(R.id.llAddon)

    /**
     * When the model is not AddonData, only the tag is set, and the icon, texts and listener stay
     * as the last bind left them.
     */
    override fun onBindView(model: Any?, position: Int) {
        val data = (model as? AddonData)
        llAddon.tag = position

        data?.let {
            // Only a limit of exactly 1 shows radio icons. Any other value, including 0 or a
            // negative, shows checkbox icons.
            if (maximumNoOfSelection == 1) // radio button list
            {
                ivCheck.setImageResource(if (it.isCheck) R.drawable.radio_selected else R.drawable.radio_default)
            } else // check box list
            {
                ivCheck.setImageResource(if (it.isCheck) R.drawable.ic_multi_check_active else R.drawable.ic_multi_check)
            }
            tvAddonTitle.text = if (!it.name.isNullOrEmpty()) it.name else ""
            // A non-null price is formatted by Utils.getFormattedNew and placed into the
            // plus_rm_value string. A null price leaves the amount blank.
            tvAddonAmount.text = if (it.price != null) String.format(itemView.context.getString(R.string.plus_rm_value), Utils.getFormattedNew(it.price!!)) else ""
            // Both branches set the listener, so a reused row never keeps the one from its last
            // item. A disabled row gets no listener and 40% opacity, so taps on it do nothing.
            if (it.isEnabled) {
                llAddon.setOnClickListener(listener)
                llAddon.alpha = 1f
            } else {
                llAddon.setOnClickListener(null)
                llAddon.alpha = 0.40f
            }
        }
    }
}
