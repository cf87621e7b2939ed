/*
 * Wraps a single DeliveryConfig result in a BaseResponse so it can be passed through an Android
 * Parcel. CREATOR rebuilds it through the parcel constructor.
 */
package com.brarenor.rider.model

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.BaseResponse
import com.brarenor.model.DeliveryConfig

class DeliveryConfigResponse() : BaseResponse() {
    var result: DeliveryConfig? = null
    constructor(parcel: Parcel) : this() {
        // Passing DeliveryConfig's class loader lets the nested Parcelable's class be resolved,
        // and a null result that was written comes back as null.
        result = parcel.readParcelable(DeliveryConfig::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryConfigResponse> {
        override fun createFromParcel(parcel: Parcel): DeliveryConfigResponse {
            return DeliveryConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryConfigResponse?> {
            return arrayOfNulls(size)
        }
    }

}
