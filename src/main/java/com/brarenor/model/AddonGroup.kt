/*
 * Parcelable group of addons with a selection limit and a mandatory flag that callers can only
 * test through isMandatory. The parcel round trip carries id, name, mandatory and
 * maxNumberOfSelection; addons is not written, so a restored group has a null addons list.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import com.brarenor.utils.Enums
import com.google.gson.annotations.SerializedName

open class AddonGroup() : Parcelable {
    var id:Int=0
    var name:String?=null

    private var mandatory:String?=null

    @SerializedName("max_number_of_selection")
    var maxNumberOfSelection:Int=0

    var addons:ArrayList<AddonData>?=null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        mandatory = parcel.readString()
        maxNumberOfSelection = parcel.readInt()
    }

    /**
     * True only when mandatory exactly equals the string form of Enums.Type.Y; null or empty
     * yields false, and any difference in case also counts as not mandatory.
     */
    fun isMandatory():Boolean{
        return !mandatory.isNullOrEmpty() && mandatory == Enums.Type.Y.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(mandatory)
        parcel.writeInt(maxNumberOfSelection)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddonGroup> {
        override fun createFromParcel(parcel: Parcel): AddonGroup {
            return AddonGroup(parcel)
        }

        override fun newArray(size: Int): Array<AddonGroup?> {
            return arrayOfNulls(size)
        }
    }
}
