/*
 * A survey question that can be parcelled between screens, with its options. Each field is read
 * back in the order it was written, and readValue is used for the boxed id and check so that null
 * survives.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A survey question; check marks the page shown, is_required() is "Y" or "N".
 */
class QuestionData() : Parcelable {
    var id: Int? = null
    var question: String? = null
    var type: String? = null
    var options: ArrayList<OptionData>? = null
    /**
     * The flag starts false for a new question; a parcelled null stays null.
     */
    var check: Boolean? = false
    @JvmField
    var is_required: String? = null

    fun is_required() = is_required

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        question = parcel.readString()
        type = parcel.readString()
        options = parcel.createTypedArrayList(OptionData)
        check = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        is_required = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(question)
        parcel.writeString(type)
        parcel.writeTypedList(options)
        parcel.writeValue(check)
        parcel.writeString(is_required)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuestionData> {
        override fun createFromParcel(parcel: Parcel) = QuestionData(parcel)
        override fun newArray(size: Int): Array<QuestionData?> = arrayOfNulls(size)
    }
}
