/*
 * Fills the empty-state row shown when no shop is found, choosing its message from a category name
 * passed in as the model. A click on the order link goes to the shared listener, which is attached
 * once at construction.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.TextView

import com.brarenor.R
import com.brarenor.utils.Enums

class NoShopVH(view: View, listener: View.OnClickListener) : ViewHolder(view) {

    val view: View
    val listener: View.OnClickListener

    init {
        this.view = view
        this.listener = listener

        val tvClick = view.findViewById<TextView>(R.id.tvItemClickHereToOrder)
        tvClick.setOnClickListener(listener)
    }

    /**
     * The checks run in order and the first match returns, so the final fallback handles any other
     * category.
     */
    override fun onBindView(model: Any?, pos: Int) {
        val data: String? = model as String?

        if (data.isNullOrBlank()) {
            val txtMsg = view.findViewById<TextView>(R.id.txtMsg)
            txtMsg.text =
                view.context.getString(R.string.unable_to_find_your_favourite_val_store, "")
            return
        }

        // Restaurants get their own message with no argument, while toys and beauty below fill the
        // store template with a localized label.
        if (data == Enums.HomeCategoryType.RESTAURANT.toString()) {
            val txtMsg = view.findViewById<TextView>(R.id.txtMsg)
            txtMsg.text =
                view.context.getString(R.string.unable_to_find_your_favourite_restaurant)
            return
        }

        if (data == Enums.HomeCategoryType.BABIES_TOYS.toString()) {
            val txtMsg = view.findViewById<TextView>(R.id.txtMsg)
            txtMsg.text = view.context.getString(
                R.string.unable_to_find_your_favourite_val_store,
                view.context.getString(R.string.toys)
            )
            return
        }

        if (data == Enums.HomeCategoryType.HEALTH_BEAUTY.toString()) {
            val txtMsg = view.findViewById<TextView>(R.id.txtMsg)
            txtMsg.text = view.context.getString(
                R.string.unable_to_find_your_favourite_val_store,
                view.context.getString(R.string.beauty)
            )
            return
        }

        // Any other category is inserted lowercased, so "ABC" becomes "abc".
        val txtMsg = view.findViewById<TextView>(R.id.txtMsg)
        txtMsg.text = itemView.context.getString(
            R.string.unable_to_find_your_favourite_val_store,
            data.lowercase()
        )
    }
}
