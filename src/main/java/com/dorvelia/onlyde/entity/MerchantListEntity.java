/*
 * Holds a merchant entry's status and total_amount as Strings. total_amount is renamed through
 * @SerializedName, and status is bound by field name.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;

public class MerchantListEntity {
    private String status;
    @SerializedName("total_amount")
    private String totalAmount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
