/*
 * Holds one product record as four strings named exactly as their keys: goods_attr, product_id,
 * product_number and product_price. Nothing is parsed, so the number and price need converting
 * before any arithmetic. Absent values stay null.
 */
package com.dorvelia.onlyde.entity;

public class ProductsEntity {
    private String goods_attr;
    private String product_id;
    private String product_number;
    private String product_price;

    public String getGoods_attr() {
        return goods_attr;
    }

    public void setGoods_attr(String goods_attr) {
        this.goods_attr = goods_attr;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }
}
