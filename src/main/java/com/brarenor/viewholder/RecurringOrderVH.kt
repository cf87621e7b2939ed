/*
 * Renders one recurring order as a list row: a header with the date range, the next pickup time
 * and a status badge, plus an expandable section. The expandable section holds two nested lists,
 * one for the pickup and drop points and one for the sub-orders. onBindView fills the header, then
 * rebuilds both backing lists from the model and refreshes their adapters. Expansion state is
 * stored on the RecurringOrder itself, so a recycled holder shows the right state on its next
 * bind. The constructor's listener is passed to both nested adapters, while clicks on the header
 * are handled inside this holder.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.adapters.PickDropRecurringOrderAdapter
import com.brarenor.adapters.RecurringSubOrderListAdapter
import com.brarenor.model.PickDrop
import com.brarenor.model.RecurringOrder
import com.brarenor.model.RecurringSubOrder
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.Utils

/**
 * The listener is not attached to any header view; it is only forwarded to the nested adapters for
 * clicks on their items.
 */
class RecurringOrderVH(itemView: View, private val listener: View.OnClickListener) : ViewHolder(itemView) {
    private val llRecurringOrder = itemView.findViewById<LinearLayout>(R.id.llRecurringOrder)
    private val tvOrderDate = itemView.findViewById<TextView>(R.id.tvOrderDate)
    private val ivArrow = itemView.findViewById<ImageView>(R.id.iv_arrow)
    private val tvNextOrderDate = itemView.findViewById<TextView>(R.id.tvNextOrderDate)
    private val tvStatus = itemView.findViewById<TextView>(R.id.tvStatus)
    private val llExpand = itemView.findViewById<LinearLayout>(R.id.llExpand)
    private val rvPickup = itemView.findViewById<RecyclerView>(R.id.rvPickup)
    private val rvRecurringSubOrder = itemView.findViewById<RecyclerView>(R.id.rvRecurringSubOrder)
    /**
     * Rebuilt on every bind that has an order: the first entry is always the pickup point and the
     * order's destinations follow it.
     */
    private var selectedDropPick = ArrayList<PickDrop>()
    /**
     * This same list instance is given to the sub-order adapter once in init, so binds change it
     * in place and notify the adapter rather than replace it.
     */
    private val subOrderList = ArrayList<RecurringSubOrder>()


    private var adapter: PickDropRecurringOrderAdapter? = null
    private var recurringSubOrderListAdapter: RecurringSubOrderListAdapter? = null

    /**
     * Runs once per holder, so the sub-order adapter and its layout manager are reused across
     * every bind of this holder.
     */
    init {
        initRecurringSubOrder()
    }

    private fun initRecurringSubOrder() {
        rvRecurringSubOrder.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        recurringSubOrderListAdapter = RecurringSubOrderListAdapter(subOrderList, listener)
        rvRecurringSubOrder.adapter = recurringSubOrderListAdapter
    }

