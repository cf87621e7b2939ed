/*
 * Carries an order id, a card id, a key and a timestamp as a Gson-mapped request that is also
 * Parcelable. The parcel constructor reads BaseReq's fields and then the four strings in the same
 * sequence that writeToParcel writes them, which is not the order they are declared in.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PayByWalletCardReq() : BaseReq() {
    @SerializedName("order_id")
    var orderId: String? = null
    var key: String? = null
    @SerializedName("card_id")
    var cardId: String? = null
    var timestamp: String? = null

    /**
     * readString returns null where null was written, so unset fields stay null after a round
     * trip.
     */
    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        orderId = parcel.readString()
        cardId = parcel.readString()
        key = parcel.readString()
        timestamp = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(orderId)
        parcel.writeString(cardId)
        parcel.writeString(key)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayByWalletCardReq> {
        override fun createFromParcel(parcel: Parcel): PayByWalletCardReq {
            return PayByWalletCardReq(parcel)
        }

        override fun newArray(size: Int): Array<PayByWalletCardReq?> {
            return arrayOfNulls(size)
        }
    }
}
