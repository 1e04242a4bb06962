/*
 * Bean holding the goodPkno of one collected good, with no other data.
 */
package com.norretro.menmenbao.model;

/**
 * 收藏的商品
 */
public class Collection {
    private String goodPkno;

    public String getGoodPkno() {
        return goodPkno;
    }

    public void setGoodPkno(String goodPkno) {
        this.goodPkno = goodPkno;
    }
}
