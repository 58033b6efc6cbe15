/*
 * Records one account movement as five strings. create_time is mapped through @SerializedName,
 * while the other keys match their field names.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;

public class FinanceDetail {
    @SerializedName("create_time")
    private String createTime;
    /**
     * Decrease and increase are separate strings, so a caller computing a net change parses both,
     * e.g. increase "20" and decrease "5" give 15. Nothing here assumes only one of them is set.
     */
    private String decrease;
    private String increase;
    private String type;
    private String type_name;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDecrease() {
        return decrease;
    }

    public void setDecrease(String decrease) {
        this.decrease = decrease;
    }

    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
