/*
 * Parcelable settings holder with two string flags, rider_otp_enabled and customer_otp_enabled,
 * both defaulting to empty strings. The parcel constructor reads them in the order writeToParcel
 * writes them; because both are strings, reversing either side would swap the rider and customer
 * values without any error.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class AppSettings() : Parcelable {
    var rider_otp_enabled: String = ""
    var customer_otp_enabled: String = ""

    constructor(parcel: Parcel) : this() {
        rider_otp_enabled = parcel.readString()
        customer_otp_enabled = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rider_otp_enabled)
        parcel.writeString(customer_otp_enabled)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppSettings> {
        override fun createFromParcel(parcel: Parcel): AppSettings {
            return AppSettings(parcel)
        }

        override fun newArray(size: Int): Array<AppSettings?> {
            return arrayOfNulls(size)
        }
    }
}
