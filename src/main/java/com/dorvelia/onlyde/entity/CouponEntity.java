/*
 * Carries four coupon strings with plain getters and setters and no logic. Its fields have no
 * @SerializedName, so under Gson's default naming, as its annotated sibling entities use, each
 * snake_case field name is also the key it is read from.
 */
package com.dorvelia.onlyde.entity;

public class CouponEntity {
    private String description;
    private String end_time;
    private String money;
    private String start_money;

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

    public String getStart_money() {
        return start_money;
    }

    public void setStart_money(String start_money) {
        this.start_money = start_money;
    }
}
