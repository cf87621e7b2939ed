/*
 * Bundles the inputs for checking a promo code (amount, fares, contributions, delivery figures and
 * ids) and parcels them after the BaseReq data. Strings go through writeString and numbers through
 * writeValue, so each nullable number keeps null distinct from zero. The twelve fields are written
 * and read in the same order, so inserting or moving one in only one of the two methods shifts
 * every later field.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class PromoCodeReq : BaseReq {

    var timestamp: String? = null
    var key: String? = null
    var order_type: String? = null
    var amount: Double? = null
    var promo_code: String? = null
    var order_source: String? = null
    var minimum_fare: Double? = null
    var ride_pricing_id: Int? = null
    var merchant_contribution: Double? = null
    var free_delivery_discounted_amount: Double? = null
    var free_delivery_km: Double? = null
    var shop_id: Int? = null

    constructor()

        /**
         * Each readValue result is cast with as?, so a null marker, such as an unset minimum_fare,
         * comes back as null rather than failing or turning into 0.0.
         */
        constructor(parcel: Parcel) : super(parcel) {
        timestamp = parcel.readString()
        key = parcel.readString()
        order_type = parcel.readString()
        amount = parcel.readValue(Double::class.java.classLoader) as? Double
        promo_code = parcel.readString()
        order_source = parcel.readString()
        minimum_fare = parcel.readValue(Double::class.java.classLoader) as? Double
        ride_pricing_id = parcel.readValue(Int::class.java.classLoader) as? Int
        merchant_contribution = parcel.readValue(Double::class.java.classLoader) as? Double
        free_delivery_discounted_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        free_delivery_km = parcel.readValue(Double::class.java.classLoader) as? Double
        shop_id = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parent's fields are written first because the super(parcel) call consumes them
        // before the fields below are read.
        super.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeString(order_type)
        parcel.writeValue(amount)
        parcel.writeString(promo_code)
        parcel.writeString(order_source)
        parcel.writeValue(minimum_fare)
        parcel.writeValue(ride_pricing_id)
        parcel.writeValue(merchant_contribution)
        parcel.writeValue(free_delivery_discounted_amount)
        parcel.writeValue(free_delivery_km)
        parcel.writeValue(shop_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoCodeReq> {
        override fun createFromParcel(parcel: Parcel): PromoCodeReq {
            return PromoCodeReq(parcel)
        }

        override fun newArray(size: Int): Array<PromoCodeReq?> {
            return arrayOfNulls(size)
        }
    }
}
