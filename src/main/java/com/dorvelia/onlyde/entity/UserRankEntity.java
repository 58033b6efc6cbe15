/*
 * Holds four rank values as Strings and a double total. The Strings read null when unset but the
 * total reads 0.0, so display code must handle the two defaults differently. Since the total is a
 * double, sums of decimal amounts can show rounding error.
 */
package com.dorvelia.onlyde.entity;

public class UserRankEntity {

    /**
     * 注册用户
     */
    private String member;
    /**
     * 荣誉会员
     */
    private String business;
    /**
     * 锦耀天下
     */
    private String agent;
    /**
     * 横行天下
     */
    private String commerce;
    //总的积分
    private double totalprice;

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getCommerce() {
        return commerce;
    }

    public void setCommerce(String commerce) {
        this.commerce = commerce;
    }
}