    /**
     * Expects model to be a RecurringOrder or null; any other type fails at the cast.
     */
    override fun onBindView(model: Any?, position: Int) {
        val recurringOrder = model as RecurringOrder?
        llRecurringOrder.tag = recurringOrder
        // Both clickable views carry the bound order as their tag.
        ivArrow.tag = recurringOrder

        // This local listener shadows the constructor's listener inside this method only; flipping
        // isExpanded on the model lets updateExpandView restore the same state when the row is
        // bound again.
        val listener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                when (view!!.id) {
                    R.id.iv_arrow, R.id.llRecurringOrder -> {
                        recurringOrder?.let {
                            it.isExpanded = !it.isExpanded
                            updateExpandView(it)
                        }
                    }
                }
            }

        }

        llRecurringOrder.setOnClickListener(listener)
        ivArrow.setOnClickListener(listener)

        if (recurringOrder != null) {
            // The sub-order adapter is reused across binds, so it must be pointed at the current
            // parent order before its list is refreshed.
            recurringSubOrderListAdapter?.recurringOrder = recurringOrder
            // Applies the stored expansion state straight away, so a recycled row never shows the
            // previous order's open or closed state.
            updateExpandView(recurringOrder)

            val orderValue = getOrderValue(recurringOrder)
            // The range from getOrderValue is placed into the order_bracket_value format; an order
            // with no sub-orders gives an empty range.
            tvOrderDate.text= String.format(itemView.context.getString(R.string.order_bracket_value),orderValue)

            tvNextOrderDate.text= getNextOrderValue(recurringOrder)

            // Defaults apply when status is null, empty or any value other than the two handled
            // below, so such orders show as in progress.
            var statusValue = itemView.context.getString(R.string.in_progress)
            var statusColorRes = R.color.status_in_progress_bg_color

            if (recurringOrder.status.isNullOrEmpty().not())
                when (recurringOrder.status) {
                    Enums.RecurringOrderStatus.IN_PROGRESS.toString() -> {
                        statusValue = itemView.context.getString(R.string.in_progress)
                        statusColorRes= R.color.status_in_progress_bg_color
                    }
                    Enums.RecurringOrderStatus.COMPLETED.toString() -> {
                        statusValue = itemView.context.getString(R.string.completed)
                        statusColorRes= R.color.green
                    }
                }

            // Tints the badge's existing background drawable with the chosen color rather than
            // replacing the drawable.
            Utils.setBgColor(
                itemView.context,
                tvStatus.background,
                statusColorRes
            )

            tvStatus.text = statusValue

            // get pickup and dropoff list array for recurring order
            if (recurringOrder.order != null) {
                // Cleared first because the holder is reused; without it, points from the previous
                // order would pile up in the list.
                selectedDropPick.clear()

                // The pickup is stored in the dropoff_* fields and the sender in the recipient
                // fields, so the pick/drop adapter can render it like any drop entry.
                val pickPoint = PickDrop()
                pickPoint.dropoff_address = recurringOrder.order!!.pickup_address
                pickPoint.dropoff_lat = recurringOrder.order!!.pickup_lat
                pickPoint.dropoff_long = recurringOrder.order!!.pickup_long
                pickPoint.recipient_name = recurringOrder.order!!.sender_name
                pickPoint.recipient_phone_number = recurringOrder.order!!.sender_phone_number
                pickPoint.landmark = recurringOrder.order!!.pickup_landmark
                pickPoint.dropoff_unit_no = recurringOrder.order!!.pickup_unit_no
                pickPoint.dropoff_street_name = recurringOrder.order!!.pickup_street_name
                pickPoint.dropoff_postal_code = recurringOrder.order!!.pickup_postal_code
                pickPoint.dropoff_address_label = recurringOrder.order!!.pickup_address_label

                // The pickup is marked done only when both is_pickup and is_at_pickup are present
                // and equal to Y.
                if (!recurringOrder.order!!.is_pickup.isNullOrEmpty() && !recurringOrder.order!!.is_at_pickup.isNullOrEmpty() &&
                    recurringOrder.order!!.is_pickup == Enums.Type.Y.toString() && recurringOrder.order!!.is_at_pickup == Enums.Type.Y.toString()
                ) {
                    pickPoint.isTaskDone=true
                }
                selectedDropPick.add(pickPoint)

                if (recurringOrder.order!!.destinations != null && recurringOrder.order!!.destinations!!.isNotEmpty()) {
                    for (drop in recurringOrder.order!!.destinations!!)
                        selectedDropPick.add(drop)
                }
                // A new PickDropRecurringOrderAdapter is created on each such bind, wrapping the
                // list rebuilt above.
                setAdapter()
            }

            // for add all sub recurring order in array list
            subOrderList.clear()
            if (recurringOrder.recurringOrders != null && recurringOrder.recurringOrders!!.isNotEmpty()) {
                subOrderList.addAll(recurringOrder.recurringOrders!!)
            }
            // Called whether or not sub-orders exist, so an order without them clears rows left
            // over from the previous bind.
            recurringSubOrderListAdapter?.notifyDataSetChanged()
        }
    }

    private fun getStatus(recurringOrder: RecurringOrder): String {
        var status = Enums.RecurringOrderStatus.IN_PROGRESS.toString()

        if (recurringOrder.recurringOrders != null && recurringOrder.recurringOrders!!.isNotEmpty()) {
            // a pending first sub order makes the whole order pending

            val subOrderItem = recurringOrder.recurringOrders!![0]

            if ((!subOrderItem.status.isNullOrEmpty()) && subOrderItem.status == Enums.RecurringOrderStatus.PENDING.toString()) {

                status = Enums.RecurringOrderStatus.PENDING.toString()
            } else if (recurringOrder.recurringOrders!!.size > 1) {
                // when we have multiple sub orders
                // the status of the last sub order decides, otherwise in progress

                val subOrder = recurringOrder.recurringOrders!![(recurringOrder.recurringOrders!!.size - 1)]

                if ((!subOrder.status.isNullOrEmpty())) {
                    status = when (subOrder.status) {
                        Enums.RecurringOrderStatus.COMPLETED.toString() -> {
                            Enums.RecurringOrderStatus.COMPLETED.toString()
                        }
                        Enums.RecurringOrderStatus.CANCELED.toString(), Enums.RecurringOrderStatus.CANCELED_BY_ADMIN.toString(),
                        Enums.RecurringOrderStatus.AUTO_CENCELED.toString() -> {
                            Enums.RecurringOrderStatus.COMPLETED.toString()
                        }
                        Enums.RecurringOrderStatus.IN_PROGRESS.toString(), Enums.RecurringOrderStatus.PENDING.toString() -> {
                            Enums.RecurringOrderStatus.IN_PROGRESS.toString()
                        }
                        else -> Enums.RecurringOrderStatus.IN_PROGRESS.toString()
                    }
                }
            } else {
                if (!subOrderItem.status.isNullOrEmpty()) {
                    status = when (subOrderItem.status) {
                        Enums.RecurringOrderStatus.COMPLETED.toString() -> {
                            Enums.RecurringOrderStatus.COMPLETED.toString()
                        }
                        Enums.RecurringOrderStatus.CANCELED.toString(), Enums.RecurringOrderStatus.CANCELED_BY_ADMIN.toString(),
                        Enums.RecurringOrderStatus.AUTO_CENCELED.toString() -> {
                            Enums.RecurringOrderStatus.CANCELED.toString()
                        }
                        Enums.RecurringOrderStatus.IN_PROGRESS.toString(), Enums.RecurringOrderStatus.PENDING.toString() -> {
                            Enums.RecurringOrderStatus.IN_PROGRESS.toString()
                        }
                        else -> Enums.RecurringOrderStatus.IN_PROGRESS.toString()
                    }
                }
            }
        }
        return status
    }

    /**
     * Builds a range from the first and last sub-orders' pickup times, each converted from UTC and
     * formatted dd/MM. For example, first and last local dates of 1 March and 29 March give
     * 01/03-29/03. With a single sub-order both ends are the same date. A null pickupDatetime on
     * either end throws.
     */
    private fun getOrderValue(recurringOrder: RecurringOrder): String {
        val stringBuilder = StringBuilder()
        val pickupDateTime: String

        // get here main order value from first and last order
        if (recurringOrder.recurringOrders != null && recurringOrder.recurringOrders!!.isNotEmpty()) {
            pickupDateTime = DateFormatter.getFormattedDateUTCToLocal(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                recurringOrder.recurringOrders!![0].pickupDatetime!!,
                "dd/MM"
            ) + "-" + DateFormatter.getFormattedDateUTCToLocal(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                recurringOrder.recurringOrders!![recurringOrder.recurringOrders!!.size - 1].pickupDatetime!!,
                "dd/MM"
            )

            stringBuilder.append(pickupDateTime)
        }
        return stringBuilder.toString()
    }

    /**
     * Returns an empty string when nextOrder is null or its pickup time is null or empty;
     * otherwise it builds the next_on text, the dd/MM date, the at text and the hh:mm aa time, all
     * taken from the same UTC timestamp.
     */
    private fun getNextOrderValue(recurringOrder: RecurringOrder): String {
        val stringBuilder = StringBuilder()

        // date and time of the next sub order
        if (!recurringOrder.nextOrder?.pickupDatetime.isNullOrEmpty()) {
            stringBuilder.append(itemView.context.getString(R.string.next_on)+" ")
            stringBuilder.append(
                DateFormatter.getFormattedDateUTCToLocal(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    recurringOrder.nextOrder!!.pickupDatetime!!,
                    "dd/MM"
                )
            )
            stringBuilder.append(" "+itemView.context.getString(R.string.at)+" ")
            stringBuilder.append(
                DateFormatter.getFormattedDateUTCToLocal(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    recurringOrder.nextOrder!!.pickupDatetime!!,
                    "hh:mm aa"
                )
            )
        }
        return stringBuilder.toString()
    }

    private fun setAdapter() {
        val context = itemView.context
        // The layout manager and item animator are set again on every call, along with the new
        // adapter.
        val layoutManager = LinearLayoutManager(context)
        rvPickup.layoutManager = layoutManager
        rvPickup.itemAnimator = DefaultItemAnimator()

        adapter = PickDropRecurringOrderAdapter(selectedDropPick, listener)
        rvPickup.adapter = adapter

        if (selectedDropPick.size > 0) {
            rvPickup.visibility = View.VISIBLE
        } else {
            rvPickup.visibility = View.GONE
        }
    }

    /**
     * Called both at bind time and on header clicks; the arrow points down when the row is
     * expanded and right when it is collapsed.
     */
    private fun updateExpandView(recurringOrder: RecurringOrder) {
        llExpand.visibility = if (recurringOrder.isExpanded) View.VISIBLE else View.GONE
        ivArrow.setImageResource(
            if (recurringOrder.isExpanded)
                R.mipmap.icon_dropdown else R.mipmap.icon_arrow_right
        )
    }

}
