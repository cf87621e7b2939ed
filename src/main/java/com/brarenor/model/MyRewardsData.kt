/*
 * Holds one reward record, mostly text fields plus an Int id and a nested LoyaltyRewardsData, and
 * flattens it into an Android Parcel. writeToParcel emits the fields in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence, so both must
 * change together.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable

open class MyRewardsData() : Parcelable{
    var id : Int? = 0
    var uuid : String? = ""
    var user_id : String? = ""
    var loyalty_reward_id : String? = ""
    var rewarded_value : String? = ""
    var reward_category_type : String? = ""
    var assigned_datetime : String? = ""
    var redeem_datetime : String? = ""
    var claim_datetime : String? = ""
    var expiry_datetime : String? = ""
    var status : String? = ""
    var created_at : String? = ""
    var is_claimable : String? = ""
    var received_credit_points : String? = ""
    var loyalty_reward : LoyaltyRewardsData? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns what writeValue tagged; the safe cast gives null instead of throwing
        // when that value is null or not an Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        // Each readString takes the next string slot; moving one read would, for example, put
        // user_id's text into uuid.
        uuid = parcel.readString()
        user_id = parcel.readString()
        loyalty_reward_id = parcel.readString()
        rewarded_value = parcel.readString()
        reward_category_type = parcel.readString()
        assigned_datetime = parcel.readString()
        redeem_datetime = parcel.readString()
        claim_datetime = parcel.readString()
        expiry_datetime = parcel.readString()
        status = parcel.readString()
        created_at = parcel.readString()
        is_claimable = parcel.readString()
        received_credit_points = parcel.readString()
        // The LoyaltyRewardsData class loader lets the nested object's CREATOR be found; a null
        // written on the sending side reads back as null.
        loyalty_reward = parcel.readParcelable(LoyaltyRewardsData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(uuid)
        parcel.writeString(user_id)
        parcel.writeString(loyalty_reward_id)
        parcel.writeString(rewarded_value)
        parcel.writeString(reward_category_type)
        parcel.writeString(assigned_datetime)
        parcel.writeString(redeem_datetime)
        parcel.writeString(claim_datetime)
        parcel.writeString(expiry_datetime)
        parcel.writeString(status)
        parcel.writeString(created_at)
        parcel.writeString(is_claimable)
        parcel.writeString(received_credit_points)
        parcel.writeParcelable(loyalty_reward, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyRewardsData> {
        override fun createFromParcel(parcel: Parcel): MyRewardsData {
            return MyRewardsData(parcel)
        }

        override fun newArray(size: Int): Array<MyRewardsData?> {
            return arrayOfNulls(size)
        }
    }

}
