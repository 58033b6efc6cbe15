package com.dorvelia.onlyde.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address with consignee and phone that can be passed between components inside a Parcel.
 */
public class AddressEntity implements Parcelable {
    private String address;
    private String address_id;
    private String consignee;
    /**
     * An int, not a boolean, so it goes through readInt and writeInt.
     */
    private int is_default;
    private String mobile;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Leaves every field null or 0.
     */
    public AddressEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: address, address_id,
     * consignee, is_default, mobile. Reordering one side without the other shifts every later
     * value.
     */
    protected AddressEntity(Parcel in) {
        address = in.readString();
        address_id = in.readString();
        consignee = in.readString();
        is_default = in.readInt();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor above.
        dest.writeString(address);
        dest.writeString(address_id);
        dest.writeString(consignee);
        dest.writeInt(is_default);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray makes a typed
     * array for Parcelable arrays.
     */
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            return new AddressEntity(in);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };
}
