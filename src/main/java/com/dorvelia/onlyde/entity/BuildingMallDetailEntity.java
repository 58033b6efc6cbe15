/*
 * Models a goods detail reply in which Gson's SerializedName maps snake_case keys to camelCase
 * fields. Nested lists carry the gallery, the products and the attribute groups, and each group
 * lists its selectable values. Price, stock count, rebate and integral arrive as strings, while
 * digg and type are ints, so callers parse the strings before doing any arithmetic. The only state
 * beyond the JSON is each value's check flag, which setCheck can change.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BuildingMallDetailEntity {
    /**
     * Attribute groups, each with a name and its values; stays null if the JSON has no attributes
     * key.
     */
    private List<AttributesBean> attributes;
    /**
     * An int count here, while BuildingMaterialsMallEntity keeps digg as a string.
     */
    private int digg;
    @SerializedName("goods_desc")
    private String goodsDesc;
    @SerializedName("goods_gallery")
    private List<String> goodsGallery;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    /**
     * The stock count is a string, so it must be parsed before it can be compared as a number.
     */
    @SerializedName("goods_number")
    private String goodsNumber;
    @SerializedName("goods_rebate")
    private String goodsRebate;
    @SerializedName("goods_thumb")
    private String goodsThumb;
    private String integral;
    /**
     * A boolean, so Gson expects true or false (or their string forms) under is_digg.
     */
    @SerializedName("is_digg")
    private boolean isDigg;
    /**
     * ProductsEntity items decoded from the products key.
     */
    private List<ProductsEntity> products;
    @SerializedName("shop_price")
    private String shopPrice;
    private int type;

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesBean> attributes) {
        this.attributes = attributes;
    }

    public int getDigg() {
        return digg;
    }

    public void setDigg(int digg) {
        this.digg = digg;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public List<String> getGoodsGallery() {
        return goodsGallery;
    }

    public void setGoodsGallery(List<String> goodsGallery) {
        this.goodsGallery = goodsGallery;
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

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsRebate() {
        return goodsRebate;
    }

    public void setGoodsRebate(String goodsRebate) {
        this.goodsRebate = goodsRebate;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * The getter is named getIsDigg; Gson reads fields, not getters, so only the field and its
     * SerializedName decide the JSON key.
     */
    public boolean getIsDigg() {
        return isDigg;
    }

    public void setIsDigg(boolean isDigg) {
        this.isDigg = isDigg;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsEntity> products) {
        this.products = products;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One attribute group: its name and the list of values it offers.
     */
    public static class AttributesBean {
        @SerializedName("attr_list")
        private List<AttrListBean> attrList;
        @SerializedName("attr_name")
        private String attrName;

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public void setAttrList(List<AttrListBean> attrList) {
            this.attrList = attrList;
        }

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        /**
         * One value in a group, with its extra price, its goods_attr_id and a check flag.
         */
        public static class AttrListBean {
            @SerializedName("attr_price")
            private int attrPrice;
            @SerializedName("attr_value")
            private String attrValue;
            /**
             * Has no SerializedName, so Gson fills it only from a key named check; otherwise it
             * stays false until setCheck changes it.
             */
            private boolean check;
            @SerializedName("goods_attr_id")
            private String goodsAttrId;

            public int getAttrPrice() {
                return attrPrice;
            }

            public void setAttrPrice(int attrPrice) {
                this.attrPrice = attrPrice;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            /**
             * A boolean getter named isCheck, unlike getIsDigg on the outer class.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getGoodsAttrId() {
                return goodsAttrId;
            }

            public void setGoodsAttrId(String goodsAttrId) {
                this.goodsAttrId = goodsAttrId;
            }
        }
    }
}
