/*
 * Holds a flat record of nullable fields and lets Android copy it through a Parcel: writeToParcel
 * emits the fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. Boxed numbers and the Boolean go through writeValue, which tags
 * each value with its type so a null survives, while strings go through writeString.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class VehicleType () : Parcelable {
    /**
     * The 0, empty-string and false defaults apply only to the no-argument constructor; the Parcel
     * constructor overwrites every field, possibly with null.
     */
    var id: Int? = 0
    var name: String? = ""
    var code: String? = ""
    var is_default: String? = ""
    var is_additional_document_requried: String? = ""
    var unselected_image: String? = ""
    var selected_image: String? = ""
    var selected_small_image: String? = ""
    var dimension: String? = ""
    var max_weight_limit: Double? = 0.0
    var status: String? = ""
    var ask_for_man_power_required: String? = ""
    var created_at: String? = ""
    var is_selected: Boolean? = false
    var max_manpower_allowed: Int? = 0
    var no_of_items_time_of_order: Int? = 0
    var pending_order_max_time: Int? = 0

    /**
     * Reads must mirror writeToParcel field for field; adding, removing or reordering a field on
     * one side only shifts every later read onto another field's data.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns the tagged value or null, and as? Int turns a value of any other type
        // into null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        code = parcel.readString()
        is_default = parcel.readString()
        is_additional_document_requried = parcel.readString()
        unselected_image = parcel.readString()
        selected_image = parcel.readString()
        selected_small_image = parcel.readString()
        dimension = parcel.readString()
        max_weight_limit = parcel.readValue(Double::class.java.classLoader) as? Double
        status = parcel.readString()
        ask_for_man_power_required = parcel.readString()
        created_at = parcel.readString()
        is_selected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        max_manpower_allowed = parcel.readValue(Int::class.java.classLoader) as? Int
        no_of_items_time_of_order = parcel.readValue(Int::class.java.classLoader) as? Int
        pending_order_max_time = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(is_default)
        parcel.writeString(is_additional_document_requried)
        parcel.writeString(unselected_image)
        parcel.writeString(selected_image)
        parcel.writeString(selected_small_image)
        parcel.writeString(dimension)
        parcel.writeValue(max_weight_limit)
        parcel.writeString(status)
        parcel.writeString(ask_for_man_power_required)
        parcel.writeString(created_at)
        parcel.writeValue(is_selected)
        parcel.writeValue(max_manpower_allowed)
        parcel.writeValue(no_of_items_time_of_order)
        parcel.writeValue(pending_order_max_time)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<VehicleType> {
        override fun createFromParcel(parcel: Parcel): VehicleType {
            return VehicleType(parcel)
        }

        override fun newArray(size: Int): Array<VehicleType?> {
            return arrayOfNulls(size)
        }
    }
}
