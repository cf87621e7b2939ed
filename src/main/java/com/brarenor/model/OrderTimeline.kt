/*
 * Holds six string fields describing an order's progress toward a destination, with ids also kept
 * as nullable strings. The Parcel constructor and writeToParcel handle the six strings in the same
 * order. Since all six share one type, a swapped line would not fail and would quietly put values
 * into the wrong fields.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class OrderTimeline() : Parcelable {
    var id: String? = ""
    var order_id: String? = ""
    var destination_id: String? = ""
    var is_reached_destination: String? = ""
    var is_at_destination: String? = ""
    var is_at_destination_datetime: String? = ""

    constructor(parcel: Parcel) : this() {

        // Any string written as null reads back as null, so the empty-string defaults hold only
        // for objects built with the no-argument constructor.
        id = parcel.readString()
        order_id = parcel.readString()
        destination_id = parcel.readString()
        is_reached_destination = parcel.readString()
        is_at_destination = parcel.readString()
        is_at_destination_datetime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(order_id)
        parcel.writeString(destination_id)
        parcel.writeString(is_reached_destination)
        parcel.writeString(is_at_destination)
        parcel.writeString(is_at_destination_datetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderTimeline> {
        override fun createFromParcel(parcel: Parcel): OrderTimeline {
            return OrderTimeline(parcel)
        }

        override fun newArray(size: Int): Array<OrderTimeline?> {
            return arrayOfNulls(size)
        }
    }

}
