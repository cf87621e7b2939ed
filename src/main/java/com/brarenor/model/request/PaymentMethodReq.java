package com.brarenor.model.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Request body naming a shop, its master category and a vehicle type. Java bean: callers use
 * setX() calls as well as property syntax.
 */
public class PaymentMethodReq extends BaseReq {
    @SerializedName("shop_master_category_id")
    private String shopMasterCategoryId;
    @SerializedName("vehicle_type_id")
    private String vehicleTypeId;
    @SerializedName("shop_id")
    private String shopId;

    public PaymentMethodReq() {
    }

    protected PaymentMethodReq(Parcel in) {
        super(in);
        shopMasterCategoryId = in.readString();
        vehicleTypeId = in.readString();
        shopId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(shopMasterCategoryId);
        dest.writeString(vehicleTypeId);
        dest.writeString(shopId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentMethodReq> CREATOR = new Creator<PaymentMethodReq>() {
        @Override
        public PaymentMethodReq createFromParcel(Parcel in) {
            return new PaymentMethodReq(in);
        }

        @Override
        public PaymentMethodReq[] newArray(int size) {
            return new PaymentMethodReq[size];
        }
    };

    public String getShopMasterCategoryId() { return shopMasterCategoryId; }
    public void setShopMasterCategoryId(String shopMasterCategoryId) { this.shopMasterCategoryId = shopMasterCategoryId; }
    public String getVehicleTypeId() { return vehicleTypeId; }
    public void setVehicleTypeId(String vehicleTypeId) { this.vehicleTypeId = vehicleTypeId; }
    public String getShopId() { return shopId; }
    public void setShopId(String shopId) { this.shopId = shopId; }
}
