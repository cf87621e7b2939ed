/*
 * Binds one order to a list row: the order id, category name, pickup date, a coloured status
 * label, and which action icons and the complete-order panel are visible. onBindView drives
 * everything. For an in-progress order it calls getRunningDestination to pick the current stop,
 * then showButtonStatus to write a finer label into tvStatus. For a completed order,
 * setDestination builds a pickup-plus-last-drop list that setAdapter shows in the nested
 * RecyclerView. The clickable views carry data in their tags for one shared listener, and the
 * holder's destination index and list persist between binds, so they are reset before reuse.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.adapters.PickDropOrderAdapter
import com.brarenor.model.Order
import com.brarenor.model.PickDrop
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums

/**
 * One listener serves every clickable view in the row, so it has to tell them apart by the clicked
 * view and take the bound data from that view's tag.
 */
class MyOrderVH(itemView: View, private val listener: View.OnClickListener) : ViewHolder(itemView) {
    private val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    private val tvOrderId: TextView = itemView.findViewById(R.id.tvOrderId)
    private val ivRecurringCalendar: ImageView = itemView.findViewById(R.id.ivRecurringCalendar)
    private val ivNext: ImageView = itemView.findViewById(R.id.ivNext)
    private val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
    private val tvDeliveryStatus: TextView = itemView.findViewById(R.id.tvDeliveryStatus)
    private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
    private val llOrderComplete: LinearLayout = itemView.findViewById(R.id.llOrderComplete)
    private val tvReorder: TextView = itemView.findViewById(R.id.tvReorder)
    private val tvRateIt: TextView = itemView.findViewById(R.id.tvRateIt)
    private val rlChatDetails: RelativeLayout = itemView.findViewById(R.id.rlChatDetails)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    /**
     * Backing list for the nested adapter; setDestination clears and refills it, and the adapter
     * built in setAdapter holds this same instance.
     */
    private val selectedDropPick: ArrayList<PickDrop> = ArrayList<PickDrop>()

    /**
     * Set by getRunningDestination to the first destination not yet reached, or to the last one
     * when all are reached; showButtonStatus reads its order_timeline.
     */
    private var selectedDestination: PickDrop? = null
    /**
     * Index into order.destinations where the walk starts; it is dereferenced with !!, so it must
     * be non-null whenever getRunningDestination runs.
     */
    private var selectedDestinationPosition: Int? = null
    private var isLatestDestination: Boolean? = null
    private var adapter: PickDropOrderAdapter? = null

    init {
        rlChatDetails.setOnClickListener(listener)
        ivDelete.setOnClickListener(listener)
        tvRateIt.setOnClickListener(listener)
        tvReorder.setOnClickListener(listener)
        ivRecurringCalendar.setOnClickListener(listener)

        selectedDestinationPosition = 0
        isLatestDestination = false
    }

