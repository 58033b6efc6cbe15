/*
 * Describes one store with seven string fields and can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair: the writer emits the fields in
 * a fixed order and the reader pulls them back in that same order, so the two lists must stay in
 * step. Only storeId needs @SerializedName; the rest are bound by field name.
 */
package com.dorvelia.onlyde.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ExperienceStoreEntity implements Parcelable {
    private String address;
    /**
     * Coordinates stay text, so map code must parse them, e.g. with Double.parseDouble, and handle
     * null when a key is absent.
     */
    private String latitude;
    private String longitude;
    @SerializedName("store_id")
    private String storeId;
    private String thumb;
    private String title;
    private String url;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ExperienceStoreEntity() {
    }

    /**
     * Parcel strings carry no names, so a swapped line here would silently put one field's value
     * into another, e.g. latitude into longitude.
     */
    protected ExperienceStoreEntity(Parcel in) {
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        storeId = in.readString();
        thumb = in.readString();
        title = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(storeId);
        dest.writeString(thumb);
        dest.writeString(title);
        dest.writeString(url);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExperienceStoreEntity> CREATOR = new Creator<ExperienceStoreEntity>() {
        @Override
        public ExperienceStoreEntity createFromParcel(Parcel in) {
            return new ExperienceStoreEntity(in);
        }

        @Override
        public ExperienceStoreEntity[] newArray(int size) {
            return new ExperienceStoreEntity[size];
        }
    };
}
