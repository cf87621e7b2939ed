/*
 * Wraps a Wallet as the result of a BaseResponse and moves both through a Parcel, with the base
 * fields written first by super and result after them as a nested Parcelable.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class WalletResponse () : BaseResponse() {
    var result: Wallet? = null

    constructor(parcel: Parcel) : this() {
        // Wallet's class loader lets readParcelable resolve the class name stored with the nested
        // object.
        this.result = parcel.readParcelable(Wallet::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletResponse> {
        override fun createFromParcel(parcel: Parcel): WalletResponse {
            return WalletResponse(parcel)
        }

        override fun newArray(size: Int): Array<WalletResponse?> {
            return arrayOfNulls(size)
        }
    }
}
