/*
 * One cart line whose snake_case keys are mapped to fields by SerializedName. It holds goods id,
 * name, thumbnail, attribute text, a unit price, a quantity, a subtotal and a deduction_yindou
 * amount, plus a select flag. Price, subtotal and deduction are doubles, and the quantity is an
 * int.
 */
package com.dorvelia.onlyde.entity;

import com.google.gson.annotations.SerializedName;

public class CartListEntity {
    @SerializedName("cart_id")
    private String cartId;
    /**
     * A double, like the price and the subtotal.
     */
    @SerializedName("deduction_yindou")
    private double deductionYindou;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    /**
     * An int here, while BuildingMallDetailEntity keeps goods_number as a string.
     */
    @SerializedName("goods_number")
    private int goodsNumber;
    @SerializedName("goods_thumb")
    private String goodsThumb;
    /**
     * A string, not a boolean, and it keeps its raw key name.
     */
    private String isunderstock;
    @SerializedName("product_attrs")
    private String productAttrs;
    /**
     * A double, so amounts such as 0.1 are not exact in binary and sums over many lines can carry
     * rounding error.
     */
    @SerializedName("product_price")
    private double productPrice;
    /**
     * Has no SerializedName, so Gson fills it only from a key named select; otherwise it stays
     * false until setSelect.
     */
    private boolean select;
    /**
     * Stored as given; nothing here computes it from productPrice and goodsNumber, so changing the
     * quantity leaves the subtotal unchanged.
     */
    private double subtotal;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public double getDeductionYindou() {
        return deductionYindou;
    }

    public void setDeductionYindou(double deductionYindou) {
        this.deductionYindou = deductionYindou;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getIsunderstock() {
        return isunderstock;
    }

    public void setIsunderstock(String isunderstock) {
        this.isunderstock = isunderstock;
    }

    public String getProductAttrs() {
        return productAttrs;
    }

    public void setProductAttrs(String productAttrs) {
        this.productAttrs = productAttrs;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }
}
