/*
 * A receipt item, filled from JSON and parcelable between screens. Every field is a boxed type, so
 * missing values stay null. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package com.brarenor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A receipt item of an order. Java bean: callers use both setX() calls and property syntax.
 */
public class ItemData implements Parcelable {
    private Integer id;
    private Integer menu_id;
    private String name;
    private Integer quantity;
    private Double price;
    private Integer promotion_id;
    private String discount_applied_percentage;
    private String error;

    public ItemData() {
    }

    protected ItemData(Parcel in) {
        // readValue pairs with writeValue, so a null Integer survives the round trip, which
        // readInt could not do.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        menu_id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        promotion_id = (Integer) in.readValue(Integer.class.getClassLoader());
        discount_applied_percentage = in.readString();
        error = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(menu_id);
        dest.writeString(name);
        dest.writeValue(quantity);
        dest.writeValue(price);
        dest.writeValue(promotion_id);
        dest.writeString(discount_applied_percentage);
        dest.writeString(error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an item from a Parcel through the protected constructor.
     */
    public static final Creator<ItemData> CREATOR = new Creator<ItemData>() {
        @Override
        public ItemData createFromParcel(Parcel in) {
            return new ItemData(in);
        }

        @Override
        public ItemData[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new ItemData[size];
        }
    };

    /**
     * Java getters and setters. Their snake-case names follow the fields, so Kotlin callers see
     * properties such as menu_id.
     */
    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getMenu_id() { return menu_id; }
    public void setMenu_id(Integer menu_id) { this.menu_id = menu_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * quantity may be null; the chat receipt treats null as 1.
     */
    public Integer getQuantity() { return quantity; }
    public void setQuantity(Integer quantity) { this.quantity = quantity; }
    /**
     * price may be null; the chat receipt treats null as 0 and adds it to the total as it is, not
     * multiplied by quantity.
     */
    public Double getPrice() { return price; }
    public void setPrice(Double price) { this.price = price; }
    public Integer getPromotion_id() { return promotion_id; }
    public void setPromotion_id(Integer promotion_id) { this.promotion_id = promotion_id; }
    public String getDiscount_applied_percentage() { return discount_applied_percentage; }
    public void setDiscount_applied_percentage(String v) { this.discount_applied_percentage = v; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
}
