/*
 * Holds one cancellation reason and its selection state, and flattens it into an Android Parcel.
 * The parcel constructor reads the fields in the same order that writeToParcel writes them.
 * CREATOR is the static entry point Android uses to rebuild instances.
 */
package com.brarenor.rider.model

import android.os.Parcel
import android.os.Parcelable

open class CancelReasons():Parcelable {
    var id:Int? = 0
    var reason:String? = ""
    var after_selection_type:String? = null
    var after_selection_type_placeholder:String? = ""
    var after_selection_validation:String? = ""
    var is_hard_cancellation:String? = ""
    var category_type:String? = ""
    var ordering:Int? = 0
    var isSelected:Boolean = false
    var selected_value:String? = ""
    constructor(parcel: Parcel) : this() {
        // readValue returns whatever writeValue stored, including null, so the safe cast keeps a
        // null id as null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        reason = parcel.readString()
        after_selection_type = parcel.readString()
        after_selection_type_placeholder = parcel.readString()
        after_selection_validation = parcel.readString()
        is_hard_cancellation = parcel.readString()
        category_type = parcel.readString()
        ordering = parcel.readValue(Int::class.java.classLoader) as? Int
        // Any non-zero byte counts as true, and writeToParcel only ever writes 1 or 0.
        isSelected = parcel.readByte() != 0.toByte()
        selected_value = parcel.readString()
    }

    /**
     * Field order here must match the parcel constructor exactly, because adding or reordering a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(reason)
        parcel.writeString(after_selection_type)
        parcel.writeString(after_selection_type_placeholder)
        parcel.writeString(after_selection_validation)
        parcel.writeString(is_hard_cancellation)
        parcel.writeString(category_type)
        parcel.writeValue(ordering)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(selected_value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelReasons> {
        override fun createFromParcel(parcel: Parcel): CancelReasons {
            return CancelReasons(parcel)
        }

        override fun newArray(size: Int): Array<CancelReasons?> {
            return arrayOfNulls(size)
        }
    }

}
