/*
 * Holds one user record, as parsed from JSON, and lets Android pass it between components as a
 * Parcelable. Fields start with non-null defaults, and the no-arg constructor creates them that
 * way. The Parcel constructor and writeToParcel walk the same fixed field sequence, so the two
 * must stay in step. Numeric fields go through writeValue/readValue, strings through
 * writeString/readString, and nested model objects through writeParcelable/readParcelable. The
 * CREATOR companion is the entry point Android calls to rebuild the object from a Parcel.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The primary no-arg constructor sets every default. Gson can build the object through it, so keys
 * missing from the JSON keep their defaults instead of becoming null.
 */
class UserResponse() : Parcelable {


    /**
     * Numeric fields are boxed and parcelled with writeValue, which records a type tag, so a null
     * id survives the round trip as null and does not become 0.
     */
    var id: Int? = 0
    var first_name: String? = ""
    var last_name: String? = ""
    var email: String? = ""
    var mobile: String? = ""
    var mobile_country_code: String? = ""
    var registered_by: String? = ""
    var social_id: String? = ""
    var address: String? = ""
    var is_mobile_verified: String? = ""
    var otp: String? = ""
    var is_email_verified: String? = ""
    var user_type: String? = ""
    var dob: String? = ""
    var image: String? = ""
    var avg_rating: String? = ""
    var city: String? = ""
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var state_id: String? = ""
    var country_id: String? = ""
    var is_online: String? = ""
    var is_verified: String? = ""
    var app_version: String? = ""
    var platform: String? = ""
    var referral_code: String? = ""
    var refered_by: String? = ""
    var status: String? = ""
    var remember_token: String? = ""
    var created_at: String? = ""
    var vehicle_number: String? = ""
    var avg_overall_experience_rating: Float? = 0f
    var avg_communication_rating: Float? = 0f
    var avg_on_time_rating: Float? = 0f
    var wallet_amount: String? = ""
    var is_document_uploaded: String? = ""
    var eta: String? = ""
    var postal_code: String? = ""
    var google_native_picker: String? = ""
    var selected_small_image:String? =""
    var wallet:Double?= 0.0
    var loyalty_points:Double?= 0.0
    var reward_weburl: String? = ""
    var is_admin: String? = ""
    var average_rating:Double? = 0.0

    /**
     * Nested objects default to null. They are parcelled with writeParcelable, which can carry a
     * null and hand it back as null on read.
     */
    var user_documents: UserDocuments? = null
    var country: Country? = null
    var level: LevelData? = null
    var settings: Settings? = null
    var app_settings: AppSettings? = null
    var vehicle_type: VehicleType? = null

