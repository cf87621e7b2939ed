/*
 * Describes a rider search by vehicle type and position. It is parceled after the BaseReq fields,
 * and its JSON names are fixed through @SerializedName.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FavouriteRiderReq() : BaseReq() {

    @SerializedName("vehicle_type_id")
    var vehicleTypeId:String?=null

    /**
     * The field is non-null with a 0.0 default, so an unset coordinate is sent and parceled as 0.0
     * rather than being left out.
     */
    @SerializedName("latitude")
    var latitude:Double = 0.0

    @SerializedName("longitude")
    var longitude:Double=0.0

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        vehicleTypeId = parcel.readString()
        // readDouble matches the writeDouble calls, which write no null tag. The two coordinates
        // must keep the same latitude-then-longitude order on both sides.
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(vehicleTypeId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavouriteRiderReq> {
        override fun createFromParcel(parcel: Parcel): FavouriteRiderReq {
            return FavouriteRiderReq(parcel)
        }

        override fun newArray(size: Int): Array<FavouriteRiderReq?> {
            return arrayOfNulls(size)
        }
    }
}
