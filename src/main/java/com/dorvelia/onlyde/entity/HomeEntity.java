/*
 * Wraps one home-screen row for a BaseRecyclerViewAdapterHelper multi-type list, where getItemType
 * reports which layout the adapter uses. Each row also stores a type and a spanSize. Its data is
 * either a text content or a HomeGoodsEntity, depending on which constructor built it.
 */
package com.dorvelia.onlyde.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class HomeEntity implements MultiItemEntity {
    private String content;
    @SerializedName("home_goods_entity")
    private HomeGoodsEntity homeGoodsEntity;
    @SerializedName("span_size")
    private int spanSize;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public HomeGoodsEntity getHomeGoodsEntity() {
        return homeGoodsEntity;
    }

    public void setHomeGoodsEntity(HomeGoodsEntity homeGoodsEntity) {
        this.homeGoodsEntity = homeGoodsEntity;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Set only by the constructors and never by a setter, so an item's layout type is fixed once
     * it is built.
     */
    private int itemType;

    /**
     * Text row: homeGoodsEntity stays null.
     */
    public HomeEntity(int type, int itemType, int spanSize, String content) {
        this.type = type;
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    /**
     * Goods row: content stays null, so code reading a row must check which of the two is set.
     */
    public HomeEntity(int type, int itemType, int spanSize, HomeGoodsEntity homeGoodsEntity) {
        this.type = type;
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.homeGoodsEntity = homeGoodsEntity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
