/*
 * Models one order's detail: recipient, contact, totals and the goods lines, each line a
 * GoodsListBean. Gson's SerializedName maps snake_case keys such as order_sn and goods_list onto
 * camelCase fields, while address, consignee, mobile and isunderstock bind under their own names.
 * Every value, including prices and counts, is a String, so numeric work needs parsing first.
 * Accessors only store and return references, and a key absent from the JSON leaves its field
 * null.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderDetailEntity {
    private String address;
    private String consignee;
    @SerializedName("cost_jindou")
    private String costJindou;
    @SerializedName("cost_yindou")
    private String costYindou;
    /**
     * Gson builds this list from the goods_list array, with one GoodsListBean per element. A
     * missing key leaves it null rather than empty, so code that iterates it must check first.
     */
    @SerializedName("goods_list")
    private List<GoodsListBean> goodsList;
    private String mobile;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("order_type")
    private String orderType;
    @SerializedName("total_price")
    private String totalPrice;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCostJindou() {
        return costJindou;
    }

    public void setCostJindou(String costJindou) {
        this.costJindou = costJindou;
    }

    public String getCostYindou() {
        return costYindou;
    }

    public void setCostYindou(String costYindou) {
        this.costYindou = costYindou;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this entity.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
     * One element of goods_list. Every field is a String bound to the key in its annotation,
     * except isunderstock, which binds by its own name.
     */
    public static class GoodsListBean {
        @SerializedName("goods_name")
        private String goodsName;
        @SerializedName("goods_number")
        private String goodsNumber;
        @SerializedName("goods_thumb")
        private String goodsThumb;
        private String isunderstock;
        @SerializedName("order_goods_id")
        private String orderGoodsId;
        @SerializedName("product_attrs")
        private String productAttrs;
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

        public String getProductAttrs() {
            return productAttrs;
        }

        public void setProductAttrs(String productAttrs) {
            this.productAttrs = productAttrs;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }
    }
}
