/*
 * Holds one loyalty points transaction as mutable nullable fields, so that Android can pass it
 * between components in a Parcel. writeToParcel writes the eleven fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so adding or
 * moving a field means changing both methods the same way.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class LoyaltyPointsHistory() : Parcelable {
    /**
     * Nullable with a default of 0: a new object starts at 0, but after a parcel round trip it can
     * hold null if null was written.
     */
    var id: Int? = 0
    var uuid: String? = ""
    var user_id: String? = ""
    var transaction_type: String? = ""
    var type: String? = ""
    var type_id: String? = ""
    var points: Int? = 0
    var expiry_datetime: String? = ""
    var merchant_id: String? = ""
    var status: String? = ""
    var created_at: String? = ""

    /**
     * Reads fields in exactly the order writeToParcel writes them; a read out of step would put
     * one field's value into another.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns whatever writeValue stored, including null, and the safe cast as?
        // turns anything that is not an Int into null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        uuid = parcel.readString()
        user_id = parcel.readString()
        transaction_type = parcel.readString()
        type = parcel.readString()
        type_id = parcel.readString()
        points = parcel.readValue(Int::class.java.classLoader) as? Int
        expiry_datetime = parcel.readString()
        merchant_id = parcel.readString()
        status = parcel.readString()
        created_at = parcel.readString()
    }

    /**
     * The Int? fields go through writeValue because writeInt cannot carry null; writeString
     * accepts null strings directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(uuid)
        parcel.writeString(user_id)
        parcel.writeString(transaction_type)
        parcel.writeString(type)
        parcel.writeString(type_id)
        parcel.writeValue(points)
        parcel.writeString(expiry_datetime)
        parcel.writeString(merchant_id)
        parcel.writeString(status)
        parcel.writeString(created_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds it as the static
     * CREATOR field of this class.
     */
    companion object CREATOR : Parcelable.Creator<LoyaltyPointsHistory> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointsHistory {
            return LoyaltyPointsHistory(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyPointsHistory?> {
            return arrayOfNulls(size)
        }
    }

}
