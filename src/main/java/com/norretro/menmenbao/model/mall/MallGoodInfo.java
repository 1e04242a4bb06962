/*
 * Describes a good with its spec groups and spec goods. mallGoodSpecListEcs lists each group name
 * with its values, and mallSpecGoodLists lists the concrete spec goods, each naming up to three
 * chosen values under its own specgoodsPkno.
 */
package com.norretro.menmenbao.model.mall;

import java.util.List;

/**
 * 商品,含规格分组和规格商品
 */
public class MallGoodInfo {
    private String goodPkno;
    private String goodName;
    /**
     * Count of this good, held apart from both lists; nothing here relates it to their sizes.
     */
    private int count;
    private List<MallGoodSpecListEc> mallGoodSpecListEcs;
    private List<MallSpecGoodList> mallSpecGoodLists;

    public String getGoodPkno() {
        return goodPkno;
    }

    public void setGoodPkno(String goodPkno) {
        this.goodPkno = goodPkno;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MallGoodSpecListEc> getMallGoodSpecListEcs() {
        return mallGoodSpecListEcs;
    }

    public void setMallGoodSpecListEcs(List<MallGoodSpecListEc> mallGoodSpecListEcs) {
        this.mallGoodSpecListEcs = mallGoodSpecListEcs;
    }

    public List<MallSpecGoodList> getMallSpecGoodLists() {
        return mallSpecGoodLists;
    }

    public void setMallSpecGoodLists(List<MallSpecGoodList> mallSpecGoodLists) {
        this.mallSpecGoodLists = mallSpecGoodLists;
    }
}
