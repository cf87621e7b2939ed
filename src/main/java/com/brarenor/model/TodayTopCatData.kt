/*
 * Carries a type, a title and a check flag as a Parcelable, writing and reading the three fields
 * in one fixed order.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class TodayTopCatData():Parcelable {
    var type:String? =""
    var title:String? =""
    var isCheck:Boolean? = false

    /**
     * Reads the fields in the order writeToParcel writes them, so changing one side alone shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        title = parcel.readString()
        // Because writeValue keeps null, a null flag comes back as null rather than false.
        isCheck = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeValue(isCheck)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TodayTopCatData> {
        override fun createFromParcel(parcel: Parcel): TodayTopCatData {
            return TodayTopCatData(parcel)
        }

        override fun newArray(size: Int): Array<TodayTopCatData?> {
            return arrayOfNulls(size)
        }
    }

}
