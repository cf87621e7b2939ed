/*
 * Holds a withdrawal amount and bank details, namely bank name, account number, bank code and
 * holder name, along with a key and a timestamp. All are nullable strings, so this class imposes
 * no number format or range on the amount. Its Parcel support adds these fields after the BaseReq
 * data.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class WithdrawReq : BaseReq {

    var key: String? = null
    var timestamp: String? = null
    var amount: String? = null
    var bank_name: String? = null
    var account_number: String? = null
    var bank_code: String? = null
    var account_holder_name: String? = null

    constructor()

    /**
     * Mirrors writeToParcel: BaseReq data first, then the seven strings in declaration order. If
     * the orders differed, values would shift into neighbouring fields, for example an account
     * number into bank_code.
     */
    constructor(parcel: Parcel) : super(parcel) {
        key = parcel.readString()
        timestamp = parcel.readString()
        amount = parcel.readString()
        bank_name = parcel.readString()
        account_number = parcel.readString()
        bank_code = parcel.readString()
        account_holder_name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(key)
        parcel.writeString(timestamp)
        parcel.writeString(amount)
        parcel.writeString(bank_name)
        parcel.writeString(account_number)
        parcel.writeString(bank_code)
        parcel.writeString(account_holder_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawReq> {
        override fun createFromParcel(parcel: Parcel): WithdrawReq {
            return WithdrawReq(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawReq?> {
            return arrayOfNulls(size)
        }
    }

}
