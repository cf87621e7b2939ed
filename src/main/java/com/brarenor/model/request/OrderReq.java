package com.brarenor.model.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import com.brarenor.model.ItemData;
import com.brarenor.model.PickDrop;

/**
 * Request body for placing an order, sent as JSON through Gson (using the SerializedName keys) and
 * passed between components as a Parcelable. Java bean: callers use setX() calls as well as property
 * syntax; is_raining is reached as raining/setRaining(). orderReceiptItems and destinations are not
 * parcelled. pickupCity, pickupDistrict, cardId and pickupAddressLabel start as "" so Gson sends
 * their keys even when they are never assigned.
 */
public class OrderReq extends BaseReq {
    private String timestamp;
    private String key;
    @SerializedName("order_type")
    private String orderType;
    @SerializedName("sender_name")
    private String senderName;
    private String description;
    @SerializedName("pickup_address")
    private String pickupAddress;
    @SerializedName("sender_phone_number")
    private String senderPhoneNumber;
    @SerializedName("pickup_landmark")
    private String pickupLandmark;
    @SerializedName("pickup_lat")
    private Double pickupLat;
    @SerializedName("pickup_long")
    private Double pickupLong;
    @SerializedName("pickup_time")
    private String pickupTime;
    private String currency;
    @SerializedName("promo_code")
    private String promoCode;
    private String tip;
    @SerializedName("is_raining")
    private String isRaining;
    @SerializedName("cash_payment_at")
    private String cashPaymentAt;
    @SerializedName("order_source")
    private String orderSource;
    @SerializedName("sub_total")
    private Double subTotal;
    @SerializedName("total_amount")
    private Double totalAmount;
    private Double distance;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("additional_address")
    private String additionalAddress;
    @SerializedName("destination_lat")
    private Double destinationLat;
    @SerializedName("destination_lng")
    private Double destinationLng;
    @SerializedName("post_type")
    private String postType;
    @SerializedName("reorder_id")
    private String reorderId;
    @SerializedName("minimum_fare")
    private Double minimumFare;
    @SerializedName("delivery_instruction")
    private String deliveryInstruction;
    @SerializedName("shop_id")
    private Integer shopId;
    @SerializedName("order_shop_type")
    private String orderShopType;
    @SerializedName("vehicle_type_id")
    private String vehicleTypeId;
    @SerializedName("shop_type")
    private String shopType;
    @SerializedName("manpower_count")
    private Integer manpowerCount;
    @SerializedName("manpower_amount")
    private Double manpowerAmount;
    @SerializedName("ride_pricing_id")
    private Integer ridePricingId;
    @SerializedName("payment_mode")
    private String paymentMode;
    @SerializedName("promotion_id")
    private Integer promotionId;
    @SerializedName("change_type")
    private String changeType;
    private String category;
    private String hash;
    @SerializedName("shop_master_category_id")
    private String shopMasterCategoryId;
    @SerializedName("cart_id")
    private Integer cartId;
    @SerializedName("pickup_unit_no")
    private String pickupUnitNo;
    @SerializedName("pickup_street_name")
    private String pickupStreetName;
    @SerializedName("pickup_postal_code")
    private String pickupPostalCode;
    @SerializedName("free_delivery_discounted_amount")
    private Double freeDeliveryDiscountedAmount;
    @SerializedName("free_delivery_km")
    private Double freeDeliveryKm;
    @SerializedName("pickup_city")
    private String pickupCity = "";
    @SerializedName("pickup_district")
    private String pickupDistrict = "";
    @SerializedName("card_id")
    private String cardId = "";
    @SerializedName("pickup_address_label")
    private String pickupAddressLabel = "";
    @SerializedName("order_receipt_items")
    private ArrayList<ItemData> orderReceiptItems;
    @SerializedName("blast_to_favorite_riders_first")
    private String blastToFavoriteRidersFirst;
    @SerializedName("recurring_order")
    private RecurringReq recurringOrder;
    @SerializedName("has_incentive")
    private String hasIncentive;
    private ArrayList<PickDrop> destinations;

    public OrderReq() {
    }

