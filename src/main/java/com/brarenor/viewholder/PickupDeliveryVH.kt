/*
 * Binds one stop of a pickup and delivery list: row 0 is the pickup or shop location, and later
 * rows are delivery locations. The header and hint depend on the row position, the category type
 * held in AddOrderDetailsActivity.categoryHome and the list size given at construction. A filled
 * row shows the address with recipient details and the add and delete controls. An empty row shows
 * only the add-empty icon. The add and delete views share one listener and carry the row position
 * as their tag, so the listener can tell which stop was tapped.
 */
package com.brarenor.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.activity.AddOrderDetailsActivity
import com.brarenor.model.PickDrop
import com.brarenor.utils.Enums

class PickupDeliveryVH(
    itemView: View,
    private val listener: View.OnClickListener,
    listSize: Int,
    private val isShopMenu: Boolean
) : ViewHolder(itemView) {


    /**
     * Set once in init from the constructor argument and read only by setSearchHint to decide
     * whether delivery rows get ordinal numbers.
     */
    private var mListSize = 0
    private val rlLogItem: RelativeLayout = itemView.findViewById<View>(R.id.rlLogItem) as RelativeLayout
    internal val viewLineTop: View = itemView.findViewById(R.id.viewLineTop)
    internal val viewLineBottom: View = itemView.findViewById(R.id.viewLineBottom)
    private val tvMessage = itemView.findViewById<TextView>(R.id.tvMessage)
    private val tvLocation = itemView.findViewById<TextView>(R.id.tvLocation)
    internal val viewDot: ImageView = itemView.findViewById(R.id.viewDot)
    internal val ivAdd = itemView.findViewById<ImageView>(R.id.ivAdd)
    private val llAdd = itemView.findViewById<LinearLayout>(R.id.llAdd)
    internal val ivDelete = itemView.findViewById<ImageView>(R.id.ivDelete)
    private val ivAddEmpty = itemView.findViewById<ImageView>(R.id.ivAddEmpty)
    private val tvEdit = itemView.findViewById<TextView>(R.id.tvEdit)
    private val rlAddDelete = itemView.findViewById<RelativeLayout>(R.id.rlAddDelete)
    private val rlTitleView = itemView.findViewById<RelativeLayout>(R.id.rlTitleView)

    /**
     * These getters return the same view objects as the internal fields, so callers outside the
     * class can reach the timeline line, dot and add and delete icons.
     */
    fun getViewLineTop(): View {
        return viewLineTop
    }

    fun getViewLineBottom(): View {
        return viewLineBottom
    }

    fun getViewDot(): ImageView {
        return viewDot
    }

    fun getIvAdd(): ImageView {
        return ivAdd
    }

    fun getIvDelete(): ImageView {
        return ivDelete
    }

    override fun onBindView(model: Any?, position: Int) {
        val data = model as PickDrop?
        llAdd.setOnClickListener(listener)
        ivAdd.setOnClickListener(listener)
        ivDelete.setOnClickListener(listener)
        llAdd.tag = position
        ivAdd.tag = position
        ivDelete.tag = position
        if (position == 0) {
            setSearchHint(tvMessage, tvLocation, itemView.context, true, position)
        } else {
            setSearchHint(tvMessage, tvLocation, itemView.context, false, position)
        }

        // Reset to visible on every bind because the empty branch below hides it for later rows.
        rlTitleView.visibility = View.VISIBLE

        if (!data?.dropoff_address.isNullOrEmpty()) {

            // The address is followed by any recipient name and phone on their own lines; an
            // address with only a name gives two lines.
            val stringBuilder = StringBuilder(data!!.dropoff_address!!)

            if (!data.recipient_name.isNullOrEmpty())
                stringBuilder.append("\n" + data.recipient_name)
            if (!data.recipient_phone_number.isNullOrEmpty())
                stringBuilder.append("\n" + data.recipient_phone_number)

            tvLocation.text = stringBuilder
            tvLocation.maxLines = 10
            ivAddEmpty.visibility = View.GONE
            rlAddDelete.visibility = View.VISIBLE
            tvEdit.visibility = View.VISIBLE
        } else {
            // Empty rows at positions 0 and 1 keep their header, and empty rows from position 2 on
            // lose it.
            if (position > 1) {
                rlTitleView.visibility = View.GONE
            }
            tvEdit.visibility = View.INVISIBLE
            ivAddEmpty.visibility = View.VISIBLE
            rlAddDelete.visibility = View.GONE
            tvLocation.text = ""
        }

        // A non-empty label replaces whatever text was set above, even on a row without an
        // address, but the visibility choices made above stay as they are.
        if (!data?.dropoff_address_label.isNullOrEmpty()) {
            tvLocation.text = data!!.dropoff_address_label
        }

        // In shop menu mode the first row never shows the edit text, whatever its data.
        if (position == 0 && isShopMenu)
            tvEdit.visibility = View.INVISIBLE
    }

    init {
        mListSize = listSize
    }

    /**
     * Returns the number with its English ordinal suffix, e.g. 1st, 2nd, 11th.
     */
    private fun ordinal(i: Int): String {
        val suffixes = arrayOf(
            "th",
            "st",
            "nd",
            "rd",
            "th",
            "th",
            "th",
            "th",
            "th",
            "th"
        )
        // The teens are handled first because 11, 12 and 13 end in "th" despite their last digit:
        // 12 gives "12th", 112 gives "112th" and 23 gives "23rd".
        return when (i % 100) {
            11, 12, 13 -> i.toString() + "th"
            else -> i.toString() + suffixes[i % 10]
        }
    }

    private fun setSearchHint(
        tvMessage: TextView,
        tvLocation: TextView,
        ctx: Context,
        isFromFirst: Boolean,
        position: Int
    ) {
        // The category type is compared with the enum names: RESTAURANT gives restaurant labels,
        // NONE gives shop labels, and any other, null or empty type gives pickup labels.
        if (isFromFirst) {
            if (!AddOrderDetailsActivity.categoryHome?.type.isNullOrEmpty()) {
                if (AddOrderDetailsActivity.categoryHome!!.type == Enums.HomeCategoryType.RESTAURANT.toString()) {
                    tvMessage.text = itemView.context.getString(R.string.restaurant_location)
                    tvLocation.hint = itemView.context.getString(R.string.add_restaurant_location)
                } else if (AddOrderDetailsActivity.categoryHome!!.type == Enums.HomeCategoryType.NONE.toString()) {
                    tvMessage.text = itemView.context.getString(R.string.shop_location)
                    tvLocation.hint = itemView.context.getString(R.string.add_shop_location)
                } else {
                    tvMessage.text = itemView.context.getString(R.string.pick_up_location)
                    tvLocation.hint = itemView.context.getString(R.string.add_pickup_location)
                }
            } else {
                tvMessage.text = itemView.context.getString(R.string.pick_up_location)
                tvLocation.hint = itemView.context.getString(R.string.add_pickup_location)
            }
        } else {
            tvLocation.hint = itemView.context.getString(R.string.add_delivery_location)
            // Ordinals appear only when the list size given at construction is above 3, and they
            // use the raw position: with 4 items, position 2 reads as the delivery label followed
            // by " (2nd)".
            if (mListSize > 3) {
                tvMessage.text = itemView.context.getString(R.string.delivery_location) + " (" + ordinal(
                    position
                ) + ")"
            } else {
                tvMessage.text = itemView.context.getString(R.string.delivery_location)
            }
        }
    }

}
