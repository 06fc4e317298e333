/*
 * Carries one purchase's order id, product id and name, quantity and price to the report calls;
 * the GDT reporter sends name and price, the KS reporter only the price.
 */
package com.game.sdk.entity;

public class LiulianPayInfo {
    private String orderID;
    private String productId;
    private String productName;
    private int buyNum;
    /**
     * A whole number passed on unchanged, so 600 reaches each network as 600.
     */
    private int price;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
