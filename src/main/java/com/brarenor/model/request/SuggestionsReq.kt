/*
 * Holds a keyword and an offset and passes them through a Parcel, writing and reading them in the
 * same order.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class SuggestionsReq() : Parcelable{
    var keyword: String? = null
    var offset: Int? = null

    constructor(parcel: Parcel) : this() {
        keyword = parcel.readString()
        // An offset that was never set reads back as null, because writeValue records the null and
        // the safe cast keeps it.
        offset = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        parcel.writeValue(offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestionsReq> {
        override fun createFromParcel(parcel: Parcel): SuggestionsReq {
            return SuggestionsReq(parcel)
        }

        override fun newArray(size: Int): Array<SuggestionsReq?> {
            return arrayOfNulls(size)
        }
    }

}
