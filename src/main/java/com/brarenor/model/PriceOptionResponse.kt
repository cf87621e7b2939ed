package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys in SerializedName are fixed by the response format; renaming a Kotlin field does
 * not change the key it maps from.
 */
class PriceOptionResponse : BaseResponse {
    @SerializedName("price_option_title")
    var priceOptionTitle: String? = ""

    @SerializedName("price_option_select_type")
    var priceOptionSelectType: String? = ""

    @SerializedName("addon_title")
    var addonTitle: String? = ""

    @SerializedName("addons_select_type")
    var addonsSelectType: String? = ""

    /**
     * priceOptions and addonGroup are filled from JSON and start as null when the key is absent.
     */
    @SerializedName("price_options")
    var priceOptions: ArrayList<PriceOptionData>?=null


    @SerializedName("addon_group")
    var addonGroup: ArrayList<AddonGroup>? = null

    constructor()

    /**
     * The four titles and select types, then the two lists, are read in the same order
     * writeToParcel writes them after the base class fields.
     */
    constructor(parcel: Parcel) : this() {
        priceOptionTitle = parcel.readString()
        priceOptionSelectType = parcel.readString()
        addonTitle = parcel.readString()
        addonsSelectType = parcel.readString()
        priceOptions = parcel.createTypedArrayList(PriceOptionData.CREATOR)
        addonGroup = parcel.createTypedArrayList(AddonGroup.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base class fields go first, then the four strings and the two lists in declaration order.
        super.writeToParcel(parcel, flags)
        parcel.writeString(priceOptionTitle)
        parcel.writeString(priceOptionSelectType)
        parcel.writeString(addonTitle)
        parcel.writeString(addonsSelectType)
        parcel.writeTypedList(priceOptions)
        parcel.writeTypedList(addonGroup)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceOptionResponse> {
        override fun createFromParcel(parcel: Parcel): PriceOptionResponse {
            return PriceOptionResponse(parcel)
        }

        override fun newArray(size: Int): Array<PriceOptionResponse?> {
            return arrayOfNulls(size)
        }
    }


}
