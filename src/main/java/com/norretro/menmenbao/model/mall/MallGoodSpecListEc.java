/*
 * One spec group: specName labels it and mallGoodSpecListList holds its values in stored order;
 * the list is returned without copying, so changes through the getter alter this object.
 */
package com.norretro.menmenbao.model.mall;

import java.util.List;

/**
 * 商品的规格分组及其规格值
 */
public class MallGoodSpecListEc {
    private String specName;
    private List<MallGoodSpecList> mallGoodSpecListList;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<MallGoodSpecList> getMallGoodSpecListList() {
        return mallGoodSpecListList;
    }

    public void setMallGoodSpecListList(List<MallGoodSpecList> mallGoodSpecListList) {
        this.mallGoodSpecListList = mallGoodSpecListList;
    }
}
