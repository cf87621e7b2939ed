/*
 * Adds a nested CategoryMenu result to BaseResponse and writes it into the parcel after whatever
 * BaseResponse writes.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class MenuDetailsResponse() : BaseResponse(), Parcelable {
    var result: CategoryMenu? = null

    constructor(parcel: Parcel) : this() {
        result = parcel.readParcelable(CategoryMenu::class.java.classLoader)
    }

    /**
     * BaseResponse's fields go into the parcel first and result follows, so the layout is the base
     * data and then the nested CategoryMenu.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): MenuDetailsResponse {
            return MenuDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<MenuDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
