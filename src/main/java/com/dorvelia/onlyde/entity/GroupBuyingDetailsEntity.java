/*
 * Holds the detail of one group-buying activity as read by Gson, with every field except deposit
 * renamed from a snake_case key through @SerializedName. Counts and rates are primitives, while
 * prices and times are Strings. A missing key therefore leaves the primitives at 0 or 0.0 and the
 * Strings and lists at null. Getters hand back the stored lists themselves, so changes made
 * through them reach this object.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GroupBuyingDetailsEntity {
    @SerializedName("activity_id")
    private String activityId;
    /**
     * This is a plain int, so a JSON value with a fractional part, such as 2.5, makes Gson throw
     * rather than truncate.
     */
    @SerializedName("curr_ladder")
    private int currLadder;
    /**
     * Primitive double, so an absent key reads as 0.0, not null, and callers cannot tell absent
     * from zero.
     */
    private double deposit;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("goods_desc_url")
    private String goodsDescUrl;
    @SerializedName("goods_gallery")
    private List<String> goodsGallery;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_thumb")
    private String goodsThumb;
    @SerializedName("participate_number")
    private int participateNumber;
    @SerializedName("people_rate")
    private double peopleRate;
    /**
     * Ladder entries stay Strings and are neither parsed nor sorted here.
     */
    @SerializedName("price_ladder")
    private List<String> priceLadder;
    @SerializedName("restrict_amount")
    private int restrictAmount;
    /**
     * Shop price is text, unlike deposit, so compare or sum it only after parsing.
     */
    @SerializedName("shop_price")
    private String shopPrice;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getCurrLadder() {
        return currLadder;
    }

    public void setCurrLadder(int currLadder) {
        this.currLadder = currLadder;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGoodsDescUrl() {
        return goodsDescUrl;
    }

    public void setGoodsDescUrl(String goodsDescUrl) {
        this.goodsDescUrl = goodsDescUrl;
    }

    public List<String> getGoodsGallery() {
        return goodsGallery;
    }

    public void setGoodsGallery(List<String> goodsGallery) {
        this.goodsGallery = goodsGallery;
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

    public int getParticipateNumber() {
        return participateNumber;
    }

    public void setParticipateNumber(int participateNumber) {
        this.participateNumber = participateNumber;
    }

    public double getPeopleRate() {
        return peopleRate;
    }

    public void setPeopleRate(double peopleRate) {
        this.peopleRate = peopleRate;
    }

    public List<String> getPriceLadder() {
        return priceLadder;
    }

    public void setPriceLadder(List<String> priceLadder) {
        this.priceLadder = priceLadder;
    }

    public int getRestrictAmount() {
        return restrictAmount;
    }

    public void setRestrictAmount(int restrictAmount) {
        this.restrictAmount = restrictAmount;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }
}
