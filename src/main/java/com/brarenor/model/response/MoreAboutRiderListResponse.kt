/*
 * Wraps a list of MoreAboutRider entries from a JSON reply and makes the reply Parcelable.
 * writeToParcel adds nothing beyond the base class fields, so list is null in any object that
 * CREATOR rebuilds.
 */
package com.brarenor.model.response

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.BaseResponse
import com.brarenor.model.MoreAboutRider

class MoreAboutRiderListResponse : BaseResponse {
    var list: ArrayList<MoreAboutRider>? = null

    constructor()

    /**
     * Reads nothing from the parcel and only delegates to the no-argument constructor.
     */
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreAboutRiderListResponse> {
        override fun createFromParcel(parcel: Parcel): MoreAboutRiderListResponse {
            return MoreAboutRiderListResponse(parcel)
        }

        override fun newArray(size: Int): Array<MoreAboutRiderListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
