/*
 * Holds one entry of a group-order list: order ids and type, price strings, an int finished flag
 * and the ordered items as GoodsListBean. Every field is bound from a snake_case key by
 * @SerializedName, so the Java names can change without touching parsing. Its GoodsListBean adds
 * is_comment and order_goods_id to the item fields that GroupDetailEntity's bean carries, which
 * lets a caller address one item of an order on its own.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GroupEntity {
    @SerializedName("curr_price")
    private String currPrice;
    @SerializedName("goods_list")
    private List<GoodsListBean> goodsList;
    /**
     * An int here, so Gson accepts a JSON number and leaves 0 when the key is missing. A JSON true
     * or false would fail to parse.
     */
    @SerializedName("is_finished")
    private int isFinished;
    /**
     * Two identifiers are kept, order_id and order_sn, both as Strings, with no link checked
     * between them.
     */
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("order_type")
    private String orderType;
    @SerializedName("restitute_money")
    private String restituteMoney;
    @SerializedName("total_price")
    private String totalPrice;

    public String getCurrPrice() {
        return currPrice;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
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

    public String getRestituteMoney() {
        return restituteMoney;
    }

    public void setRestituteMoney(String restituteMoney) {
        this.restituteMoney = restituteMoney;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Item row inside this order. It is separate from GroupDetailEntity.GoodsListBean even though
     * its first five fields use the same keys.
     */
    public static class GoodsListBean {
        @SerializedName("goods_attr")
        private String goodsAttr;
        @SerializedName("goods_name")
        private String goodsName;
        @SerializedName("goods_number")
        private String goodsNumber;
        @SerializedName("goods_price")
        private String goodsPrice;
        @SerializedName("goods_thumb")
        private String goodsThumb;
        /**
         * Int flag that Gson leaves at 0 when the key is absent; what values other than 0 mean is
         * not fixed here.
         */
        @SerializedName("is_comment")
        private int isComment;
        /**
         * Per-item id, distinct from the order-level orderId, kept as text.
         */
        @SerializedName("order_goods_id")
        private String orderGoodsId;

        public String getGoodsAttr() {
            return goodsAttr;
        }

        public void setGoodsAttr(String goodsAttr) {
            this.goodsAttr = goodsAttr;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * The count stays text like the price beside it, so parse both before multiplying.
         */
        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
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

        public String getOrderGoodsId() {
            return orderGoodsId;
        }

        public void setOrderGoodsId(String orderGoodsId) {
            this.orderGoodsId = orderGoodsId;
        }
    }
}
