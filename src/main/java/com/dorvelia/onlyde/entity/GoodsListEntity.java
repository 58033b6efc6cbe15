/*
 * A plain holder for one goods list row: nineteen String fields, each with a getter and setter,
 * and no logic, defaults or checks, so every value is null until set. The fields keep their
 * snake_case spelling and carry no annotations, so when a mapper fills them by name, renaming a
 * field or accessor changes which key fills it.
 */
package com.dorvelia.onlyde.entity;

public class GoodsListEntity {

    /**
     * The identifier is text, so compare it with equals rather than as a number.
     */
    private String shoplist_id;
    private String goods_name;
    /**
     * Prices are Strings, so any arithmetic must parse them first, and parsing a null or
     * non-numeric value throws.
     */
    private String total_price;
    private String sales_number;
    private String pv;
    private String total_people_number;
    /**
     * The three times are opaque strings; nothing here fixes their format or checks that start
     * comes before end.
     */
    private String start_time;
    private String end_time;
    private String create_time;
    /**
     * The cycle counters are text as well, so comparing them as strings orders "10" before "9";
     * parse them before comparing current against max.
     */
    private String cycle_sales_number;
    private String cycle_surplus_number;
    private String description_url;
    /**
     * The end flag is a String rather than a boolean, so test it against the exact value the
     * source sends.
     */
    private String is_end;
    private String curr_cycle_number;
    private String category_id;
    private String max_cycle_number;
    private String unit_price;
    /**
     * delay_days must be parsed before it can be added to a date.
     */
    private String delay_days;
    /**
     * thumb and description_url hold whatever text is set; nothing here checks their form.
     */
    private String thumb;

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDescription_url() {
        return description_url;
    }

    public void setDescription_url(String description_url) {
        this.description_url = description_url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public String getCurr_cycle_number() {
        return curr_cycle_number;
    }

    public void setCurr_cycle_number(String curr_cycle_number) {
        this.curr_cycle_number = curr_cycle_number;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getMax_cycle_number() {
        return max_cycle_number;
    }

    public void setMax_cycle_number(String max_cycle_number) {
        this.max_cycle_number = max_cycle_number;
    }

    public String getTotal_people_number() {
        return total_people_number;
    }

    public void setTotal_people_number(String total_people_number) {
        this.total_people_number = total_people_number;
    }

    public String getCycle_sales_number() {
        return cycle_sales_number;
    }

    public void setCycle_sales_number(String cycle_sales_number) {
        this.cycle_sales_number = cycle_sales_number;
    }

    public String getShoplist_id() {
        return shoplist_id;
    }

    public void setShoplist_id(String shoplist_id) {
        this.shoplist_id = shoplist_id;
    }

    public String getDelay_days() {
        return delay_days;
    }

    public void setDelay_days(String delay_days) {
        this.delay_days = delay_days;
    }

    public String getCycle_surplus_number() {
        return cycle_surplus_number;
    }

    public void setCycle_surplus_number(String cycle_surplus_number) {
        this.cycle_surplus_number = cycle_surplus_number;
    }

    public String getSales_number() {
        return sales_number;
    }

    public void setSales_number(String sales_number) {
        this.sales_number = sales_number;
    }
}
