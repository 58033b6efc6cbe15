/*
 * Stores ten coupon attributes, all as Strings, behind getters and setters with no checks or
 * derived values. Field names match snake_case keys directly because no @SerializedName is used,
 * so under Gson's default field naming a renamed field would no longer be filled.
 */
package com.dorvelia.onlyde.entity;

public class CouponsEntity {
    /**
     * The identifier is kept as text, so compare it with equals rather than by numeric value; no
     * parsing happens here.
     */
    private String coupon_tpl_id;
    private String description;
    private String end_time;
    private String image;
    private String integration;
    private String money;
    /**
     * Received and total amounts are separate Strings with no rule tying them. A caller wanting
     * the remainder must parse both and subtract, e.g. "100" and "37" give 63.
     */
    private String received_amount;
    private String start_money;
    private String start_time;
    private String total_amount;

    public String getCoupon_tpl_id() {
        return coupon_tpl_id;
    }

    public void setCoupon_tpl_id(String coupon_tpl_id) {
        this.coupon_tpl_id = coupon_tpl_id;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntegration() {
        return integration;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReceived_amount() {
        return received_amount;
    }

    public void setReceived_amount(String received_amount) {
        this.received_amount = received_amount;
    }

    public String getStart_money() {
        return start_money;
    }

    public void setStart_money(String start_money) {
        this.start_money = start_money;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
