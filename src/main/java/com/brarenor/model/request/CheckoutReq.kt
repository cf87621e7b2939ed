/*
 * Carries checkout request data (points, key, subscription id, amounts, gateway and receipt) on
 * top of the BaseReq fields and moves it across Android Parcels. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. CREATOR sends createFromParcel into that
 * constructor.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class CheckoutReq() : BaseReq() {

    var points:String?=null
    var key:String?=null
    var user_subscription_id:String? = null
    var timestamp:String?=null
    var sub_total:Double?=null
    var discount:Double?=null
    var amount:Double?=null
    var payment_gateway_id:String?=null
    var payment_receipt:String?=null

    constructor(parcel: Parcel) : this() {
        // Comes first because writeToParcel calls super.writeToParcel before its own fields. Any
        // reordering here must be mirrored there, or every later value is read from the wrong
        // slot.
        readBaseFields(parcel)
        points = parcel.readString()
        key = parcel.readString()
        user_subscription_id = parcel.readString()
        timestamp = parcel.readString()
        // writeValue stores a type tag, so a null sub_total comes back as null rather than 0.0.
        // The as? cast also turns any non-Double value into null instead of throwing.
        sub_total = parcel.readValue(Double::class.java.classLoader) as? Double
        discount = parcel.readValue(Double::class.java.classLoader) as? Double
        amount = parcel.readValue(Double::class.java.classLoader) as? Double
        payment_gateway_id = parcel.readString()
        payment_receipt = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(points)
        parcel.writeString(key)
        parcel.writeString(user_subscription_id)
        parcel.writeString(timestamp)
        parcel.writeValue(sub_total)
        parcel.writeValue(discount)
        parcel.writeValue(amount)
        parcel.writeString(payment_gateway_id)
        parcel.writeString(payment_receipt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutReq> {
        override fun createFromParcel(parcel: Parcel): CheckoutReq {
            return CheckoutReq(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutReq?> {
            return arrayOfNulls(size)
        }
    }
}
