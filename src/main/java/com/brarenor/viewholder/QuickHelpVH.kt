/*
 * Binds a quick help entry to a row showing its title and type, and sends clicks on the whole
 * container to the supplied listener.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.QuickHelp

class QuickHelpVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private val tvTag = itemView.findViewById(R.id.tvTag) as TextView
    private val tvName = itemView.findViewById(R.id.tvName) as TextView
    private val containerQH = itemView.findViewById(R.id.containerQH) as RelativeLayout

    init {
        containerQH.setOnClickListener(listener)
    }

    /**
     * A null model or empty fields leave the text blank. No tag is set on the container, so clicks
     * carry no item data.
     */
    override fun onBindView(model: Any?, position: Int) {
        val quickHelp = model as QuickHelp?

        tvName.text = if (quickHelp?.title.isNullOrEmpty()) "" else quickHelp?.title
        tvTag.text = if (quickHelp?.type.isNullOrEmpty()) "" else quickHelp?.type
    }

}
