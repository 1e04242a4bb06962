/*
 * Bean for one value inside a spec group, named by specdetailName.
 */
package com.norretro.menmenbao.model.mall;

/**
 * 商品的一个规格值
 */
public class MallGoodSpecList {
    private String specdetailName;

    public String getSpecdetailName() {
        return specdetailName;
    }

    public void setSpecdetailName(String specdetailName) {
        this.specdetailName = specdetailName;
    }
}
