/*
 * Summarises one group-buying activity as four Strings, each bound from a snake_case key through
 * @SerializedName, with only getters and setters.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;

public class GroupBuyingEntity {
    /**
     * The activity id is text and is not checked for being empty or numeric.
     */
    @SerializedName("activity_id")
    private String activityId;
    /**
     * Price stays a String, so any currency symbol or decimal format comes through exactly as
     * received.
     */
    @SerializedName("curr_price")
    private String currPrice;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_thumb")
    private String goodsThumb;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCurrPrice() {
        return currPrice;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }
}
