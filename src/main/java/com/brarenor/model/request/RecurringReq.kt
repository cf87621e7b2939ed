/*
 * Describes a recurring schedule, with start date, pickup time, reminder lead, explicit dates,
 * repeat count and mode. Gson maps it to snake_case JSON keys, and an Android Parcel carries it
 * with the constructor mirroring writeToParcel's order.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RecurringReq() : Parcelable {
    @SerializedName("start_date")
    var startDate: String? = null
    @SerializedName("pickup_time")
    var pickupTime: String? = null
    @SerializedName("reminder_before_hours")
    var reminderBeforeHours: Int = 0
    @SerializedName("dates")
    var dates: ArrayList<String>? = null
    @SerializedName("number_of_times")
    var numberOfTimes: Int = 0
    @SerializedName("recurring_mode")
    var recurringMode: String = "DAILY"

    constructor(parcel: Parcel) : this() {
        startDate = parcel.readString()
        pickupTime = parcel.readString()
        // The Int fields are non-null and use readInt and writeInt directly. An unset count or
        // reminder travels as 0.
        reminderBeforeHours = parcel.readInt()
        // writeStringList writes a marker for a null list, and createStringArrayList turns it back
        // into null, so dates keeps its nullness.
        dates = parcel.createStringArrayList()
        numberOfTimes = parcel.readInt()
        // The !! holds for parcels from writeToParcel, because recurringMode is never null when
        // written.
        recurringMode = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(pickupTime)
        parcel.writeInt(reminderBeforeHours)
        parcel.writeStringList(dates)
        parcel.writeInt(numberOfTimes)
        parcel.writeString(recurringMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecurringReq> {
        override fun createFromParcel(parcel: Parcel): RecurringReq {
            return RecurringReq(parcel)
        }

        override fun newArray(size: Int): Array<RecurringReq?> {
            return arrayOfNulls(size)
        }
    }
}
