/*
 * Gathers every field that sign-up and related account calls might send, on top of BaseReq, and
 * lets the whole set pass between components as a Parcelable. Most fields are nullable strings,
 * and lat and lng are nullable doubles, so a caller fills only the ones its request needs and
 * leaves the rest null. The parcel layout is BaseReq's fields followed by the 26 own fields in
 * declaration order. The constructor and writeToParcel must list them identically, since a Parcel
 * has no field names and a mismatch misassigns every value after it.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable

class Signup() : BaseReq(), Parcelable {
    var device_token: String? = null
    var first_name: String? = null
    var last_name: String? = null
    var email: String? = null
    var mobile_country_code: String? = null
    var mobile: String? = null
    var password: String? = null
    var social_id: String? = null
    var registered_by: String? = null
    var dob: String? = null
    var address: String? = null
    var referral_code: String? = null
    var postal_code: String? = null
    var social_pic: String? = null
    var old_password: String? = null
    var new_password: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var food_suggestion_id: String? = null
    var timestamp: String? = null
    var key: String? = null
    var type: String? = null
    var otp: String? = null
    var access_token: String? = null
    var name: String? = null
    var phone: String? = null

    constructor(parcel: Parcel) : this() {
        // This runs first because writeToParcel hands the parcel to super.writeToParcel before
        // writing anything of its own.
        readBaseFields(parcel)
        device_token = parcel.readString()
        first_name = parcel.readString()
        last_name = parcel.readString()
        email = parcel.readString()
        mobile_country_code = parcel.readString()
        mobile = parcel.readString()
        password = parcel.readString()
        social_id = parcel.readString()
        registered_by = parcel.readString()
        dob = parcel.readString()
        address = parcel.readString()
        referral_code = parcel.readString()
        postal_code = parcel.readString()
        social_pic = parcel.readString()
        old_password = parcel.readString()
        new_password = parcel.readString()
        // readValue gives back null when lat was never set, instead of a 0.0 that would look like
        // a real coordinate.
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
        food_suggestion_id = parcel.readString()
        timestamp = parcel.readString()
        key = parcel.readString()
        type = parcel.readString()
        otp = parcel.readString()
        access_token = parcel.readString()
        name = parcel.readString()
        phone = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // BaseReq writes its part first, and the own fields below follow in the order the parcel
        // constructor reads them.
        super.writeToParcel(parcel, flags)
        parcel.writeString(device_token)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(email)
        parcel.writeString(mobile_country_code)
        parcel.writeString(mobile)
        parcel.writeString(password)
        parcel.writeString(social_id)
        parcel.writeString(registered_by)
        parcel.writeString(dob)
        parcel.writeString(address)
        parcel.writeString(referral_code)
        parcel.writeString(postal_code)
        parcel.writeString(social_pic)
        parcel.writeString(old_password)
        parcel.writeString(new_password)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeString(food_suggestion_id)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeString(type)
        parcel.writeString(otp)
        parcel.writeString(access_token)
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Signup objects, and naming the
     * companion CREATOR gives the class that field.
     */
    companion object CREATOR : Parcelable.Creator<Signup> {
        override fun createFromParcel(parcel: Parcel): Signup {
            return Signup(parcel)
        }

        override fun newArray(size: Int): Array<Signup?> {
            return arrayOfNulls(size)
        }
    }
}
