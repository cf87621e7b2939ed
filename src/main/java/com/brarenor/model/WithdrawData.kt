/*
 * Holds one withdrawal record as nullable fields and copies it through a Parcel; the Parcel
 * constructor reads the fields in the same order writeToParcel writes them. The class is open, so
 * subclasses can extend it, and amount, fee and received_amount are kept as strings, not numbers.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class WithdrawData () : Parcelable {
    /**
     * Only id and user_id are boxed Ints written with writeValue; every other field is a String
     * written with writeString, and both forms keep null.
     */
    var id: Int? = 0
    var custom_request_id: String? = ""
    var user_id: Int? = 0
    var bank_name: String? = ""
    var account_number: String? = ""
    var bank_code: String? = ""
    var account_holder_name: String? = ""
    var amount: String? = ""
    var payment_gateway_id: String? = ""
    var reason: String? = ""
    var status: String? = ""
    var created_at: String? = ""
    var updated_at: String? = ""
    var fee: String? = ""
    var received_amount: String? = ""

    /**
     * Any change to the field list must be made at the same position here and in writeToParcel, or
     * each later field reads another field's data.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        custom_request_id = parcel.readString()
        user_id = parcel.readValue(Int::class.java.classLoader) as? Int
        bank_name = parcel.readString()
        account_number = parcel.readString()
        bank_code = parcel.readString()
        account_holder_name = parcel.readString()
        amount = parcel.readString()
        payment_gateway_id = parcel.readString()
        reason = parcel.readString()
        status = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        fee = parcel.readString()
        received_amount = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(custom_request_id)
        parcel.writeValue(user_id)
        parcel.writeString(bank_name)
        parcel.writeString(account_number)
        parcel.writeString(bank_code)
        parcel.writeString(account_holder_name)
        parcel.writeString(amount)
        parcel.writeString(payment_gateway_id)
        parcel.writeString(reason)
        parcel.writeString(status)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(fee)
        parcel.writeString(received_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This companion always builds a plain WithdrawData, so a subclass needs its own CREATOR to
     * come back from a Parcel as the subclass.
     */
    companion object CREATOR : Parcelable.Creator<WithdrawData> {
        override fun createFromParcel(parcel: Parcel): WithdrawData {
            return WithdrawData(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawData?> {
            return arrayOfNulls(size)
        }
    }
}
