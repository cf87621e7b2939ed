/*
 * Wraps a WithdrawData as the result of a BaseResponse and makes it parcelable, writing the base
 * class's data through super before the nested result.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class WithdrawDetailsResponse () : BaseResponse() {
    var result: WithdrawData? = null

    constructor(parcel: Parcel) : this() {
        // readParcelable returns null when a null result was written, and uses WithdrawData's
        // class loader to find the stored class.
        this.result = parcel.readParcelable(WithdrawData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): WithdrawDetailsResponse {
            return WithdrawDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
