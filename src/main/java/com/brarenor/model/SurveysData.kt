/*
 * Describes one survey with an id, a display title and subtitle, and a list of QuestionData, all
 * carried through an Android Parcel in a fixed field order.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class SurveysData() : Parcelable {
    var id: Int? = 0
    var app_survey_display_title: String? = ""
    var app_survey_display_sub_title: String? = ""
    var questions: ArrayList<QuestionData>? = null

    constructor(parcel: Parcel) : this() {
        // id goes through writeValue and readValue so that a null id survives the round trip.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        app_survey_display_title = parcel.readString()
        app_survey_display_sub_title = parcel.readString()
        // QuestionData's companion is the Creator here; a null list written by writeTypedList
        // reads back as null.
        questions = parcel.createTypedArrayList(QuestionData)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(app_survey_display_title)
        parcel.writeString(app_survey_display_sub_title)
        parcel.writeTypedList(questions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveysData> {
        override fun createFromParcel(parcel: Parcel): SurveysData {
            return SurveysData(parcel)
        }

        override fun newArray(size: Int): Array<SurveysData?> {
            return arrayOfNulls(size)
        }
    }


}