    /**
     * A null model still binds, showing "-" as the id, the pending label and hidden optional
     * views; a model of any other type makes the cast throw ClassCastException.
     */
    override fun onBindView(model: Any?, position: Int) {
        var order = model as Order?
        rlChatDetails.tag = order
        // Unlike the other clickable views, the delete icon carries the adapter position (an Int)
        // rather than the order.
        ivDelete.tag = position
        ivRecurringCalendar.tag = order
        tvRateIt.tag = order
        tvReorder.tag = order

        // The rate button shows only when can_rate equals the string of Enums.Raining.Y; null,
        // empty or any other value hides it. Every branch sets the visibility, so a recycled row
        // never keeps the previous order's state.
        if(order!=null && !order.can_rate.isNullOrEmpty()){
            if(order.can_rate == Enums.Raining.Y.toString()){
                tvRateIt.visibility = View.VISIBLE
            }else{
                tvRateIt.visibility = View.GONE
            }
        }else{
            tvRateIt.visibility = View.GONE
        }

        if(order!=null && !order.recurringOrderId.isNullOrEmpty()){
            ivRecurringCalendar.visibility = View.VISIBLE
        }else{
            ivRecurringCalendar.visibility = View.GONE
        }
        // These defaults apply when the order or its status is null or empty, and for any status
        // not matched below, such as PENDING.
        var status = itemView.context.getString(R.string.pending)
        var statusColor = ContextCompat.getColor(itemView.context, R.color.sky_blue)
        // Hidden on every bind and shown again only through setDestination for a completed order,
        // so a recycled row does not show another order's stops.
        recyclerView.visibility = View.GONE

        if(order!=null && !order.status.isNullOrEmpty()){
            if (order.status == Enums.OrderStatus.IN_PROGRESS.toString()) {
                // The walk must restart from the first destination, because binding an earlier
                // order may have advanced this holder's index.
                selectedDestinationPosition = 0
                getRunningDestination(order)

                status = itemView.context.getString(R.string.in_progress)
                statusColor = ContextCompat.getColor(itemView.context, R.color.orange)
                // showButtonStatus writes a more specific label straight into tvStatus, replacing
                // the in_progress text chosen above; the orange colour is kept.
                showButtonStatus(order,selectedDestination)
                // Reads back that label so the assignment to tvStatus after the branch keeps it.
                // Example: a paid order with cash at pickup, whose current stop has
                // is_at_destination Y but is_reached_destination not Y, ends up as
                // order_on_its_way in orange.
                status = tvStatus.text.toString()

            } else if(order.status == Enums.OrderStatus.COMPLETED.toString()) {
                setDestination(order)

                status = itemView.context.getString(R.string.completed)
                statusColor = ContextCompat.getColor(itemView.context, R.color.green)
            }else if(order.status == Enums.OrderStatus.CANCELLED.toString()
                || order.status == Enums.OrderStatus.AUTO_CENCELED.toString()
                || order.status == Enums.OrderStatus.CANCELED_BY_ADMIN.toString()
                || order.status == Enums.OrderStatus.INACTIVE.toString()){

                // Four statuses, including INACTIVE, share the cancelled label and red shade.
                status = itemView.context.getString(R.string.cancelled)
                statusColor = ContextCompat.getColor(itemView.context, R.color.red_shade_04)

            }else {

                status = itemView.context.getString(R.string.pending)
                statusColor = ContextCompat.getColor(itemView.context, R.color.sky_blue)
            }
        }

        tvStatus.text = status
        tvStatus.setTextColor(statusColor)

        // order_id_value is a format string taking one argument; "-" is shown when order_no is
        // null or empty.
        if(order!=null && !order.order_no.isNullOrEmpty()){
            String.format(itemView.context.getString(R.string.order_id_value), order.order_no!!).also { tvOrderId.text = it }
        }else{
            String.format(itemView.context.getString(R.string.order_id_value), "-").also { tvOrderId.text = it }
        }

        // The safe-call chain yields null for a missing order or category, which isNullOrEmpty
        // treats as empty, so the !! on the next line runs only when both are present.
        if(!order?.shop_master_category?.name.isNullOrEmpty()){
            tvDeliveryStatus.text = order!!.shop_master_category!!.name
        }else{
            tvDeliveryStatus.text = ""
        }

        // pickup_time is parsed with the yyyy_mm_dd_HH_mm_ss pattern and re-rendered with
        // dd_MMM_yyyy_at_str.
        if(order!=null && !order.pickup_time.isNullOrEmpty()){
            tvDate.text = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                order.pickup_time!!,
                DateFormatter.dd_MMM_yyyy_at_str
            )
        }else{
            tvDate.text = ""
        }

        // Delete is hidden and the arrow shown by default; the branches below change them only for
        // cancelled and completed orders.
        ivDelete.visibility = View.GONE
        ivNext.visibility = View.VISIBLE

