/*
 * Holds a consignee, a mobile phone and a total amount as three strings named after their keys,
 * with no annotations. total_amount is not parsed, so it must be converted before any arithmetic,
 * and unset fields stay null.
 */
package com.dorvelia.onlyde.entity;

public class UsersInfoEntity {
    private String consignee;
    private String mobile_phone;
    private String total_amount;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
