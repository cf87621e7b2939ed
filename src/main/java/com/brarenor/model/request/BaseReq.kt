/*
 * Supplies four client-describing strings shared by request classes, along with the parcel logic
 * for them. Subclasses call super.writeToParcel to write these first and readBaseFields to read
 * them first, which keeps both directions aligned.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.brarenor.utils.Constants

open class BaseReq() : Parcelable {
    var user_type: String? = "CUSTOMER"
    var platform: String? = "ANDROID"
    var app_version: String? = "10.2.1"
    /**
     * Evaluated once for each instance when it is built, so an instance keeps the value it saw at
     * that moment.
     */
    var app_locale: String? = Constants.AppConstants.app_locale

    constructor(parcel: Parcel) : this() {
        // Values read here replace the defaults above, and a field becomes null if null was
        // written.
        readBaseFields(parcel)
    }

    /** Reads what writeToParcel below writes; a subclass's parcel constructor calls it first. */
    protected fun readBaseFields(parcel: Parcel) {
        user_type = parcel.readString()
        platform = parcel.readString()
        app_version = parcel.readString()
        app_locale = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_type)
        parcel.writeString(platform)
        parcel.writeString(app_version)
        parcel.writeString(app_locale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseReq> {
        override fun createFromParcel(parcel: Parcel): BaseReq {
            return BaseReq(parcel)
        }

        override fun newArray(size: Int): Array<BaseReq?> {
            return arrayOfNulls(size)
        }
    }
}
