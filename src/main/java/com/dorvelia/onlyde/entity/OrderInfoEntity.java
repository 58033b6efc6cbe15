/*
 * Describes an order by its sn, its goods lines, a pay-point discount, a total and a nested
 * UserInfoEntity, with Gson mapping each snake_case key through SerializedName. Unlike the other
 * order entities, the discount and the total are doubles, while each line's price and count stay
 * Strings. Fields left out of the JSON keep null or 0.0.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderInfoEntity {
    @SerializedName("goods_list")
    private List<GoodsListBean> goodsList;
    @SerializedName("order_sn")
    private String orderSn;
    /**
     * These doubles accept a JSON number or a numeric string. An absent key gives 0.0, and a
     * non-numeric value fails the parse. Binary doubles don't hold most decimal amounts exactly
     * (for example, 0.1 + 0.2 gives 0.30000000000000004), so format the value before showing it.
     */
    @SerializedName("pay_point_discount")
    private double payPointDiscount;
    @SerializedName("total_price")
    private double totalPrice;
    /**
     * Gson fills this nested object from user_info using UserInfoEntity's own key mappings. A
     * missing key leaves it null.
     */
    @SerializedName("user_info")
    private UserInfoEntity userInfo;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public double getPayPointDiscount() {
        return payPointDiscount;
    }

    public void setPayPointDiscount(double payPointDiscount) {
        this.payPointDiscount = payPointDiscount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * An order line that carries cart_id. OrderDetailEntity's lines have the same goods fields but
     * carry order_goods_id and isunderstock instead.
     */
    public static class GoodsListBean {
        @SerializedName("cart_id")
        private String cartId;
        @SerializedName("goods_name")
        private String goodsName;
        @SerializedName("goods_number")
        private String goodsNumber;
        @SerializedName("goods_thumb")
        private String goodsThumb;
        @SerializedName("product_attrs")
        private String productAttrs;
        @SerializedName("product_price")
        private String productPrice;

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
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

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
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
