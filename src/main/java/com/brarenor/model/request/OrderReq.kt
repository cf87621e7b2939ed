/*
 * Holds the fields of an order request, each with the JSON key Gson uses when the object is turned
 * to or from JSON, and lets the same object travel between Android components as a Parcelable.
 * Data goes out through writeToParcel and comes back through the secondary constructor, which the
 * CREATOR companion calls. Both walk the fields in one fixed sequence, after the fields of
 * BaseReq. Nullable strings go through writeString and readString, while nullable numbers, the
 * nested recurring order and the two lists use tagged writes, so a missing value comes back as
 * null instead of a default.
 */
package com.brarenor.model.request

import android.os.Parcel
import android.os.Parcelable
import com.brarenor.model.ItemData
import com.brarenor.model.PickDrop
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The no-argument primary constructor leaves every field at its declared default, which is what
 * the parcel constructor starts from before it fills values in.
 */
class OrderReq() : BaseReq() {

    var timestamp: String? = null
    var key: String? = null

    @SerializedName("order_type")
    var orderType: String? = null

    @SerializedName("sender_name")
    var senderName: String? = null
    var description: String? = null

    @SerializedName("pickup_address")
    var pickupAddress: String? = null
    @SerializedName("sender_phone_number")
    var senderPhoneNumber: String? = null

    @SerializedName("pickup_landmark")
    var pickupLandmark: String? = null

    @SerializedName("pickup_lat")
    var pickupLat: Double? = null

    @SerializedName("pickup_long")
    var pickupLong: Double? = null

    @SerializedName("pickup_time")
    var pickupTime: String? = null
    var currency: String? = null

    @SerializedName("promo_code")
    var promoCode: String? = null
    var tip: String? = null

    @SerializedName("is_raining")
    var isRaining: String? = null

    @SerializedName("cash_payment_at")
    var cashPaymentAt: String? = null

    @SerializedName("order_source")
    var orderSource: String? = null

    @SerializedName("sub_total")
    var subTotal: Double? = null

    @SerializedName("total_amount")
    var totalAmount: Double? = null
    var distance: Double? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("additional_address")
    var additionalAddress: String? = null

    @SerializedName("destination_lat")
    var destinationLat: Double? = null

    @SerializedName("destination_lng")
    var destinationLng: Double? = null

    @SerializedName("post_type")
    var postType: String? = null

    @SerializedName("reorder_id")
    var reorderId: String? = null

    @SerializedName("minimum_fare")
    var minimumFare: Double? = null

    @SerializedName("delivery_instruction")
    var deliveryInstruction: String? = null

    @SerializedName("shop_id")
     var shopId: Int? = null

     @SerializedName("order_shop_type")
     var orderShopType: String? = null

     @SerializedName("vehicle_type_id")
     var vehicleTypeId: String? = null

    @SerializedName("shop_type")
    var shopType: String? = null

    @SerializedName("manpower_count")
    var manpowerCount: Int? = null

    @SerializedName("manpower_amount")
    var manpowerAmount: Double? = null

    @SerializedName("ride_pricing_id")
    var ridePricingId: Int? = null

    @SerializedName("payment_mode")
    var paymentMode: String? = null

    @SerializedName("promotion_id")
    var promotionId: Int? = null

    @SerializedName("change_type")
    var changeType: String? = null

    var category: String? = null
    var hash: String? = null
    @SerializedName("shop_master_category_id")
    var shopMasterCategoryId: String? = null

    @SerializedName("cart_id")
    var cartId: Int? = null

    @SerializedName("pickup_unit_no")
    var pickupUnitNo: String? = null

