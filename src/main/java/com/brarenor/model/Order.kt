/*
 * Holds one delivery order as a mutable set of fields that Gson fills from JSON and that Android
 * passes between components as a Parcelable. The snake_case properties take their JSON keys from
 * their own names, while the camelCase ones near the end get theirs from @SerializedName.
 * writeToParcel flattens the properties into a Parcel in one fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. The CREATOR companion calls that constructor.
 * Nested users, vehicle type, shop, category and order data are written with writeParcelable, and
 * the three lists with writeTypedList, so each of those types has to be Parcelable too.
 */
package com.brarenor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The class is open and has a no-argument primary constructor, so Gson can build an instance
 * directly. Any key missing from the JSON then keeps the defaults below: empty strings, 0.0 and 0
 * for scalars, and null for nested objects and lists.
 */
open class Order() : Parcelable {
    /**
     * Scalars are nullable, so a JSON null replaces the default. Callers cannot assume the
     * empty-string or zero defaults survive parsing.
     */
    var id: String? = ""
    var order_no: String? = ""
    var user_id: String? = ""
    var rider_id: String? = ""
    var order_type: String? = ""
    var sender_name: String? = ""
    var sender_phone_number: String? = ""
    var description: String? = ""
    var pickup_address: String? = ""
    var pickup_lat: Double? = 0.0
    var pickup_long: Double? = 0.0
    var pickup_landmark: String? = ""
    var pickup_time: String? = ""
    var dropoff_time: String? = ""
    var delivery_date: String? = ""
    var distance: Double? = 0.0
    var sub_total: Double? = 0.0
    var discounted_amount: Double? = 0.0
    var total_amount: Double? = 0.0
    var wallet_amount: Double? = 0.0
    var promo_code: String? = ""
    var tip: String? = ""
    var cash_payment_at: String? = ""
    var is_raining: String? = ""
    var platform: String? = ""
    var order_source: String? = ""
    var payment_status: String? = ""
    var currency: String? = ""
    var status: String? = ""
    var created_at: String? = ""
    var updated_at: String? = ""
    var is_pickup: String? = ""
    var is_at_pickup: String? = ""
    var is_completed_by_customer: String? = ""
    var is_completed_by_rider: String? = ""
    var can_cancel: String? = ""
    var signature_image: String? = ""
    var can_rate: String? = ""
    var delivery_instruction: String? = ""
    var order_shop_type: String? = ""
    var invoice_url: String? = ""
    var share_url: String? = ""
    var manpower_amount: Double? = 0.0
    var manpower_count: Int? = 0
    var shop_id: Int? = 0
    var merchant_contribution: Double? = 0.0
    var payment_mode: String? = ""
    var ride_pricing_id: Int? = 0
    var payable_amount: Double? = 0.0
    var loyalty_points: Double? = 0.0
    var items_total_amount: Double? = 0.0
    var shop_master_category_id: Int? = 0
    var current_server_date: String? = ""

    var is_qr_code_verified: String? = ""
    var redirect_screen: String? = ""
    var order_accepted_date: String? = ""
    var pickup_postal_code: String? = ""
    var pickup_street_name: String? = ""
    var pickup_unit_no: String? = ""
    var free_delivery_discounted_amount: Double? = 0.0

    var is_need_to_wait_for_merchant_acceptance: String? = ""
    var is_accepted_by_merchant: String? = ""

    var pickup_city: String? = ""
    var pickup_district: String? = ""
    var last_responded_at: String? = ""
    var payment_url: String? = ""
    var online_transaction_fee: Double? = 0.0

    var pickup_address_label: String? = ""

    /**
     * Nested objects and lists default to null rather than empty, and an unset one is still null
     * after a parcel round trip.
     */
    var user: UserResponse? = null
    var rider: UserResponse? = null
    var destinations: ArrayList<PickDrop>? = null
    var images: ArrayList<AddImage>? = null
    var order_receipt_items: ArrayList<ItemData>? = null
    var vehicle_type: VehicleType? = null
    var shop: Shop? = null
    var shop_master_category: HomeCategory? = null
    var order_data: OrderData? = null

    /**
     * These camelCase properties are tied to their JSON keys only by the annotation string.
     * Renaming the Kotlin property leaves parsing as it is, while editing the string changes which
     * key is read.
     */
    @SerializedName("can_do_payment")
    var canDoPayment: String? = null

    @SerializedName("item_payment_status")
    var itemPaymentStatus: String? = null

    @SerializedName("item_payment_mode")
    var itemPaymentMode: String? = null

    @SerializedName("item_payment_url")
    var itemPaymentUrl: String? = null

    /**
     * Unlike the snake_case amounts, this Double is non-null, so a missing key leaves 0.0. The
     * parcel code uses writeDouble and readDouble for it because there is no null to carry.
     */
    @SerializedName("item_payment_amount")
    var itemPaymentAmount: Double = 0.0

