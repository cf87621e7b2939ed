/*
 * Holds the ads object that a JSON reply carries under the "result" key, and makes the reply
 * Parcelable so it can pass between Android components, with CREATOR rebuilding it through the
 * Parcel constructor.
 */
package com.brarenor.model.response

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.Ads
import com.brarenor.model.BaseResponse
import com.google.gson.annotations.SerializedName

class AdsResponse : BaseResponse {
    @SerializedName("result")
    var ads: Ads? = null

    constructor() : super()

    constructor (parcel: Parcel) : this() {
        // The Ads class loader lets the Parcel resolve the stored object's class, and a null that
        // writeToParcel stored reads back as null.
        ads = parcel.readParcelable(Ads::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(ads, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsResponse> {
        override fun createFromParcel(parcel: Parcel): AdsResponse {
            return AdsResponse(parcel)
        }

        override fun newArray(size: Int): Array<AdsResponse?> {
            return arrayOfNulls(size)
        }
    }


}
