/*
 * Holds a settings record as a Parcelable: an id, five String fields, two radius values and a
 * nested VehicleType. The parcel constructor mirrors writeToParcel field for field and ends with
 * the VehicleType. writeParcelable stores that object with its class name so readParcelable can
 * rebuild it through VehicleType's class loader.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class Settings() : Parcelable {

    var id: Int? = 0
    var is_auto_assigned: String = ""
    var order_assign_radius: Int? = 0
    var auto_assigned_radius: Int? = 0
    var next_online_popup_shown: String = ""
    var payment_commission_mode: String = ""
    var training_video_played: String = ""
    var vehicle_type: VehicleType? = null

    constructor(parcel: Parcel) : this() {
        // The Int fields use writeValue and readValue so nulls survive, while the String fields
        // use plain writeString and readString.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        is_auto_assigned = parcel.readString()
        order_assign_radius = parcel.readValue(Int::class.java.classLoader) as? Int
        auto_assigned_radius = parcel.readValue(Int::class.java.classLoader) as? Int
        next_online_popup_shown = parcel.readString()
        payment_commission_mode = parcel.readString()
        training_video_played = parcel.readString()
        vehicle_type = parcel.readParcelable(VehicleType::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(is_auto_assigned)
        dest.writeValue(order_assign_radius)
        dest.writeValue(auto_assigned_radius)
        dest.writeString(next_online_popup_shown)
        dest.writeString(payment_commission_mode)
        dest.writeString(training_video_played)
        // This must stay last to match the constructor, and a null vehicle_type reads back as
        // null.
        dest.writeParcelable(vehicle_type, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel): Settings {
            return Settings(parcel)
        }

        override fun newArray(size: Int): Array<Settings?> {
            return arrayOfNulls(size)
        }
    }
}
