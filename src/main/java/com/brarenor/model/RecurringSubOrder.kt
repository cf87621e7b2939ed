/*
 * Describes one generated occurrence of a recurring order: links to its schedule and parent,
 * pickup, creation and reminder times, status and timestamps. Gson maps these fields from JSON,
 * and they are parceled field by field. Date and time values stay raw strings, with no parsing
 * here. RecurringOrder nests this class both in its recurringOrders list and as nextOrder, and
 * parcels it through CREATOR in both places.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class RecurringSubOrder() : Parcelable {

    var id : String? = null
    @SerializedName("uuid")
    var uuid : String? = null
    @SerializedName("user_id")
    var userId : String? = null
    @SerializedName("recurring_order_schedule_id")
    var recurringOrderScheduleId : String? = null
    /**
     * parentOrderId and orderId are primitive Longs defaulting to 0. Because the class has a
     * no-argument constructor, a missing JSON key leaves 0 rather than null.
     */
    @SerializedName("parent_order_id")
    var parentOrderId : Long = 0
    @SerializedName("order_id")
    var orderId : Long = 0
    @SerializedName("pickup_datetime")
    var pickupDatetime : String? = null
    @SerializedName("order_create_datetime")
    var orderCreateDatetime : String? = null
    /**
     * The only Int field. readInt/writeInt keep it at its slot between orderCreateDatetime and
     * reminderDatetime in the stream.
     */
    @SerializedName("order_create_before_hours")
    var orderCreateBeforeHours : Int = 0
    @SerializedName("reminder_datetime")
    var reminderDatetime : String? = null
    /**
     * reminderSent and createOrderApiMaxTried are kept as strings, not Boolean or Int, so any
     * conversion is left to callers.
     */
    @SerializedName("reminder_sent")
    var reminderSent : String? = null
    @SerializedName("status")
    var status : String? = null
    @SerializedName("created_at")
    var createdAt : String? = null
    @SerializedName("updated_at")
    var updatedAt : String? = null
    @SerializedName("create_order_api_max_tried")
    var createOrderApiMaxTried : String? = null


    /**
     * Reads 15 values in the same sequence writeToParcel writes them. Reordering in only one
     * method would shift every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        uuid = parcel.readString()
        userId = parcel.readString()
        recurringOrderScheduleId = parcel.readString()
        parentOrderId = parcel.readLong()
        orderId = parcel.readLong()
        pickupDatetime = parcel.readString()
        orderCreateDatetime = parcel.readString()
        orderCreateBeforeHours = parcel.readInt()
        reminderDatetime = parcel.readString()
        reminderSent = parcel.readString()
        status = parcel.readString()
        createdAt = parcel.readString()
        updatedAt = parcel.readString()
        createOrderApiMaxTried = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uuid)
        parcel.writeString(userId)
        parcel.writeString(recurringOrderScheduleId)
        parcel.writeLong(parentOrderId)
        parcel.writeLong(orderId)
        parcel.writeString(pickupDatetime)
        parcel.writeString(orderCreateDatetime)
        parcel.writeInt(orderCreateBeforeHours)
        parcel.writeString(reminderDatetime)
        parcel.writeString(reminderSent)
        parcel.writeString(status)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(createOrderApiMaxTried)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecurringSubOrder> {
        override fun createFromParcel(parcel: Parcel): RecurringSubOrder {
            return RecurringSubOrder(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<RecurringSubOrder?> {
            return arrayOfNulls(size)
        }
    }
}
