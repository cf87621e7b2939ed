/*
 * Flattens one question's answer data into an Android Parcel and rebuilds it through CREATOR,
 * reading fields back in the order writeToParcel wrote them.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class QuestionDataReq() : Parcelable {
    var question_id: Int? = 0
    var value: String? = null
    var type: String? = null
    var is_required: String? = null
    var options: ArrayList<OptionDataReq>? = null

    constructor(parcel: Parcel) : this() {
        // writeValue stores a type tag with the value, so a null question_id is read back as null
        // rather than the default 0. The as? cast yields null instead of throwing if the stored
        // value is not an Int.
        question_id = parcel.readValue(Int::class.java.classLoader) as? Int
        value = parcel.readString()
        type = parcel.readString()
        is_required = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(question_id)
        parcel.writeString(value)
        parcel.writeString(type)
        parcel.writeString(is_required)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionDataReq> {
        override fun createFromParcel(parcel: Parcel): QuestionDataReq {
            return QuestionDataReq(parcel)
        }

        override fun newArray(size: Int): Array<QuestionDataReq?> {
            return arrayOfNulls(size)
        }
    }
}
