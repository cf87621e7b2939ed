/*
 * Describes a wallet page (totals, withdrawal flag, next_offset, Wallet entries) for Parcel
 * transport. After BaseResponse writes, total_amount, user_wallet_amount, next_offset and
 * is_withdrawal_enabled follow in that order, which the Parcel constructor reads back identically.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class MyWalletResponse() : BaseResponse(),Parcelable {

    var total_amount : String? = ""
    var user_wallet_amount : Double? = 0.0
    var next_offset : Int = -1
    var is_withdrawal_enabled : String? = ""
    var list : ArrayList<Wallet>? = null

    constructor(parcel: Parcel) : this() {
        total_amount = parcel.readString()
        // readValue and writeValue keep a null amount as null; the safe cast also yields null if
        // the slot holds something other than a Double.
        user_wallet_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        next_offset = parcel.readInt()
        is_withdrawal_enabled = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(total_amount)
        parcel.writeValue(user_wallet_amount)
        parcel.writeInt(next_offset)
        parcel.writeString(is_withdrawal_enabled)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyWalletResponse> {
        override fun createFromParcel(parcel: Parcel): MyWalletResponse {
            return MyWalletResponse(parcel)
        }

        override fun newArray(size: Int): Array<MyWalletResponse?> {
            return arrayOfNulls(size)
        }
    }

}
