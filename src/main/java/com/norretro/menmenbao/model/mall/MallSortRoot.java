/*
 * Category tree node whose children are more MallSortRoot nodes, nesting to any depth.
 */
package com.norretro.menmenbao.model.mall;

import java.util.List;

/**
 * 商品分类及其子分类
 */
public class MallSortRoot {
    private String catePkno;
    private String cateName;
    private List<MallSortRoot> mallSortRootList;

    public String getCatePkno() {
        return catePkno;
    }

    public void setCatePkno(String catePkno) {
        this.catePkno = catePkno;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public List<MallSortRoot> getMallSortRootList() {
        return mallSortRootList;
    }

    public void setMallSortRootList(List<MallSortRoot> mallSortRootList) {
        this.mallSortRootList = mallSortRootList;
    }

    @Override
    public String toString() {
        // Joins catePkno and cateName with a colon, so a node 12 named Fruit prints 12:Fruit, and
        // unset fields print as null.
        return catePkno + ":" + cateName;
    }
}
