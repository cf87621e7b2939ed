/*
 * Binds a recent location row with a title, an address and a favorite icon. The whole row and the
 * icon share one click listener. Each view's tag holds the RecentLocation itself, so the listener
 * reads the item from the clicked view rather than from a position.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.RecentLocation
import com.brarenor.utils.Enums

class RecentLocationVH(itemView: View, private val listener: View.OnClickListener) : ViewHolder(itemView) {

    private val tvName = itemView.findViewById(R.id.tvName) as TextView
    private val tvAddress = itemView.findViewById(R.id.tvAddress) as TextView
    private val itemRootLayout = itemView.findViewById(R.id.itemRootLayout) as RelativeLayout
    private val ivFavorite = itemView.findViewById(R.id.ivFavorite) as ImageView

    init {
        itemRootLayout.setOnClickListener(listener)
        ivFavorite.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val recentLocation = model as RecentLocation?

        itemRootLayout.setOnClickListener(listener)
        ivFavorite.setOnClickListener(listener)

        // A null model leaves both tags null, so the listener must cope with a missing item.
        itemRootLayout.tag = recentLocation
        ivFavorite.tag = recentLocation

        // The favorite flag is stored as the "Y" value of Enums.Raining
        ivFavorite.setImageResource(if (recentLocation?.is_favorite == Enums.Raining.Y.toString()) R.drawable.ic_favorite_selected else R.drawable.ic_favorite)

        // An empty title hides the name line entirely, while an empty address below shows "-"
        // instead.
        if (recentLocation?.address_title.isNullOrEmpty()) {
            tvName.visibility = View.GONE
            tvName.text = ""
        } else {
            tvName.text = recentLocation?.address_title
            tvName.visibility = View.VISIBLE
        }

        tvAddress.text = if (recentLocation?.address.isNullOrEmpty()) "-" else recentLocation?.address
    }

}
