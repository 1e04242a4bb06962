/*
 * Runs the mall request classes against canned answers, with most of the weight on how nested JSON
 * becomes the mall models. GOOD is one product whose spec entries must be grouped and whose spec
 * good must be resolved, and assertGood checks that shape for both the search and the goods-detail
 * requests. Other tests cover collections, freight, the cart and buy-now requests that send the
 * community stored in preferences, and the cart count, which fails when its data is missing.
 */
package com.norretro.menmenbao.http;

import static org.junit.Assert.*;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.norretro.menmenbao.Backend;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.model.Collection;
import com.norretro.menmenbao.model.mall.*;
import com.norretro.menmenbao.utils.SharePreferenceUtil;
import com.norretro.menmenbao.utils.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;

/**
 * The mall's categories, searches, collections, cart and purchase against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MallRequestsTest {
    private static final String SEARCH = "/app/homePage/searchGoods.do";
    /** Two spec groups (an entry without ecGoodsspec joins the group before it) and one spec good. */
    private static final String GOOD = "{'goodName':'Rice','mapList':{'data':{'goodsSpecList':["
            + "{'specdetailName':'5kg','ecGoodsspec':{'specName':'Weight'}},{'specdetailName':'10kg'},"
            + "{'specdetailName':'red','ecGoodsspec':{'specName':'Colour'}}],'specGoodList':[{'specgoodsPkno':'S1',"
            + "'ecGoodsspecdetail1':{'specdetailName':'5kg'},'ecGoodsspecdetail2':{'specdetailName':'red'},'ecGoodsspecdetail3':''}]}}}";

    @Rule
    public Backend backend = new Backend();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @SuppressWarnings("unchecked")
    public void sortGivesEachRootItsChildren() throws Exception {
        // cateList.root lists the top categories, and every other key is a root's catePkno holding
        // its children; R2 has no such key.
        List<MallSortRoot> roots = (List<MallSortRoot>) backend.call("/app/classify/findCateList.do",
                "{'cateList':{'root':[{'catePkno':'R1'},{'catePkno':'R2'}],'R1':[{'cateName':'Rice'}]}}",
                cb -> new HttpRequestMallSort(context, cb).requestStart());
        assertEquals("Rice", roots.get(0).getMallSortRootList().get(0).getCateName());
        // A root with no child entry gets a null list, not an empty one.
        assertNull(roots.get(1).getMallSortRootList());
        backend.verified();
    }

    /**
     * Runs one search variant against the same one-good answer, checks the parsed result, and
     * returns the form field the variant is known by.
     */
    private String search(String param, Consumer<HttpRequestMallMainSearch> request) throws Exception {
        MallDetailInfo info = (MallDetailInfo) backend.call(SEARCH, "{'list':{'count':1,'goods':[" + GOOD + "]}}",
                cb -> request.accept(new HttpRequestMallMainSearch(context, cb)));
        assertEquals(1, info.getCount());
        // GOOD has no count of its own, so the good's count of 1 comes from the list's count.
        assertEquals(1, info.getMallGoodInfos().get(0).getCount());
        assertGood(info.getMallGoodInfos().get(0));
        return backend.verified().get(param);
    }

    private static void assertGood(MallGoodInfo good) {
        assertEquals("Rice", good.getGoodName());
        // Tracing GOOD: 5kg opens group 0 (Weight), 10kg becomes its detail 1, and red opens group
        // 1 (Colour).
        assertEquals("10kg", good.getMallGoodSpecListEcs().get(0).getMallGoodSpecListList().get(1).getSpecdetailName());
        assertEquals("Colour", good.getMallGoodSpecListEcs().get(1).getSpecName());
        MallSpecGoodList specGood = good.getMallSpecGoodLists().get(0);
        // ecGoodsspecdetail1 is read through getMallSpecGoodListEc, while detail 2 keeps its own
        // getter name.
        assertEquals("5kg", specGood.getMallSpecGoodListEc().getSpecdetailName());
        assertEquals("red", specGood.getEcGoodsspecdetail2().getSpecdetailName());
        // The empty-string ecGoodsspecdetail3 becomes null.
        assertNull(specGood.getEcGoodsspecdetail3());
    }

    @Test
    public void eachSearchSendsItsParamsAndGetsTheGoods() throws Exception {
        // Each variant sends a different field: the default sorts by inputTime, the category
        // search sends its catePkno, the name search its goodName, and the type search its
        // sortOrder.
        assertEquals("inputTime", search("sortName", s -> s.doActionForMainDefault("M1", "C1", 1, 10)));
        assertEquals("R11", search("catePkno", s -> s.doActionForMainCatePkno("M1", "C1", 1, 10, "R11")));
        assertEquals("Rice", search("goodName", s -> s.doActionForSearchName("M1", "C1", 1, 10, "Rice", "salesNum")));
        assertEquals("asc", search("sortOrder", s -> s.doActionForSearchType("M1", "C1", 1, 10, "hotNum", "asc")));
    }

    @Test
    public void emptySearchGivesAnEmptyDetail() throws Exception {
        // An empty list object still parses into a MallDetailInfo, just one with no goods list.
        MallDetailInfo info = (MallDetailInfo) backend.call(SEARCH, "{'list':{}}",
                cb -> new HttpRequestMallMainSearch(context, cb).doActionForMainDefault("M1", "C1", 1, 10));
        assertNull(info.getMallGoodInfos());
    }

    @Test
    public void collectAndIsCollectedHandOnMsgcode() throws Exception {
        // A msgcode given as the string '1' is handed on as the number 1, and a missing msgcode
        // below as 0.
        assertEquals(1, backend.call("/app/homePage/doCollection.do", "{'msgcode':'1'}",
                cb -> new HttpRequestMallCollection(context, cb).requestStart("M1", "G1", "S1")));
        assertEquals("S1", backend.verified().get("specgoodsPkno"));
        assertEquals(2, backend.call("/app/homePage/isCollected.do", "{'msgcode':2}",
                cb -> new HttpRequestMallCollection(context, cb).requestIsCollection("M1", "G1")));
        assertEquals("G1", backend.verified().get("goodPkno"));
        assertEquals(0, backend.call("/app/homePage/isCollected.do", "{}",
                cb -> new HttpRequestMallCollection(context, cb).requestIsCollection("M1", "G1")));
    }

    @Test
    public void freightHandsOnTheSum() throws Exception {
        Object sum = backend.call("/app/homePage/getLogisticsSum.do", "{'sum':{'logisticsSum':8}}",
                cb -> new HttpRequestMallFreight(context, cb).requestStart("G1", "S1", "2"));
        // Only the sum object inside the answer is handed on.
        assertEquals(8, ((JSONObject) sum).getIntValue("logisticsSum"));
        assertEquals("M1", backend.verified().get("memPk"));
    }

    @Test
    public void addCartAndBuyNowSendTheStoredCommunity() throws Exception {
        // Cart and buy-now read the community from preferences, so it is stored before the calls.
        SharePreferenceUtil.put("communityPkno", "C1");
        assertEquals(1, backend.call(Url.MALL_ADD_SHOP_CART, "{'msgcode':1}",
                cb -> new HttpRequestAddCart(context, cb).requestStart("2", "S1", "G1")));
        assertEquals("C1", backend.verified().get("communityId"));
        // Buy-now hands on the shopCartSerialNo string from the answer.
        assertEquals("SC1", backend.call("/front/appOrder/BuyImmediately.do", "{'shopCartSerialNo':'SC1'}",
                cb -> new HttpRequestMallBuyNow(context, cb).requestStart("2", "S1", "G1")));
        assertEquals("C1", backend.verified().get("communityId"));
    }

    @Test
    public void shopCartCountHandsOnItsDataAndFailsWithoutIt() throws Exception {
        SharePreferenceUtil.put("communityPkno", "C1");
        assertEquals(3, backend.call("/app/homePage/count.do", "{'shopCartCount':{'data':3}}",
                cb -> new HttpRequestShopCartCount(context, cb).requestStart(UserInfo.getInstance().getUser())));
        assertEquals("C1", backend.verified().get("communityId"));

        // Without shopCartCount.data the request fails, with type 19 identifying it.
        backend.answer("/app/homePage/count.do", "{}");
        Backend.Result result = new Backend.Result();
        new HttpRequestShopCartCount(context, result).requestStart(UserInfo.getInstance().getUser());
        result.get();
        assertTrue(result.failed);
        assertEquals(19, (int) result.type);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myCollectionsAndGoodDetail() throws Exception {
        List<Collection> collections = (List<Collection>) backend.call("/app/homePage/getCollections.do",
                "{'result':{'collections':[{'goodPkno':'G1'}]}}", cb -> new HttpRequestMyCollection(context, cb).requestStart());
        assertEquals("G1", collections.get(0).getGoodPkno());
        assertEquals("M1", backend.verified().get("memPk"));
        // The detail answer wraps the same GOOD under result, so the same assertGood checks apply.
        assertGood((MallGoodInfo) backend.call("/app/homePage/goodsDetail.do", "{'result':" + GOOD + "}",
                cb -> new HttpRequestMyCollection(context, cb).getMallGoodInfo("G1")));
        assertEquals("G1", backend.verified().get("goodPkno"));
    }
}
