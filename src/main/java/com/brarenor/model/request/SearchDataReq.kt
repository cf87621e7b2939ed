/*
 * Holds search filters that Gson serializes under the snake_case keys named by each
 * @SerializedName, and that can also pass between components as a Parcelable. The parcel
 * constructor reads the six fields in exactly the order writeToParcel writes them, so a new field
 * goes at the same position in both.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SearchDataReq() : Parcelable{
    @SerializedName("search_type")
    var searchType: String? = null

    @SerializedName("category_id")
    var categoryId: Int? = null

    @SerializedName("subcategory_id")
    var subcategoryId: Int? = null

    @SerializedName("keyword")
    var keyword: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("postal_code")
    var postalCode: String? = null

    constructor(parcel: Parcel) : this() {
        searchType = parcel.readString()
        // readValue returns what writeValue stored, null included, so an unset categoryId stays
        // null instead of becoming 0.
        categoryId = parcel.readValue(Int::class.java.classLoader) as? Int
        subcategoryId = parcel.readValue(Int::class.java.classLoader) as? Int
        keyword = parcel.readString()
        address = parcel.readString()
        postalCode = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchType)
        parcel.writeValue(categoryId)
        parcel.writeValue(subcategoryId)
        parcel.writeString(keyword)
        parcel.writeString(address)
        parcel.writeString(postalCode)
    }

    /**
     * Zero states that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchDataReq> {
        override fun createFromParcel(parcel: Parcel): SearchDataReq {
            return SearchDataReq(parcel)
        }

        override fun newArray(size: Int): Array<SearchDataReq?> {
            return arrayOfNulls(size)
        }
    }

}
