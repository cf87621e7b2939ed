/*
 * Carries version-check values and copies them through a Parcel, with the Parcel constructor
 * reading fields in exactly the order writeToParcel writes them. That order differs from the
 * declaration order: android_force_upgrade_message comes before android_version.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class VersionResult () : Parcelable {
    var id: Int? = null
    var android_version: String? = ""
    var android_force_upgrade_message: String? = null
    var purchase_events: ArrayList<PurchaseEvent>? = null
    /**
     * Non-null, so it is parcelled as a single byte rather than as a tagged value.
     */
    var is_update: Boolean = false
    var is_force_update: String? = ""
    var survey_id: Int? = null
    var survey_display_delay: Int? = null
    var priority_fee_amount_limit: Double? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        android_force_upgrade_message = parcel.readString()
        android_version = parcel.readString()
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        is_update = parcel.readByte() != 0.toByte()
        is_force_update = parcel.readString()
        // readValue gives back null where a null was written, so these fields stay null after a
        // round trip.
        survey_id = parcel.readValue(Int::class.java.classLoader) as? Int
        survey_display_delay = parcel.readValue(Int::class.java.classLoader) as? Int
        priority_fee_amount_limit = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(android_force_upgrade_message)
        parcel.writeString(android_version)
        parcel.writeByte(if (is_update) 1 else 0)
        parcel.writeString(is_force_update)
        parcel.writeValue(survey_id)
        parcel.writeValue(survey_display_delay)
        parcel.writeValue(priority_fee_amount_limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionResult> {
        override fun createFromParcel(parcel: Parcel): VersionResult {
            return VersionResult(parcel)
        }

        override fun newArray(size: Int): Array<VersionResult?> {
            return arrayOfNulls(size)
        }
    }

}
