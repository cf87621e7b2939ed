/*
 * Extends the shared BaseResponse with a list of CancelReasons plus selection_type and
 * app_reason_header, and supplies a CREATOR so Android can build it from a Parcel.
 */
package com.brarenor.rider.model

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.BaseResponse

class CancelReasonsResponse() : BaseResponse() {
    var list:ArrayList<CancelReasons>? = null
    var selection_type:String? = ""
    var app_reason_header:String? = ""
    constructor(parcel: Parcel) : this() {
        selection_type = parcel.readString()
        app_reason_header = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class writes its own fields first, so the two strings land after them in the
        // parcel.
        super.writeToParcel(parcel, flags)
        parcel.writeString(selection_type)
        parcel.writeString(app_reason_header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelReasonsResponse> {
        override fun createFromParcel(parcel: Parcel): CancelReasonsResponse {
            return CancelReasonsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CancelReasonsResponse?> {
            return arrayOfNulls(size)
        }
    }


}
