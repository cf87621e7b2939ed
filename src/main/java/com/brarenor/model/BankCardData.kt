/*
 * Parcelable card summary with uuid, nullable user_id, name, last_4_digit, card_type and a
 * nullable isCheck. writeToParcel and the parcel constructor handle the six fields in one fixed
 * order; since the class is open, a subclass adding fields would need to call this write first and
 * read in the same sequence.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class BankCardData() : Parcelable{
    var uuid:String=""
    var user_id:Int?=0
    var name:String=""
    var last_4_digit:String=""
    var card_type:String=""
    var isCheck:Boolean?=false

    constructor(parcel: Parcel) : this() {
        uuid = parcel.readString()
        user_id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        last_4_digit = parcel.readString()
        card_type = parcel.readString()
        // isCheck goes through writeValue so that null, true and false all survive; a non-Boolean
        // value reads back as null.
        isCheck = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeValue(user_id)
        parcel.writeString(name)
        parcel.writeString(last_4_digit)
        parcel.writeString(card_type)
        parcel.writeValue(isCheck)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankCardData> {
        override fun createFromParcel(parcel: Parcel): BankCardData {
            return BankCardData(parcel)
        }

        override fun newArray(size: Int): Array<BankCardData?> {
            return arrayOfNulls(size)
        }
    }
}
