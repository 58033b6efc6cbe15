/*
 * One goods entry with id, name, thumbnail, sales, price and digg, all held as strings.
 * SerializedName maps the snake_case keys to camelCase fields, while digg and sales keep their own
 * names. Every field starts null until set.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;

public class BuildingMaterialsMallEntity {
    /**
     * A string here, unlike the int digg in BuildingMallDetailEntity, so the two are not read the
     * same way.
     */
    private String digg;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_thumb")
    private String goodsThumb;
    private String sales;
    /**
     * shop_price is held as text and needs parsing before any arithmetic.
     */
    @SerializedName("shop_price")
    private String shopPrice;

    public String getDigg() {
        return digg;
    }

    public void setDigg(String digg) {
        this.digg = digg;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }
}
