/*
 * Holds one group-buying order as Gson reads it. It carries order-level strings for delivery
 * contact, costs and totals, a finished flag, and a list of GoodsListBean rows, one per item. Most
 * keys are snake_case renamed by @SerializedName; address, consignee and mobile are bound by field
 * name. Nothing is computed here, so totals and per-item prices are independent values that a
 * caller must parse itself.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GroupDetailEntity {
    private String address;
    private String consignee;
    /**
     * The cost_jindou and cost_yindou values are held side by side with no relation enforced
     * between them.
     */
    @SerializedName("cost_jindou")
    private String costJindou;
    @SerializedName("cost_yindou")
    private String costYindou;
    @SerializedName("curr_price")
    private String currPrice;
    @SerializedName("goods_list")
    private List<GoodsListBean> goodsList;
    /**
     * Declared boolean, so Gson reads a JSON true or false here. GroupEntity maps the same
     * is_finished key to an int, so the two classes expect different JSON shapes for it.
     */
    @SerializedName("is_finished")
    private boolean isFinished;
    private String mobile;
    @SerializedName("order_sn")
    private String orderSn;
    /**
     * Restitute money and total price are held as separate Strings with no rule between them.
     */
    @SerializedName("restitute_money")
    private String restituteMoney;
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

    /**
     * Gson fills isFinished through the field, not this getter, so renaming the getter does not
     * affect parsing.
     */
    public boolean getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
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

    public static class GoodsListBean {
        @SerializedName("goods_attr")
        private String goodsAttr;
        @SerializedName("goods_name")
        private String goodsName;
        /**
         * Count and price are text, so a line total needs both parsed, e.g. "2" and "9.50" give
         * 19.00.
         */
        @SerializedName("goods_number")
        private String goodsNumber;
        @SerializedName("goods_price")
        private String goodsPrice;
        @SerializedName("goods_thumb")
        private String goodsThumb;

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
    }
}
