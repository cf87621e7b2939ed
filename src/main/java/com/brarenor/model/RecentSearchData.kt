/*
 * Parcelable model that pairs an optional numeric id with a nested UserResponse. The class is
 * open, so subclasses can extend it.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class RecentSearchData() : Parcelable {

    var id: Int? = 0
    var user: UserResponse? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        // readParcelable uses UserResponse's class loader to find its creator. A null user written
        // by writeParcelable is read back as null.
        user = parcel.readParcelable(UserResponse::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentSearchData> {
        override fun createFromParcel(parcel: Parcel): RecentSearchData {
            return RecentSearchData(parcel)
        }

        override fun newArray(size: Int): Array<RecentSearchData?> {
            return arrayOfNulls(size)
        }
    }
}
