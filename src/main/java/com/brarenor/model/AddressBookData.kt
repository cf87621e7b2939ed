/*
 * Parcelable record with a nullable integer id and seven string fields, all carried across the
 * parcel. The read order in the parcel constructor mirrors writeToParcel field by field; swapping
 * any two lines on one side would put values into the wrong properties without any error.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class AddressBookData() : Parcelable {
    var id:Int?=0
    var name:String=""
    var code:String=""
    var routing:String=""
    var country_id:String=""
    var status:String=""
    var created_at:String=""
    var updated_at:String=""

    constructor(parcel: Parcel) : this() {
        // id uses writeValue and readValue so a null id is kept; the as? cast also turns any
        // non-Int value into null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        code = parcel.readString()
        routing = parcel.readString()
        country_id = parcel.readString()
        status = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(routing)
        parcel.writeString(country_id)
        parcel.writeString(status)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressBookData> {
        override fun createFromParcel(parcel: Parcel): AddressBookData {
            return AddressBookData(parcel)
        }

        override fun newArray(size: Int): Array<AddressBookData?> {
            return arrayOfNulls(size)
        }
    }
}
