/*
 * Models one order in a list: id, sn, type, total and its goods lines. The lines use
 * OrderEntity.GoodsListBean, which is a separate type from the same-named nested class in
 * OrderDetailEntity. Most fields carry Gson SerializedName keys. The exceptions are isunderstock,
 * bound by its own name, and prductAttrs, which carries fastjson's JSONField naming it
 * product_attrs. Values are stored and returned as they are, and a missing key leaves a field null
 * or 0.
 */
package com.dorvelia.onlyde.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderEntity {
    @SerializedName("goods_list")
    private List<GoodsListBean> goodsList;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("order_type")
    private String orderType;
    @SerializedName("total_price")
    private String totalPrice;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Each line keeps its text fields as Strings and adds one int, isComment, which has no
     * counterpart in the other order line types.
     */
    public static class GoodsListBean {
        @SerializedName("goods_name")
        private String goodsName;
        @SerializedName("goods_number")
        private String goodsNumber;
        @SerializedName("goods_thumb")
        private String goodsThumb;
        /**
         * As a primitive int, this reads as 0 when is_comment is absent, so absence and an
         * explicit 0 look the same. A non-integer value makes Gson fail the whole parse.
         */
        @SerializedName("is_comment")
        private int isComment;
        private String isunderstock;
        @SerializedName("order_goods_id")
        private String orderGoodsId;
        /**
         * fastjson's JSONField binds this field to product_attrs, while the getter and setter keep
         * the prductAttrs spelling, so callers use getPrductAttrs.
         */
        @JSONField(name = "product_attrs")
        private String prductAttrs;
        @SerializedName("product_price")
        private String productPrice;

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

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }

        public int getIsComment() {
            return isComment;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public String getIsunderstock() {
            return isunderstock;
        }

        public void setIsunderstock(String isunderstock) {
            this.isunderstock = isunderstock;
        }

        public String getOrderGoodsId() {
            return orderGoodsId;
        }

        public void setOrderGoodsId(String orderGoodsId) {
            this.orderGoodsId = orderGoodsId;
        }

        public String getPrductAttrs() {
            return prductAttrs;
        }

        public void setPrductAttrs(String prductAttrs) {
            this.prductAttrs = prductAttrs;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }
    }
}
