/*
 * Describes a recurring order schedule: its dates, pickup time, repeat count, mode and reminder
 * lead time, the RecurringSubOrder entries, the parent Order, a single nextOrder and the
 * edit/delete flags. @SerializedName maps the snake_case JSON keys onto camelCase properties for
 * Gson. The Parcel constructor reads fields back in the order writeToParcel writes them. Nested
 * sub-orders go through RecurringSubOrder.CREATOR and Order through readParcelable.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class RecurringOrder() : Parcelable {

    var id : String? = null
    @SerializedName("order_no")
    var orderNo : String? = null
    @SerializedName("user_id")
    var userId : String? = null
    /**
     * The primitive Long and Int fields default to 0 and are parceled with writeLong/writeInt, so
     * they are never null.
     */
    @SerializedName("parent_order_id")
    var parentOrderId : Long = 0
    @SerializedName("start_date")
    var startDate : String? = null
    @SerializedName("end_date")
    var endDate : String? = null
    @SerializedName("pickup_time")
    var pickupTime : String? = null
    @SerializedName("number_of_times")
    var numberOfTimes : Int = 0
    @SerializedName("recurring_mode")
    var recurringMode : String? = null
    @SerializedName("reminder_before_hours")
    var reminderBeforeHours : Int = 0
    @SerializedName("created_at")
    var createdAt : String? = null
    @SerializedName("updated_at")
    var updatedAt: String? = ""
    @SerializedName("recurring_orders")
    var recurringOrders: ArrayList<RecurringSubOrder>? = null
    @SerializedName("order")
    var order: Order? = null
    @SerializedName("status")
    var status: String? = ""
    @SerializedName("next_order")
    var nextOrder: RecurringSubOrder? = null

    @SerializedName("can_edit")
    var canEdit : String? = null
    @SerializedName("can_delete")
    var canDelete : String? = null
    var isExpanded : Boolean = false


    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        orderNo = parcel.readString()
        userId = parcel.readString()
        parentOrderId = parcel.readLong()
        startDate = parcel.readString()
        endDate = parcel.readString()
        pickupTime = parcel.readString()
        numberOfTimes = parcel.readInt()
        recurringMode = parcel.readString()
        reminderBeforeHours = parcel.readInt()
        createdAt = parcel.readString()
        updatedAt = parcel.readString()
        // Pairs with writeTypedList: it reads a count, then builds each element with
        // RecurringSubOrder.CREATOR. A list written as null has count -1 and comes back as null.
        recurringOrders = parcel.createTypedArrayList(RecurringSubOrder.CREATOR)
        // Order must be Parcelable, and its class loader is used to locate its creator.
        order = parcel.readParcelable(Order::class.java.classLoader)
        status = parcel.readString()
        nextOrder = parcel.readParcelable(RecurringSubOrder::class.java.classLoader)
        canEdit = parcel.readString()
        canDelete = parcel.readString()
    }

    /**
     * Must mirror the Parcel constructor field for field. For example, swapping startDate and
     * endDate here but not there would silently exchange the two dates on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(orderNo)
        parcel.writeString(userId)
        parcel.writeLong(parentOrderId)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(pickupTime)
        parcel.writeInt(numberOfTimes)
        parcel.writeString(recurringMode)
        parcel.writeInt(reminderBeforeHours)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeTypedList(recurringOrders)
        parcel.writeParcelable(order, flags)
        parcel.writeString(status)
        // nextOrder is written as its own full Parcelable. Even if it equals an entry of
        // recurringOrders, it is a separate object after reading.
        parcel.writeParcelable(nextOrder, flags)
        parcel.writeString(canEdit)
        parcel.writeString(canDelete)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecurringOrder> {
        override fun createFromParcel(parcel: Parcel): RecurringOrder {
            return RecurringOrder(parcel)
        }

        override fun newArray(size: Int): Array<RecurringOrder?> {
            return arrayOfNulls(size)
        }
    }
}