    protected OrderReq(Parcel in) {
        super(in);
        timestamp = in.readString();
        key = in.readString();
        orderType = in.readString();
        senderName = in.readString();
        description = in.readString();
        pickupAddress = in.readString();
        senderPhoneNumber = in.readString();
        pickupLandmark = in.readString();
        pickupLat = (Double) in.readValue(Double.class.getClassLoader());
        pickupLong = (Double) in.readValue(Double.class.getClassLoader());
        pickupTime = in.readString();
        currency = in.readString();
        promoCode = in.readString();
        tip = in.readString();
        isRaining = in.readString();
        cashPaymentAt = in.readString();
        orderSource = in.readString();
        subTotal = (Double) in.readValue(Double.class.getClassLoader());
        totalAmount = (Double) in.readValue(Double.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
        userId = in.readString();
        orderId = in.readString();
        additionalAddress = in.readString();
        destinationLat = (Double) in.readValue(Double.class.getClassLoader());
        destinationLng = (Double) in.readValue(Double.class.getClassLoader());
        postType = in.readString();
        reorderId = in.readString();
        minimumFare = (Double) in.readValue(Double.class.getClassLoader());
        deliveryInstruction = in.readString();
        shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        orderShopType = in.readString();
        vehicleTypeId = in.readString();
        shopType = in.readString();
        manpowerCount = (Integer) in.readValue(Integer.class.getClassLoader());
        manpowerAmount = (Double) in.readValue(Double.class.getClassLoader());
        ridePricingId = (Integer) in.readValue(Integer.class.getClassLoader());
        paymentMode = in.readString();
        promotionId = (Integer) in.readValue(Integer.class.getClassLoader());
        changeType = in.readString();
        category = in.readString();
        hash = in.readString();
        shopMasterCategoryId = in.readString();
        cartId = (Integer) in.readValue(Integer.class.getClassLoader());
        pickupUnitNo = in.readString();
        pickupStreetName = in.readString();
        pickupPostalCode = in.readString();
        freeDeliveryDiscountedAmount = (Double) in.readValue(Double.class.getClassLoader());
        freeDeliveryKm = (Double) in.readValue(Double.class.getClassLoader());
        pickupCity = in.readString();
        pickupDistrict = in.readString();
        cardId = in.readString();
        pickupAddressLabel = in.readString();
        blastToFavoriteRidersFirst = in.readString();
        recurringOrder = in.readParcelable(RecurringReq.class.getClassLoader());
        hasIncentive = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(timestamp);
        dest.writeString(key);
        dest.writeString(orderType);
        dest.writeString(senderName);
        dest.writeString(description);
        dest.writeString(pickupAddress);
        dest.writeString(senderPhoneNumber);
        dest.writeString(pickupLandmark);
        dest.writeValue(pickupLat);
        dest.writeValue(pickupLong);
        dest.writeString(pickupTime);
        dest.writeString(currency);
        dest.writeString(promoCode);
        dest.writeString(tip);
        dest.writeString(isRaining);
        dest.writeString(cashPaymentAt);
        dest.writeString(orderSource);
        dest.writeValue(subTotal);
        dest.writeValue(totalAmount);
        dest.writeValue(distance);
        dest.writeString(userId);
        dest.writeString(orderId);
        dest.writeString(additionalAddress);
        dest.writeValue(destinationLat);
        dest.writeValue(destinationLng);
        dest.writeString(postType);
        dest.writeString(reorderId);
        dest.writeValue(minimumFare);
        dest.writeString(deliveryInstruction);
        dest.writeValue(shopId);
        dest.writeString(orderShopType);
        dest.writeString(vehicleTypeId);
        dest.writeString(shopType);
        dest.writeValue(manpowerCount);
        dest.writeValue(manpowerAmount);
        dest.writeValue(ridePricingId);
        dest.writeString(paymentMode);
        dest.writeValue(promotionId);
        dest.writeString(changeType);
        dest.writeString(category);
        dest.writeString(hash);
        dest.writeString(shopMasterCategoryId);
        dest.writeValue(cartId);
        dest.writeString(pickupUnitNo);
        dest.writeString(pickupStreetName);
        dest.writeString(pickupPostalCode);
        dest.writeValue(freeDeliveryDiscountedAmount);
        dest.writeValue(freeDeliveryKm);
        dest.writeString(pickupCity);
        dest.writeString(pickupDistrict);
        dest.writeString(cardId);
        dest.writeString(pickupAddressLabel);
        dest.writeString(blastToFavoriteRidersFirst);
        dest.writeParcelable(recurringOrder, flags);
        dest.writeString(hasIncentive);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderReq> CREATOR = new Creator<OrderReq>() {
        @Override
        public OrderReq createFromParcel(Parcel in) {
            return new OrderReq(in);
        }

        @Override
        public OrderReq[] newArray(int size) {
            return new OrderReq[size];
        }
    };

    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getOrderType() { return orderType; }
    public void setOrderType(String orderType) { this.orderType = orderType; }
    public String getSenderName() { return senderName; }
    public void setSenderName(String senderName) { this.senderName = senderName; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getPickupAddress() { return pickupAddress; }
    public void setPickupAddress(String pickupAddress) { this.pickupAddress = pickupAddress; }
    public String getSenderPhoneNumber() { return senderPhoneNumber; }
    public void setSenderPhoneNumber(String senderPhoneNumber) { this.senderPhoneNumber = senderPhoneNumber; }
    public String getPickupLandmark() { return pickupLandmark; }
    public void setPickupLandmark(String pickupLandmark) { this.pickupLandmark = pickupLandmark; }
    public Double getPickupLat() { return pickupLat; }
    public void setPickupLat(Double pickupLat) { this.pickupLat = pickupLat; }
    public Double getPickupLong() { return pickupLong; }
    public void setPickupLong(Double pickupLong) { this.pickupLong = pickupLong; }
    public String getPickupTime() { return pickupTime; }
    public void setPickupTime(String pickupTime) { this.pickupTime = pickupTime; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getPromoCode() { return promoCode; }
    public void setPromoCode(String promoCode) { this.promoCode = promoCode; }
    public String getTip() { return tip; }
    public void setTip(String tip) { this.tip = tip; }
    public String getRaining() { return isRaining; }
    public void setRaining(String isRaining) { this.isRaining = isRaining; }
    public String getCashPaymentAt() { return cashPaymentAt; }
    public void setCashPaymentAt(String cashPaymentAt) { this.cashPaymentAt = cashPaymentAt; }
    public String getOrderSource() { return orderSource; }
    public void setOrderSource(String orderSource) { this.orderSource = orderSource; }
    public Double getSubTotal() { return subTotal; }
    public void setSubTotal(Double subTotal) { this.subTotal = subTotal; }
    public Double getTotalAmount() { return totalAmount; }
    public void setTotalAmount(Double totalAmount) { this.totalAmount = totalAmount; }
    public Double getDistance() { return distance; }
    public void setDistance(Double distance) { this.distance = distance; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getAdditionalAddress() { return additionalAddress; }
    public void setAdditionalAddress(String additionalAddress) { this.additionalAddress = additionalAddress; }
    public Double getDestinationLat() { return destinationLat; }
    public void setDestinationLat(Double destinationLat) { this.destinationLat = destinationLat; }
    public Double getDestinationLng() { return destinationLng; }
    public void setDestinationLng(Double destinationLng) { this.destinationLng = destinationLng; }
    public String getPostType() { return postType; }
    public void setPostType(String postType) { this.postType = postType; }
    public String getReorderId() { return reorderId; }
    public void setReorderId(String reorderId) { this.reorderId = reorderId; }
    public Double getMinimumFare() { return minimumFare; }
    public void setMinimumFare(Double minimumFare) { this.minimumFare = minimumFare; }
    public String getDeliveryInstruction() { return deliveryInstruction; }
    public void setDeliveryInstruction(String deliveryInstruction) { this.deliveryInstruction = deliveryInstruction; }
    public Integer getShopId() { return shopId; }
    public void setShopId(Integer shopId) { this.shopId = shopId; }
    public String getOrderShopType() { return orderShopType; }
    public void setOrderShopType(String orderShopType) { this.orderShopType = orderShopType; }
    public String getVehicleTypeId() { return vehicleTypeId; }
    public void setVehicleTypeId(String vehicleTypeId) { this.vehicleTypeId = vehicleTypeId; }
    public String getShopType() { return shopType; }
    public void setShopType(String shopType) { this.shopType = shopType; }
    public Integer getManpowerCount() { return manpowerCount; }
    public void setManpowerCount(Integer manpowerCount) { this.manpowerCount = manpowerCount; }
    public Double getManpowerAmount() { return manpowerAmount; }
    public void setManpowerAmount(Double manpowerAmount) { this.manpowerAmount = manpowerAmount; }
    public Integer getRidePricingId() { return ridePricingId; }
    public void setRidePricingId(Integer ridePricingId) { this.ridePricingId = ridePricingId; }
    public String getPaymentMode() { return paymentMode; }
    public void setPaymentMode(String paymentMode) { this.paymentMode = paymentMode; }
    public Integer getPromotionId() { return promotionId; }
    public void setPromotionId(Integer promotionId) { this.promotionId = promotionId; }
    public String getChangeType() { return changeType; }
    public void setChangeType(String changeType) { this.changeType = changeType; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getHash() { return hash; }
    public void setHash(String hash) { this.hash = hash; }
    public String getShopMasterCategoryId() { return shopMasterCategoryId; }
    public void setShopMasterCategoryId(String shopMasterCategoryId) { this.shopMasterCategoryId = shopMasterCategoryId; }
    public Integer getCartId() { return cartId; }
    public void setCartId(Integer cartId) { this.cartId = cartId; }
    public String getPickupUnitNo() { return pickupUnitNo; }
    public void setPickupUnitNo(String pickupUnitNo) { this.pickupUnitNo = pickupUnitNo; }
    public String getPickupStreetName() { return pickupStreetName; }
    public void setPickupStreetName(String pickupStreetName) { this.pickupStreetName = pickupStreetName; }
    public String getPickupPostalCode() { return pickupPostalCode; }
    public void setPickupPostalCode(String pickupPostalCode) { this.pickupPostalCode = pickupPostalCode; }
    public Double getFreeDeliveryDiscountedAmount() { return freeDeliveryDiscountedAmount; }
    public void setFreeDeliveryDiscountedAmount(Double freeDeliveryDiscountedAmount) { this.freeDeliveryDiscountedAmount = freeDeliveryDiscountedAmount; }
    public Double getFreeDeliveryKm() { return freeDeliveryKm; }
    public void setFreeDeliveryKm(Double freeDeliveryKm) { this.freeDeliveryKm = freeDeliveryKm; }
    public String getPickupCity() { return pickupCity; }
    public void setPickupCity(String pickupCity) { this.pickupCity = pickupCity; }
    public String getPickupDistrict() { return pickupDistrict; }
    public void setPickupDistrict(String pickupDistrict) { this.pickupDistrict = pickupDistrict; }
    public String getCardId() { return cardId; }
    public void setCardId(String cardId) { this.cardId = cardId; }
    public String getPickupAddressLabel() { return pickupAddressLabel; }
    public void setPickupAddressLabel(String pickupAddressLabel) { this.pickupAddressLabel = pickupAddressLabel; }
    public ArrayList<ItemData> getOrderReceiptItems() { return orderReceiptItems; }
    public void setOrderReceiptItems(ArrayList<ItemData> orderReceiptItems) { this.orderReceiptItems = orderReceiptItems; }
    public String getBlastToFavoriteRidersFirst() { return blastToFavoriteRidersFirst; }
    public void setBlastToFavoriteRidersFirst(String blastToFavoriteRidersFirst) { this.blastToFavoriteRidersFirst = blastToFavoriteRidersFirst; }
    public RecurringReq getRecurringOrder() { return recurringOrder; }
    public void setRecurringOrder(RecurringReq recurringOrder) { this.recurringOrder = recurringOrder; }
    public String getHasIncentive() { return hasIncentive; }
    public void setHasIncentive(String hasIncentive) { this.hasIncentive = hasIncentive; }
    public ArrayList<PickDrop> getDestinations() { return destinations; }
    public void setDestinations(ArrayList<PickDrop> destinations) { this.destinations = destinations; }
}
