package com.brarenor.model.request;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Request body of a purchase event log. Java bean: callers use setX() calls as well as property
 * syntax. events is not parcelled.
 */
public class PurchaseEventReq extends BaseReq {
    private String type;
    private String type_id;
    private String platform_type;
    private String value;
    private ArrayList<PurchaseEventItem> events;

    public PurchaseEventReq() {
    }

    protected PurchaseEventReq(Parcel in) {
        super(in);
        type = in.readString();
        type_id = in.readString();
        platform_type = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(type_id);
        dest.writeString(platform_type);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PurchaseEventReq> CREATOR = new Creator<PurchaseEventReq>() {
        @Override
        public PurchaseEventReq createFromParcel(Parcel in) {
            return new PurchaseEventReq(in);
        }

        @Override
        public PurchaseEventReq[] newArray(int size) {
            return new PurchaseEventReq[size];
        }
    };

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getType_id() { return type_id; }
    public void setType_id(String type_id) { this.type_id = type_id; }
    public String getPlatform_type() { return platform_type; }
    public void setPlatform_type(String platform_type) { this.platform_type = platform_type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public ArrayList<PurchaseEventItem> getEvents() { return events; }
    public void setEvents(ArrayList<PurchaseEventItem> events) { this.events = events; }
}
