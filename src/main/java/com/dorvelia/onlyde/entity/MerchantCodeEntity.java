/*
 * Holds one merchant coupon code as five Strings with getters and setters and no checks. As in its
 * siblings without @SerializedName, its snake_case field names are the keys under Gson's default
 * naming.
 */
package com.dorvelia.onlyde.entity;

public class MerchantCodeEntity {
    private String coupon_name;
    private String description;
    /**
     * Start and end times stay text, so any validity test must parse both; nothing here keeps
     * start before end.
     */
    private String end_time;
    private String money;
    private String start_time;

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
