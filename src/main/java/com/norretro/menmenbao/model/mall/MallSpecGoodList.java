/*
 * One sellable spec combination identified by specgoodsPkno. Its first chosen value is in
 * mallSpecGoodListEc and the second and third are in ecGoodsspecdetail2 and ecGoodsspecdetail3;
 * nothing here requires all three, so each can be null and readers should check before use.
 */
package com.norretro.menmenbao.model.mall;

/**
 * 规格商品,最多三个规格值
 */
public class MallSpecGoodList {
    private String specgoodsPkno;
    private MallSpecGoodListEc mallSpecGoodListEc;
    private MallSpecGoodListEc ecGoodsspecdetail2;
    private MallSpecGoodListEc ecGoodsspecdetail3;

    public String getSpecgoodsPkno() {
        return specgoodsPkno;
    }

    public void setSpecgoodsPkno(String specgoodsPkno) {
        this.specgoodsPkno = specgoodsPkno;
    }

    public MallSpecGoodListEc getMallSpecGoodListEc() {
        return mallSpecGoodListEc;
    }

    public void setMallSpecGoodListEc(MallSpecGoodListEc mallSpecGoodListEc) {
        this.mallSpecGoodListEc = mallSpecGoodListEc;
    }

    public MallSpecGoodListEc getEcGoodsspecdetail2() {
        return ecGoodsspecdetail2;
    }

    public void setEcGoodsspecdetail2(MallSpecGoodListEc ecGoodsspecdetail2) {
        this.ecGoodsspecdetail2 = ecGoodsspecdetail2;
    }

    public MallSpecGoodListEc getEcGoodsspecdetail3() {
        return ecGoodsspecdetail3;
    }

    public void setEcGoodsspecdetail3(MallSpecGoodListEc ecGoodsspecdetail3) {
        this.ecGoodsspecdetail3 = ecGoodsspecdetail3;
    }
}