    /**
     * Maps the JSON key "is_favourite" onto this camelCase property. All the other properties rely
     * on their own names matching the JSON keys exactly.
     */
    @SerializedName("is_favourite")
    var isFavourite: String? = null
    /**
     * Reads must follow the exact order of writeToParcel. A Parcel has no field names, so one
     * out-of-step read shifts every later field onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        // The safe cast yields null, instead of throwing, if the tagged value read back is null or
        // not an Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        first_name = parcel.readString()
        last_name = parcel.readString()
        email = parcel.readString()
        mobile = parcel.readString()
        mobile_country_code = parcel.readString()
        registered_by = parcel.readString()
        social_id = parcel.readString()
        address = parcel.readString()
        is_mobile_verified = parcel.readString()
        otp = parcel.readString()
        is_email_verified = parcel.readString()
        user_type = parcel.readString()
        dob = parcel.readString()
        image = parcel.readString()
        avg_rating = parcel.readString()
        city = parcel.readString()
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        state_id = parcel.readString()
        country_id = parcel.readString()
        is_online = parcel.readString()
        is_verified = parcel.readString()
        app_version = parcel.readString()
        platform = parcel.readString()
        referral_code = parcel.readString()
        refered_by = parcel.readString()
        status = parcel.readString()
        remember_token = parcel.readString()
        created_at = parcel.readString()
        vehicle_number = parcel.readString()
        avg_overall_experience_rating = parcel.readValue(Float::class.java.classLoader) as? Float
        avg_communication_rating = parcel.readValue(Float::class.java.classLoader) as? Float
        avg_on_time_rating = parcel.readValue(Float::class.java.classLoader) as? Float
        wallet_amount = parcel.readString()
        is_document_uploaded = parcel.readString()
        // Nested objects are read here, between is_document_uploaded and eta, and not in
        // declaration order. Parcel position follows the write sequence, not the property list.
        user_documents = parcel.readParcelable(UserDocuments::class.java.classLoader)
        country = parcel.readParcelable(Country::class.java.classLoader)
        eta = parcel.readString()
        postal_code = parcel.readString()
        google_native_picker = parcel.readString()
        level = parcel.readParcelable(LevelData::class.java.classLoader)
        selected_small_image = parcel.readString()
        settings = parcel.readParcelable(Settings::class.java.classLoader)
        wallet = parcel.readValue(Double::class.java.classLoader) as? Double
        loyalty_points = parcel.readValue(Double::class.java.classLoader) as? Double
        reward_weburl = parcel.readString()
        is_admin = parcel.readString()
        app_settings = parcel.readParcelable(AppSettings::class.java.classLoader)
        vehicle_type = parcel.readParcelable(VehicleType::class.java.classLoader)
        average_rating = parcel.readValue(Double::class.java.classLoader) as? Double
        isFavourite = parcel.readString()
    }

    /**
     * Each line here pairs with the matching read in the Parcel constructor. Flags are passed on
     * to every nested writeParcelable call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(mobile_country_code)
        parcel.writeString(registered_by)
        parcel.writeString(social_id)
        parcel.writeString(address)
        parcel.writeString(is_mobile_verified)
        parcel.writeString(otp)
        parcel.writeString(is_email_verified)
        parcel.writeString(user_type)
        parcel.writeString(dob)
        parcel.writeString(image)
        parcel.writeString(avg_rating)
        parcel.writeString(city)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(state_id)
        parcel.writeString(country_id)
        parcel.writeString(is_online)
        parcel.writeString(is_verified)
        parcel.writeString(app_version)
        parcel.writeString(platform)
        parcel.writeString(referral_code)
        parcel.writeString(refered_by)
        parcel.writeString(status)
        parcel.writeString(remember_token)
        parcel.writeString(created_at)
        parcel.writeString(vehicle_number)
        parcel.writeValue(avg_overall_experience_rating)
        parcel.writeValue(avg_communication_rating)
        parcel.writeValue(avg_on_time_rating)
        parcel.writeString(wallet_amount)
        parcel.writeString(is_document_uploaded)
        parcel.writeParcelable(user_documents, flags)
        parcel.writeParcelable(country, flags)
        parcel.writeString(eta)
        parcel.writeString(postal_code)
        parcel.writeString(google_native_picker)
        parcel.writeParcelable(level, flags)
        parcel.writeString(selected_small_image)
        parcel.writeParcelable(settings, flags)
        parcel.writeValue(wallet)
        parcel.writeValue(loyalty_points)
        parcel.writeString(reward_weburl)
        parcel.writeString(is_admin)
        parcel.writeParcelable(app_settings, flags)
        parcel.writeParcelable(vehicle_type, flags)
        parcel.writeValue(average_rating)
        parcel.writeString(isFavourite)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is what Android
     * looks up when it recreates a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<UserResponse> {
        override fun createFromParcel(parcel: Parcel): UserResponse {
            return UserResponse(parcel)
        }

        /**
         * Returns a null-filled array of the requested size. The caller fills it with objects made
         * by createFromParcel.
         */
        override fun newArray(size: Int): Array<UserResponse?> {
            return arrayOfNulls(size)
        }
    }


}
