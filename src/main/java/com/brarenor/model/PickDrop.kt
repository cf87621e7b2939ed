/*
 * Holds one stop's address parts, recipient contact, coordinates, status flags and a nested
 * OrderTimeline as mutable nullable fields, and flattens them into an Android Parcel so the object
 * can be passed between components. writeToParcel writes the fields in a fixed sequence, and the
 * Parcel constructor reads them back in exactly that sequence. CREATOR is the entry point Android
 * uses to call that constructor. Adding, removing or reordering a field means changing both
 * methods together, or every later field is read from the wrong position.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class PickDrop :Parcelable{

    var id: Int? = null
    var dropoff_address: String? = ""
    var landmark: String? = ""
    var recipient_name: String? = ""
    var recipient_phone_number: String? = ""
    var dropoff_lat: Double? = 0.0
    var dropoff_long: Double? = 0.0
    var dropoff_date_time: String? = null
    var status: String? = null
    var order_id: String? = null
    var debug_info: String? = null
    var isTaskDone: Boolean? = false
    var order_timeline: OrderTimeline? = null
    var isCompeted: Boolean? = false
    var dropoff_unit_no: String? = ""
    var dropoff_street_name: String? = ""
    var dropoff_postal_code: String? = ""
    var dropoff_city: String? = ""
    var dropoff_district: String? = ""
    var dropoff_address_label: String? = ""

    /**
     * The empty constructor keeps the declared defaults. The Parcel constructor starts from it and
     * then overwrites every field, so a default "" or 0.0 is replaced by whatever was written,
     * including null.
     */
    constructor()

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, which stores a type tag before the value, so a null id
        // comes back as null rather than 0.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        dropoff_address = parcel.readString()
        landmark = parcel.readString()
        recipient_name = parcel.readString()
        recipient_phone_number = parcel.readString()
        dropoff_lat = parcel.readValue(Double::class.java.classLoader) as? Double
        dropoff_long = parcel.readValue(Double::class.java.classLoader) as? Double
        dropoff_date_time = parcel.readString()
        status = parcel.readString()
        order_id = parcel.readString()
        debug_info = parcel.readString()
        isTaskDone = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // The nested OrderTimeline is rebuilt through its own CREATOR, found via this class
        // loader; if null was written, null is read back.
        order_timeline = parcel.readParcelable(OrderTimeline::class.java.classLoader)
        isCompeted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        dropoff_unit_no = parcel.readString()
        dropoff_street_name = parcel.readString()
        dropoff_postal_code = parcel.readString()
        dropoff_city = parcel.readString()
        dropoff_district = parcel.readString()
        dropoff_address_label = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(dropoff_address)
        parcel.writeString(landmark)
        parcel.writeString(recipient_name)
        parcel.writeString(recipient_phone_number)
        parcel.writeValue(dropoff_lat)
        parcel.writeValue(dropoff_long)
        parcel.writeString(dropoff_date_time)
        parcel.writeString(status)
        parcel.writeString(order_id)
        parcel.writeString(debug_info)
        parcel.writeValue(isTaskDone)
        // The caller's flags are passed through so the nested object is written with the same
        // options.
        parcel.writeParcelable(order_timeline, flags)
        parcel.writeValue(isCompeted)
        parcel.writeString(dropoff_unit_no)
        parcel.writeString(dropoff_street_name)
        parcel.writeString(dropoff_postal_code)
        parcel.writeString(dropoff_city)
        parcel.writeString(dropoff_district)
        parcel.writeString(dropoff_address_label)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static field Android looks up to rebuild a PickDrop
     * from a Parcel and to allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<PickDrop> {
        override fun createFromParcel(parcel: Parcel): PickDrop {
            return PickDrop(parcel)
        }

        override fun newArray(size: Int): Array<PickDrop?> {
            return arrayOfNulls(size)
        }
    }


}
