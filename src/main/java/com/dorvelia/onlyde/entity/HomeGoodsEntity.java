/*
 * Holds one product tile as eight Strings with getters and setters and nothing else. No
 * @SerializedName is used, so under Gson's default naming, as its sibling entities use, each
 * snake_case field name is the key it is filled from. A renamed field would therefore be left
 * null.
 */
package com.dorvelia.onlyde.entity;

public class HomeGoodsEntity {
    private String activity_id;
    /**
     * Current and shop prices are both kept as text, with no comparison done here. A caller
     * showing a discount parses both, e.g. "80" against "100" is 20 off.
     */
    private String curr_price;
    private String digg;
    private String goods_id;
    private String goods_name;
    private String goods_thumb;
    private String sales;
    private String shop_price;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getCurr_price() {
        return curr_price;
    }

    public void setCurr_price(String curr_price) {
        this.curr_price = curr_price;
    }

    public String getDigg() {
        return digg;
    }

    public void setDigg(String digg) {
        this.digg = digg;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }
}
