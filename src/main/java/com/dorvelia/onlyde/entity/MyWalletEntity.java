/*
 * Holds the wallet figures as three strings with no parsing, so any sum or comparison must convert
 * them first. Unset fields stay null.
 */
package com.dorvelia.onlyde.entity;

public class MyWalletEntity {
    private String fuqi;
    /**
     * The same pay_points and user_money pair also appears in UserBalanceEntity.
     */
    private String pay_points;
    private String user_money;

    public String getFuqi() {
        return fuqi;
    }

    public void setFuqi(String fuqi) {
        this.fuqi = fuqi;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
