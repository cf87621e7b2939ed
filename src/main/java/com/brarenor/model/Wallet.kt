/*
 * A wallet or credit points transaction that can be parcelled together with the users it involves.
 * The Parcel constructor reads each field in the order writeToParcel writes it, so a new field
 * must go in the same place in both.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One wallet or credit points transaction.
 */
class Wallet() : Parcelable {
    var id: String? = null
    var amount: String? = null
    var type: String? = null
    var type_id: String? = null
    var transaction_type: String? = null
    var order_id: Int? = null
    /**
     * Maps the JSON key order_status to orderStatus; the other fields keep their JSON names.
     */
    @SerializedName("order_status")
    var orderStatus: String? = null
    var description: String? = null
    var invoice_url: String? = null
    var created_at: String? = null
    var user: UserResponse? = null
    var from_user: UserResponse? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        amount = parcel.readString()
        type = parcel.readString()
        type_id = parcel.readString()
        transaction_type = parcel.readString()
        // readValue pairs with writeValue, so a missing order id stays null.
        order_id = parcel.readValue(Int::class.java.classLoader) as? Int
        orderStatus = parcel.readString()
        description = parcel.readString()
        invoice_url = parcel.readString()
        created_at = parcel.readString()
        // readParcelable with UserResponse's class loader rebuilds the nested users. A user
        // written as null by writeParcelable comes back null.
        user = parcel.readParcelable(UserResponse::class.java.classLoader)
        from_user = parcel.readParcelable(UserResponse::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(amount)
        parcel.writeString(type)
        parcel.writeString(type_id)
        parcel.writeString(transaction_type)
        parcel.writeValue(order_id)
        parcel.writeString(orderStatus)
        parcel.writeString(description)
        parcel.writeString(invoice_url)
        parcel.writeString(created_at)
        // user is written before from_user, matching the read order.
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(from_user, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel) = Wallet(parcel)
        override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
    }
}
