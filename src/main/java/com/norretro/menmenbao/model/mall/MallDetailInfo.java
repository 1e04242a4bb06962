/*
 * Bean for one page of goods; count is stored independently of the list, so it need not equal
 * mallGoodInfos.size().
 */
package com.norretro.menmenbao.model.mall;

import java.util.List;

/**
 * 商城商品分页结果
 */
public class MallDetailInfo {
    private int count;
    private List<MallGoodInfo> mallGoodInfos;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MallGoodInfo> getMallGoodInfos() {
        return mallGoodInfos;
    }

    public void setMallGoodInfos(List<MallGoodInfo> mallGoodInfos) {
        this.mallGoodInfos = mallGoodInfos;
    }
}
