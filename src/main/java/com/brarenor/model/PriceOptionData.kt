/*
 * Holds a price option entry with a nullable id, name and price, two plain Int ids that Gson maps
 * from snake_case JSON keys, and a selection flag. The Parcel constructor reads these back in the
 * same order writeToParcel writes them.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class PriceOptionData:Parcelable{

    var id: Int? = 0
    var name: String? = ""
    var price: Double? = 0.0

    @SerializedName("price_option_id")
    var priceOptionId = 0

    @SerializedName("rest_id")
    var restId = 0

    var isCheck = false

    constructor()

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        // priceOptionId and restId are non-null Ints, so plain readInt and writeInt suffice,
        // unlike id and price, which use tagged values to keep null.
        priceOptionId = parcel.readInt()
        restId = parcel.readInt()
        // isCheck travels as one byte: true is written as 1, false as 0, and any non-zero byte
        // reads back as true.
        isCheck = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeInt(priceOptionId)
        parcel.writeInt(restId)
        parcel.writeByte(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceOptionData> {
        override fun createFromParcel(parcel: Parcel): PriceOptionData {
            return PriceOptionData(parcel)
        }

        override fun newArray(size: Int): Array<PriceOptionData?> {
            return arrayOfNulls(size)
        }
    }


}
