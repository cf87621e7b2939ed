/*
 * Carries a list of VehicleType entries on top of BaseResponse's fields, with the list written
 * after whatever BaseResponse writes.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class RideTypeListResponse() : BaseResponse() {

    var list: ArrayList<VehicleType>? = null

    constructor(parcel: Parcel) : this() {
        // createTypedArrayList builds each element through VehicleType.CREATOR. A list that
        // writeTypedList wrote as null comes back as null rather than empty.
        list = parcel.createTypedArrayList(VehicleType.CREATOR)
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegates to BaseResponse so the inherited fields are written first, then the list.
        super.writeToParcel(dest, flags)
        dest.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideTypeListResponse> {
        override fun createFromParcel(parcel: Parcel): RideTypeListResponse {
            return RideTypeListResponse(parcel)
        }

        override fun newArray(size: Int): Array<RideTypeListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
