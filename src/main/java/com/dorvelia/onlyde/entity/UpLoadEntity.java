/*
 * Carries two image strings that Gson maps from ori_img and ori_img_url onto camelCase fields.
 * Either stays null when its key is absent.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;

public class UpLoadEntity {
    @SerializedName("ori_img")
    private String oriImg;
    @SerializedName("ori_img_url")
    private String oriImgUrl;

    public String getOriImg() {
        return oriImg;
    }

    public void setOriImg(String oriImg) {
        this.oriImg = oriImg;
    }

    public String getOriImgUrl() {
        return oriImgUrl;
    }

    public void setOriImgUrl(String oriImgUrl) {
        this.oriImgUrl = oriImgUrl;
    }
}
