/*
 * Holds per-order verification, payment and delivery details and moves them through a Parcel. The
 * Parcel constructor reads the eleven fields in exactly the order writeToParcel writes them, so
 * adding or moving a field means changing both in step. The class is open, but CREATOR always
 * builds a plain OrderData.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class OrderData() : Parcelable {
    /**
     * Numeric fields go through writeValue and readValue so that null survives. String fields
     * start empty but can come back null if null was written.
     */
    var id: Int? = 0
    var order_id: Int? = 0
    var is_qr_code_verified: String? = ""
    var qr_code_verified_datetime: String? = ""
    var payment_by: String? = ""
    var blockchain_file_name: String? = ""
    var block_chain_qr_code_image: String? = ""
    var blockchain_verify_url: String? = ""
    var is_on_blockchain: String? = ""
    var free_delivery_km: Double? = 0.0
    var payment_gateway_status: String? = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        order_id = parcel.readValue(Int::class.java.classLoader) as? Int
        is_qr_code_verified = parcel.readString()
        qr_code_verified_datetime = parcel.readString()
        payment_by = parcel.readString()
        blockchain_file_name = parcel.readString()
        block_chain_qr_code_image = parcel.readString()
        blockchain_verify_url = parcel.readString()
        is_on_blockchain = parcel.readString()
        // A stored 2.5 reads back as 2.5, while a written null or a non-Double entry becomes null
        // through the safe cast.
        free_delivery_km = parcel.readValue(Double::class.java.classLoader) as? Double
        payment_gateway_status = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(order_id)
        parcel.writeString(is_qr_code_verified)
        parcel.writeString(qr_code_verified_datetime)
        parcel.writeString(payment_by)
        parcel.writeString(blockchain_file_name)
        parcel.writeString(block_chain_qr_code_image)
        parcel.writeString(blockchain_verify_url)
        parcel.writeString(is_on_blockchain)
        parcel.writeValue(free_delivery_km)
        parcel.writeString(payment_gateway_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            return OrderData(parcel)
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }
}