        // Same status groups as the label block, now choosing icons and the llOrderComplete panel.
        // A non-empty status matching none of these branches leaves the panel's visibility as the
        // previous bind set it.
        if(order!=null && !order.status.isNullOrEmpty()){

            if(order.status == Enums.OrderStatus.CANCELLED.toString()
                || order.status == Enums.OrderStatus.INACTIVE.toString()
                || order.status == Enums.OrderStatus.AUTO_CENCELED.toString()
                || order.status == Enums.OrderStatus.CANCELED_BY_ADMIN.toString()){

                ivDelete.visibility = View.VISIBLE
                ivNext.visibility  = View.GONE

                llOrderComplete.visibility = View.VISIBLE
            }else if(order.status == Enums.OrderStatus.IN_PROGRESS.toString()
                || order.status == Enums.OrderStatus.PENDING.toString()){
                llOrderComplete.visibility = View.GONE
            }else if(order.status == Enums.OrderStatus.COMPLETED.toString()){
                // Completed orders show the panel and hide the arrow, but delete stays hidden.
                llOrderComplete.visibility = View.VISIBLE
                ivNext.visibility  = View.GONE
            }
        }else{
            llOrderComplete.visibility = View.GONE
        }
    }

    /**
     * Label tree for an in-progress order. Unless both is_pickup and is_at_pickup are Y, the label
     * is order_accepted. Otherwise the stop's timeline decides: not at the destination gives
     * at_pickup_location; at it but not reached gives order_on_its_way; reached gives
     * arrived_at_drop_off or order_completed. A null stop counts as not at the destination. Orders
     * with any other status leave tvStatus untouched.
     */
    private fun showButtonStatus(selectedOrder: Order?, selectedDestinationNew: PickDrop?) {
        if(selectedOrder!=null && !selectedOrder.status.isNullOrEmpty()){
            if (selectedOrder.status == Enums.OrderStatus.IN_PROGRESS.toString()) {
                if (!selectedOrder.is_pickup.isNullOrEmpty() && selectedOrder.is_pickup == Enums.Type.Y.toString()) {
                    if (!selectedOrder.is_at_pickup.isNullOrEmpty() && selectedOrder.is_at_pickup == Enums.Type.Y.toString()) {
                        // With cash collected at pickup, an unpaid order stays at order_accepted;
                        // only once payment_status is PAID does the stop's timeline matter.
                        if (!selectedOrder.cash_payment_at.isNullOrEmpty() && selectedOrder.cash_payment_at ==  Enums.CashPaymentAt.PICKUP.toString()) {
                            if (!selectedOrder.payment_status.isNullOrEmpty() && selectedOrder.payment_status == Enums.PaymentStatus.PAID.toString()) {
                                if (selectedDestinationNew?.order_timeline?.is_at_destination != Enums.Type.Y.toString()) {
                                    // at_pickup_location
                                    tvStatus.text = itemView.context.getString(R.string.at_pickup_location)
                                } else {
                                    if (selectedDestinationNew.order_timeline?.is_reached_destination != Enums.Type.Y.toString()) {
                                        // Both branches give the same text, so the number of
                                        // destinations does not change the label.
                                        if (selectedOrder.destinations!=null && selectedOrder.destinations!!.size > 1) {
                                            // order_on_its_way
                                            tvStatus.text = itemView.context.getString(R.string.order_on_its_way)
                                        } else {
                                            // order_on_its_way
                                            tvStatus.text = itemView.context.getString(R.string.order_on_its_way)
                                        }
                                    } else {
                                        // Once the stop is reached, the rider's completion flag
                                        // picks between arrived_at_drop_off and order_completed.
                                        if (selectedOrder.is_completed_by_rider != Enums.Type.Y.toString()) {
                                            // arrived_at_drop_off
                                            tvStatus.text = itemView.context.getString(R.string.arrived_at_drop_off)
                                        } else {
                                            tvStatus.text = itemView.context.getString(R.string.order_completed)
                                        }
                                    }
                                }
                            } else {
                                // order_accepted
                                tvStatus.text = itemView.context.getString(R.string.order_accepted)
                            }
                        } else {
                            // When payment is not due at pickup, the timeline is checked with no
                            // payment gate, and payment only matters once the stop is reached.
                            if (selectedDestinationNew?.order_timeline?.is_at_destination != Enums.Type.Y.toString()) {
                                // at_pickup_location
                                tvStatus.text = itemView.context.getString(R.string.at_pickup_location)
                            } else {
                                if (selectedDestinationNew.order_timeline?.is_reached_destination != Enums.Type.Y.toString()) {
                                    if (selectedOrder.destinations!=null && selectedOrder.destinations!!.size > 1) {
                                        // order_on_its_way
                                        tvStatus.text = itemView.context.getString(R.string.order_on_its_way)
                                    } else {
                                        tvStatus.text = itemView.context.getString(R.string.order_on_its_way)
                                    }
                                } else {
                                    // Here order_completed needs both PAID and
                                    // is_completed_by_rider Y; an unpaid order stays at
                                    // arrived_at_drop_off even after the rider completes it.
                                    if (!selectedOrder.payment_status.isNullOrEmpty()
                                        && selectedOrder.payment_status == Enums.PaymentStatus.PAID.toString()) {
                                        if (selectedOrder.is_completed_by_rider != Enums.Type.Y.toString()) {
                                            tvStatus.text = itemView.context.getString(R.string.arrived_at_drop_off)
                                        } else {
                                            tvStatus.text = itemView.context.getString(R.string.order_completed)
                                        }
                                    } else {
                                        tvStatus.text = itemView.context.getString(R.string.arrived_at_drop_off)
                                    }
                                }
                            }
                        }
                    } else {
                        // order_accepted
                        tvStatus.text = itemView.context.getString(R.string.order_accepted)
                    }
                } else {
                    // order_accepted
                    tvStatus.text = itemView.context.getString(R.string.order_accepted)
                }
            }
        }
    }

    // Walks forward from selectedDestinationPosition past destinations already reached
    private fun getRunningDestination(selectedOrder: Order?) {
        // Example with stops [A reached, B at destination only, C]: from index 0, A has both flags
        // Y, so the index becomes 1 and the method recurses. B is at its destination but not
        // reached, so B becomes selectedDestination and the index stays 1. A null order or empty
        // destinations set selectedDestination to null.
        if(selectedOrder!=null && selectedOrder.destinations!=null && selectedDestinationPosition!! < selectedOrder.destinations!!.size){
            var destination: PickDrop? = null
            if (selectedOrder.destinations!=null && !selectedOrder.destinations.isNullOrEmpty()) {
                if (selectedDestinationPosition == null || selectedOrder.destinations!!.size != selectedDestinationPosition) {
                    destination = selectedOrder.destinations!![selectedDestinationPosition!!]
                    // A stop not yet arrived at, or one with no timeline, is the running one.
                    if (destination?.order_timeline?.is_at_destination != Enums.Type.Y.toString()) {

                        selectedDestination = destination
                    } else {
                        if (destination.order_timeline!!.is_reached_destination !=
                            Enums.Type.Y.toString()) {

                            selectedDestination = destination
                        }
                        else {

                            // If every stop is reached, the last step moves the index to size and
                            // leaves selectedDestination at the last stop; the check below then
                            // stops the recursion, so its depth is at most the number of
                            // destinations.
                            selectedDestinationPosition =  selectedDestinationPosition!! + 1
                            selectedDestination = destination

                            if (selectedOrder.destinations!=null && selectedDestinationPosition != null && selectedOrder.destinations!!.size != selectedDestinationPosition) {
                                getRunningDestination(selectedOrder)
                            }
                        }
                    }

                } else {
                    isLatestDestination = true
                }
            } else {
                selectedDestination = null
            }
        }else{
            selectedDestination = null
        }
    }
    /**
     * Builds the route shown for a completed order: an entry made from the order's pickup fields,
     * with the sender as recipient, followed by the last destination.
     */
    private fun setDestination(order: Order) {
        selectedDropPick.clear()
        // The pickup's address, coordinates and sender details go into the dropoff_ and recipient_
        // fields of a new PickDrop, the same fields the destinations use.
        val dropOff = PickDrop()
        dropOff.dropoff_address = order.pickup_address
        dropOff.dropoff_lat = order.pickup_lat
        dropOff.dropoff_long = order.pickup_long
        dropOff.recipient_name = order.sender_name
        dropOff.recipient_phone_number = order.sender_phone_number
        dropOff.landmark = order.pickup_landmark
        dropOff.dropoff_unit_no = order.pickup_unit_no
        dropOff.dropoff_street_name = order.pickup_street_name
        dropOff.dropoff_postal_code = order.pickup_postal_code
        dropOff.dropoff_address_label = order.pickup_address_label
        // isTaskDone is set to false only when both pickup flags are Y; otherwise it keeps
        // PickDrop's default.
        if(!order.is_pickup.isNullOrEmpty()){
            if (!order.is_at_pickup.isNullOrEmpty()
                && order.is_pickup == Enums.Type.Y.toString()
                && order.is_at_pickup == Enums.Type.Y.toString()
            ) {
                dropOff.isTaskDone = false
            }
        }
        selectedDropPick.add(dropOff)

        if (!order.destinations.isNullOrEmpty()) {
            // This sets the flag on the destination object held in the order's own list, so it
            // stays on the Order after the bind.
            order.destinations!![order.destinations!!.size - 1].isCompeted = true
            selectedDropPick.add(order.destinations!![order.destinations!!.size - 1])
        }
        setAdapter()
    }

    /**
     * Each completed-order bind creates a new layout manager and adapter over selectedDropPick.
     */
    private fun setAdapter() {
        val mLayoutManager = LinearLayoutManager(itemView.context)
        this.recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        // The shared click listener is passed on to the nested adapter.
        adapter = PickDropOrderAdapter(selectedDropPick, listener)
        recyclerView.adapter = adapter
        // setDestination always adds the pickup entry, so on this path the list has one or two
        // entries and is made visible.
        if(selectedDropPick.size>0){
            recyclerView.visibility = View.VISIBLE
        }else{
            recyclerView.visibility = View.GONE
        }
    }
}
