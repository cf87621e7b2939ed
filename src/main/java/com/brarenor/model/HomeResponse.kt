/*
 * Home screen data extending BaseResponse: a category list, quick helps, a referral price, loyalty
 * points and one separate category. Only referral_price, order_from_anywhere_category and
 * loyalty_points are parcelled, in that order, so list and quick_helps are null after a rebuild
 * from a Parcel.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class HomeResponse() : BaseResponse() {

    var list: ArrayList<HomeCategory>? = null
    var quick_helps: ArrayList<QuickHelp>? = null
    var referral_price:Double? = 0.0
    var loyalty_points:Double?=0.0
    var order_from_anywhere_category : HomeCategory? = null


    /**
     * Reads start with referral_price; BaseResponse writes nothing to the parcel, so the reads
     * begin where this class's data sits.
     */
    constructor(parcel: Parcel) : this() {
        // A Double written with writeValue reads back as a Double. A null price reads back as
        // null, not as the 0.0 default.
        referral_price = when(val readValue = parcel.readValue(Double::class.java.classLoader)){
            is Double -> readValue
            else -> null
        }
        // This is read between the two Doubles because writeToParcel writes it there.
        // HomeCategory's classloader lets readParcelable find its CREATOR.
        order_from_anywhere_category = parcel.readParcelable(HomeCategory::class.java.classLoader)
        loyalty_points = when(val readValue = parcel.readValue(Double::class.java.classLoader)){
            is Double -> readValue
            else -> null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(referral_price)
        parcel.writeParcelable(order_from_anywhere_category, flags)
        parcel.writeValue(loyalty_points)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeResponse> {
        override fun createFromParcel(parcel: Parcel): HomeResponse {
            return HomeResponse(parcel)
        }

        override fun newArray(size: Int): Array<HomeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