    @SerializedName("item_payment_tranasction_fee")
    var itemPaymentTransactionFee: Double = 0.0

    @SerializedName("free_delivery_km")
    var freeDeliveryKm: Double = 0.0

    @SerializedName("recurring_order_id")
    var recurringOrderId: String? = null

    /**
     * The sequence of writes is the wire format. The Parcel constructor must read the same types
     * in the same order, so any field added, removed or moved here needs the identical change
     * there, or every later read lands on the wrong bytes. The sequence does not follow
     * declaration order; for example, user and rider come right after updated_at.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(order_no)
        parcel.writeString(user_id)
        parcel.writeString(rider_id)
        parcel.writeString(order_type)
        parcel.writeString(sender_name)
        parcel.writeString(sender_phone_number)
        parcel.writeString(description)
        parcel.writeString(pickup_address)
        // writeValue stores a type tag before the value. A null pickup_lat is written as a null
        // tag and read back as null rather than 0.0, while 12.97 is tagged as a Double and
        // restored as 12.97.
        parcel.writeValue(pickup_lat)
        parcel.writeValue(pickup_long)
        parcel.writeString(pickup_landmark)
        parcel.writeString(pickup_time)
        parcel.writeString(dropoff_time)
        parcel.writeString(delivery_date)
        parcel.writeValue(distance)
        parcel.writeValue(sub_total)
        parcel.writeValue(discounted_amount)
        parcel.writeValue(total_amount)
        parcel.writeValue(wallet_amount)
        parcel.writeString(promo_code)
        parcel.writeString(tip)
        parcel.writeString(cash_payment_at)
        parcel.writeString(is_raining)
        parcel.writeString(platform)
        parcel.writeString(order_source)
        parcel.writeString(payment_status)
        parcel.writeString(currency)
        parcel.writeString(status)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        // writeParcelable writes the class name and then the object, or only a null marker when
        // user is null, and readParcelable turns that marker back into null.
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(rider, flags)
        parcel.writeString(is_pickup)
        parcel.writeString(is_at_pickup)
        parcel.writeString(is_completed_by_customer)
        parcel.writeString(is_completed_by_rider)
        parcel.writeString(can_cancel)
        parcel.writeString(signature_image)
        // writeTypedList writes a length and then each element without class names. A null list is
        // written as length -1, so createTypedArrayList restores it as null, while an empty list
        // comes back empty.
        parcel.writeTypedList(destinations)
        parcel.writeTypedList(images)
        parcel.writeString(can_rate)
        parcel.writeTypedList(order_receipt_items)
        parcel.writeString(delivery_instruction)
        parcel.writeString(order_shop_type)
        parcel.writeString(invoice_url)
        parcel.writeString(share_url)
        parcel.writeValue(manpower_amount)
        // manpower_count is an Int written through writeValue, so it is tagged as Integer and the
        // matching read casts it to Int, not Double.
        parcel.writeValue(manpower_count)
        parcel.writeParcelable(vehicle_type, flags)
        parcel.writeValue(shop_id)
        parcel.writeValue(merchant_contribution)
        parcel.writeString(payment_mode)
        parcel.writeValue(ride_pricing_id)
        parcel.writeParcelable(shop, flags)
        parcel.writeValue(payable_amount)
        parcel.writeValue(loyalty_points)
        parcel.writeValue(items_total_amount)
        parcel.writeParcelable(shop_master_category, flags)
        parcel.writeValue(shop_master_category_id)
        parcel.writeString(current_server_date)
        parcel.writeString(is_qr_code_verified)
        parcel.writeString(redirect_screen)
        parcel.writeParcelable(order_data, flags)
        parcel.writeString(order_accepted_date)
        parcel.writeString(pickup_postal_code)
        parcel.writeString(pickup_street_name)
        parcel.writeString(pickup_unit_no)
        parcel.writeValue(free_delivery_discounted_amount)
        parcel.writeString(is_need_to_wait_for_merchant_acceptance)
        parcel.writeString(is_accepted_by_merchant)
        parcel.writeString(pickup_city)
        parcel.writeString(pickup_district)
        parcel.writeString(last_responded_at)
        parcel.writeString(payment_url)
        parcel.writeValue(online_transaction_fee)
        parcel.writeString(pickup_address_label)
        parcel.writeString(canDoPayment)
        parcel.writeString(itemPaymentStatus)
        parcel.writeString(itemPaymentMode)
        parcel.writeString(itemPaymentUrl)
        // These are plain 8-byte doubles with no tag. Reading them with readValue, or swapping
        // them with a tagged neighbour, would misalign everything after them.
        parcel.writeDouble(itemPaymentAmount)
        parcel.writeDouble(itemPaymentTransactionFee)
        parcel.writeDouble(freeDeliveryKm)
        parcel.writeString(recurringOrderId)
    }

    /**
     * Returning 0 means the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Restores a parceled Order. It calls the no-argument constructor first, so the defaults
     * apply, then overwrites each field in exactly the order writeToParcel used.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        order_no = parcel.readString()
        user_id = parcel.readString()
        rider_id = parcel.readString()
        order_type = parcel.readString()
        sender_name = parcel.readString()
        sender_phone_number = parcel.readString()
        description = parcel.readString()
        pickup_address = parcel.readString()
        // as? Double gives null both for a null tag and for any value that is not a Double. A
        // mismatch with the writer therefore shows up as null rather than as a ClassCastException.
        pickup_lat = parcel.readValue(Double::class.java.classLoader) as? Double
        pickup_long = parcel.readValue(Double::class.java.classLoader) as? Double
        pickup_landmark = parcel.readString()
        pickup_time = parcel.readString()
        dropoff_time = parcel.readString()
        delivery_date = parcel.readString()
        distance = parcel.readValue(Double::class.java.classLoader) as? Double
        sub_total = parcel.readValue(Double::class.java.classLoader) as? Double
        discounted_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        total_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        wallet_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        promo_code = parcel.readString()
        tip = parcel.readString()
        cash_payment_at = parcel.readString()
        is_raining = parcel.readString()
        platform = parcel.readString()
        order_source = parcel.readString()
        payment_status = parcel.readString()
        currency = parcel.readString()
        status = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        // The class loader is used to resolve the class name stored by writeParcelable into
        // UserResponse's creator.
        user = parcel.readParcelable(UserResponse::class.java.classLoader)
        rider = parcel.readParcelable(UserResponse::class.java.classLoader)
        is_pickup = parcel.readString()
        is_at_pickup = parcel.readString()
        is_completed_by_customer = parcel.readString()
        is_completed_by_rider = parcel.readString()
        can_cancel = parcel.readString()
        signature_image = parcel.readString()
        // In Kotlin, PickDrop and AddImage used as values refer to their companion objects, and
        // those companions act as the Parcelable creators here. ItemData's creator is named
        // explicitly instead.
        destinations = parcel.createTypedArrayList(PickDrop)
        images = parcel.createTypedArrayList(AddImage)
        can_rate = parcel.readString()
        order_receipt_items = parcel.createTypedArrayList(ItemData.CREATOR)
        delivery_instruction = parcel.readString()
        order_shop_type = parcel.readString()
        invoice_url = parcel.readString()
        share_url = parcel.readString()
        manpower_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        // Int::class.java is the primitive int class, whose class loader is null. The Integer tag
        // written by writeValue is decoded without needing one.
        manpower_count = parcel.readValue(Int::class.java.classLoader) as? Int
        vehicle_type = parcel.readParcelable(VehicleType::class.java.classLoader)
        shop_id = parcel.readValue(Int::class.java.classLoader) as? Int
        merchant_contribution = parcel.readValue(Double::class.java.classLoader) as? Double
        payment_mode = parcel.readString()
        ride_pricing_id = parcel.readValue(Int::class.java.classLoader) as? Int
        shop = parcel.readParcelable(Shop::class.java.classLoader)
        payable_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        loyalty_points = parcel.readValue(Double::class.java.classLoader) as? Double
        items_total_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        shop_master_category = parcel.readParcelable(HomeCategory::class.java.classLoader)
        shop_master_category_id = parcel.readValue(Int::class.java.classLoader) as? Int
        current_server_date = parcel.readString()
        is_qr_code_verified = parcel.readString()
        redirect_screen = parcel.readString()
        order_data = parcel.readParcelable(OrderData::class.java.classLoader)
        order_accepted_date = parcel.readString()
        pickup_postal_code = parcel.readString()
        pickup_street_name = parcel.readString()
        pickup_unit_no = parcel.readString()
        free_delivery_discounted_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        is_need_to_wait_for_merchant_acceptance = parcel.readString()
        is_accepted_by_merchant = parcel.readString()
        pickup_city = parcel.readString()
        pickup_district = parcel.readString()
        last_responded_at = parcel.readString()
        payment_url = parcel.readString()
        online_transaction_fee = parcel.readValue(Double::class.java.classLoader) as? Double
        pickup_address_label = parcel.readString()
        canDoPayment = parcel.readString()
        itemPaymentStatus = parcel.readString()
        itemPaymentMode = parcel.readString()
        itemPaymentUrl = parcel.readString()
        // These are read with readDouble to match the untagged writeDouble calls, so they can
        // never come back null.
        itemPaymentAmount = parcel.readDouble()
        itemPaymentTransactionFee = parcel.readDouble()
        freeDeliveryKm = parcel.readDouble()
        recurringOrderId = parcel.readString()
    }

    /**
     * The companion is named CREATOR, so Kotlin exposes it as the static CREATOR field that the
     * Parcelable contract looks up on the class.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the platform fills when a parcel
         * holds an array of Orders.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
