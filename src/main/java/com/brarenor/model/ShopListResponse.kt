/*
 * Wraps a list of Shop results on top of BaseResponse, with a paging offset and title and message
 * text for an empty list. writeToParcel appends its own three fields after whatever BaseResponse
 * writes, and the companion CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class ShopListResponse() : BaseResponse() {
    var list: ArrayList<Shop>? = null
    /**
     * Defaults to -1 rather than 0 when the JSON omits the key; the parcel stores it as a plain
     * int.
     */
    var next_offset: Int = -1
    var empty_list_title: String? = ""
    var empty_list_message: String? = ""

    constructor(parcel: Parcel) : this() {
        next_offset = parcel.readInt()
        empty_list_title = parcel.readString()
        empty_list_message = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(next_offset)
        parcel.writeString(empty_list_title)
        parcel.writeString(empty_list_message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopListResponse> {
        override fun createFromParcel(parcel: Parcel): ShopListResponse {
            return ShopListResponse(parcel)
        }

        override fun newArray(size: Int): Array<ShopListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
