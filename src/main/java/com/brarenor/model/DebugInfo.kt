/*
 * Carries diagnostic details for a computed charge: error text and code, a destination index, the
 * payable amount, a distance and two latitude/longitude points. The values move through a Parcel
 * field by field, and the Parcel constructor must read them in exactly the order that
 * writeToParcel writes them. The class is open, so subclasses can add to it.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

open class DebugInfo() : Parcelable {
    var error: String? = ""
    var error_code: String? = ""
    var destination_index: String? = ""
    var total_payable_amount: Double? = 0.0
    var distance: Double? = 0.0
    var first_lat: Double? = 0.0
    var first_lng: Double? = 0.0
    var second_lat: Double? = 0.0
    var second_lng: Double? = 0.0
    var calculation_steps: ArrayList<CalculationStep>? = null

    constructor(parcel: Parcel) : this() {
        error = parcel.readString()
        error_code = parcel.readString()
        destination_index = parcel.readString()
        // Each Double is read with readValue and a safe cast, so a null written by writeValue
        // comes back as null, and any entry that is not a Double also becomes null instead of
        // throwing.
        total_payable_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        distance = parcel.readValue(Double::class.java.classLoader) as? Double
        first_lat = parcel.readValue(Double::class.java.classLoader) as? Double
        first_lng = parcel.readValue(Double::class.java.classLoader) as? Double
        second_lat = parcel.readValue(Double::class.java.classLoader) as? Double
        second_lng = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go first, then the six nullable doubles; changing this order without changing
        // the constructor would shift every later field.
        parcel.writeString(error)
        parcel.writeString(error_code)
        parcel.writeString(destination_index)
        parcel.writeValue(total_payable_amount)
        parcel.writeValue(distance)
        parcel.writeValue(first_lat)
        parcel.writeValue(first_lng)
        parcel.writeValue(second_lat)
        parcel.writeValue(second_lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DebugInfo> {
        override fun createFromParcel(parcel: Parcel): DebugInfo {
            return DebugInfo(parcel)
        }

        override fun newArray(size: Int): Array<DebugInfo?> {
            return arrayOfNulls(size)
        }
    }
}
