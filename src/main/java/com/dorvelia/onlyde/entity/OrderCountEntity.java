/*
 * Holds four order-stage counts, one each for paying, shipping, receiving and commenting, all as
 * Strings with a getter and setter. They are null until set, and because they are text, a badge or
 * total must parse them first and treat null or empty as its own case.
 */
package com.dorvelia.onlyde.entity;

public class OrderCountEntity {
    private String stay_pay;
    private String stay_shipping;
    private String stay_receive;
    private String stay_comment;

    public String getStay_pay() {
        return stay_pay;
    }

    public void setStay_pay(String stay_pay) {
        this.stay_pay = stay_pay;
    }

    public String getStay_shipping() {
        return stay_shipping;
    }

    public void setStay_shipping(String stay_shipping) {
        this.stay_shipping = stay_shipping;
    }

    public String getStay_receive() {
        return stay_receive;
    }

    public void setStay_receive(String stay_receive) {
        this.stay_receive = stay_receive;
    }

    public String getStay_comment() {
        return stay_comment;
    }

    public void setStay_comment(String stay_comment) {
        this.stay_comment = stay_comment;
    }
}
