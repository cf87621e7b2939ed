/*
 * Carries the key, user_id and timestamp strings on top of the BaseReq fields through a Parcel.
 * super.writeToParcel writes the base part first and readBaseFields reads it first. The three
 * strings then follow in the same order on both sides, so the constructor and writeToParcel must
 * change together.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class TokenReq() : BaseReq(), Parcelable {

    var key: String? = null
    var user_id: String? = null
    var timestamp: String? = null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        key = parcel.readString()
        user_id = parcel.readString()
        timestamp = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(key)
        parcel.writeString(user_id)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenReq> {
        override fun createFromParcel(parcel: Parcel): TokenReq {
            return TokenReq(parcel)
        }

        override fun newArray(size: Int): Array<TokenReq?> {
            return arrayOfNulls(size)
        }
    }
}
