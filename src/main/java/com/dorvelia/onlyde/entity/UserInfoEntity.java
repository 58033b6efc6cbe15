/*
 * Holds a user's profile and balances: name, id, phone, avatar, money, points and three int codes.
 * Some fields map snake_case keys through Gson's SerializedName, while password_type and user_id
 * carry their key as the field name. The balances stay Strings, whereas flag, password_type and
 * user_commission_rank are ints that read as 0 when missing.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;

public class UserInfoEntity {
    private String avatar;
    /**
     * Being a primitive, flag can't signal absence: a missing key and a sent 0 both read as 0.
     */
    private int flag;
    private String fuqi;
    @SerializedName("mobile_phone")
    private String mobilePhone;
    private int password_type;
    @SerializedName("pay_points")
    private String payPoints;
    @SerializedName("user_commission_rank")
    private int userCommissionRank;
    @SerializedName("user_money")
    private String userMoney;
    @SerializedName("user_name")
    private String userName;
    /**
     * user_id keeps its key as its name, which is why its accessors are getUser_id and setUser_id.
     */
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getFuqi() {
        return fuqi;
    }

    public void setFuqi(String fuqi) {
        this.fuqi = fuqi;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getPassword_type() {
        return password_type;
    }

    public void setPassword_type(int password_type) {
        this.password_type = password_type;
    }

    public String getPayPoints() {
        return payPoints;
    }

    public void setPayPoints(String payPoints) {
        this.payPoints = payPoints;
    }

    public int getUserCommissionRank() {
        return userCommissionRank;
    }

    public void setUserCommissionRank(int userCommissionRank) {
        this.userCommissionRank = userCommissionRank;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
