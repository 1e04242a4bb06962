/*
 * Bean naming one good within an order, with no price or count.
 */
package com.norretro.menmenbao.model;

/**
 * 订单中的商品
 */
public class OrderDetail {
    private String goodName;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }
}
