package com.brarenor.model.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Shared request model for signup, login, profile and password calls. Each call fills only the
 * fields it needs, and the rest stay null. Java bean: callers use setX() calls as well as property
 * syntax.
 */
public class Signup extends BaseReq {
    private String device_token;
    private String first_name;
    private String last_name;
    private String email;
    private String mobile_country_code;
    private String mobile;
    private String password;
    private String social_id;
    private String registered_by;
    private String dob;
    private String address;
    private String referral_code;
    private String postal_code;
    private String social_pic;
    private String old_password;
    private String new_password;
    private Double lat;
    private Double lng;
    private String food_suggestion_id;
    private String timestamp;
    private String key;
    private String type;
    private String otp;
    private String access_token;
    private String name;
    private String phone;

    public Signup() {
    }

    protected Signup(Parcel in) {
        super(in);
        device_token = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        email = in.readString();
        mobile_country_code = in.readString();
        mobile = in.readString();
        password = in.readString();
        social_id = in.readString();
        registered_by = in.readString();
        dob = in.readString();
        address = in.readString();
        referral_code = in.readString();
        postal_code = in.readString();
        social_pic = in.readString();
        old_password = in.readString();
        new_password = in.readString();
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        food_suggestion_id = in.readString();
        timestamp = in.readString();
        key = in.readString();
        type = in.readString();
        otp = in.readString();
        access_token = in.readString();
        name = in.readString();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(device_token);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(email);
        dest.writeString(mobile_country_code);
        dest.writeString(mobile);
        dest.writeString(password);
        dest.writeString(social_id);
        dest.writeString(registered_by);
        dest.writeString(dob);
        dest.writeString(address);
        dest.writeString(referral_code);
        dest.writeString(postal_code);
        dest.writeString(social_pic);
        dest.writeString(old_password);
        dest.writeString(new_password);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeString(food_suggestion_id);
        dest.writeString(timestamp);
        dest.writeString(key);
        dest.writeString(type);
        dest.writeString(otp);
        dest.writeString(access_token);
        dest.writeString(name);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Signup> CREATOR = new Creator<Signup>() {
        @Override
        public Signup createFromParcel(Parcel in) {
            return new Signup(in);
        }

        @Override
        public Signup[] newArray(int size) {
            return new Signup[size];
        }
    };

    public String getDevice_token() { return device_token; }
    public void setDevice_token(String device_token) { this.device_token = device_token; }
    public String getFirst_name() { return first_name; }
    public void setFirst_name(String first_name) { this.first_name = first_name; }
    public String getLast_name() { return last_name; }
    public void setLast_name(String last_name) { this.last_name = last_name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMobile_country_code() { return mobile_country_code; }
    public void setMobile_country_code(String mobile_country_code) { this.mobile_country_code = mobile_country_code; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getSocial_id() { return social_id; }
    public void setSocial_id(String social_id) { this.social_id = social_id; }
    public String getRegistered_by() { return registered_by; }
    public void setRegistered_by(String registered_by) { this.registered_by = registered_by; }
    public String getDob() { return dob; }
    public void setDob(String dob) { this.dob = dob; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getReferral_code() { return referral_code; }
    public void setReferral_code(String referral_code) { this.referral_code = referral_code; }
    public String getPostal_code() { return postal_code; }
    public void setPostal_code(String postal_code) { this.postal_code = postal_code; }
    public String getSocial_pic() { return social_pic; }
    public void setSocial_pic(String social_pic) { this.social_pic = social_pic; }
    public String getOld_password() { return old_password; }
    public void setOld_password(String old_password) { this.old_password = old_password; }
    public String getNew_password() { return new_password; }
    public void setNew_password(String new_password) { this.new_password = new_password; }
    public Double getLat() { return lat; }
    public void setLat(Double lat) { this.lat = lat; }
    public Double getLng() { return lng; }
    public void setLng(Double lng) { this.lng = lng; }
    public String getFood_suggestion_id() { return food_suggestion_id; }
    public void setFood_suggestion_id(String food_suggestion_id) { this.food_suggestion_id = food_suggestion_id; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getOtp() { return otp; }
    public void setOtp(String otp) { this.otp = otp; }
    public String getAccess_token() { return access_token; }
    public void setAccess_token(String access_token) { this.access_token = access_token; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
