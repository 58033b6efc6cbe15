/*
 * Holds one picture string with a plain getter and setter.
 */
package com.dorvelia.onlyde.entity;

public class BannerDataEntity {
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