    @SerializedName("pickup_street_name")
    var pickupStreetName: String? = null
    @SerializedName("pickup_postal_code")
    var pickupPostalCode: String? = null
    @SerializedName("free_delivery_discounted_amount")
    var freeDeliveryDiscountedAmount: Double? = null
    @SerializedName("free_delivery_km")
    var freeDeliveryKm: Double? = null
    /**
     * Unlike most fields here, these four start as an empty string rather than null, so a freshly
     * built request carries empty values for them; a parcel round trip still restores whatever was
     * written, null included.
     */
    @SerializedName("pickup_city")
    var pickupCity: String? = ""
    @SerializedName("pickup_district")
    var pickupDistrict: String? = ""
    @SerializedName("card_id")
    var cardId: String? = ""
    @SerializedName("pickup_address_label")
    var pickupAddressLabel: String? = ""
    /**
     * Sent as a JSON array under this key; the list itself is nullable and stays null when nothing
     * is assigned.
     */
    @SerializedName("order_receipt_items")
    var orderReceiptItems: ArrayList<ItemData>? = null
    @SerializedName("blast_to_favorite_riders_first")
    var blastToFavoriteRidersFirst: String? = null
    /**
     * Nested request object that Gson writes as a JSON object, while the parcel stores it through
     * its own Parcelable implementation.
     */
    @SerializedName("recurring_order")
    var recurringOrder: RecurringReq? = null
    @SerializedName("has_incentive")
    var hasIncentive: String? = null
    /**
     * Has no SerializedName, so under Gson's default naming the JSON key is the Kotlin name
     * itself; the same holds for timestamp, key, description, currency, tip, distance, category
     * and hash.
     */
    var destinations: ArrayList<PickDrop>? = null

    /**
     * Rebuilds a request from a parcel filled by writeToParcel. Each read must sit at the same
     * position as its write, because a Parcel has no field names and one shifted read misaligns
     * every later field.
     */
    constructor(parcel: Parcel) : this() {
        // BaseReq's fields come first, mirroring super.writeToParcel at the start of
        // writeToParcel.
        readBaseFields(parcel)
        timestamp = parcel.readString()
        key = parcel.readString()
        orderType = parcel.readString()
        senderName = parcel.readString()
        description = parcel.readString()
        pickupAddress = parcel.readString()
        senderPhoneNumber = parcel.readString()
        pickupLandmark = parcel.readString()
        // readValue reads the type tag written by writeValue: a written 12.5 comes back as a boxed
        // Double 12.5, and a written null comes back as null, which as? passes through instead of
        // throwing.
        pickupLat = parcel.readValue(Double::class.java.classLoader) as? Double
        pickupLong = parcel.readValue(Double::class.java.classLoader) as? Double
        pickupTime = parcel.readString()
        currency = parcel.readString()
        promoCode = parcel.readString()
        tip = parcel.readString()
        isRaining = parcel.readString()
        cashPaymentAt = parcel.readString()
        orderSource = parcel.readString()
        subTotal = parcel.readValue(Double::class.java.classLoader) as? Double
        totalAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        distance = parcel.readValue(Double::class.java.classLoader) as? Double
        userId = parcel.readString()
        orderId = parcel.readString()
        additionalAddress = parcel.readString()
        destinationLat = parcel.readValue(Double::class.java.classLoader) as? Double
        destinationLng = parcel.readValue(Double::class.java.classLoader) as? Double
        postType = parcel.readString()
        reorderId = parcel.readString()
        minimumFare = parcel.readValue(Double::class.java.classLoader) as? Double
        deliveryInstruction = parcel.readString()
        // Int fields use the same tagged read; if the tag held some other type, as? would give
        // null rather than a ClassCastException.
        shopId = parcel.readValue(Int::class.java.classLoader) as? Int
        orderShopType = parcel.readString()
        vehicleTypeId = parcel.readString()
        shopType = parcel.readString()
        manpowerCount = parcel.readValue(Int::class.java.classLoader) as? Int
        manpowerAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        ridePricingId = parcel.readValue(Int::class.java.classLoader) as? Int
        paymentMode = parcel.readString()
        promotionId = parcel.readValue(Int::class.java.classLoader) as? Int
        changeType = parcel.readString()
        category = parcel.readString()
        hash = parcel.readString()
        shopMasterCategoryId = parcel.readString()
        cartId = parcel.readValue(Int::class.java.classLoader) as? Int
        pickupUnitNo = parcel.readString()
        pickupStreetName = parcel.readString()
        pickupPostalCode = parcel.readString()
        freeDeliveryDiscountedAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        freeDeliveryKm = parcel.readValue(Double::class.java.classLoader) as? Double
        pickupCity = parcel.readString()
        pickupDistrict = parcel.readString()
        cardId = parcel.readString()
        pickupAddressLabel = parcel.readString()
        blastToFavoriteRidersFirst = parcel.readString()
        // writeParcelable stores the class name before the contents, so this read uses the class
        // loader to resolve RecurringReq and returns null where null was written.
        recurringOrder = parcel.readParcelable(RecurringReq::class.java.classLoader)
        hasIncentive = parcel.readString()
        // Lists use the tagged read too, so an unset list stays null.
        @Suppress("UNCHECKED_CAST")
        orderReceiptItems = parcel.readValue(ItemData::class.java.classLoader) as? ArrayList<ItemData>
        @Suppress("UNCHECKED_CAST")
        destinations = parcel.readValue(PickDrop::class.java.classLoader) as? ArrayList<PickDrop>
    }

