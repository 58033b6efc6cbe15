/*
 * Holds one coupon as plain strings, each read and written through its own getter and setter with
 * no checks or conversion. The snake_case field names match their keys one to one, so a mapper
 * that binds by field or property name fills them without annotations. A key missing from the
 * source leaves its field null.
 */
package com.dorvelia.onlyde.entity;

public class MyCouponEntity {
    private String coupon_name;
    private String description;
    /**
     * The start and end times are kept as raw text, and nothing here parses them or orders them.
     */
    private String end_time;
    private String expired;
    /**
     * The amounts are text too, so callers must parse money and start_money before comparing them
     * or doing arithmetic with them.
     */
    private String money;
    private String serial_number;
    private String start_money;
    private String start_time;
    private String status;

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

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
