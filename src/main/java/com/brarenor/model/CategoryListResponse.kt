/*
 * A BaseResponse subclass that carries a list of HomeCategory entries and supplies its own
 * Parcelable Creator.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class CategoryListResponse() : BaseResponse() {
    var list: ArrayList<HomeCategory>? = null

    constructor(parcel: Parcel) : this() {
    }

    /**
     * Delegates wholly to BaseResponse and writes nothing for list, and the Parcel constructor
     * reads nothing, so a recreated instance has list null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryListResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryListResponse {
            return CategoryListResponse(parcel)
        }

        override fun newArray(size: Int): Array<CategoryListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
