/*
 * Pairs a survey id with its question answers; only survey_id is written to a Parcel and read back
 * from it.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class SurveysDataReq() : Parcelable{
    var survey_id: Int? =0
    /**
     * This list is not part of the parcel, so an instance rebuilt by CREATOR has questions null
     * whatever the sender held.
     */
    var questions: ArrayList<QuestionDataReq>?=null

    constructor(parcel: Parcel) : this() {
        survey_id = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(survey_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveysDataReq> {
        override fun createFromParcel(parcel: Parcel): SurveysDataReq {
            return SurveysDataReq(parcel)
        }

        override fun newArray(size: Int): Array<SurveysDataReq?> {
            return arrayOfNulls(size)
        }
    }

}
