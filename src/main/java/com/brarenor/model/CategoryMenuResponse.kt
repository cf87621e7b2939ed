/*
 * Extends BaseResponse with a list of CategoryMenu items and a next_offset value, which
 * writeToParcel writes after the base class's own data.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class CategoryMenuResponse() : BaseResponse(){
    var list: ArrayList<CategoryMenu>? = null
    /**
     * Starts at -1 until it is set or read from a Parcel.
     */
    var next_offset: Int = -1

    constructor(parcel: Parcel) : this() {
        next_offset = parcel.readInt()
        // createTypedArrayList rebuilds each element through CategoryMenu.CREATOR and gives null
        // if writeTypedList was passed null.
        list = parcel.createTypedArrayList(CategoryMenu.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(next_offset)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryMenuResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryMenuResponse {
            return CategoryMenuResponse(parcel)
        }

        override fun newArray(size: Int): Array<CategoryMenuResponse?> {
            return arrayOfNulls(size)
        }
    }
}
