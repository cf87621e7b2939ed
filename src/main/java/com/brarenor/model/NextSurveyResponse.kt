/*
 * Wraps a NextSurveyResult in a BaseResponse for Parcel transport: writeToParcel adds the nested
 * result after the base data, and CREATOR passes parcels to the constructor, which restores the
 * result.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class NextSurveyResponse() : BaseResponse(), Parcelable {

    var result : NextSurveyResult? = null
    constructor(parcel: Parcel) : this() {
        // The NextSurveyResult class loader lets its CREATOR be resolved; a null result comes back
        // as null.
        result = parcel.readParcelable(NextSurveyResult::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextSurveyResponse> {
        override fun createFromParcel(parcel: Parcel): NextSurveyResponse {
            return NextSurveyResponse(parcel)
        }

        override fun newArray(size: Int): Array<NextSurveyResponse?> {
            return arrayOfNulls(size)
        }
    }

}
