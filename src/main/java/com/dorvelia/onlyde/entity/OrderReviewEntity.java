/*
 * Models an order review reply: a user id, a nested order block and a nested user balance block.
 * Gson maps each snake_case key to its camelCase field through @SerializedName, so the Java names
 * can change while the annotation strings must match the keys exactly. Amounts, deductions,
 * balances and the add time are all Strings, so any sum or comparison needs parsing first. Both
 * nested classes are static and can be built without an enclosing OrderReviewEntity.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;

public class OrderReviewEntity {
    /**
     * userId is an int, so if user_id is absent it stays 0, which cannot be told apart from a real
     * id of 0.
     */
    @SerializedName("user_id")
    private int userId;
    @SerializedName("order_info")
    private OrderInfoBean orderInfo;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class OrderInfoBean {
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("order_sn")
        private String orderSn;
        @SerializedName("total_amount")
        private String totalAmount;
        /**
         * The two deduct fields share their name prefixes with the two balance fields in
         * UserInfoBean; each is text and stays null when its key is absent.
         */
        @SerializedName("jindou_deduct")
        private String jindouDeduct;
        @SerializedName("yindou_deduct")
        private String yindouDeduct;
        @SerializedName("add_time")
        private String addTime;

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

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getJindouDeduct() {
            return jindouDeduct;
        }

        public void setJindouDeduct(String jindouDeduct) {
            this.jindouDeduct = jindouDeduct;
        }

        public String getYindouDeduct() {
            return yindouDeduct;
        }

        public void setYindouDeduct(String yindouDeduct) {
            this.yindouDeduct = yindouDeduct;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }

    public static class UserInfoBean {
        @SerializedName("jindou_balance")
        private String jindouBalance;
        @SerializedName("yindou_balance")
        private String yindouBalance;

        public String getJindouBalance() {
            return jindouBalance;
        }

        public void setJindouBalance(String jindouBalance) {
            this.jindouBalance = jindouBalance;
        }

        public String getYindouBalance() {
            return yindouBalance;
        }

        public void setYindouBalance(String yindouBalance) {
            this.yindouBalance = yindouBalance;
        }
    }
}
