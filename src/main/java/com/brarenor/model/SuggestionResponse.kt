/*
 * Extends BaseResponse with a list of Food and a nullable next_offset; the parcel carries only
 * next_offset, after the base class's data.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class SuggestionResponse() : BaseResponse() {
    var list: ArrayList<Food>? = null
    var next_offset: Int? = null

    constructor(parcel: Parcel) : this() {
        // readValue yields null when writeValue stored null, and as? Int keeps that null rather
        // than throwing.
        next_offset = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(next_offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestionResponse> {
        override fun createFromParcel(parcel: Parcel): SuggestionResponse {
            return SuggestionResponse(parcel)
        }

        override fun newArray(size: Int): Array<SuggestionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
