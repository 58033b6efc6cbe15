/*
 * Wraps the order_id returned for a created order and makes it Parcelable so it can ride in an
 * Intent or Bundle. The parcel carries only that one string.
 */
package com.dorvelia.onlyde.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class CreateOrderEntity implements Parcelable {
    @SerializedName("order_id")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public CreateOrderEntity() {
    }

    /**
     * Reads back exactly the single string that writeToParcel writes, so any added field must go
     * at the same position in both.
     */
    protected CreateOrderEntity(Parcel in) {
        orderId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateOrderEntity> CREATOR = new Creator<CreateOrderEntity>() {
        @Override
        public CreateOrderEntity createFromParcel(Parcel in) {
            return new CreateOrderEntity(in);
        }

        @Override
        public CreateOrderEntity[] newArray(int size) {
            return new CreateOrderEntity[size];
        }
    };
}
