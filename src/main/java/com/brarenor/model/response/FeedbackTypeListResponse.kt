/*
 * Wraps a list of feedback types from a JSON reply and makes the reply Parcelable. Only the base
 * class fields are written to a Parcel, so list stays null in a rebuilt object.
 */
package com.brarenor.model.response

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.BaseResponse
import com.brarenor.model.FeedbackType

class FeedbackTypeListResponse : BaseResponse {
    var list: ArrayList<FeedbackType>? = null

    constructor()

    /**
     * Reads nothing from the parcel and only delegates to the no-argument constructor, so every
     * subclass field keeps its default.
     */
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackTypeListResponse> {
        override fun createFromParcel(parcel: Parcel): FeedbackTypeListResponse {
            return FeedbackTypeListResponse(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackTypeListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
