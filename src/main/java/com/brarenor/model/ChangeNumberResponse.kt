/*
 * Extends BaseResponse with one nullable timer_counter_in_min value, which writeToParcel writes
 * after the base class's data.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class ChangeNumberResponse() : BaseResponse(){
    var timer_counter_in_min : Int? = 0

    constructor(parcel: Parcel) : this() {
        // readValue with the safe cast keeps a written null as null rather than falling back to
        // the default of 0.
        timer_counter_in_min = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Comes after super.writeToParcel, so it follows whatever fields BaseResponse writes.
        parcel.writeValue(timer_counter_in_min)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeNumberResponse> {
        override fun createFromParcel(parcel: Parcel): ChangeNumberResponse {
            return ChangeNumberResponse(parcel)
        }

        override fun newArray(size: Int): Array<ChangeNumberResponse?> {
            return arrayOfNulls(size)
        }
    }
}