    /**
     * Writes in the exact sequence the parcel constructor reads, so a new field must be added at
     * the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes BaseReq's fields first, which is why the parcel constructor calls readBaseFields
        // before anything else.
        super.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(key)
        parcel.writeString(orderType)
        parcel.writeString(senderName)
        parcel.writeString(description)
        parcel.writeString(pickupAddress)
        parcel.writeString(senderPhoneNumber)
        parcel.writeString(pickupLandmark)
        // writeValue rather than writeDouble, so null is encoded as its own tag and survives the
        // round trip; writeDouble needs a non-null primitive.
        parcel.writeValue(pickupLat)
        parcel.writeValue(pickupLong)
        parcel.writeString(pickupTime)
        parcel.writeString(currency)
        parcel.writeString(promoCode)
        parcel.writeString(tip)
        parcel.writeString(isRaining)
        parcel.writeString(cashPaymentAt)
        parcel.writeString(orderSource)
        parcel.writeValue(subTotal)
        parcel.writeValue(totalAmount)
        parcel.writeValue(distance)
        parcel.writeString(userId)
        parcel.writeString(orderId)
        parcel.writeString(additionalAddress)
        parcel.writeValue(destinationLat)
        parcel.writeValue(destinationLng)
        parcel.writeString(postType)
        parcel.writeString(reorderId)
        parcel.writeValue(minimumFare)
        parcel.writeString(deliveryInstruction)
        parcel.writeValue(shopId)
        parcel.writeString(orderShopType)
        parcel.writeString(vehicleTypeId)
        parcel.writeString(shopType)
        parcel.writeValue(manpowerCount)
        parcel.writeValue(manpowerAmount)
        parcel.writeValue(ridePricingId)
        parcel.writeString(paymentMode)
        parcel.writeValue(promotionId)
        parcel.writeString(changeType)
        parcel.writeString(category)
        parcel.writeString(hash)
        parcel.writeString(shopMasterCategoryId)
        parcel.writeValue(cartId)
        parcel.writeString(pickupUnitNo)
        parcel.writeString(pickupStreetName)
        parcel.writeString(pickupPostalCode)
        parcel.writeValue(freeDeliveryDiscountedAmount)
        parcel.writeValue(freeDeliveryKm)
        parcel.writeString(pickupCity)
        parcel.writeString(pickupDistrict)
        parcel.writeString(cardId)
        parcel.writeString(pickupAddressLabel)
        parcel.writeString(blastToFavoriteRidersFirst)
        // The flags are passed through so the nested object is written under the same write
        // conditions as this one.
        parcel.writeParcelable(recurringOrder, flags)
        parcel.writeString(hasIncentive)
        // writeValue writes each ArrayList as a list tag followed by each element written the same
        // tagged way, which is the layout the constructor's readValue and unchecked cast expect.
        parcel.writeValue(orderReceiptItems)
        parcel.writeValue(destinations)
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild an OrderReq from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderReq> {
        override fun createFromParcel(parcel: Parcel): OrderReq {
            return OrderReq(parcel)
        }

        /**
         * Returns an array of nulls for the platform to fill when it unparcels arrays of requests.
         */
        override fun newArray(size: Int): Array<OrderReq?> {
            return arrayOfNulls(size)
        }
    }
}
