/*
 * Collects feedback for an order (text, target user and three optional ratings) and parcels it
 * after the BaseReq fields. The strings go first, then the ratings, in the same fixed order on
 * both sides.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class FeedbackReq() : BaseReq() {

    var description:String?=null
    var order_id:String?=null
    var to_user_id:String?=null
    /**
     * The ratings are nullable Floats, so a rating the user never set stays null instead of
     * defaulting to 0.0.
     */
    var overall_experience:Float?=null
    var communication:Float?=null
    var on_time:Float?=null

    constructor(parcel: Parcel) : this() {
        readBaseFields(parcel)
        description = parcel.readString()
        order_id = parcel.readString()
        to_user_id = parcel.readString()
        // writeValue stores a type tag, so a null rating reads back as null. The as? cast also
        // gives null for a value that is not a Float.
        overall_experience = parcel.readValue(Float::class.java.classLoader) as? Float
        communication = parcel.readValue(Float::class.java.classLoader) as? Float
        on_time = parcel.readValue(Float::class.java.classLoader) as? Float
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(description)
        parcel.writeString(order_id)
        parcel.writeString(to_user_id)
        parcel.writeValue(overall_experience)
        parcel.writeValue(communication)
        parcel.writeValue(on_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackReq> {
        override fun createFromParcel(parcel: Parcel): FeedbackReq {
            return FeedbackReq(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackReq?> {
            return arrayOfNulls(size)
        }
    }
}
