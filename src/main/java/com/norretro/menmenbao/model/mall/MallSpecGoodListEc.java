/*
 * Bean for one chosen spec value of a spec good, named by specdetailName.
 */
package com.norretro.menmenbao.model.mall;

/**
 * 规格商品的一个规格值
 */
public class MallSpecGoodListEc {
    private String specdetailName;

    public String getSpecdetailName() {
        return specdetailName;
    }

    public void setSpecdetailName(String specdetailName) {
        this.specdetailName = specdetailName;
    }
}
