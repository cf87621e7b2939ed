package com.brarenor.model.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the favourite-rider lookup. Java bean: callers use setX() calls as well as
 * property syntax.
 */
public class FavouriteRiderReq extends BaseReq {
    @SerializedName("vehicle_type_id")
    private String vehicleTypeId;
    @SerializedName("latitude")
    private double latitude = 0.0;
    @SerializedName("longitude")
    private double longitude = 0.0;

    public FavouriteRiderReq() {
    }

    protected FavouriteRiderReq(Parcel in) {
        super(in);
        vehicleTypeId = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(vehicleTypeId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FavouriteRiderReq> CREATOR = new Creator<FavouriteRiderReq>() {
        @Override
        public FavouriteRiderReq createFromParcel(Parcel in) {
            return new FavouriteRiderReq(in);
        }

        @Override
        public FavouriteRiderReq[] newArray(int size) {
            return new FavouriteRiderReq[size];
        }
    };

    public String getVehicleTypeId() { return vehicleTypeId; }
    public void setVehicleTypeId(String vehicleTypeId) { this.vehicleTypeId = vehicleTypeId; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
