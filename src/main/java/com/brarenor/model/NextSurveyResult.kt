/*
 * Holds the id and display delay of a survey and flattens both into a Parcel, with no base-class
 * data; the constructor reads the two values in the order writeToParcel writes them.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

class NextSurveyResult() : Parcelable {
    /**
     * Both fields start null; writeValue and readValue keep null distinct from 0.
     */
    var survey_id : Int? = null
    var survey_display_delay : Int? = null

    constructor(parcel: Parcel) : this() {
        survey_id = parcel.readValue(Int::class.java.classLoader) as? Int
        survey_display_delay = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(survey_id)
        parcel.writeValue(survey_display_delay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextSurveyResult> {
        override fun createFromParcel(parcel: Parcel): NextSurveyResult {
            return NextSurveyResult(parcel)
        }

        override fun newArray(size: Int): Array<NextSurveyResult?> {
            return arrayOfNulls(size)
        }
    }

}
